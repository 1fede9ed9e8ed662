package v4;

import android.content.Context;

import java.util.Map;

/**
 * APM upload settings: the context and the source of the common params ("aid" among them).
 */
public final class ApmConfig {
    public static Context context;
    public static ParamsProvider paramsProvider;

    public interface ParamsProvider {
        Map getCommonParams();
    }
}
