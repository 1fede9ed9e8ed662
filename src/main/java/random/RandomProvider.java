package random;

import java.security.SecureRandom;

/**
 * The one SecureRandom the token packets take their random bytes from.
 */
public final class RandomProvider {
    public static final SecureRandom RANDOM = new SecureRandom();

    private RandomProvider() {
    }

    public static SecureRandom get() {
        return RANDOM;
    }
}
