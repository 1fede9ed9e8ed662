package keystore;

import android.content.Context;

/**
 * Config decryption strategy chosen on API 26 and up when the plugin crypto value is present.
 */
public class TrackerSubject {
    public final Context context;
    public final String packageName;

    public TrackerSubject(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
