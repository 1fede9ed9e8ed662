package app.task;

/**
 * UI job for the payment H5 page. Kind 25: the page reported its result ("sdk_result_code:"), so
 * the page's activity closes.
 */
public final class UiTask implements Runnable {
    public final com.alipay.sdk.m.x.d target;
    public final int kind;

    public UiTask(com.alipay.sdk.m.x.d target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.a.finish();
    }
}
