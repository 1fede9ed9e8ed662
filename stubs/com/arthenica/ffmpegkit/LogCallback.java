// Stand-in for FFmpegKit's LogCallback (com.arthenica:ffmpeg-kit-*, not served).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface LogCallback {
    void apply(Log log);
}
