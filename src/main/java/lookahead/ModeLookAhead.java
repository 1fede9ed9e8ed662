/*
 * Looks ahead from startpos and estimates, in fractional codewords, what each of the six modes
 * would spend on the rest of the message. Each character adds its cost to every mode, and from the
 * fourth character on the rounded totals are compared so a mode can be returned early. If the
 * message ends first, the totals are compared once more, with ties going to ASCII. The remaining
 * helpers classify single characters, and consecutiveDigits counts a run of digits.
 */
package lookahead;

import java.util.Arrays;

/**
 * Picks the Data Matrix encodation mode for the rest of a message by counting the codewords each
 * mode would need. Modes: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256.
 */
public final class ModeLookAhead {

    private ModeLookAhead() {
    }

    public static int nextMode(CharSequence msg, int startpos, int currentMode) {
        // Nothing left to encode, so the mode stays as it is.
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] charCounts;
        if (currentMode == 0) {
            // Starting in ASCII, every other mode pays one codeword to latch in, and Base 256 pays
            // a little more for its length byte.
            charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
            // The current mode pays nothing to stay, while ASCII costs one to return to.
            charCounts[currentMode] = 0;
        }

        int charsProcessed = 0;
        while (true) {
            // The whole rest of the message has been costed without an early decision.
            if ((startpos + charsProcessed) == msg.length()) {
                byte[] mins = new byte[6];
                int[] intCharCounts = new int[6];
                int min = findMinimums(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = getMinimumCount(mins);
                // ASCII wins here on any tie with the minimum, whatever else ties with it.
                if (intCharCounts[0] == min) {
                    return 0;
                }
                if (minCount == 1 && mins[5] > 0) {
                    return 5;
                }
                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }
                // C40 is the fallback whenever the minimum is shared and ASCII is not among the
                // tied modes.
                return 1;
            }

            char c = msg.charAt(startpos + charsProcessed);
            charsProcessed++;

            if (isDigit(c)) {
                // Two digits share one ASCII codeword, so each digit adds half.
                charCounts[0] += 0.5f;
            } else if (isExtendedASCII(c)) {
                // A pending half codeword from an odd digit is rounded up first. For example, 0.5
                // becomes 1 and then 3 after an extended character.
                charCounts[0] = (float) Math.ceil(charCounts[0]);
                charCounts[0] += 2.0f;
            } else {
                charCounts[0] = (float) Math.ceil(charCounts[0]);
                charCounts[0]++;
            }

            // The three triplet modes pack three values into two codewords, so each cost is
            // divided by three. EDIFACT packs four into three, so it is divided by four.
            charCounts[1] += cost(isNativeC40(c), c, 2, 8, 4) / 3.0f;
            charCounts[2] += cost(isNativeText(c), c, 2, 8, 4) / 3.0f;
            charCounts[3] += cost(isNativeX12(c), c, 2, 13, 10) / 3.0f;
            charCounts[4] += cost(isNativeEDIFACT(c), c, 3, 17, 13) / 4.0f;

            charCounts[5]++;

            // Before four characters have been read, no early choice is made.
            if (charsProcessed >= 4) {
                int[] intCharCounts = new int[6];
                byte[] mins = new byte[6];
                findMinimums(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = getMinimumCount(mins);

                // ASCII must be strictly below every other mode to win early. For "123456" from
                // ASCII, after four digits ASCII has 2 and C40 has ceil(1 + 8/3) = 4, so 0 is
                // returned.
                if (intCharCounts[0] < intCharCounts[5]
                        && intCharCounts[0] < intCharCounts[1]
                        && intCharCounts[0] < intCharCounts[2]
                        && intCharCounts[0] < intCharCounts[3]
                        && intCharCounts[0] < intCharCounts[4]) {
                    return 0;
                }
                // Base 256 wins if it beats ASCII or if none of the four packed modes reaches the
                // minimum.
                if (intCharCounts[5] < intCharCounts[0]
                        || (mins[1] + mins[2] + mins[3] + mins[4]) == 0) {
                    return 5;
                }
                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }
                // C40 needs a margin of more than one codeword over the other modes before it is
                // chosen over them.
                if (intCharCounts[1] + 1 < intCharCounts[0]
                        && intCharCounts[1] + 1 < intCharCounts[5]
                        && intCharCounts[1] + 1 < intCharCounts[4]
                        && intCharCounts[1] + 1 < intCharCounts[2]) {
                    if (intCharCounts[1] < intCharCounts[3]) {
                        return 1;
                    }
                    // When C40 and X12 tie, the following characters are scanned. An X12
                    // terminator or separator found before any non-X12 character picks X12, and
                    // anything else picks C40.
                    if (intCharCounts[1] == intCharCounts[3]) {
                        int p = startpos + charsProcessed + 1;
                        while (p < msg.length()) {
                            char tc = msg.charAt(p);
                            if (isX12TermSep(tc)) {
                                return 3;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                            p++;
                        }
                        return 1;
                    }
                }
            }
        }
    }

    /** What a character costs a mode: less when the mode holds it natively, most when it is extended ASCII. */
    private static float cost(boolean isNative, char c, int nativeCost, int extendedCost, int otherCost) {
        // The costs are given in parts of a codeword group. For C40, 2 is native, 4 is a shifted
        // character and 8 is an extended one, all divided by three at the call site.
        return isNative ? nativeCost : isExtendedASCII(c) ? extendedCost : otherCost;
    }

    /**
     * Rounds each total up into intCharCounts and marks every index that equals the lowest one.
     * The marks are cleared whenever a lower value appears, so mins ends up holding only the final
     * minimum's ties.
     */
    private static int findMinimums(float[] charCounts, int[] intCharCounts, int min, byte[] mins) {
        Arrays.fill(mins, (byte) 0);
        for (int i = 0; i < 6; i++) {
            intCharCounts[i] = (int) Math.ceil(charCounts[i]);
            int current = intCharCounts[i];
            if (min > current) {
                min = current;
                Arrays.fill(mins, (byte) 0);
            }
            if (min == current) {
                mins[i]++;
            }
        }
        return min;
    }

    /**
     * The number of modes tied at the minimum, so 1 means a single clear winner.
     */
    private static int getMinimumCount(byte[] mins) {
        int minCount = 0;
        for (int i = 0; i < 6; i++) {
            minCount += mins[i];
        }
        return minCount;
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isExtendedASCII(char ch) {
        return ch >= 128 && ch <= 255;
    }

    private static boolean isNativeC40(char ch) {
        return (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isNativeText(char ch) {
        return (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z');
    }

    private static boolean isNativeX12(char ch) {
        return isX12TermSep(ch) || (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isX12TermSep(char ch) {
        return (ch == '\r') || (ch == '*') || (ch == '>');
    }

    private static boolean isNativeEDIFACT(char ch) {
        return ch >= ' ' && ch <= '^';
    }

    /**
     * Returns 0 when startpos is at the end or the first character is not a digit.
     */
    public static int consecutiveDigits(CharSequence msg, int startpos) {
        int count = 0;
        int len = msg.length();
        int idx = startpos;
        while (idx < len && isDigit(msg.charAt(idx))) {
            count++;
            idx++;
        }
        return count;
    }
}
