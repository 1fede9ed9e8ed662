// Part of the backend stand-in: cloud storage and 4G packages, coupons, orders and payment (unpaid unless paid).
package standin;

final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(BackendServer server) {
    }
}
