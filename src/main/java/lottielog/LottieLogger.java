package lottielog;

import com.airbnb.lottie.utils.Logger;

/**
 * Lottie's network-fetch logging; the debug messages were not kept.
 */
public final class LottieLogger {
    private LottieLogger() {
    }

    public static void debug() {
    }

    public static void warning(String message) {
        Logger.warning(message);
    }
}
