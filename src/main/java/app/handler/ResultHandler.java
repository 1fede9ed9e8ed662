/*
 * Logs whether an operation succeeded or failed, tagged with its kind number, plus the failure
 * reason; nothing else is done with the result.
 */
package app.handler;

import app.util.Logger;
import appservice.SimpleCallback;

/** 只记录结果的回调 */
public final class ResultHandler implements SimpleCallback {

    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Logger.log("onSuccess kind=" + kind);
    }

    @Override
    public void onFail(String reason) {
        Logger.log("onFail kind=" + kind + " " + reason);
    }
}
