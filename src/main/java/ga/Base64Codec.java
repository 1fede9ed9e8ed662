package ga;

/**
 * Pivot values of templated views.
 */
public final class Base64Codec {
    /**
     * A pivot given as "50%" is that share of size; a plain number is taken as is; anything else
     * (or none) gives the centre.
     */
    public static float resolvePivot(String value, int size) {
        if (value == null || value.isEmpty()) {
            return size / 2f;
        }
        try {
            if (value.endsWith("%")) {
                return Float.parseFloat(value.substring(0, value.length() - 1)) * size / 100f;
            }
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return size / 2f;
        }
    }
}
