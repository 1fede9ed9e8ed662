// Part of the backend stand-in: call lists and call status.
package standin;

final class CallRoutes {
    private CallRoutes() {
    }

    static void register(BackendServer server) {
    }
}
