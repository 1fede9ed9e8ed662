package u1;

/**
 * State of one pay/auth business call: whether its activity was created and whether the launch
 * was reported as failed.
 */
public final class BizContext {
    public volatile boolean activityCreated;
    public volatile boolean launchFailed;
}
