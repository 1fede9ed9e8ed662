package x6;

/**
 * Holds the one HeyTap push service instance (null until the service is set up).
 */
public final class PushServiceHolder {
    public static PushServiceCore instance;
}
