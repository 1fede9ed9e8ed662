package helper;

/**
 * Size text of the device-info collectors.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    // The byte count followed by unit (may be empty)
    public static String formatSize(long size, String unit) {
        return size + unit;
    }
}
