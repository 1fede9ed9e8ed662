package app.lottie;

import app.util.ThreadLocalFactory;

/**
 * Lottie's per-thread scratch objects; threadLocal is the path measure.
 */
public final class LottieConfig {
    public static final ThreadLocalFactory threadLocal = new ThreadLocalFactory(3);

    private LottieConfig() {
    }
}
