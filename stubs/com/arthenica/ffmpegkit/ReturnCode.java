// Stand-in for FFmpegKit's ReturnCode (com.arthenica:ffmpeg-kit-*, not served).
package com.arthenica.ffmpegkit;

/**
 * Unlike FFmpegKit, no isSuccess helpers here.
 */
public class ReturnCode {

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
