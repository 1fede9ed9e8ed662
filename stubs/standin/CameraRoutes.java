// Part of the platform stand-in: the camera's online state, wake-up and the P2P lookups.
package standin;

final class CameraRoutes {
    private CameraRoutes() {
    }

    static void register(PlatformServer server) {
    }
}
