/*
 * Builds a table that turns each EncodationMode ordinal into a small case number, so that code can
 * switch on plain integers instead of the enum itself.
 */
package datamatrix;

/**
 * Maps each encodation mode's ordinal to the case index used when switching on it.
 */
public abstract class EncodationModeSwitchMap {
    /**
     * The array has one slot per mode. PAD_ENCODE and ASCII_ENCODE keep the default 0, which sends
     * them to a switch's default branch, while C40 through BASE256 get 1 to 5.
     */
    public static final int[] $SwitchMap$datamatrix$EncodationMode = new int[EncodationMode.values().length];

    static {
        // Each assignment has its own try, so a missing constant raises NoSuchFieldError and
        // leaves only its own slot at 0.
        try {
            $SwitchMap$datamatrix$EncodationMode[EncodationMode.C40_ENCODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$datamatrix$EncodationMode[EncodationMode.TEXT_ENCODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$datamatrix$EncodationMode[EncodationMode.ANSIX12_ENCODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$datamatrix$EncodationMode[EncodationMode.EDIFACT_ENCODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$datamatrix$EncodationMode[EncodationMode.BASE256_ENCODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
