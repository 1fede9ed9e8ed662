package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.lanberen.qsw.activity.FlowRateRechargeActivity;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.LoginActivity;
import com.lanberen.qsw.activity.OrderActivity;
import com.lanberen.qsw.activity.ChooseCouponActivity;
import com.lanberen.qsw.activity.DeviceCouponActivity;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.OrderDetaiActivity;
import com.lanberen.qsw.activity.PackageDetailActivity;

import org.junit.Test;

import standin.StandIns;
import standin.StoreRoutes;
import standin.WeChatApp;

public class StoreTest extends AppTestBase {
    private static int members;

    private static StoreRoutes store() {
        return StandIns.backend().store;
    }

    private static JsonObject member() {
        return StandIns.backend().addMember("1370000" + String.format("%04d", members++), "secret123");
    }

    /** A camera of the member: type 1 is a 4G camera, 2 one on Wi-Fi. */
    private static JsonObject device(JsonObject member, String number, int type) {
        JsonObject device = StandIns.backend().addDevice(number, "model", type);
        device.add("memberUserId", member.get("memberUserId"));
        device.addProperty("deviceNickName", "cam " + number);
        // Each test's devices are of their own dept, which the packages are offered to.
        device.addProperty("deptId", 10 + members);
        return device;
    }

    private static JsonObject lastOrder() {
        return store().orders.get(store().orders.size() - 1).getAsJsonObject();
    }

    /** From the start: agree, log in with the password, home. */
    private void signIn(JsonObject member) {
        launch();
        settle(500);
        tap("ab_agreement_agree");
        assertTrue(settleUntil(() -> top() instanceof LoginActivity));
        type("et_phone", member.get("userName").getAsString());
        type("et_pwd", "secret123");
        ((CheckBox) find("cb_privacy")).setChecked(true);
        tap("btn_login_pwd");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        settle(500);
    }

    /** Taps the home screen's bottom tab i. */
    private void tab(int i) {
        View items = find("pageNavigationView");
        while (((ViewGroup) items).getChildCount() == 1) items = ((ViewGroup) items).getChildAt(0);
        ((ViewGroup) items).getChildAt(i).performClick();
        settle(800);
    }

    private View row(String list, int position) {
        return ((RecyclerView) find(list)).getChildAt(position);
    }

    private String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** The item of the list (or the text itself) that shows this text. */
    private View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i), found = withText(child, text);
                if (found != null) return root instanceof RecyclerView ? child : found;
            }
        }
        return null;
    }

    private void tapText(String text) {
        View window = openWindow(), view = window == null ? null : withText(window, text);
        if (view == null) view = withText(top().getWindow().getDecorView(), text);
        view.performClick();
        settle(500);
    }

    /** The view with this id nearest to the anchor view (the same fragment, not another tab's). */
    private View near(String anchor, String idName) {
        return near(find(anchor), idName);
    }

    private View near(View view, String idName) {
        View found = null;
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        while (found == null) {
            view = (View) view.getParent();
            found = view.findViewById(id);
        }
        return found;
    }

    private int count(String list) {
        return ((RecyclerView) find(list)).getAdapter().getItemCount();
    }

    /**
     * The cloud tab shows the packages for the device; WeChat Pay is not on the phone, so the
     * order stays unpaid until the payer pays in WeChat; then the orders screen shows it done.
     */
    @Test
    public void cloudStorageIsBoughtWithWeChatPay() {
        JsonObject me = member();
        device(me, "CAM1", 2);
        JsonObject camera = device(me, "CAM2", 2);
        camera.addProperty("supportCloudStorage", 1);
        store().addCloudPackage(camera, "月卡", 9.9f, "1", 30, 1);
        signIn(me);
        tab(1);
        // The first device with cloud storage, and its package under the header row.
        assertTrue(settleUntil(() -> count("recy_member") == 2));
        assertEquals("设备ID：CAM2", text("tv_device_id"));
        assertEquals("未开通", text("tv_yun_open"));
        row("recy_member", 1).performClick();
        tap("cb_privacy");
        tap("btn_pay");
        assertEquals("CAM2", text("tv_device_number"));
        tap("btn_pay");
        settle(500);
        JsonObject order = lastOrder();
        assertEquals(2, order.get("paymentMethods").getAsInt());
        assertEquals(0, order.get("payState").getAsInt());
        assertTrue(top() instanceof HomeActivity);

        WeChatApp.pay(top(), order.get("prepayId").getAsString());
        assertTrue(settleUntil(() -> top() instanceof OrderActivity));
        settle(500);
        assertEquals("已完成", text("tv_pay_state"));
        assertEquals(1, order.get("payState").getAsInt());
    }

    /**
     * A 4G camera out of data: the live view stays blocked with the recharge offer; the recharge
     * screen lists the card's packages; Alipay's payer leaving keeps the order unpaid, paying
     * gives the card its data.
     */
    @Test
    public void expiredDataBlocksLiveViewUntilRecharged() {
        JsonObject me = member();
        JsonObject camera = device(me, "CAM4G", 1);
        camera.addProperty("iccid", "8986001");
        camera.addProperty("cardId", 77);
        StandIns.platform().addDevice("CAM4G", "model", new JsonObject()).addProperty("ddnsStatus", 0);
        store().addFlowPackage(camera, "月包10G", 20f, 1, 10240f);
        signIn(me);
        row("recyclerView", 0).performClick();
        assertTrue(settleUntil(() -> top() instanceof DevicePlayActivity2 && openWindow() != null));
        assertEquals("流量服务已到期", text("tv_offline_title"));
        tap("btn_sure");
        assertTrue(settleUntil(() -> top() instanceof FlowRateRechargeActivity));
        settle(500);
        assertEquals("未开通", text("tv_status"));
        row("recyclerView", 0).performClick();
        tap("cb_privacy");
        tap("btn_next");
        tap("rl_ali");
        tap("btn_pay");
        settle(500);
        assertEquals(0, lastOrder().get("payState").getAsInt());
        assertTrue(top() instanceof FlowRateRechargeActivity);

        PayTask.payNext();
        tap("btn_next");
        tap("rl_ali");
        tap("btn_pay");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        assertEquals(1, lastOrder().get("payState").getAsInt());
        assertEquals(10240f, camera.get("remainingFlow").getAsFloat(), 0);
    }

    /**
     * Coupons: the notice on the cloud tab, the device's coupons by state with their rule, and
     * the one chosen for an order, which takes its discount.
     */
    @Test
    public void couponIsNoticedListedAndUsed() {
        JsonObject me = member();
        JsonObject camera = device(me, "CAM3", 2);
        camera.addProperty("supportCloudStorage", 1);
        long id = camera.get("deviceId").getAsLong();
        store().addCloudPackage(camera, "月卡", 30f, "1", 30, 1);
        store().addCoupon(me, 1, id, "新人券", "5", "20", "2020-01-01", "2099-12-31");
        store().addCoupon(me, 1, id, "大额券", "10", "50", "2020-01-01", "2099-12-31");
        store().addCoupon(me, 1, id, "旧券", "3", "0", "2020-01-01", "2020-12-31");
        signIn(me);
        tab(1);
        assertTrue(settleUntil(() -> openWindow() != null));
        assertEquals(2, count("recyclerView"));
        tap("iv_close");
        tap("ll_package_detail");
        assertTrue(settleUntil(() -> top() instanceof DeviceCouponActivity && count("recyclerView") == 2));
        tap("tv_right");
        assertNotNull(withText(openWindow(), "知道了"));
        tap("btn_sure");
        tapText("已失效");
        assertTrue(settleUntil(() -> withText(top().getWindow().getDecorView(), "旧券") != null));
        top().onBackPressed();
        settle(500);

        row("recy_member", 1).performClick();
        tap("cb_privacy");
        tap("btn_pay");
        settle(500);
        assertEquals("-￥5", text("tv_coupon"));
        tap("tv_coupon");
        assertTrue(settleUntil(() -> top() instanceof ChooseCouponActivity
                && withText(top().getWindow().getDecorView(), "新人券") != null));
        // The coupon the popup chose is ticked; tapping it twice unticks and ticks it again.
        View usable = withText(top().getWindow().getDecorView(), "新人券"), bottom = near(usable, "rl_info_confirm");
        usable.performClick();
        settle(300);
        assertEquals("￥0", ((TextView) bottom.findViewById(R.id.tv_price)).getText().toString());
        withText(top().getWindow().getDecorView(), "新人券").performClick();
        bottom.findViewById(R.id.btn_pay).performClick();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        assertEquals("￥25.0", text("tv_package_price"));
        tap("rl_ali");
        tap("btn_pay");
        settle(500);
        assertEquals(25f, lastOrder().get("orderAmount").getAsFloat(), 0);
        assertTrue(lastOrder().has("memberCouponsId"));
    }

    /**
     * Orders from the Mine tab: cloud orders 15 a page, an unpaid one's detail, the data orders;
     * then the device's package detail from the cloud tab shows the paid order's plan running.
     */
    @Test
    public void ordersArePagedAndShowTheirDetail() {
        JsonObject me = member();
        JsonObject camera = device(me, "CAM5", 1);
        camera.addProperty("supportCloudStorage", 1);
        camera.addProperty("iccid", "8986005");
        camera.addProperty("cardId", 55);
        StandIns.platform().addDevice("CAM5", "model", new JsonObject());
        JsonObject cloud = store().addCloudPackage(camera, "月卡", 9.9f, "1", 30, 1);
        store().paid(store().addOrder(me, camera, cloud, 2).get("outTradeNo").getAsString());
        for (int i = 0; i < 15; i++) store().addOrder(me, camera, cloud, 1);
        store().addOrder(me, camera, store().addFlowPackage(camera, "月包10G", 20f, 1, 10240f), 2);
        signIn(me);
        tab(3);
        tapText("我的订单");
        assertTrue(settleUntil(() -> top() instanceof OrderActivity && count("recyclerView") == 15));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) find("refreshLayout")).autoLoadMore();
        assertTrue(settleUntil(() -> count("recyclerView") == 16));
        row("recyclerView", 0).performClick();
        assertTrue(settleUntil(() -> top() instanceof OrderDetaiActivity && text("tv_pay_status").length() > 0));
        assertEquals("未支付", text("tv_pay_status"));
        top().onBackPressed();
        settle(500);
        tapText("流量订单");
        assertNotNull(withText(top().getWindow().getDecorView(), "月包10G"));
        top().onBackPressed();
        settle(500);
        // Opened on the data orders: that tab is the one marked.
        launcher.CallLauncher.openOrders(top(), 1);
        assertTrue(settleUntil(() -> top() instanceof OrderActivity));
        settle(500);
        assertEquals(android.graphics.Color.parseColor("#333333"), ((TextView) withText(find("magicIndicator"), "流量订单")).getCurrentTextColor());
        assertEquals(android.graphics.Color.parseColor("#999999"), ((TextView) withText(find("magicIndicator"), "云存订单")).getCurrentTextColor());
        top().onBackPressed();
        settle(500);

        tab(1);
        assertTrue(settleUntil(() -> "生效中".equals(text("tv_yun_open"))));
        near("tv_yun_open", "rl_cloud").performClick();
        assertTrue(settleUntil(() -> top() instanceof PackageDetailActivity && count("recyclerView") == 1 && row("recyclerView", 0) != null));
        assertEquals("生效中", ((TextView) row("recyclerView", 0).findViewById(R.id.tv_status)).getText().toString());
    }

    /** The package detail pulled again after its plan is gone shows no row of it any more. */
    @Test
    public void packageDetailRefreshedEmptyDropsItsRows() {
        JsonObject me = member();
        JsonObject camera = device(me, "CAM9", 1);
        camera.addProperty("supportCloudStorage", 1);
        StandIns.platform().addDevice("CAM9", "model", new JsonObject());
        JsonObject cloud = store().addCloudPackage(camera, "月卡", 9.9f, "1", 30, 1);
        store().paid(store().addOrder(me, camera, cloud, 2).get("outTradeNo").getAsString());
        signIn(me);
        tab(1);
        assertTrue(settleUntil(() -> "生效中".equals(text("tv_yun_open"))));
        near("tv_yun_open", "rl_cloud").performClick();
        assertTrue(settleUntil(() -> top() instanceof PackageDetailActivity && row("recyclerView", 0) != null));
        while (store().plans.size() > 0) store().plans.remove(0);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) find("refreshLayout")).autoRefresh();
        assertTrue(settleUntil(() -> count("recyclerView") == 0));
        settle(500);
        assertNull(row("recyclerView", 0));
    }

    /** Buying needs a package and the ticked agreement; otherwise no payment is offered. */
    @Test
    public void purchaseNeedsPackageAndAgreement() {
        JsonObject me = member();
        JsonObject camera = device(me, "CAM6", 2);
        camera.addProperty("supportCloudStorage", 1);
        store().addCloudPackage(camera, "月卡", 9.9f, "1", 30, 1);
        signIn(me);
        tab(1);
        assertTrue(settleUntil(() -> count("recy_member") == 2));
        tap("btn_pay");
        assertEquals("请选择云存套餐", toast());
        row("recy_member", 0).performClick();
        tap("btn_pay");
        assertEquals("请选择云存套餐", toast());
        row("recy_member", 1).performClick();
        tap("btn_pay");
        assertEquals("请勾选会员服务协议", toast());
        assertNull(openWindow());
    }

    /**
     * A device chosen in the picker that has no cloud storage shows no packages to buy, and a
     * package picked for the device before is not offered for payment.
     */
    @Test
    public void chosenDeviceWithoutCloudStorageHasNoPackages() {
        JsonObject me = member();
        device(me, "CAM7", 2);
        JsonObject camera = device(me, "CAM8", 2);
        camera.addProperty("supportCloudStorage", 1);
        store().addCloudPackage(camera, "月卡", 9.9f, "1", 30, 1);
        signIn(me);
        tab(1);
        assertTrue(settleUntil(() -> count("recy_member") == 2));
        row("recy_member", 1).performClick();
        tap("cb_privacy");
        tap("btn_device_switch");
        row("recyclerView", 0).findViewById(R.id.btn_select).performClick();
        settle(800);
        assertEquals("设备ID：CAM7", text("tv_device_id"));
        assertEquals(View.VISIBLE, find("ll_no_package").getVisibility());
        assertEquals(View.GONE, find("recy_member").getVisibility());
        tap("btn_pay");
        assertEquals("请选择云存套餐", toast());
        assertNull(openWindow());
    }
}
