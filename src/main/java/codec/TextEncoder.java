/*
 * Writes Data Matrix codewords into the shared EncoderContext and advances its pos. Setting
 * newEncoding tells the caller which encoder runs next. encodeNext sends kind 8 to the EDIFACT
 * path and every other kind to the ASCII path. The ASCII path either packs digit pairs, latches to
 * another mode, or writes a single character. The EDIFACT path packs groups with toCodewords and
 * ends with unlatch handling that depends on the symbol's remaining capacity.
 */
package codec;

import datamatrix.Encoder;
import datamatrix.EncoderContext;
import lookahead.ModeLookAhead;

/**
 * Data Matrix encodation by kind: 7 ASCII (digit pairs in one codeword), 8 EDIFACT (four 6-bit
 * values in three codewords).
 */
public final class TextEncoder implements Encoder {
    public final int kind;

    public TextEncoder(int kind) {
        this.kind = kind;
    }

    /**
     * Returns 4 for kind 8 and 0 for any other kind, using the same mode numbers that nextMode
     * returns.
     */
    public int getEncodingMode() {
        return kind == 8 ? 4 : 0;
    }

    @Override
    public void encodeNext(EncoderContext ctx) {
        if (kind == 8) {
            encodeEdifact(ctx);
        } else {
            encodeAscii(ctx);
        }
    }

    private void encodeAscii(EncoderContext ctx) {
        int n = ModeLookAhead.consecutiveDigits(ctx.message, ctx.pos);
        // A pair of digits becomes one codeword, value + 130; for example "47" gives 177, and pos
        // moves ahead by 2.
        if (n >= 2) {
            int num = (ctx.message.charAt(ctx.pos) - 48) * 10 + (ctx.message.charAt(ctx.pos + 1) - 48);
            ctx.writeCodeword((char) (num + 130));
            ctx.pos += 2;
            return;
        }
        char c = ctx.currentChar();
        int newMode = ModeLookAhead.nextMode(ctx.message, ctx.pos, 0);
        // A latch writes only that mode's codeword and sets newEncoding without consuming a
        // character, so the next encoder starts at the same pos.
        if (newMode != 0) {
            switch (newMode) {
                case 5:
                    ctx.writeCodeword((char) 231);
                    break;
                case 1:
                    ctx.writeCodeword((char) 230);
                    break;
                case 3:
                    ctx.writeCodeword((char) 238);
                    break;
                case 2:
                    ctx.writeCodeword((char) 239);
                    break;
                case 4:
                    ctx.writeCodeword((char) 240);
                    break;
                default:
                    throw new IllegalStateException("Illegal mode: " + newMode);
            }
            ctx.newEncoding = newMode;
        } else if (ModeLookAhead.isExtendedASCII(c)) {
            ctx.writeCodeword((char) 235);
            ctx.writeCodeword((char) (c - 128 + 1));
            ctx.pos++;
        } else {
            // A plain character is written as c + 1; for example 'A' (65) gives 66.
            ctx.writeCodeword((char) (c + 1));
            ctx.pos++;
        }
    }

    private void encodeEdifact(EncoderContext ctx) {
        StringBuilder buffer = new StringBuilder();
        while (ctx.hasMoreCharacters()) {
            char c = ctx.currentChar();
            // EDIFACT keeps 6-bit values: ' '..'?' stay 32..63, and '@'..'^' drop to 0..30. Any
            // other character throws.
            if (c >= ' ' && c <= '?') {
                buffer.append(c);
            } else if (c >= '@' && c <= '^') {
                buffer.append((char) (c - 64));
            } else {
                throw new IllegalArgumentException("Illegal character: " + c);
            }
            ctx.pos++;
            if (buffer.length() >= 4) {
                ctx.codewords.append(toCodewords(buffer));
                buffer.delete(0, 4);
                // After each full group of four, a look-ahead that no longer favours EDIFACT sends
                // encoding back to ASCII.
                if (ModeLookAhead.nextMode(ctx.message, ctx.pos, 4) != 4) {
                    ctx.newEncoding = 0;
                    break;
                }
            }
        }
        // unlatch
        buffer.append((char) 31);
        try {
            int count = buffer.length();
            if (count == 0) {
                return;
            }
            // When only the unlatch value is left and the rest of the input fits in at most two
            // free codewords, the unlatch is left out.
            if (count == 1) {
                ctx.updateSymbolInfo(ctx.codewords.length());
                int available = ctx.symbolInfo.getDataCapacity() - ctx.codewords.length();
                int remaining = ctx.remainingCharacters();
                if (remaining > available) {
                    ctx.updateSymbolInfo(ctx.codewords.length() + 1);
                    available = ctx.symbolInfo.getDataCapacity() - ctx.codewords.length();
                }
                if (remaining <= available && available <= 2) {
                    // no unlatch
                    return;
                }
            }
            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int restChars = count - 1;
            String encoded = toCodewords(buffer);
            // With the input used up and one or two characters left, those characters are
            // re-encoded in ASCII unless the symbol still has three or more codewords free.
            boolean restInAscii = !ctx.hasMoreCharacters() && restChars <= 2;
            if (restChars <= 2) {
                ctx.updateSymbolInfo(ctx.codewords.length() + restChars);
                int available = ctx.symbolInfo.getDataCapacity() - ctx.codewords.length();
                if (available >= 3) {
                    restInAscii = false;
                    ctx.updateSymbolInfo(ctx.codewords.length() + encoded.length());
                }
            }
            // pos is moved back so ASCII reads the leftover characters again, and symbolInfo is
            // cleared so that it gets picked afresh.
            if (restInAscii) {
                ctx.symbolInfo = null;
                ctx.pos -= restChars;
            } else {
                ctx.codewords.append(encoded);
            }
        } finally {
            // Encoding returns to ASCII on every exit, including the early returns.
            ctx.newEncoding = 0;
        }
    }

    /**
     * Packs up to four 6-bit values into 24 bits and emits one byte per value beyond the first;
     * for example 1,2,3,4 gives v = 270532, which emits 4, 32, 196.
     */
    private static String toCodewords(CharSequence sb) {
        int len = sb.length();
        char c1 = sb.charAt(0);
        char c2 = len >= 2 ? sb.charAt(1) : 0;
        char c3 = len >= 3 ? sb.charAt(2) : 0;
        char c4 = len >= 4 ? sb.charAt(3) : 0;
        int v = (c1 << 18) + (c2 << 12) + (c3 << 6) + c4;
        StringBuilder res = new StringBuilder(3);
        res.append((char) ((v >> 16) & 255));
        if (len >= 2) {
            res.append((char) ((v >> 8) & 255));
        }
        if (len >= 3) {
            res.append((char) (v & 255));
        }
        return res.toString();
    }
}
