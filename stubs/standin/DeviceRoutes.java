// Part of the backend stand-in: the member's devices, binding, names and shares.
package standin;

final class DeviceRoutes {
    private DeviceRoutes() {
    }

    static void register(BackendServer server) {
    }
}
