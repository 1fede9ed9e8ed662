/*
 * Holds a block count and a codeword count for one group of error-correction blocks. toDimension
 * returns them as a Dimension with count first. toString gives "<count codewords>" for variant 2
 * and Object's default text for any other variant.
 */
package datamatrix;

import com.google.zxing.Dimension;

public final class EcBlock {
    public final int codewords;
    public final int count;
    // Selects the toString format; 2 prints "<count codewords>".
    public final int variant;

    /**
     * The argument order is count, then codewords, then variant. SymbolInfo always passes variant
     * 0, so its blocks print with the default text.
     */
    public EcBlock(int count, int codewords, int variant) {
        this.variant = variant;
        this.count = count;
        this.codewords = codewords;
    }

    public Dimension toDimension() {
        return new Dimension(this.count, this.codewords);
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 2:
                StringBuilder sb = new StringBuilder();
                sb.append('<');
                sb.append(this.count);
                sb.append(' ');
                sb.append(this.codewords);
                sb.append('>');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
