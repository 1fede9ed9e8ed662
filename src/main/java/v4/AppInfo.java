package v4;

/**
 * Crash id of a report; it also stands for the id in the report's unique key.
 */
public final class AppInfo {
    private final String crashId;

    public AppInfo(String crashId) {
        this.crashId = crashId;
    }

    public String crashId() {
        return crashId;
    }

    @Override
    public String toString() {
        return crashId;
    }
}
