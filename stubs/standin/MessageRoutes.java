// Part of the backend stand-in: alarm messages of the member's devices.
package standin;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(BackendServer server) {
    }
}
