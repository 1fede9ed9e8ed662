package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.lanberen.qsw.activity.DeviceBindInfoActivity;
import com.lanberen.qsw.activity.DeviceBindResultActivity;
import com.lanberen.qsw.activity.DeviceConnectWifiActivity;
import com.lanberen.qsw.activity.DeviceOfflineHelpActivity;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.QrcodeActivity;
import com.lanberen.qsw.adapter.DeviceListGridAdapter;
import com.lanberen.qsw.dialog.UpdateVersionDialog;
import com.lanberen.qsw.fragment.FragmentCloudStorage;
import com.lanberen.qsw.fragment.FragmentMine;
import com.lanberen.qsw.model.DeviceInfoEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.PairingCamera;
import standin.StandIns;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeDevicesTest extends AppTestBase {

    /** A new member of the backend, with a phone of their own. */
    private JsonObject member() {
        // The phone is "137" plus eight digits from nanoTime modulo 100,000,000, zero-padded to
        // eleven digits. For example, a nanoTime of 123456789012 leaves 56789012, giving
        // "13756789012".
        return StandIns.backend().addMember("137" + String.format("%08d", System.nanoTime() % 100_000_000), "secret123");
    }

    /** A camera that the backend and the platform know, bound to owner unless null. */
    private JsonObject camera(String model, int deviceType, JsonObject owner, boolean online) {
        // The number is "QS" plus nanoTime modulo 1,000,000,000, with no padding, so its length
        // can vary.
        String number = "QS" + System.nanoTime() % 1_000_000_000L;
        JsonObject device = StandIns.backend().addDevice(number, model, deviceType);
        if (owner != null) device.add("memberUserId", owner.get("memberUserId"));
        // Every platform record declares cloud storage among its capabilities. ddnsStatus is 1 for
        // an online camera and 0 for an offline one.
        StandIns.platform().addDevice(number, model, JsonParser.parseString("{\"Cap\":{\"Storage\":{\"Cloud\":true}}}").getAsJsonObject())
                .addProperty("ddnsStatus", online ? 1 : 0);
        return device;
    }

    private RecyclerView list() {
        return (RecyclerView) find("recyclerView");
    }

    private View row(int position, String idName) {
        // The list is measured and laid out at a fixed 1080x4000 before a holder is looked up, so
        // rows below the visible area are bound too. A position with no row still yields a null
        // holder, and the next line then throws.
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, 4000);
        View item = list().findViewHolderForAdapterPosition(position).itemView;
        // With a null idName the whole row is returned; otherwise the view id is resolved by name
        // from the app's own package.
        return idName == null ? item : item.findViewById(top().getResources().getIdentifier(idName, "id", top().getPackageName()));
    }

    private String text(String idName) {
        // The cast throws if the named view is not a TextView.
        return ((TextView) find(idName)).getText().toString();
    }

    /** Home: a newer release is offered; the devices tab lists the member's cameras; the bottom bar switches the tabs. */
    @Test
    public void homeListsDevicesAndSwitchesTabs() {
        JsonObject member = member();
        JsonObject online = camera("C201", 1, member, true), offline = camera("W101", 2, member, false);
        offline.addProperty("deviceNickName", "Garage");
        // The offered release is 9.0.0 and is not forced, so the dialog can be cancelled.
        StandIns.backend().appRelease = JsonParser.parseString("{\"version\":\"9.0.0\",\"versionDesc\":[\"Faster\"],\"url\":\""
                + StandIns.backend().url() + "/app.apk\",\"isForce\":false}").getAsJsonObject();
        // The finally block clears appRelease even if the wait fails, so later sign-ins in other
        // tests get no update dialog.
        try {
            signInByPassword(member);
            // Both the open window and the latest dialog are checked, so that some other popup
            // cannot pass for the update offer.
            assertTrue(settleUntil(() -> openWindow() != null && ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog));
        } finally {
            StandIns.backend().appRelease = null;
        }
        tap("btn_cancel");
        assertEquals(null, openWindow());
        // The header shows the count of the member's cameras, two here.
        assertTrue(settleUntil(() -> text("tv_device_num").equals("全部设备(2)")));
        // The online camera, made first, is row 0 and shows its signal. The offline one is row 1
        // and hides its signal but keeps its space (INVISIBLE).
        assertEquals(View.VISIBLE, row(0, "layout_signal").getVisibility());
        assertEquals("Garage", ((TextView) row(1, "tv_name")).getText().toString());
        assertEquals(View.INVISIBLE, row(1, "layout_signal").getVisibility());
        row(1, "tv_offline_help").performClick();
        assertTrue(settleUntil(() -> top() instanceof DeviceOfflineHelpActivity));
        // The offline help screen lists six entries.
        assertEquals(6, ((RecyclerView) find("recyclerView")).getAdapter().getItemCount());
        top().onBackPressed();
        settle(300);
        // One more camera bound elsewhere shows after a pull to refresh, in the grid as well.
        camera("C201", 1, member, true);
        ((SmartRefreshLayout) find("refreshLayout")).autoRefresh();
        // The refresh fetches the list again, picking up the camera just added on the backend.
        assertTrue(settleUntil(() -> text("tv_device_num").equals("全部设备(3)")));
        // A pull up for more ends: the list came whole.
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        // autoLoadMore is only called once the refresh has gone idle, and its result must be true.
        // The next wait then shows the load ended with nothing more to fetch.
        assertTrue(settleUntil(() -> refresh.getState() == RefreshState.None) && refresh.autoLoadMore());
        assertTrue(settleUntil(() -> refresh.getState() == RefreshState.None));
        tap("iv_list_model");
        assertTrue(list().getAdapter() instanceof DeviceListGridAdapter);
        assertEquals(3, list().getAdapter().getItemCount());

        // The navigation view's first child holds the tab buttons: index 1 is cloud storage, 3 is
        // the mine tab, and 0 goes back to devices.
        ViewGroup bar = (ViewGroup) ((ViewGroup) find("pageNavigationView")).getChildAt(0);
        bar.getChildAt(1).performClick();
        settle(300);
        assertTrue(shown(top()) instanceof FragmentCloudStorage);
        bar.getChildAt(3).performClick();
        settle(300);
        assertTrue(shown(top()) instanceof FragmentMine);
        bar.getChildAt(0).performClick();
        settle(300);

        // Row 0 is still the first camera made, so the play screen must receive that camera's
        // number in the "data" extra.
        row(0, null).performClick();
        assertTrue(settleUntil(() -> top() instanceof DevicePlayActivity2));
        DeviceInfoEntity opened = top().getIntent().getParcelableExtra("data");
        assertEquals(online.get("deviceNumber").getAsString(), opened.getDeviceNumber());
    }

    /** Typed id of a 4G camera: its model and route shown, bound, named, and listed. */
    @Test
    public void typedIdBinds4GCameraAndNamesIt() {
        // The camera is unbound (null owner), online, and of type 1, which the bind screen routes
        // as 4G.
        JsonObject member = member(), cam = camera("C201", 1, null, true);
        signInByPassword(member);
        // Granting the camera permission up front lets the scanner open without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap("btn_add_device");
        assertTrue(settleUntil(() -> top() instanceof QrcodeActivity));
        tap("btn_hand_bind");
        type("et_uid", cam.get("deviceNumber").getAsString());
        tap("btn_next");
        assertTrue(settleUntil(() -> top() instanceof DeviceBindInfoActivity && text("tv_net_desc").equals("4G配网")));
        assertEquals("设备型号：C201", text("tv_device_model"));
        tap("tv_bind");
        assertTrue(settleUntil(() -> top() instanceof DeviceBindResultActivity && text("tv_bind_status").startsWith("设备添加成功")));
        // Binding writes the member's id onto the backend's device record.
        assertEquals(member.get("memberUserId"), cam.get("memberUserId"));
        // The platform binds it to the member's account too, so the SDK may unbind it later.
        assertEquals(member.get("userName"), StandIns.platform().devices.get(cam.get("deviceNumber").getAsString()).get("owner"));
        assertEquals(1, cam.get("supportCloudStorage").getAsInt());
        type("et_device_name", "Porch");
        tap("btn_sure");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && text("tv_device_num").equals("全部设备(1)")));
        settle(300);
        assertEquals("Porch", ((TextView) row(0, "tv_name")).getText().toString());
    }

    /** A Wi-Fi camera gets the Wi-Fi over Bluetooth, comes online, is bound and named. */
    @Test
    public void wifiCameraJoinsOverBluetoothAndIsBound() {
        // The Wi-Fi camera (type 2) starts offline and only comes online once it has the network
        // over Bluetooth.
        JsonObject member = member(), cam = camera("W101", 2, null, false);
        PairingCamera camera = PairingCamera.near(cam.get("deviceNumber").getAsString(), "HomeNet", "wifi-pass");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        signInByPassword(member);
        tap("btn_add_device");
        assertTrue(settleUntil(() -> top() instanceof QrcodeActivity));
        tap("btn_hand_bind");
        type("et_uid", cam.get("deviceNumber").getAsString());
        tap("btn_next");
        assertTrue(settleUntil(() -> top() instanceof DeviceBindInfoActivity && text("tv_net_desc").equals("WIFI配网")));
        tap("tv_bind");
        assertTrue(settleUntil(() -> top() instanceof DeviceConnectWifiActivity));
        settle(500);
        type("et_wifi_name", "HomeNet");
        type("et_wifi_pwd", "wifi-pass");
        tap("btn_next");
        assertTrue(settleUntil(() -> top() instanceof DeviceBindResultActivity && text("tv_bind_status").startsWith("设备添加成功")));
        // The network name must appear as a quoted JSON string in what the app wrote to the camera
        // over Bluetooth.
        assertTrue(camera.written.contains("\"HomeNet\""));
        type("et_device_name", "Hall");
        tap("btn_sure");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && text("tv_device_num").equals("全部设备(1)")));
        settle(300);
        assertEquals("Hall", ((TextView) row(0, "tv_name")).getText().toString());
        // Once named and listed, the camera shows as online.
        assertEquals(View.VISIBLE, row(0, "layout_signal").getVisibility());
    }

    /** Opens the scanner from the devices tab and picks a picture of this QR code from the album. */
    private void scanFromAlbum(String text) throws Exception {
        // The camera permission and all-files access are set directly, so neither the scanner nor
        // the album read stops on a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        tap("btn_add_device");
        assertTrue(settleUntil(() -> top() instanceof QrcodeActivity));
        // A nanoTime in the file name keeps one picture per scan in the cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr" + System.nanoTime() + ".png");
        qrPicture(text, file);
        tap("iv_album");
        // The picture is read off the main thread: the screen has not gone on when the pick returns.
        answerPick(file);
        assertFalse(top().isFinishing());
        settle(300);
    }

    /** The code the owner's phone shows to share a device. */
    private static String shareCode(JsonObject device, long ownerId, int auth, long time) {
        // All fields are strings, including the auth level, the time in ms and the owner's id
        // under "bid".
        JsonObject code = new JsonObject();
        code.addProperty("uid", device.get("deviceNumber").getAsString());
        code.addProperty("deviceId", device.get("deviceId").getAsString());
        code.addProperty("auth", String.valueOf(auth));
        code.addProperty("time", String.valueOf(time));
        code.addProperty("type", "share");
        code.addProperty("bid", String.valueOf(ownerId));
        return code.toString();
    }

    /** A shared device's code scanned from the album: the device joins the list as shared, with the code's permissions. */
    @Test
    public void sharedDeviceCodeAddsItToTheList() throws Exception {
        JsonObject owner = member(), friend = member(), cam = camera("C201", 1, owner, true);
        signInByPassword(friend);
        assertTrue(settleUntil(() -> text("tv_device_num").equals("全部设备(0)")));
        assertEquals(View.VISIBLE, find("ll_no_device").getVisibility());
        // Auth level 2 is what the backend must store as sharePermissions, as checked at the end.
        scanFromAlbum(shareCode(cam, owner.get("memberUserId").getAsLong(), 2, System.currentTimeMillis()));
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && text("tv_device_num").equals("全部设备(1)")));
        assertEquals("绑定分享成功", toast());
        assertEquals(View.VISIBLE, row(0, "iv_gift").getVisibility());
        JsonObject share = StandIns.backend().shares.get(StandIns.backend().shares.size() - 1).getAsJsonObject();
        assertEquals(friend.get("memberUserId"), share.get("memberUserId"));
        assertEquals(2, share.get("sharePermissions").getAsInt());
    }

    /** A share code older than two days is refused on the phone; one whose sharer no longer owns the device, by the backend. */
    @Test
    public void staleShareCodesAreRefused() throws Exception {
        JsonObject owner = member(), friend = member(), cam = camera("C201", 1, owner, true);
        // The share count is noted so the test can show that neither refused scan added a share.
        int shares = StandIns.backend().shares.size();
        signInByPassword(friend);
        // The code is dated three days back, past the two-day limit the phone applies.
        scanFromAlbum(shareCode(cam, owner.get("memberUserId").getAsLong(), 1, System.currentTimeMillis() - 3L * 24 * 3600 * 1000));
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        assertEquals("二维码已过期", toast());
        // Setting the owner to 0 means the sharer no longer owns the device, so the code passes
        // the phone's date check and is refused by the backend.
        cam.addProperty("memberUserId", 0);
        scanFromAlbum(shareCode(cam, owner.get("memberUserId").getAsLong(), 1, System.currentTimeMillis()));
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        assertEquals("the share is no longer valid", toast());
        assertEquals(shares, StandIns.backend().shares.size());
    }

    /** A QR code naming no known camera is invalid; a 4G camera that is offline is not bound. */
    @Test
    public void unknownOrOfflineCamerasAreNotBound() throws Exception {
        JsonObject member = member(), cam = camera("C201", 1, null, false);
        signInByPassword(member);
        scanFromAlbum("NOSUCH" + System.nanoTime());
        assertTrue(settleUntil(() -> top() instanceof DeviceBindInfoActivity && text("tv_bind_status").equals("无效的二维码")));
        tap("btn_retry");
        assertTrue(settleUntil(() -> top() instanceof QrcodeActivity));
        tap("btn_hand_bind");
        type("et_uid", cam.get("deviceNumber").getAsString());
        tap("btn_next");
        assertTrue(settleUntil(() -> top() instanceof DeviceBindInfoActivity && text("tv_net_desc").equals("4G配网")));
        tap("tv_bind");
        // The bind is refused with a toast while the screen stays put, and the backend's owner id
        // remains 0.
        assertTrue(settleUntil(() -> "设备离线，请等设备上线后再绑定".equals(toast())));
        assertTrue(top() instanceof DeviceBindInfoActivity);
        assertEquals(0, cam.get("memberUserId").getAsLong());
    }

    /**
     * Returns the first visible fragment of the home screen's fragment manager, or null if none is
     * visible. The cast throws if the activity is not HomeActivity.
     */
    private static Fragment shown(android.app.Activity home) {
        for (Fragment f : ((HomeActivity) home).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}
