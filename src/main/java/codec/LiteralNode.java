/*
 * A fixed bit pattern in the node chain. It stores a value and a bit count as shorts and appends
 * exactly those bits, ignoring the input bytes.
 */
package codec;

import com.google.zxing.common.BitArray;

public final class LiteralNode extends Node { 
    public final short value;
    public final short bitCount;
    public LiteralNode(Node parent, int value, int bitCount) {
        super(parent);
        this.value = (short)value;
        this.bitCount = (short)bitCount;
    }
    @Override 
	public final void write(BitArray bits, byte[] data) {
        bits.appendBits(value, bitCount);
    }
    @Override
    public final String toString() {
    	// The extra leading 1 keeps leading zeros after substring(1); for example, value 5 with 5
    	// bits prints <00101>.
    	return '<' + Integer.toBinaryString(1 << bitCount | value & ((1 << bitCount) - 1) | (1 << bitCount)).substring(1) + '>';
    }
}
