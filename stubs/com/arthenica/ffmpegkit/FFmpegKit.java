// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-*, not served). It runs no ffmpeg: every session
// completes at once, on its own thread, with return code 1, so callers take their error path. The
// sessions are kept, with their arguments, as FFmpegKit keeps them.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;

public class FFmpegKit {

    private static final List<FFmpegSession> sessions = new ArrayList<>();

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                                                          LogCallback logCallback, StatisticsCallback statisticsCallback) {
        final FFmpegSession session = new FFmpegSession(arguments);
        synchronized (sessions) {
            sessions.add(session);
        }
        new Thread(() -> {
            session.complete(new ReturnCode(1), "ffmpeg is not part of this build");
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "FFmpegKit").start();
        return session;
    }

    public static List<FFmpegSession> listSessions() {
        synchronized (sessions) {
            return new ArrayList<>(sessions);
        }
    }

    /**
     * Sessions end at once, so there is nothing to cancel.
     */
    public static void cancel() {
    }
}
