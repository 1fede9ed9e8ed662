package codec;

import z5.a_2;

public final class LiteralNode extends Node { 
    public final short value;
    public final short bitCount;
    public LiteralNode(Node parent, int value, int bitCount) {
        super(parent);
        this.value = (short)value;
        this.bitCount = (short)bitCount;
    }
    @Override 
	public final void write(a_2 bits, byte[] data) {
        bits.b(value, bitCount);
    }
    @Override
    public final String toString() {
    	return '<' + Integer.toBinaryString(1 << bitCount | value & ((1 << bitCount) - 1) | (1 << bitCount)).substring(1) + '>';
    }
}
