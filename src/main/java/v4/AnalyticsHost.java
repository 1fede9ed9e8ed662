package v4;

/**
 * APM user info; info().id is the user id put in crash keys (null until set).
 */
public final class AnalyticsHost {
    private static final AnalyticsHost INFO = new AnalyticsHost();

    public String id;

    public static AnalyticsHost info() {
        return INFO;
    }
}
