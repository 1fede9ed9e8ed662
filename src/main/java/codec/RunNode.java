package codec;

import com.google.zxing.common.BitArray;

/**
 * A run of raw bytes data[start .. start + count) written after a binary-shift code (mode 31).
 */
public final class RunNode extends Node {
    public final short start;
    public final short count;

    public RunNode(Node parent, int start, int count) {
        super(parent);
        this.start = (short) start;
        this.count = (short) count;
    }

    @Override
    public void write(BitArray bits, byte[] data) {
        int count = this.count;
        for (int i = 0; i < count; i++) {
            // A header (shift code and length) comes before the first byte, and again before byte
            // 31 when the run is at most 62 bytes.
            if (i == 0 || (i == 31 && count <= 62)) {
                bits.appendBits(31, 5);
                if (count > 62) {
                    bits.appendBits(count - 31, 16);
                } else if (i == 0) {
                    bits.appendBits(Math.min(count, 31), 5);
                } else {
                    bits.appendBits(count - 31, 5);
                }
            }
            bits.appendBits(data[start + i], 8);
        }
    }

    @Override
    public String toString() {
        return "<" + start + "::" + (start + count - 1) + '>';
    }
}
