package session;

/**
 * What the running app knows about the signed-in user and itself. Filled at start from the
 * stored prefs and by the login paths; lost when the process ends.
 */
public final class UserSession {
    // The member id of the logged-in user; -1 when none is stored.
    public static long userId = -1L;
    // The app's version name, sent with every backend request.
    public static String versionName = "";
    // The push token; also sent as the phone's unique id on login.
    public static String pushToken;
    public static String mobileDeviceUniqueId;
    public static boolean isLoggedIn;
    // Ads are shown only when the backend's ad-serving status is on.
    public static boolean openAd;
    public static int adLoadState;
    // Bound devices in the last device list.
    public static int deviceCount;
    // The selected tab of the home screen.
    public static int currentTab;

    private UserSession() {
    }
}
