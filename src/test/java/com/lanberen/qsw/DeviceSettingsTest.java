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
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.weight.ScheduleExcelView;
import com.contrarywind.view.WheelView;

import org.junit.Test;

import standin.StandIns;

/** The settings of a camera, opened from its live view: device info, switches, detection, sharing. */
public class DeviceSettingsTest extends AppTestBase {
    /** A camera with a screen, pan-tilt cruise, an SD card, motion and person detection and its own alarm sounds. */
    private static final String CAPS = "{\"Cap\":{\"Storage\":{\"TFCard\":true},\"Device\":{\"Fullcolor\":true},"
            + "\"Video\":{\"Camnum\":1,\"Channelnum\":1,\"VideoOut\":{\"enable\":true,\"screen_off\":true,\"bgPicChangable\":true}},"
            + "\"PTZ\":{\"PanTilt\":true,\"Cruise\":{\"enable\":true,\"MaxPresets\":6}},"
            + "\"Alarm\":{\"MotionDetect\":true,\"PersonDetect\":true,\"CustomAlarmTone\":true,\"AlertAlarm\":{\"enable\":true}}}}";
    private static int members;
    private JsonObject member, device;

    /** A member with one camera, signed in from the start; the camera's live view, then its settings button. */
    private void openSettings(String uid, String caps) {
        String phone = "1390000" + String.format("%04d", ++members), token = "settings-" + uid;
        member = StandIns.backend().addMember(phone, "secret123");
        member.addProperty("token", token);
        device = StandIns.backend().addDevice(uid, "C101", 2);
        device.add("memberUserId", member.get("memberUserId"));
        device.addProperty("deviceNickName", "Hall");
        StandIns.platform().addDevice(uid, "C101", JsonParser.parseString(caps).getAsJsonObject()).addProperty("owner", phone);
        HttpClientManager.setToken(token);
        launch();
        tap("ab_agreement_agree");
        while (!stack.isEmpty()) stack.remove(0).pause().stop().destroy();
        launch();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && row() != null));
        row().performClick();
        boolean ok = settleUntil(() -> top() instanceof DevicePlayActivity2 && ((DevicePlayActivity2) top()).deviceReady);
        if (!ok) { System.out.println("DBG top=" + top() + " stack=" + stack.size() + " rowtext=" + dumpText(row()) + " next=" + org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            StandIns.backend().received.forEach(r -> System.out.println("DBG b " + r.path + " " + r.query)); StandIns.platform().received.forEach(r -> System.out.println("DBG p " + r.path + " " + r.query)); }
        assertTrue(ok);
        tap("btn_more");
        assertTrue(settleUntil(() -> top() instanceof DeviceSettingActivity && ((DeviceSettingActivity) top()).cameraModel != null));
        settle(300);
    }

    private String dumpText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dumpText(((ViewGroup) v).getChildAt(i))).append("|");
        return b.toString();
    }

    /** The first row of the home device list, once it shows. */
    private View row() {
        View list = top().findViewById(top().getResources().getIdentifier("recyclerView", "id", top().getPackageName()));
        return list instanceof RecyclerView && ((ViewGroup) list).getChildCount() > 0 ? ((ViewGroup) list).getChildAt(0) : null;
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
        type("et_name", "  Front door ");
        tap("save");
        assertTrue(settleUntil(() -> top() instanceof DeviceSettingInfoActivity));
        assertEquals("Front door", text("tv_name"));
        assertEquals("Front door", device.get("deviceNickName").getAsString());
        top().onBackPressed();
        settle(300);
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
        top().onBackPressed();
        settle(300);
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
        tap("switch_voice_alarm");
        assertTrue(settleUntil(() -> find("cl_voice_light_alarm_time").getVisibility() == View.VISIBLE));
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
        top().onBackPressed();
        settle(300);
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
        while (wheel.getCurrentItem() != item) {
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
        top().onBackPressed();
        settle(500);
        tap("tv_auto_screen_key");
        tap("tv_btn2");
        assertTrue(settleUntil(() -> "30分钟".equals(text("tv_auto_screen"))));
        JsonObject saver = JsonParser.parseString(param("scrsaver_opt")).getAsJsonObject();
        assertEquals(0, saver.get("mode").getAsInt());
        assertEquals(1800, saver.get("time").getAsInt());
        assertEquals(3, saver.get("id").getAsInt());
        top().onBackPressed();
        settle(300);
        tap("tv_automatic_screen");
        RecyclerView times = (RecyclerView) find("recyclerView");
        assertTrue(settleUntil(() -> times.getChildCount() > 1));
        times.getChildAt(1).performClick();
        assertTrue(settleUntil(() -> "60".equals(param("off_screen_cd"))));
        top().onBackPressed();
        settle(300);
        assertEquals("1分钟", text("tv_automatic_screen_value"));
    }
}
