// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-*, not served). It runs no ffmpeg: every session
// completes at once, on its own thread, with return code 1, so callers take their error path.
package com.arthenica.ffmpegkit;

public class FFmpegKit {

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                                                          LogCallback logCallback, StatisticsCallback statisticsCallback) {
        final FFmpegSession session = new FFmpegSession();
        new Thread(() -> {
            session.complete(new ReturnCode(1), "ffmpeg is not part of this build");
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "FFmpegKit").start();
        return session;
    }

    /**
     * Sessions end at once, so there is nothing to cancel.
     */
    public static void cancel() {
    }
}
