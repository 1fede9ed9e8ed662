// Stand-in for the AdScope AMPS ad SDK's AMPSError (xyz.adscope.amps.common): why no ad came.
package xyz.adscope.amps.common;

public class AMPSError {
    private final int code;
    private final String message;

    public AMPSError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
