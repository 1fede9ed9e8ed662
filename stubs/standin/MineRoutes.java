// Part of the backend stand-in: the member's profile, feedback, version and the app's pages.
package standin;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(BackendServer server) {
    }
}
