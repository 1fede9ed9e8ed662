package config;

/**
 * Shared holder instance; a type 19 MultiCallback keeps it as its owner.
 */
public final class ConstantsHolder {
    public static final ConstantsHolder INSTANCE = new ConstantsHolder();
}
