/*
 * Encodes the Data Matrix Text and X12 modes. Text uses the inherited loop and overrides only
 * encodeChar. X12 has its own loop here: it maps each character to one value, packs every three
 * values with encodeTriplet, and after each triplet asks the look-ahead whether to leave X12.
 */
package datamatrix;

import app.support.AppHelper;
import lookahead.ModeLookAhead;

/**
 * The Data Matrix modes built on C40 (AppHelper kind 8): kind 0 Text (lower case letters are the
 * basic set), kind 1 X12 (upper case, digits, space, CR, '*', '>').
 */
public final class PatternEncoder extends AppHelper {

    public PatternEncoder(int kind) {
        super(kind);
    }

    @Override
    public int getEncodingMode() {
        // The mode number reported for X12 is 3 and for Text is 2.
        return type == 1 ? 3 : 2;
    }

    @Override
    public void encodeNext(EncoderContext ctx) {
        if (type != 1) {
            super.encodeNext(ctx);
            return;
        }
        StringBuilder buffer = new StringBuilder();
        while (ctx.hasMoreCharacters()) {
            char c = ctx.currentChar();
            ctx.pos++;
            encodeChar(c, buffer);
            if (buffer.length() % 3 == 0) {
                encodeTriplet(ctx, buffer);
                if (ModeLookAhead.nextMode(ctx.message, ctx.pos, 3) != 3) {
                    ctx.newEncoding = 0;
                    break;
                }
            }
        }
        ctx.updateSymbolInfo(ctx.codewords.length());
        int available = ctx.symbolInfo.getDataCapacity() - ctx.codewords.length();
        // pos moves back by the values still buffered, so those unwritten characters are left for
        // the next mode; in X12 each value is exactly one character.
        ctx.pos -= buffer.length();
        // The unlatch codeword is skipped only when the remaining characters and the free
        // codewords are both 0 or both 1. For example, one character left and one codeword free
        // writes no unlatch.
        if (ctx.remainingCharacters() > 1 || available > 1 || ctx.remainingCharacters() != available) {
            // unlatch
            ctx.writeCodeword('\u00fe');
        }
        if (ctx.newEncoding < 0) {
            // If the loop ended because the input ran out, no switch was requested, so mode 0 is
            // set here.
            ctx.newEncoding = 0;
        }
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        if (type == 1) {
            if (c == '\r') {
                sb.append('\0');
            } else if (c == '*') {
                sb.append('\1');
            } else if (c == '>') {
                sb.append('\2');
            } else if (c == ' ') {
                sb.append('\3');
            } else if (c >= '0' && c <= '9') {
                // Digits take values 4 to 13 and capitals take 14 to 39: '5' gives 9 and 'C' gives
                // 16.
                sb.append((char) (c - 48 + 4));
            } else if (c >= 'A' && c <= 'Z') {
                sb.append((char) (c - 65 + 14));
            } else {
                throw new IllegalArgumentException("Illegal character: " + c);
            }
            return 1;
        }
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'a' && c <= 'z') {
            sb.append((char) (c - 97 + 14));
            return 1;
        }
        // Control characters use shift 1 followed by the character code itself.
        if (c < ' ') {
            sb.append('\0');
            sb.append(c);
            return 2;
        }
        // Shift 2 covers '!' to '/' as 0 to 14, ':' to '@' as 15 to 21, and '[' to '_' as 22 to
        // 26.
        if (c <= '/') {
            sb.append('\1');
            sb.append((char) (c - 33));
            return 2;
        }
        if (c <= '@') {
            sb.append('\1');
            sb.append((char) (c - 58 + 15));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append('\1');
            sb.append((char) (c - 91 + 22));
            return 2;
        }
        // Shift 3 covers '`' as 0, capitals as 1 to 26, and '{' to 127 as 27 to 31.
        if (c == '`') {
            sb.append('\2');
            sb.append((char) 0);
            return 2;
        }
        if (c <= 'Z') {
            sb.append('\2');
            sb.append((char) (c - 65 + 1));
            return 2;
        }
        if (c <= 127) {
            sb.append('\2');
            sb.append((char) (c - 123 + 27));
            return 2;
        }
        // shift 2, upper shift
        sb.append('\1');
        sb.append('\u001e');
        return 2 + encodeChar((char) (c - 128), sb);
    }
}
