package com.xiaomi.push;

/**
 * Notification types sent to the push service; a_7 is the type name.
 */
public enum q4_2 {
    ClientInfoUpdate("client_info_update"),
    PullOfflineMessage("pull"),
    SDK_START_ACTIVITY_LIFECYCLE("sdk_start_activity_lifecycle");

    public final String a_7;

    q4_2(String name) {
        this.a_7 = name;
    }
}
