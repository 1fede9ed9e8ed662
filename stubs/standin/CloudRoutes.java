// Part of the platform stand-in: cloud recordings of the devices.
package standin;

final class CloudRoutes {
    private CloudRoutes() {
    }

    static void register(PlatformServer server) {
    }
}
