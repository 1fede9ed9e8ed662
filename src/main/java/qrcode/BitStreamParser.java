/*
 * Decodes the per-mode QR segments from a BitSource into a StringBuilder. Every method first
 * checks that enough bits remain and throws FormatException on short input or out-of-range values,
 * so a caller only sees appended text or an exception. Hanzi and Kanji rebuild two-byte pairs and
 * decode them with a fixed charset. Byte mode uses the ECI charset or a guess. Alphanumeric and
 * numeric map values through ALPHANUMERIC_CHARS.
 */
package qrcode;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

// The QR segment decoders (ZXing keeps them private in DecodedBitStreamParser)
public final class BitStreamParser {
    public static final char[] ALPHANUMERIC_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    // 13 bits per character, as GB2312 byte pairs
    public static void decodeHanzi(BitSource bits, StringBuilder result, int count) throws FormatException {
        // The total bit count is checked up front, so the loop never runs short partway through.
        if (count * 13 > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            int twoBytes = bits.readBits(13);
            // Worked example: 97 splits into 1 and 1, giving 0x0101. That is below 0x0A00, so it
            // becomes 0xA2A2, which is stored as bytes A2 and A2.
            int assembled = ((twoBytes / 0x060) << 8) | (twoBytes % 0x060);
            if (assembled < 0x00A00) {
                assembled += 0x0A1A1;
            } else {
                assembled += 0x0A6A1;
            }
            buffer[offset] = (byte) ((assembled >> 8) & 0xFF);
            buffer[offset + 1] = (byte) (assembled & 0xFF);
            offset += 2;
            count--;
        }
        try {
            result.append(new String(buffer, StringUtils.GB2312));
        } catch (UnsupportedEncodingException e) {
            throw FormatException.getFormatInstance();
        }
    }

    // 13 bits per character, as Shift JIS byte pairs
    public static void decodeKanji(BitSource bits, StringBuilder result, int count) throws FormatException {
        if (count * 13 > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            int twoBytes = bits.readBits(13);
            // Worked example: 193 splits into 1 and 1, giving 0x0101. That is below 0x1F00, so it
            // becomes 0x8241, which is stored as bytes 82 and 41.
            int assembled = ((twoBytes / 0x0C0) << 8) | (twoBytes % 0x0C0);
            if (assembled < 0x01F00) {
                assembled += 0x08140;
            } else {
                assembled += 0x0C140;
            }
            buffer[offset] = (byte) (assembled >> 8);
            buffer[offset + 1] = (byte) assembled;
            offset += 2;
            count--;
        }
        try {
            result.append(new String(buffer, StringUtils.SHIFT_JIS));
        } catch (UnsupportedEncodingException e) {
            throw FormatException.getFormatInstance();
        }
    }

    // Raw bytes in the ECI charset, or a guessed one; the bytes are also added to byteSegments
    public static void decodeByte(BitSource bits, StringBuilder result, int count, CharacterSetECI charset,
                                  Collection<byte[]> byteSegments, Map<DecodeHintType, ?> hints) throws FormatException {
        if (8 * count > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] readBytes = new byte[count];
        for (int i = 0; i < count; i++) {
            readBytes[i] = (byte) bits.readBits(8);
        }
        // Without an ECI charset, the encoding is guessed from the bytes themselves and the hints.
        String encoding = charset == null ? StringUtils.guessEncoding(readBytes, hints) : charset.name();
        try {
            result.append(new String(readBytes, encoding));
        } catch (UnsupportedEncodingException e) {
            throw FormatException.getFormatInstance();
        }
        // The bytes are recorded only after decoding succeeds. An unsupported encoding throws
        // before anything is added.
        byteSegments.add(readBytes);
    }

    private static char toAlphaNumericChar(int value) throws FormatException {
        // Values run 0 to 44, and anything larger is rejected.
        if (value >= ALPHANUMERIC_CHARS.length) {
            throw FormatException.getFormatInstance();
        }
        return ALPHANUMERIC_CHARS[value];
    }

    // 11 bits per character pair, 6 for a last single one; with FNC1, "%" is GS and "%%" is "%"
    public static void decodeAlphanumeric(BitSource bits, StringBuilder result, int count, boolean fc1InEffect) throws FormatException {
        int start = result.length();
        while (count > 1) {
            if (bits.available() < 11) {
                throw FormatException.getFormatInstance();
            }
            int pair = bits.readBits(11);
            // For example, a pair value of 1000 gives 22 and 10, which are M and A. Pair values
            // from 2025 up give an index of 45 or more and throw.
            result.append(toAlphaNumericChar(pair / 45));
            result.append(toAlphaNumericChar(pair % 45));
            count -= 2;
        }
        if (count == 1) {
            if (bits.available() < 6) {
                throw FormatException.getFormatInstance();
            }
            result.append(toAlphaNumericChar(bits.readBits(6)));
        }
        if (fc1InEffect) {
            // Only text added by this call is rewritten. After "%%" is collapsed, the loop moves
            // past the single "%" that remains.
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    // 10 bits per three digits, then 7 bits for two or 4 bits for one
    public static void decodeNumeric(BitSource bits, StringBuilder result, int count) throws FormatException {
        while (count >= 3) {
            if (bits.available() < 10) {
                throw FormatException.getFormatInstance();
            }
            int threeDigits = bits.readBits(10);
            // Ten bits can hold up to 1023, so values of 1000 or more are invalid. A value of 123
            // gives 1, 2 and 3.
            if (threeDigits >= 1000) {
                throw FormatException.getFormatInstance();
            }
            // The first ten table entries are the digits, so the alphanumeric lookup also serves
            // numeric mode.
            result.append(toAlphaNumericChar(threeDigits / 100));
            result.append(toAlphaNumericChar((threeDigits / 10) % 10));
            result.append(toAlphaNumericChar(threeDigits % 10));
            count -= 3;
        }
        if (count == 2) {
            if (bits.available() < 7) {
                throw FormatException.getFormatInstance();
            }
            int twoDigits = bits.readBits(7);
            if (twoDigits >= 100) {
                throw FormatException.getFormatInstance();
            }
            result.append(toAlphaNumericChar(twoDigits / 10));
            result.append(toAlphaNumericChar(twoDigits % 10));
        } else if (count == 1) {
            if (bits.available() < 4) {
                throw FormatException.getFormatInstance();
            }
            int digit = bits.readBits(4);
            if (digit >= 10) {
                throw FormatException.getFormatInstance();
            }
            result.append(toAlphaNumericChar(digit));
        }
    }
}
