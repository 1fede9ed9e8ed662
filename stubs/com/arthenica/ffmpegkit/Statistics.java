// Stand-in for FFmpegKit's Statistics (com.arthenica:ffmpeg-kit-*, not served): progress of a
// session. The stand-in runs no ffmpeg, so none is ever made.
package com.arthenica.ffmpegkit;

public class Statistics {

    private final double time;

    public Statistics(double time) {
        this.time = time;
    }

    /**
     * Milliseconds of output written so far.
     */
    public double getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "Statistics{time=" + time + "}";
    }
}
