package identifier;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The system's OAID provider, looked up by reflection once; the fields stay null where the
 * system has none.
 */
public final class IdentifierHelper {
    public static Class<?> providerClass;
    public static Object provider;
    public static Method oaidMethod;

    static {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            provider = providerClass.newInstance();
            oaidMethod = providerClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
        }
    }
}
