// Stand-in for FFmpegKit's FFmpegSession (com.arthenica:ffmpeg-kit-*, not served).
package com.arthenica.ffmpegkit;

public class FFmpegSession {

    private final String[] arguments;
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    public String[] getArguments() {
        return arguments;
    }

    void complete(ReturnCode returnCode, String failStackTrace) {
        this.returnCode = returnCode;
        this.failStackTrace = failStackTrace;
        // Goes straight to COMPLETED, never RUNNING or FAILED as in FFmpegKit.
        this.state = SessionState.COMPLETED;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
