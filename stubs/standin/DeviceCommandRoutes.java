// Part of the platform stand-in: the device hosts' commands (ipcTransmit), capability sets, presets and online state.
package standin;

final class DeviceCommandRoutes {
    private DeviceCommandRoutes() {
    }

    static void register(PlatformServer server) {
    }
}
