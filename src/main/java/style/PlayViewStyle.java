package style;

/**
 * The name of the live view's current player layout ("flow" or "hodler").
 */
public final class PlayViewStyle {

    public static String current;

    public static void set(String style) {
        current = style;
    }
}
