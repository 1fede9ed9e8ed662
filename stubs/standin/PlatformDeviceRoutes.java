// Part of the platform stand-in: the devices' details and capability sets.
package standin;

final class PlatformDeviceRoutes {
    private PlatformDeviceRoutes() {
    }

    static void register(PlatformServer server) {
    }
}
