package appservice;

/**
 * Java 回调接口，用于处理操作成功或失败的情况。
 */
public interface SimpleCallback {
    /**
     * 操作成功时调用。
     */
    void onSuccess();

    /**
     * 操作失败时调用。
     *
     * @param reason 失败的原因描述
     */
    void onFail(String reason);

}
