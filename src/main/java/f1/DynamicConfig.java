package f1;

/**
 * Switches of the pay SDK's dynamic config.
 */
public final class DynamicConfig {
    private static final DynamicConfig INSTANCE = new DynamicConfig();
    public boolean reportLaunchFailure;

    public static DynamicConfig getInstance() {
        return INSTANCE;
    }
}
