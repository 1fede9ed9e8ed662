// Part of the platform stand-in: the SDK managers' calls (accounts, alarms, vehicles, messages, plans, ads, upgrades).
package standin;

final class SdkRoutes {
    private SdkRoutes() {
    }

    static void register(PlatformServer server) {
    }
}
