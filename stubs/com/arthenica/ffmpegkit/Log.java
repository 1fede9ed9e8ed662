// Stand-in for FFmpegKit's Log (com.arthenica:ffmpeg-kit-*, not served): one line of ffmpeg output.
// The stand-in runs no ffmpeg, so none is ever made.
package com.arthenica.ffmpegkit;

public class Log {

    private final String message;

    public Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
