/*
 * Holds the state an encoder mode works on: the message characters, the codewords written so far,
 * the read position, the requested next mode and the chosen symbol size. Modes read with
 * currentChar and hasMoreCharacters, advance pos themselves, append through writeCodeword and call
 * updateSymbolInfo to grow the symbol.
 */
package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

/**
 * The state of one Data Matrix encoding: the message, the codewords written so far, the read
 * position, the mode to switch to (-1 = none) and the smallest symbol that holds the codewords.
 */
public final class EncoderContext {
    public final String message;
    public SymbolShapeHint shape;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding;
    public SymbolInfo symbolInfo;
    /**
     * The last skipAtEnd characters of the message are left out of hasMoreCharacters and
     * remainingCharacters.
     */
    public int skipAtEnd;

    public EncoderContext(String msg) {
        byte[] msgBinary = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(msgBinary.length);
        for (int i = 0, c = msgBinary.length; i < c; i++) {
            char ch = (char) (msgBinary[i] & 0xff);
            // ISO-8859-1 encoding turns any character it cannot hold into '?', so a '?' where the
            // message has another character means the input cannot be encoded.
            if (ch == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.message = sb.toString();
        this.shape = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        // -1 means no mode switch has been requested.
        this.newEncoding = -1;
    }

    public char currentChar() {
        return message.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public boolean hasMoreCharacters() {
        return pos < remainingEnd();
    }

    public int remainingCharacters() {
        return remainingEnd() - pos;
    }

    private int remainingEnd() {
        return message.length() - skipAtEnd;
    }

    public void updateSymbolInfo(int len) {
        // A new symbol is looked up only when len exceeds the current capacity, so the chosen
        // symbol never shrinks.
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len, shape);
        }
    }
}
