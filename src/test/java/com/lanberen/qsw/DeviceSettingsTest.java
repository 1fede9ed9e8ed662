package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DeviceSettingActivity;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;
import com.lanberen.qsw.activity.DeviceSettingInfoActivity;
import com.lanberen.qsw.activity.DeviceSettingSoundLightTimeSelectActivity;
import com.lanberen.qsw.activity.DeviceShareUserEditActivity;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.weight.ScheduleExcelView;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIns;

/** The settings of a camera, opened from its live view: device info, switches, detection, sharing. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSettingsTest extends AppTestBase {
    /** A camera with a screen, pan-tilt cruise, an SD card, motion and person detection and its own alarm sounds. */
    private static final String CAPS = "{\"Cap\":{\"Storage\":{\"TFCard\":true},\"Device\":{\"Fullcolor\":true},"
            + "\"Video\":{\"Camnum\":1,\"Channelnum\":1,\"VideoOut\":{\"enable\":true,\"screen_off\":true,\"bgPicChangable\":true}},"
            + "\"PTZ\":{\"PanTilt\":true,\"Cruise\":{\"enable\":true,\"MaxPresets\":6}},"
            + "\"Alarm\":{\"MotionDetect\":true,\"PersonDetect\":true,\"CustomAlarmTone\":true,\"AlertAlarm\":{\"enable\":true}}}}";
    private static int members;
    private JsonObject member, device;

    /** A member owning one camera that reports to the platform. */
    private void camera(String uid, String caps) {
        String phone = "1395000" + String.format("%04d", ++members);
        member = StandIns.backend().addMember(phone, "secret123");
        device = StandIns.backend().addDevice(uid, "C101", 2);
        StandIns.platform().addDevice(uid, "C101", JsonParser.parseString(caps).getAsJsonObject());
        StandIns.backend().bind(device, member);
        device.addProperty("deviceNickName", "Hall");
    }

    /** The owner of a new camera, signed in from the start: the camera's live view, then its settings button. */
    private void openSettings(String uid, String caps) {
        camera(uid, caps);
        openSettings(member, uid);
    }

    private void openSettings(JsonObject who, String uid) {
        who.addProperty("token", "settings-" + who.get("memberUserId").getAsString());
        HttpClientManager.setToken("settings-" + who.get("memberUserId").getAsString());
        launch();
        tap("ab_agreement_agree");
        closeScreens();
        launch();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && row(uid) != null));
        row(uid).performClick();
        assertTrue(settleUntil(() -> top() instanceof DevicePlayActivity2 && ((DevicePlayActivity2) top()).deviceReady));
        tap("btn_more");
        assertTrue(settleUntil(() -> top() instanceof DeviceSettingActivity && ((DeviceSettingActivity) top()).cameraModel != null));
        settle(300);
    }

    /** The home list's row of the camera, laid out as on a phone's screen, once it shows. */
    private View row(String uid) {
        View found = top().findViewById(top().getResources().getIdentifier("recyclerView", "id", top().getPackageName()));
        if (!(found instanceof RecyclerView)) return null;
        RecyclerView list = (RecyclerView) found;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        View id = holder == null ? null : holder.itemView.findViewById(top().getResources().getIdentifier("tv_deviceid", "id", top().getPackageName()));
        return id instanceof TextView && ((TextView) id).getText().toString().contains(uid) ? holder.itemView : null;
    }

    /** Back to the screen below, which comes to the front again. */
    private void back() {
        top().onBackPressed();
        settle(500);
    }

    private String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    private boolean checked(String idName) {
        return ((CompoundButton) find(idName)).isChecked();
    }

    /** What the camera reports for this key, as the platform keeps it. */
    private String param(String key) {
        JsonObject params = StandIns.platform().deviceParams.get(device.get("deviceNumber").getAsString());
        return params != null && params.has(key) ? params.get(key).toString() : null;
    }

    /** Settings hub: the device's name and rows; device info, rename, and the new name shows on the way back. */
    @Test
    public void renameFromDeviceInfo() {
        openSettings("SET00001", CAPS);
        assertEquals("Hall", text("tv_device_name"));
        assertEquals("设备ID：SET00001", text("tv_device_model"));
        assertEquals(View.VISIBLE, find("tv_cruise").getVisibility());
        assertEquals(View.VISIBLE, find("cl_screen").getVisibility());
        tap("cl_info");
        assertTrue(top() instanceof DeviceSettingInfoActivity);
        assertEquals("C101", text("tv_model"));
        tap("tv_name_label");
        int edits = StandIns.backend().received.size();
        type("et_name", "   ");
        tap("save");
        assertEquals("请填写设备昵称", toast());
        type("et_name", "Front door of the house by the river");
        assertEquals("30/30", text("tv_name_count"));
        type("et_name", "  Front door ");
        tap("save");
        assertTrue(settleUntil(() -> top() instanceof DeviceSettingInfoActivity));
        assertEquals("Front door", text("tv_name"));
        assertEquals("Front door", device.get("deviceNickName").getAsString());
        assertEquals(1, StandIns.backend().received.stream().skip(edits).filter(r -> r.path.endsWith("editDeviceInfo")).count());
        back();
        assertEquals("Front door", text("tv_device_name"));
    }

    /** Basic functions: flip and watermark go to the camera and read back when the screen opens again. */
    @Test
    public void basicSwitchesReadBack() {
        openSettings("SET00002", CAPS);
        tap("tv_base_function");
        assertTrue(settleUntil(() -> "50".equals(text("tv_volume"))));
        tap("switch_mirror");
        tap("switch_watermark");
        tap("tv_antiflicker_label");
        tap("tv_btn2");
        assertTrue(settleUntil(() -> "180".equals(param("video_flip")) && "1".equals(param("video_watermark"))));
        assertEquals("50", param("anti_flicker"));
        back();
        tap("tv_base_function");
        assertTrue(settleUntil(() -> checked("switch_mirror") && checked("switch_watermark") && "50HZ".equals(text("tv_antiflicker"))));
        assertFalse(checked("switch_sleep"));
    }

    /** Detection: motion detection on with high sensitivity; the alarm schedule cleared to one hour and saved. */
    @Test
    public void detectionAndAlarmSchedule() {
        openSettings("SET00003", CAPS);
        tap("tv_detect");
        tap("switch_move");
        tap("cl_move_sensitivity");
        tap("tv_btn1");
        assertTrue(settleUntil(() -> "1".equals(param("motion_detect")) && "5".equals(param("motion_sensitivity"))));
        assertEquals("高灵敏度", text("tv_move_sensitivity"));
        tap("cl_people_track_interval");
        tap("tv_btn2");
        assertTrue(settleUntil(() -> "三分钟".equals(text("tv_alarm"))));
        assertEquals("3", param("alerts_interval"));
        tap("switch_voice_alarm");
        assertTrue(settleUntil(() -> find("cl_voice_light_alarm_time").getVisibility() == View.VISIBLE));
        tap("cl_voice_light_alarm_model");
        tap("tv_btn3");
        assertTrue(settleUntil(() -> "声音告警".equals(text("tv_voice_light_alarm_model"))));
        assertEquals("2", param("sound_light_alerts_mode"));
        assertEquals("全时段", text("tv_voice_light_alarm_time"));
        tap("cl_voice_light_alarm_time");
        assertTrue(settleUntil(() -> top() instanceof DeviceSettingSoundLightTimeSelectActivity));
        tap("cl_alarm_period_clear");
        tap("btn_sure");
        ScheduleExcelView grid = (ScheduleExcelView) find("main_schedule");
        float x = grid.headerWidth() + grid.cellWidth() / 2, y = grid.rowHeight * 3.5f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        tap("save");
        assertTrue(settleUntil(() -> top() instanceof DeviceSettingDetectActivity));
        JsonObject sound = JsonParser.parseString(StandIns.platform().deviceParams.get("SET00003").get("sound_alerts_config").toString()).getAsJsonObject();
        assertEquals("[0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0]", sound.getAsJsonArray("sound_alerts_time").get(0).toString());
        assertEquals("[0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0]", sound.getAsJsonArray("sound_alerts_time").get(1).toString());
    }

    /** Alarm sound: the camera's sound is marked; another one picked goes to the camera and shows on the hub. */
    @Test
    public void alarmSoundPicked() {
        openSettings("SET00004", CAPS);
        assertEquals("警笛声", text("tv_voice_name"));
        tap("alarm_voice");
        RecyclerView list = (RecyclerView) find("recyclerView");
        assertTrue(settleUntil(() -> list.getChildCount() > 4));
        list.getChildAt(4).performClick();
        assertTrue(settleUntil(() -> param("sound_alerts_config") != null && param("sound_alerts_config").contains("\"sound_id\":4")));
        back();
        assertEquals("您好，欢迎光临", text("tv_voice_name"));
    }

    /** Cruise: switched on, preset pattern, a daily time range; the camera keeps the whole cruise block. */
    @Test
    public void cruisePatternAndTimes() {
        openSettings("SET00005", CAPS);
        tap("tv_cruise");
        assertEquals(View.GONE, find("cl_cruise_model").getVisibility());
        tap("switch_cruise");
        assertTrue(settleUntil(() -> find("cl_cruise_model").getVisibility() == View.VISIBLE));
        tap("check_positon_view");
        tap("check_timing_view");
        tap("tv_time_set_label");
        turnTo((WheelView) find("startHourWheel"), 8);
        turnTo((WheelView) find("endHourWheel"), 18);
        tap("btn_sure");
        assertTrue(settleUntil(() -> "08:00--18:00".equals(text("tv_cruise_time"))));
        JsonObject cruise = JsonParser.parseString(StandIns.platform().deviceParams.get("SET00005").get("cruise").toString()).getAsJsonObject();
        assertEquals(1, cruise.get("cruise_enable").getAsInt());
        assertEquals(1, cruise.get("cruise_mode").getAsInt());
        assertEquals(1, cruise.get("cruise_time_mode").getAsInt());
        assertEquals("08:00", cruise.get("cruise_time_start").getAsString());
        assertEquals("18:00", cruise.get("cruise_time_end").getAsString());
    }

    /** Drags a wheel up slowly until it shows the item, then lets go. */
    private void turnTo(WheelView wheel, int item) {
        float y = 200;
        long t = 0;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < 3000 && wheel.getCurrentItem() != item; i++) {
            y -= 2;
            t += 100;
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
        settle(500);
    }

    /** SD card: its state; continuous recording; formatting only after the confirmation, and the card is empty again. */
    @Test
    public void sdCardModeAndFormat() {
        openSettings("SET00006", CAPS);
        StandIns.platform().deviceParams.get("SET00006").addProperty("sd_free_size_mb", 1200);
        tap("tv_store");
        assertTrue(settleUntil(() -> "卡正常".equals(text("tv_name"))));
        tap("tv_model_label");
        tap("tv_btn2");
        assertTrue(settleUntil(() -> "连续录像".equals(text("tv_model"))));
        assertEquals("3", param("sd_storage_mode"));
        tap("tv_format_label");
        tap("btn_cancel");
        settle(500);
        assertEquals("1200", param("sd_free_size_mb"));
        tap("tv_format_label");
        tap("btn_sure");
        assertTrue(settleUntil(() -> "30436".equals(param("sd_free_size_mb"))));
    }

    /** A camera with a screen: standby picture 3, then switching every 30 minutes; the screen goes off after a minute. */
    @Test
    public void standbyScreenAndScreenOff() {
        openSettings("SET00007", CAPS);
        tap("tv_standby_screen");
        assertTrue(settleUntil(() -> "关闭".equals(text("tv_auto_screen"))));
        tap("tv_standby_screen");
        RecyclerView pictures = (RecyclerView) find("recyclerView");
        assertTrue(settleUntil(() -> pictures.getChildCount() > 3));
        pictures.getChildAt(3).performClick();
        assertTrue(settleUntil(() -> param("scrsaver_opt").contains("\"id\":3")));
        back();
        tap("tv_auto_screen_key");
        tap("tv_btn2");
        assertTrue(settleUntil(() -> "30分钟".equals(text("tv_auto_screen"))));
        JsonObject saver = JsonParser.parseString(param("scrsaver_opt")).getAsJsonObject();
        assertEquals(0, saver.get("mode").getAsInt());
        assertEquals(1800, saver.get("time").getAsInt());
        assertEquals(3, saver.get("id").getAsInt());
        back();
        tap("tv_automatic_screen");
        RecyclerView times = (RecyclerView) find("recyclerView");
        assertTrue(settleUntil(() -> times.getChildCount() > 1));
        times.getChildAt(1).performClick();
        assertTrue(settleUntil(() -> "60".equals(param("off_screen_cd"))));
        back();
        assertEquals("1分钟", text("tv_automatic_screen_value"));
    }

    /** Another member the owner has shared the camera with, as accepting the share code leaves it. */
    private JsonObject shareWith(String phone, int permission) {
        JsonObject other = StandIns.backend().addMember(phone, "secret123");
        other.addProperty("nickName", "Lin");
        JsonObject share = new JsonObject();
        share.add("deviceId", device.get("deviceId"));
        share.add("memberUserId", other.get("memberUserId"));
        share.add("bindMemberUserId", member.get("memberUserId"));
        share.addProperty("sharePermissions", permission);
        StandIns.backend().shares.add(share);
        return share;
    }

    /** Who may call: the owner and the member it is shared with; the member is switched off and saved. */
    @Test
    public void callListSaved() {
        openSettings("SET00008", CAPS);
        JsonObject share = shareWith("13911110008", 1);
        tap("tv_call_set");
        RecyclerView list = (RecyclerView) find("recycler");
        assertTrue(settleUntil(() -> list.getChildCount() == 2));
        assertTrue(list.getChildAt(1).findViewById(R.id.iv_select).isSelected());
        list.getChildAt(1).findViewById(R.id.iv_check).performClick();
        settle(300);
        assertFalse(list.getChildAt(1).findViewById(R.id.iv_select).isSelected());
        tap("btn_sure");
        assertTrue(settleUntil(() -> share.has("allowCall")));
        assertEquals(0, share.get("allowCall").getAsInt());
        assertEquals(1, device.get("allowCall").getAsInt());
    }

    /** Sharing: the QR code carries the device and the permission chosen; the member shared with is listed and removed. */
    @Test
    public void shareCodeAndMembers() throws Exception {
        openSettings("SET00009", CAPS);
        JsonObject share = shareWith("13911110009", 1);
        tap("cl_share");
        JsonObject code = JsonParser.parseString(qr()).getAsJsonObject();
        assertEquals("SET00009", code.get("uid").getAsString());
        assertEquals("1", code.get("auth").getAsString());
        assertEquals(member.get("memberUserId").getAsString(), code.get("bid").getAsString());
        tap("ll_permission");
        tap("text_permission_2");
        assertEquals("控制权限:可查看", text("tv_permission"));
        assertEquals("2", JsonParser.parseString(qr()).getAsJsonObject().get("auth").getAsString());
        RecyclerView list = (RecyclerView) find("recyclerView");
        assertTrue(settleUntil(() -> list.getChildCount() == 1));
        assertEquals("Lin", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.view_delete_shade).performClick();
        assertTrue(settleUntil(() -> !StandIns.backend().shares.contains(share) && list.getChildCount() == 0));
    }

    /** The text of the QR code that the screen shows, read from a picture of the screen as the album's decoder reads one. */
    private String qr() throws Exception {
        android.graphics.Bitmap bitmap = screenPicture();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        java.util.Map<com.google.zxing.DecodeHintType, Object> hints = new java.util.HashMap<>();
        hints.put(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source)), hints).getText();
    }

    /** The owner reboots the camera, then deletes it only after the confirmation: it leaves the list and the platform. */
    @Test
    public void rebootThenDeleteLeavesList() {
        openSettings("SET00010", CAPS);
        tap("btn_reboot");
        tap("btn_sure");
        assertTrue(settleUntil(() -> "设备重启成功".equals(toast())));
        tap("btn_device_delete");
        tap("btn_cancel");
        settle(500);
        assertEquals(member.get("memberUserId"), device.get("memberUserId"));
        tap("btn_device_delete");
        tap("btn_sure");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        assertEquals(0, device.get("memberUserId").getAsLong());
        assertFalse(StandIns.platform().devices.get("SET00010").has("owner"));
        assertTrue(settleUntil(() -> "全部设备(0)".equals(text("tv_device_num"))));
    }

    /** A camera shared for viewing only: no basic settings, calls, sharing or reboot; cancelling the share takes it off the member's list. */
    @Test
    public void viewOnlyShareHidesRowsAndCancels() {
        camera("SET00011", CAPS);
        JsonObject share = shareWith("13911110011", 2);
        openSettings(StandIns.backend().members.get("13911110011"), "SET00011");
        for (String hidden : new String[]{"tv_base_function", "tv_call_set", "cl_share", "btn_reboot", "cl_screen"}) {
            assertEquals(hidden, View.GONE, find(hidden).getVisibility());
        }
        assertEquals("取消分享", text("btn_device_delete"));
        tap("btn_device_delete");
        tap("btn_sure");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        assertFalse(StandIns.backend().shares.contains(share));
        assertEquals(member.get("memberUserId"), device.get("memberUserId"));
        assertTrue(settleUntil(() -> "全部设备(0)".equals(text("tv_device_num"))));
    }

    /** A plain camera has no cruise, screen or alarm-sound rows; once it is offline it refuses a switch: the switch goes back, the reason shows, nothing is kept. */
    @Test
    public void plainCameraRowsAndOfflineSwitch() {
        openSettings("SET00012", "{\"Cap\":{\"Video\":{\"Camnum\":1,\"Channelnum\":1,\"VideoOut\":{\"enable\":false}}}}");
        for (String hidden : new String[]{"tv_cruise", "cl_screen", "alarm_voice"}) {
            assertEquals(hidden, View.GONE, find(hidden).getVisibility());
        }
        tap("tv_base_function");
        assertTrue(settleUntil(() -> "50".equals(text("tv_volume"))));
        StandIns.platform().devices.get("SET00012").addProperty("ddnsStatus", 0);
        tap("switch_mirror");
        assertTrue(settleUntil(() -> toast() != null && toast().contains("离线")));
        assertFalse(checked("switch_mirror"));
        assertEquals(null, param("video_flip"));
    }

    /** A camera that the platform no longer lists: its settings still open, and the loading goes. */
    @Test
    public void cameraGoneFromPlatformSettingsOpen() {
        openSettings("SET00041", CAPS);
        back();
        assertTrue(settleUntil(() -> top() instanceof DevicePlayActivity2 && ((DevicePlayActivity2) top()).deviceReady));
        StandIns.platform().devices.remove("SET00041");
        tap("btn_more");
        assertTrue(settleUntil(() -> top() instanceof DeviceSettingActivity));
        settle(1000);
        assertEquals(null, ((DeviceSettingActivity) top()).cameraModel);
        assertEquals(null, shownWindow());
    }

    /** The owner makes a member view-only and names them: both are kept, and the share list shows them. */
    @Test
    public void sharedMemberPermissionAndNotes() {
        openSettings("SET00013", CAPS);
        JsonObject share = shareWith("13911110013", 1);
        tap("cl_share");
        RecyclerView list = (RecyclerView) find("recyclerView");
        assertTrue(settleUntil(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.fl_edit_container).performClick();
        assertTrue(settleUntil(() -> top() instanceof DeviceShareUserEditActivity));
        tap("ll_permission_look");
        assertTrue(settleUntil(() -> share.get("sharePermissions").getAsInt() == 2));
        assertEquals("可查看", text("tv_permission_tips_name"));
        tap("tv_name_label");
        type("et_name", " ");
        tap("save");
        assertEquals("请填写备注名称", toast());
        type("et_name", "Grandma");
        tap("save");
        assertTrue(settleUntil(() -> top() instanceof DeviceShareUserEditActivity));
        assertEquals("Grandma", share.get("sharedUserNotes").getAsString());
        assertEquals("Grandma", text("tv_name"));
        back();
        assertEquals("Grandma", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("可查看", ((TextView) list.getChildAt(0).findViewById(R.id.tv_quanxian)).getText().toString());
    }
}
