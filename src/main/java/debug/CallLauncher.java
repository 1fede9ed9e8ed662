package debug;

// Whether the networking code logs its requests.
public final class CallLauncher {
    public static boolean loggingEnabled;
}
