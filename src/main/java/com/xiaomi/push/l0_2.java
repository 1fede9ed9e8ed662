package com.xiaomi.push;

import java.util.Arrays;

/**
 * The Data Matrix module grid: a rows, b columns, c one byte per module (-1 = not set yet).
 * s places one bit of a codeword, t a whole codeword in the standard "utah" shape.
 */
public final class l0_2 {
    public final CharSequence d;
    public final int b;
    public final int a;
    public final byte[] c;

    public l0_2(CharSequence codewords, int numcols, int numrows) {
        this.d = codewords;
        this.b = numcols;
        this.a = numrows;
        this.c = new byte[numcols * numrows];
        Arrays.fill(this.c, (byte) -1);
    }

    public final void s(int row, int col, int pos, int bit) {
        if (row < 0) {
            row += a;
            col += 4 - ((a + 4) % 8);
        }
        if (col < 0) {
            col += b;
            row += 4 - ((b + 4) % 8);
        }
        int v = d.charAt(pos);
        v &= 1 << (8 - bit);
        c[row * b + col] = (byte) (v != 0 ? 1 : 0);
    }

    public final void t(int row, int col, int pos) {
        s(row - 2, col - 2, pos, 1);
        s(row - 2, col - 1, pos, 2);
        s(row - 1, col - 2, pos, 3);
        s(row - 1, col - 1, pos, 4);
        s(row - 1, col, pos, 5);
        s(row, col - 2, pos, 6);
        s(row, col - 1, pos, 7);
        s(row, col, pos, 8);
    }
}
