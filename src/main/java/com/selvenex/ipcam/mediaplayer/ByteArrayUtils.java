package com.selvenex.ipcam.mediaplayer;

public class ByteArrayUtils {

    /**
     * Position of the first pattern at or after from, or -1 when there is none.
     */
    public static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) {
            from = 0;
        }
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
