// Part of the backend stand-in: cloud storage and 4G packages, coupons, the orders the run creates
// and the plans they start. An order stays unpaid until the payment service says it is paid
// (paid(outTradeNo)), which only a test's own call does.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Predicate;

public final class StoreRoutes {
    /** Cloud storage packages; deviceType, deptId and sceneNumber (when set) say which devices they are for. */
    public final JsonArray cloudPackages = new JsonArray();
    /** 4G data packages of the SIM cards. */
    public final JsonArray flowPackages = new JsonArray();
    /** The members' coupons: kind 1 cloud (for deviceId) or 2 data (for cardId), used, notified. */
    public final JsonArray coupons = new JsonArray();
    /** Orders, cloud (agentCloudStoragePackageOrderId) and data (operatorPackagesOrderId). */
    public final JsonArray orders = new JsonArray();
    /** Plans that paid orders started: cloud ones for a deviceId, data ones for an iccid. */
    public final JsonArray plans = new JsonArray();
    /** Coupons that the member gets for each device bound: kind, couponName, discountAmount, useThreshold, validDays. */
    public final JsonArray couponTemplates = new JsonArray();
    /** The payment ways the backend offers: 1 Alipay, 2 WeChat Pay. */
    public final JsonArray payWays = new JsonArray();
    private final BackendServer server;
    private int nextId = 1;

    private StoreRoutes(BackendServer server) {
        this.server = server;
        payWays.add(payWay(1, "alipay-app"));
        payWays.add(payWay(2, "wx-app"));
    }

    static void register(BackendServer server) {
        StoreRoutes store = new StoreRoutes(server);
        server.store = store;
        server.on("paymentMethods/getPaymentMethods", r -> signedIn(server, r, m -> store.payWays));
        server.on("cloudStoragePackage/cloudStoragePackageList", r -> signedIn(server, r, m -> store.filter(store.cloudPackages, p ->
                fits(p, "deviceType", r.query.get("deviceType")) && fits(p, "deptId", r.query.get("deptId"))
                        && fits(p, "sceneNumber", r.query.get("sceneNumber")))));
        server.on("cloudStoragePackage/getCloudStorageMemberInfo", r -> signedIn(server, r, m ->
                store.status(store.filter(store.plans, p -> r.query.get("deviceId").equals(str(p, "deviceId"))), false)));
        server.on("operationPackage/getOperatorPackagesMemberInfo", r -> signedIn(server, r, m ->
                store.status(store.filter(store.plans, p -> r.query.get("iccid").equals(str(p, "iccid"))), true)));
        server.on("operationPackage/list", r -> signedIn(server, r, m -> {
            JsonObject device = store.device(m, "iccid", r.query.get("iccid"));
            if (device == null) return server.error(500, "card not found");
            return store.filter(store.flowPackages, p -> fits(p, "deptId", str(device, "deptId").isEmpty() ? "0" : str(device, "deptId")));
        }));
        server.on("cloudStoragePackage/initPay", r -> signedIn(server, r, m -> store.order(m, r.json(), false)));
        server.on("operationPackage/initPay", r -> signedIn(server, r, m -> store.order(m, r.json(), true)));
        // The coupons list of a device (cloud) or card (data) by status, paged.
        server.on("cloudStoragePackage/couponsList", r -> signedIn(server, r, m -> store.page(store.filter(store.coupons, c ->
                store.mine(m, c, 1, "deviceId", r.query.get("deviceId"))
                        && r.query.get("couponsStatus").equals(String.valueOf(status(c)))), r)));
        server.on("operationPackage/couponsList", r -> signedIn(server, r, m -> store.page(store.filter(store.coupons, c ->
                store.mine(m, c, 2, "cardId", r.query.get("cardId"))
                        && r.query.get("couponsStatus").equals(String.valueOf(status(c)))), r)));
        // Coupons for an order: useType 1 those that can be used for the package's price, 2 the others.
        server.on("cloudStoragePackage/selectCouponsList", r -> signedIn(server, r, m -> {
            JsonObject pack = byId(store.cloudPackages, "agentCloudStoragePackageItemsId", r.query.get("agentCloudStoragePackageItemsId"));
            if (pack == null) return server.error(500, "package not found");
            return store.page(store.choosable(m, 1, "deviceId", r.query.get("deviceId"), price(pack), r.query.get("useType")), r);
        }));
        server.on("operationPackage/selectCouponsList", r -> signedIn(server, r, m -> {
            JsonObject pack = byId(store.flowPackages, "agentOperationPackageId", r.query.get("agentOperationPackageId"));
            if (pack == null) return server.error(500, "package not found");
            return store.page(store.choosable(m, 2, "cardId", r.query.get("cardId"), price(pack), r.query.get("useType")), r);
        }));
        // The usable coupons the member has not been told of yet; each is told once.
        server.on("cloudStoragePackage/popUpsCouponsList", r -> signedIn(server, r, m -> store.notice(m, 1, "deviceId", str(r.json(), "deviceId"))));
        server.on("operationPackage/popUpsCouponsList", r -> signedIn(server, r, m -> store.notice(m, 2, "cardId", str(r.json(), "cardId"))));
        server.on("cloudStoragePackageOrder/list", r -> signedIn(server, r, m -> store.page(store.filter(store.orders, o ->
                o.has("agentCloudStoragePackageOrderId") && o.get("memberUserId").equals(m.get("memberUserId"))), r)));
        server.on("operatorPackagesOrder/list", r -> signedIn(server, r, m -> store.page(store.filter(store.orders, o ->
                o.has("operatorPackagesOrderId") && o.get("memberUserId").equals(m.get("memberUserId"))), r)));
        server.on("cloudStoragePackageOrder/getOrderInfo", r -> signedIn(server, r, m ->
                store.detail(m, "agentCloudStoragePackageOrderId", r.query.get("agentCloudStoragePackageOrderId"))));
        server.on("operatorPackagesOrder/getOrderInfo", r -> signedIn(server, r, m ->
                store.detail(m, "operatorPackagesOrderId", r.query.get("operatorPackagesOrderId"))));
        // The plans of a device (cloud) or card (data) in one state: 0 not yet begun, 1 running, 2 ended.
        server.on("cloudStoragePackageOrder/detailsList", r -> signedIn(server, r, m -> store.page(store.plans("deviceId", r), r)));
        server.on("operatorPackagesOrder/packageDetailsList", r -> signedIn(server, r, m -> store.page(store.plans("iccid", r), r)));
    }

    /**
     * A cloud package for devices of this one's type and dept: storageType "1" or "2", storageDays
     * the days of video kept, months the term.
     */
    public JsonObject addCloudPackage(JsonObject device, String name, float price, String storageType, int storageDays, int months) {
        JsonObject p = new JsonObject();
        p.add("deviceType", device.get("deviceType"));
        if (device.has("deptId")) p.add("deptId", device.get("deptId"));
        p.addProperty("itemsName", name);
        p.addProperty("itemsPrice", price);
        p.addProperty("crossedPrice", price);
        p.addProperty("storageType", storageType);
        p.addProperty("storageCycleNumber", storageDays);
        p.addProperty("storageCycleType", 1);
        p.addProperty("packageCycleNumber", months);
        p.addProperty("packageCycleType", 2);
        return offer(p, false);
    }

    /** A data package of totalFlow MB for months, for the cards of devices of this one's dept. */
    public JsonObject addFlowPackage(JsonObject device, String name, float price, int months, float totalFlow) {
        JsonObject p = new JsonObject();
        if (device.has("deptId")) p.add("deptId", device.get("deptId"));
        p.addProperty("terminalPackageName", name);
        p.addProperty("terminalPackagePrice", price);
        p.addProperty("crossedPrice", price);
        p.addProperty("cycleNumber", months);
        p.addProperty("cycleType", 2);
        p.addProperty("totalFlow", totalFlow);
        p.addProperty("appValidityWhetherDisplay", 1);
        return offer(p, true);
    }

    /** A cloud package (flow false) or a data package that the backend offers from now on, with its id. */
    public synchronized JsonObject offer(JsonObject pack, boolean flow) {
        pack.addProperty(flow ? "agentOperationPackageId" : "agentCloudStoragePackageItemsId", nextId++);
        (flow ? flowPackages : cloudPackages).add(pack);
        return pack;
    }

    /** The coupons that come with a device the member bound: cloud ones for it, data ones for its SIM card. */
    void welcome(JsonObject member, JsonObject device) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonElement e : couponTemplates) {
            JsonObject t = e.getAsJsonObject();
            int kind = t.get("kind").getAsInt();
            if (kind == 2 && !device.has("cardId")) continue;
            Calendar until = Calendar.getInstance();
            until.add(Calendar.DATE, t.get("validDays").getAsInt());
            addCoupon(member, kind, device.get(kind == 1 ? "deviceId" : "cardId").getAsLong(), str(t, "couponName"),
                    str(t, "discountAmount"), str(t, "useThreshold"), day.format(new Date()), day.format(until.getTime()));
        }
    }

    /** A coupon of the member for a device (kind 1, id deviceId) or a card (kind 2, id cardId), valid between the dates (yyyy-MM-dd). */
    public JsonObject addCoupon(JsonObject member, int kind, long id, String name, String discount, String threshold, String from, String to) {
        JsonObject c = new JsonObject();
        c.addProperty("memberCouponsId", nextId++);
        c.add("memberUserId", member.get("memberUserId"));
        c.addProperty("kind", kind);
        c.addProperty(kind == 1 ? "deviceId" : "cardId", id);
        c.addProperty("couponName", name);
        c.addProperty("discountAmount", discount);
        c.addProperty("useThreshold", threshold);
        c.addProperty("couponValidStartDate", from);
        c.addProperty("couponValidEndDate", to);
        c.addProperty("instructions", "满" + threshold + "减" + discount);
        c.addProperty("used", false);
        c.addProperty("notified", false);
        coupons.add(c);
        return c;
    }

    /** An order the member made earlier for the device's package, as initPay makes it (unpaid). */
    public JsonObject addOrder(JsonObject member, JsonObject device, JsonObject pack, int paymentMethods) {
        boolean flow = pack.has("agentOperationPackageId");
        JsonObject sent = new JsonObject();
        sent.add("memberUserId", member.get("memberUserId"));
        sent.add("deviceId", device.get("deviceId"));
        sent.add(flow ? "agentOperationPackageId" : "agentCloudStoragePackageItemsId",
                pack.get(flow ? "agentOperationPackageId" : "agentCloudStoragePackageItemsId"));
        sent.addProperty("paymentMethods", paymentMethods);
        order(member, sent, flow);
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /**
     * The payment service tells the backend that the order is paid: the order is paid, its coupon
     * used, and its plan starts now or, after the plans still running, when they end.
     */
    public synchronized JsonObject paid(String outTradeNo) {
        JsonObject order = byId(orders, "outTradeNo", outTradeNo);
        if (order == null || order.get("payState").getAsInt() != 0) return order;
        String now = time(new Date());
        order.addProperty("payState", 1);
        order.addProperty("successTime", now);
        order.addProperty("transactionId", "TX" + outTradeNo);
        JsonObject coupon = order.has("memberCouponsId") ? byId(coupons, "memberCouponsId", str(order, "memberCouponsId")) : null;
        if (coupon != null) coupon.addProperty("used", true);
        boolean flow = order.has("operatorPackagesOrderId");
        String key = flow ? "iccid" : "deviceId";
        Date start = new Date();
        for (JsonElement e : filter(plans, p -> str(p, key).equals(str(order, key)))) {
            Date end = parse(str(e.getAsJsonObject(), "packageEndTime"));
            if (end.after(start)) start = end;
        }
        Calendar end = Calendar.getInstance();
        end.setTime(start);
        end.add(Calendar.MONTH, order.get("packageCycleNumber").getAsInt());
        JsonObject plan = new JsonObject();
        plan.addProperty("operatorPackagesOrderRecordId", nextId++);
        plan.add(key, order.get(key));
        plan.add("itemsName", order.get("itemsName"));
        plan.add("terminalPackageName", order.get("itemsName"));
        plan.addProperty("packageStartTime", time(start));
        plan.addProperty("packageEndTime", time(end.getTime()));
        plan.addProperty("recordTime", now);
        plan.addProperty("externalOrderId", outTradeNo);
        plan.addProperty("appValidityWhetherDisplay", 1);
        if (flow) {
            plan.add("totalFlow", order.get("totalFlow"));
            plan.add("leftFlow", order.get("totalFlow"));
            // The card's data left, as the device list reports it.
            JsonObject device = device(null, "iccid", str(order, "iccid"));
            if (device != null) device.add("remainingFlow", order.get("totalFlow"));
        }
        plans.add(plan);
        return order;
    }

    /** Makes an order for a cloud package (flow false) or a data package, unpaid; answers what the payment way needs to start. */
    private synchronized Object order(JsonObject member, JsonObject sent, boolean flow) {
        if (!str(sent, "memberUserId").equals(str(member, "memberUserId"))) return server.error(500, "not this member");
        JsonObject pack = flow ? byId(flowPackages, "agentOperationPackageId", str(sent, "agentOperationPackageId"))
                : byId(cloudPackages, "agentCloudStoragePackageItemsId", str(sent, "agentCloudStoragePackageItemsId"));
        if (pack == null) return server.error(500, "package not found");
        JsonObject device = device(member, "deviceId", str(sent, "deviceId"));
        if (device == null) return server.error(500, "device not found");
        if (flow && str(device, "iccid").isEmpty()) return server.error(500, "device has no card");
        int way = sent.has("paymentMethods") ? sent.get("paymentMethods").getAsInt() : 0;
        if (byId(payWays, "paymentMethods", String.valueOf(way)) == null) return server.error(500, "payment method not offered");
        float price = price(pack), discount = 0;
        JsonObject coupon = null;
        if (sent.has("memberCouponsId")) {
            coupon = byId(coupons, "memberCouponsId", str(sent, "memberCouponsId"));
            String forId = flow ? str(device, "cardId") : str(device, "deviceId");
            if (coupon == null || !mine(member, coupon, flow ? 2 : 1, flow ? "cardId" : "deviceId", forId) || status(coupon) != 1
                    || Float.parseFloat(str(coupon, "useThreshold")) > price) {
                return server.error(500, "coupon cannot be used");
            }
            discount = Float.parseFloat(str(coupon, "discountAmount"));
        }
        int id = nextId++;
        JsonObject order = new JsonObject();
        order.addProperty(flow ? "operatorPackagesOrderId" : "agentCloudStoragePackageOrderId", id);
        order.addProperty("outTradeNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        order.add("memberUserId", member.get("memberUserId"));
        order.add("deviceId", device.get("deviceId"));
        order.add("deviceNumber", device.get("deviceNumber"));
        order.addProperty("itemsName", str(pack, flow ? "terminalPackageName" : "itemsName"));
        if (flow) {
            order.add("terminalPackageName", pack.get("terminalPackageName"));
            order.add("terminalPackagePrice", pack.get("terminalPackagePrice"));
            order.add("iccid", device.get("iccid"));
            order.add("totalFlow", pack.get("totalFlow"));
            order.add("cycleNumber", pack.get("cycleNumber"));
            order.add("cycleType", pack.get("cycleType"));
            order.add("packageCycleNumber", pack.get("cycleNumber"));
            order.add("packageCycleType", pack.get("cycleType"));
            order.addProperty("appValidityWhetherDisplay", 1);
        } else {
            order.add("storageType", pack.get("storageType"));
            order.add("packageCycleNumber", pack.get("packageCycleNumber"));
            order.add("packageCycleType", pack.get("packageCycleType"));
        }
        order.addProperty("payableAmount", price);
        order.addProperty("discountAmount", discount);
        order.addProperty("orderAmount", Math.round((price - discount) * 100) / 100f);
        order.addProperty("paymentMethods", way);
        if (coupon != null) order.add("memberCouponsId", coupon.get("memberCouponsId"));
        order.addProperty("orderCreationTime", time(new Date()));
        order.addProperty("payState", 0);
        orders.add(order);
        if (way == 1) {
            // Alipay's order string, which the app hands to the Alipay SDK as it is.
            return "app_id=" + str(byId(payWays, "paymentMethods", "1"), "appId") + "&method=alipay.trade.app.pay&out_trade_no="
                    + str(order, "outTradeNo") + "&total_amount=" + str(order, "orderAmount") + "&subject="
                    + URLEncoder.encode(str(order, "itemsName"), StandardCharsets.UTF_8);
        }
        // WeChat's prepay answer, as JSON text.
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", str(byId(payWays, "paymentMethods", "2"), "appId"));
        wx.addProperty("partnerId", str(byId(payWays, "paymentMethods", "2"), "mchId"));
        order.addProperty("prepayId", "wx" + str(order, "outTradeNo"));
        wx.add("prepayId", order.get("prepayId"));
        wx.addProperty("packageValue", "Sign=WXPay");
        wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", Integer.toHexString(str(order, "outTradeNo").hashCode()));
        return wx.toString();
    }

    /** The order with this id, when it is the member's. */
    private Object detail(JsonObject member, String key, String id) {
        JsonObject order = byId(orders, key, id);
        if (order == null || !order.get("memberUserId").equals(member.get("memberUserId"))) return server.error(500, "order not found");
        JsonObject detail = order.deepCopy();
        JsonObject plan = null;
        for (JsonElement e : plans) {
            if (str(order, "outTradeNo").equals(str(e.getAsJsonObject(), "externalOrderId"))) plan = e.getAsJsonObject();
        }
        if (plan != null) {
            detail.add("packageStartTime", plan.get("packageStartTime"));
            detail.add("packageEndTime", plan.get("packageEndTime"));
        }
        return detail;
    }

    /**
     * name, endTime and status of the plans: 3 running, 4 (data) only one not yet begun, 2 all
     * ended, 0 none.
     */
    private JsonObject status(JsonArray ofDevice, boolean flow) {
        JsonObject status = new JsonObject(), shown = null;
        int code = 0;
        for (JsonElement e : ofDevice) {
            JsonObject plan = e.getAsJsonObject();
            int state = planStatus(plan), c = state == 1 ? 3 : state == 0 ? (flow ? 4 : 0) : 2;
            if (rank(c) > rank(code)) {
                code = c;
                shown = plan;
            }
        }
        status.addProperty("name", shown == null ? "" : str(shown, "itemsName"));
        status.addProperty("endTime", shown == null ? "" : str(shown, "packageEndTime"));
        status.addProperty("status", code);
        return status;
    }

    private static int rank(int code) {
        return code == 3 ? 3 : code == 4 ? 2 : code == 2 ? 1 : 0;
    }

    private JsonArray choosable(JsonObject member, int kind, String key, String id, float price, String useType) {
        return filter(coupons, c -> mine(member, c, kind, key, id) && status(c) == 1
                && (Float.parseFloat(str(c, "useThreshold")) <= price) == "1".equals(useType));
    }

    private JsonArray notice(JsonObject member, int kind, String key, String id) {
        JsonArray told = filter(coupons, c -> mine(member, c, kind, key, id) && status(c) == 1 && !c.get("notified").getAsBoolean());
        for (JsonElement e : told) e.getAsJsonObject().addProperty("notified", true);
        return told;
    }

    private boolean mine(JsonObject member, JsonObject coupon, int kind, String key, String id) {
        return coupon.get("memberUserId").equals(member.get("memberUserId")) && coupon.get("kind").getAsInt() == kind
                && str(coupon, key).equals(id);
    }

    /** 1 usable, 2 used, 3 expired, 4 not yet valid. */
    private static int status(JsonObject coupon) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (coupon.get("used").getAsBoolean()) return 2;
        if (str(coupon, "couponValidEndDate").compareTo(today) < 0) return 3;
        return str(coupon, "couponValidStartDate").compareTo(today) > 0 ? 4 : 1;
    }

    /** The plans of the device or card (key) in the state asked for, each with its state in status. */
    private JsonArray plans(String key, StandInServer.Received r) {
        JsonArray shown = new JsonArray();
        for (JsonElement e : filter(plans, p -> r.query.get(key).equals(str(p, key)))) {
            JsonObject plan = e.getAsJsonObject().deepCopy();
            plan.addProperty("status", planStatus(plan));
            if (r.query.get("packageStatus").equals(str(plan, "status"))) shown.add(plan);
        }
        return shown;
    }

    /** 0 not yet begun, 1 running, 2 ended. */
    private static int planStatus(JsonObject plan) {
        Date now = new Date();
        if (parse(str(plan, "packageStartTime")).after(now)) return 0;
        return parse(str(plan, "packageEndTime")).after(now) ? 1 : 2;
    }

    /** One page (pageNum from 1, pageSize) of the rows, newest first, in {pageNum, pageSize, pages, hasNextPage, rows}. */
    private JsonObject page(JsonArray rows, StandInServer.Received r) {
        int num = Integer.parseInt(r.query.getOrDefault("pageNum", "1")), size = Integer.parseInt(r.query.getOrDefault("pageSize", "15"));
        JsonArray shown = new JsonArray();
        for (int i = rows.size() - 1 - (num - 1) * size; i >= 0 && shown.size() < size; i--) shown.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", num);
        page.addProperty("pageSize", size);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        page.addProperty("hasNextPage", num * size < rows.size());
        page.add("rows", shown);
        return page;
    }

    /** The device with this key's value, the member's own or shared with the member (any member when null). */
    private JsonObject device(JsonObject member, String key, String value) {
        for (JsonObject device : server.devices.values()) {
            if (!str(device, key).equals(value)) continue;
            if (member == null || device.get("memberUserId").equals(member.get("memberUserId"))) return device;
            for (JsonElement e : server.shares) {
                JsonObject share = e.getAsJsonObject();
                if (share.get("deviceId").equals(device.get("deviceId")) && share.get("memberUserId").equals(member.get("memberUserId"))) {
                    return device;
                }
            }
        }
        return null;
    }

    private JsonArray filter(JsonArray rows, Predicate<JsonObject> keep) {
        JsonArray kept = new JsonArray();
        synchronized (this) {
            for (JsonElement e : rows) {
                if (keep.test(e.getAsJsonObject())) kept.add(e);
            }
        }
        return kept;
    }

    private static JsonObject byId(JsonArray rows, String key, String id) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean fits(JsonObject pack, String key, String sent) {
        return !pack.has(key) || str(pack, key).equals(sent);
    }

    private static float price(JsonObject pack) {
        return pack.has("itemsPrice") ? pack.get("itemsPrice").getAsFloat() : pack.get("terminalPackagePrice").getAsFloat();
    }

    private static JsonObject payWay(int way, String appId) {
        JsonObject w = new JsonObject();
        w.addProperty("paymentMethods", way);
        w.addProperty("appId", appId);
        w.addProperty("mchId", "mch-" + way);
        w.addProperty("mchInfoId", way);
        return w;
    }

    private static Object signedIn(BackendServer server, StandInServer.Received r, java.util.function.Function<JsonObject, Object> answer) {
        JsonObject member = server.signedIn(r);
        return member == null ? server.error(401, "login invalid") : answer.apply(member);
    }

    private static String str(JsonObject o, String key) {
        return StandInServer.str(o, key);
    }

    private static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }
}
