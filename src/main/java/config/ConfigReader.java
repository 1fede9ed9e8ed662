package config;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Reads a config value kept as a string resource named prefix plus the SHA-256 of the key in
 * upper-case hex (as the agc_ strings in res/values).
 */
public final class ConfigReader {

    // null when the package has no such string or the digest fails
    public static String read(Context context, String packageName, String prefix, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(prefix);
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            int id = context.getResources().getIdentifier(sb.toString(), "string", packageName);
            return id == 0 ? null : context.getResources().getString(id);
        } catch (Exception e) {
            return null;
        }
    }
}
