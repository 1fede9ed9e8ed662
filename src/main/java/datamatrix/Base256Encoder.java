/*
 * Encodes bytes in Data Matrix Base 256 mode until the look-ahead picks another mode, then writes
 * the length field and every byte as scrambled codewords.
 */
package datamatrix;

import lookahead.ModeLookAhead;

// Data Matrix Base 256 encodation: a length field, then each byte scrambled by its position.
public final class Base256Encoder implements Encoder {

    @Override
    public void encodeNext(EncoderContext ctx) {
        StringBuilder buffer = new StringBuilder();
        // length field, set below
        buffer.append('\0');
        while (ctx.hasMoreCharacters()) {
            char c = ctx.currentChar();
            buffer.append(c);
            ctx.pos++;
            // After each byte, the look-ahead is asked for the best mode at the new position; any
            // answer other than 5 ends the run and requests mode 0.
            if (ModeLookAhead.nextMode(ctx.message, ctx.pos, 5) != 5) {
                ctx.newEncoding = 0;
                break;
            }
        }
        int dataCount = buffer.length() - 1;
        int currentSize = ctx.codewords.length() + dataCount + 1;
        ctx.updateSymbolInfo(currentSize);
        boolean mustPad = (ctx.symbolInfo.getDataCapacity() - currentSize) > 0;
        // The length stays 0 only when the data ends here and fills the symbol exactly; otherwise
        // the real count is written.
        if (ctx.hasMoreCharacters() || mustPad) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, (char) dataCount);
            } else if (dataCount <= 1555) {
                // Long runs take two length bytes: for 300 bytes the first is 300/250 + 249 = 250
                // and the second is 300 % 250 = 50.
                buffer.setCharAt(0, (char) ((dataCount / 250) + 249));
                buffer.insert(1, (char) (dataCount % 250));
            } else {
                throw new IllegalStateException("Message length not in valid ranges: " + dataCount);
            }
        }
        for (int i = 0, c = buffer.length(); i < c; i++) {
            // The scramble value depends on the 1-based codeword position: with 3 codewords
            // already written it is (149*4) % 255 + 1 = 87. Sums above 255 wrap by subtracting
            // 256.
            int pseudoRandom = ((149 * (ctx.codewords.length() + 1)) % 255) + 1;
            int value = buffer.charAt(i) + pseudoRandom;
            ctx.writeCodeword((char) (value <= 255 ? value : value - 256));
        }
    }
}
