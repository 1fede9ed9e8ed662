package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.IncomingCallActivity;
import com.lanberen.qsw.activity.LoginActivity;
import com.lanberen.qsw.dialog.PrivacyAgreementDialog;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.push.hw.HWEnterActivity;
import com.lanberen.qsw.push.mi.XiaoMiEnterActivity;
import com.lanberen.qsw.push.mz.MeizuEnterActivity;
import com.lanberen.qsw.push.oppo.HeytapEnterActivity;
import com.lanberen.qsw.push.vivo.VivoEnterActivity;
import com.lanberen.qsw.service.CallService;
import com.selvenex.ipcam.StandInCamera;
import com.syrano.encoder.CameraView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import standin.StandIns;

public class CallsPushTest extends AppTestBase {
    private static final String CAMERA_WITH_SCREEN = "{\"Cap\":{\"Video\":{\"Camnum\":1,\"Channelnum\":1,\"VideoOut\":{\"enable\":true}}}}";
    private static int members;
    private long memberId;

    @Before
    public void noAppUpdate() {
        // No new app release is out (its dialog would cover the home screen).
        StandIns.backend().appRelease = null;
    }

    /** A member with a camera that calls, whose login this phone stored: the app's start finds it. */
    private JsonObject storedLogin(String deviceNumber) {
        JsonObject member = StandIns.backend().addMember("1390000" + String.format("%04d", ++members), "secret123");
        memberId = member.get("memberUserId").getAsLong();
        member.addProperty("token", "calls-" + memberId);
        JsonObject device = StandIns.backend().addDevice(deviceNumber, "C101", 2);
        device.add("memberUserId", member.get("memberUserId"));
        device.addProperty("deviceNickName", "Door " + deviceNumber);
        // What the login stored, and what App.onCreate read back of it (the base cleared both).
        app.util.AppPrefs.prefs.edit().putBoolean("agreementPrivacy", true).putBoolean("isLogin", true).putLong("memberUserId", memberId).commit();
        HttpClientManager.setToken("calls-" + memberId);
        session.UserSession.userId = memberId;
        return device;
    }

    private long sent(int msgType, String callStatus) {
        synchronized (StandIns.backend().calls.sent) {
            return StandIns.backend().calls.sent.stream().filter(m -> m.get("msgType").getAsInt() == msgType
                    && m.getAsJsonObject("data").get("memberUserId").getAsLong() == memberId
                    && (callStatus == null || callStatus.equals(m.getAsJsonObject("data").get("callStatus").getAsString()))).count();
        }
    }

    /** Logged in, the app starts again: the call service goes foreground, joins the broker and beats every 30 s. */
    @Test
    public void callServiceConnectsAndBeats() throws Exception {
        JsonObject member = StandIns.backend().addMember("1392000" + String.format("%04d", ++members), "secret123");
        memberId = member.get("memberUserId").getAsLong();
        logIn(member);
        settle(500);
        assertEquals(0, sent(1, null));
        restartProcess();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && sent(1, null) == 1));
        CallService service = (CallService) services.get(0).get();
        assertEquals("\u8bbe\u5907\u547c\u53eb\u63d0\u9192", shadowOf(service).getLastForegroundNotification().getChannelId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(settleUntil(() -> sent(1, null) == 2));
        // A tap on the service's own notification: no call to show, so no call screen stays.
        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        settle(500);
        assertTrue(top() instanceof HomeActivity);
    }

    /** The call service's foreground notification carries the small icon that Android requires of it. */
    @Test
    public void callServiceNotificationHasAnIcon() {
        homeOnline("CALL0008");
        CallService service = (CallService) services.get(0).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification().getSmallIcon());
    }

    /** Home open with the call service joined to the broker (it has sent its first heartbeat). */
    private void homeOnline(String deviceNumber) {
        storedLogin(deviceNumber);
        launch();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && sent(1, null) >= 1));
    }

    private String ring(String deviceNumber) throws Exception {
        return StandIns.backend().calls.ring(deviceNumber);
    }

    private String callStatus(String callId) {
        return StandIns.backend().calls.calls.get(callId).get("callStatus").getAsString();
    }

    /** The camera rings: the call screen shows it; answering opens the video call. */
    @Test
    public void incomingCallAnswered() throws Exception {
        homeOnline("CALL0002");
        StandIns.platform().addDevice("CALL0002", "C101", JsonParser.parseString(CAMERA_WITH_SCREEN).getAsJsonObject()).addProperty("ddnsStatus", 1);
        String callId = ring("CALL0002");
        assertTrue(settleUntil(() -> top() instanceof IncomingCallActivity));
        assertEquals("Door CALL0002", ((TextView) find("tv_name")).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap("iv_answer");
        assertTrue(settleUntil(() -> top() instanceof DevicePlayCallActivity));
        assertEquals("Door CALL0002", ((TextView) find("tv_name")).getText().toString());
        // Connected to the camera, the phone tells the backend the call is taken.
        assertTrue(settleUntil(() -> "calling".equals(callStatus(callId))));
        // The camera plays: the call timer counts.
        DevicePlayCallActivity call = (DevicePlayCallActivity) top();
        assertTrue(settleUntil(() -> !"00:00".equals(call.binding.tvTime.getText().toString())));
    }

    /** A message on the member's topic that is not JSON is passed over: the link stays and the next call rings. */
    @Test
    public void messageNotJsonIsPassedOver() throws Exception {
        homeOnline("CALL0009");
        org.eclipse.paho.client.mqttv3.MqttClient other = new org.eclipse.paho.client.mqttv3.MqttClient(System.getProperty("qsw.mqtt.url"), "other-" + memberId, new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
        other.connect();
        other.publish("qsw/app/receive/pro/" + memberId, "hello".getBytes(java.nio.charset.StandardCharsets.UTF_8), 1, false);
        other.disconnect();
        other.close();
        ring("CALL0009");
        assertTrue(settleUntil(() -> top() instanceof IncomingCallActivity));
    }

    /** Declining tells the backend; a call that rings out ends itself after 30 s; the camera hanging up ends it. */
    @Test
    public void incomingCallDeclinedTimedOutOrEnded() throws Exception {
        homeOnline("CALL0003");
        String first = ring("CALL0003");
        assertTrue(settleUntil(() -> top() instanceof IncomingCallActivity));
        tap("iv_hang_up");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && "unanswered".equals(callStatus(first))));

        ring("CALL0003");
        assertTrue(settleUntil(() -> top() instanceof IncomingCallActivity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));

        String third = ring("CALL0003");
        assertTrue(settleUntil(() -> top() instanceof IncomingCallActivity));
        StandIns.backend().calls.hangUp(third);
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
    }

    /** A second call while one rings does not take the screen: it is only notified. */
    @Test
    public void secondCallWhileRingingIsNotified() throws Exception {
        homeOnline("CALL0004");
        JsonObject other = StandIns.backend().addDevice("CALL0005", "C101", 2);
        other.addProperty("memberUserId", memberId);
        other.addProperty("deviceNickName", "Gate");
        ring("CALL0004");
        assertTrue(settleUntil(() -> top() instanceof IncomingCallActivity));
        String second = ring("CALL0005");
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(settleUntil(() -> shadowOf(notifications).getNotification(second.hashCode()) != null));
        assertEquals("\u8bbe\u5907\u547c\u53eb\u63d0\u9192", shadowOf(notifications).getNotification(second.hashCode()).getChannelId());
        assertEquals(1, stack.stream().filter(c -> c.get() instanceof IncomingCallActivity).count());
        assertEquals("Door CALL0004", ((TextView) find("tv_name")).getText().toString());
    }

    /** From the live view of a camera with a screen: the call screen plays the camera and sends it the phone's video, own video goes off and on, hanging up ends it. */
    @Test
    public void videoCallFromLiveView() {
        storedLogin("CALL0006");
        StandIns.platform().addDevice("CALL0006", "C101", JsonParser.parseString(CAMERA_WITH_SCREEN).getAsJsonObject()).addProperty("ddnsStatus", 1);
        launch();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && shows("Door CALL0006")));
        tap("Door CALL0006");
        assertTrue(settleUntil(() -> top() instanceof DevicePlayActivity2 && ((DevicePlayActivity2) top()).deviceReady));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // Its H.264 encoder: a device too; frames pass through as they are.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(320 * 240 * 3 / 2, 320 * 240 * 3 / 2, (in, out) -> out.put(in)));
        tap("ll_video_play_talk");
        tap("tv_btn1");
        assertTrue(settleUntil(() -> top() instanceof DevicePlayCallActivity));
        DevicePlayCallActivity call = (DevicePlayCallActivity) top();
        assertTrue(settleUntil(() -> call.binding.loadingPlay.getVisibility() == View.GONE && StandIns.backend().calls.calls.containsKey("to:CALL0006")));
        assertEquals("calling", StandIns.backend().calls.calls.get("to:CALL0006").get("callStatus").getAsString());
        StandInCamera camera = StandInCamera.get("CALL0006");
        assertTrue(settleUntil(() -> call.ptzEnabled && camera.streaming.contains(0) && camera.showingPhone));

        // The phone's front camera: its frames go encoded to the camera's screen while own video is on.
        CameraView phone = call.cameraView.cameraView;
        assertTrue(phone.getRealPreviewSize()[0] > 0);
        byte[] frame = new byte[phone.getRealPreviewSize()[0] * phone.getRealPreviewSize()[1] * 3 / 2];
        assertTrue(settleUntil(() -> {
            phone.onPreviewFrame(frame, null);
            return camera.reverseVideo.size() > 0;
        }));
        tap("ll_call_camera");
        assertEquals(View.GONE, call.cameraView.getVisibility());
        settle(300);
        int sent = camera.reverseVideo.size();
        phone.onPreviewFrame(frame, null);
        settle(300);
        assertEquals(sent, camera.reverseVideo.size());
        tap("ll_call_camera");
        assertTrue(settleUntil(() -> {
            phone.onPreviewFrame(frame, null);
            return camera.reverseVideo.size() > sent;
        }));
        tap("ll_call_hang_up");
        assertTrue(settleUntil(() -> top() instanceof DevicePlayActivity2 && "end".equals(StandIns.backend().calls.calls.get("to:CALL0006").get("callStatus").getAsString())));
    }

    /** Whether the screen shows this text. */
    private boolean shows(String text) {
        try {
            return find(text) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The login screen (after the privacy terms on a first start), then a password login. */
    private void logIn(JsonObject member) {
        if (stack.isEmpty()) {
            launch();
            if (ShadowDialog.getLatestDialog() instanceof PrivacyAgreementDialog && ShadowDialog.getLatestDialog().isShowing()) tap("ab_agreement_agree");
        }
        assertTrue(settleUntil(() -> top() instanceof LoginActivity));
        tap("btn_pwd_txt");
        type("et_phone", member.get("userName").getAsString());
        type("et_pwd", "secret123");
        if (!((CheckBox) find("cb_privacy")).isChecked()) tap("cb_privacy");
        tap("btn_login_pwd");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
    }

    private String token() {
        JsonObject phone = StandIns.backend().calls.phones.get(memberId);
        return phone == null ? "" : phone.get("mobileDeviceUniqueId").getAsString();
    }

    /** Signing in on a Huawei phone: HMS hands back a push token, which the backend gets for the member. */
    @Test
    public void pushTokenRegisteredAtLogin() {
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setManufacturer("HUAWEI");
        JsonObject member = StandIns.backend().addMember("1391000" + String.format("%04d", ++members), "secret123");
        memberId = member.get("memberUserId").getAsLong();
        logIn(member);
        assertTrue(settleUntil(() -> token().startsWith("hms-")));
        JsonObject phone = StandIns.backend().calls.phones.get(memberId);
        assertEquals("HUAWEI", phone.get("loginPhoneModel").getAsString());
        assertEquals(2, phone.get("loginPhoneType").getAsInt());
    }

    /** Each vendor's push service hands its token to the app, which sends it on (a login expired between phones). */
    @Test
    public void eachVendorsTokenReachesTheBackend() {
        JsonObject member = StandIns.backend().addMember("1391000" + String.format("%04d", ++members), "secret123");
        memberId = member.get("memberUserId").getAsLong();
        for (String[] vendor : new String[][]{{"Xiaomi", "mi-"}, {"Meizu", "mz-"}, {"OPPO", "oppo-"}, {"vivo", "vivo-"}}) {
            ShadowBuild.setBrand(vendor[0]);
            member.remove("token");
            closeScreens();
            logIn(member);
            assertTrue(vendor[0], settleUntil(() -> token().startsWith(vendor[1])));
        }
    }

    /** A tap on the call notification of each vendor: the call screen opens while the call rings, not after it ended. */
    @Test
    public void notificationTapOpensTheRingingCall() throws Exception {
        JsonObject device = storedLogin("CALL0007");
        // The calls ring before the app runs (its process starts with the tap).
        String[] calls = new String[6];
        for (int i = 0; i < calls.length; i++) calls[i] = ring("CALL0007");
        StandIns.backend().calls.hangUp(calls[5]);
        Class<?>[] screens = {HWEnterActivity.class, XiaoMiEnterActivity.class, VivoEnterActivity.class, MeizuEnterActivity.class, HeytapEnterActivity.class, HWEnterActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Intent tap = new Intent(RuntimeEnvironment.getApplication(), screens[i]);
            JsonObject push = new JsonObject();
            push.addProperty("msgType", 2);
            push.addProperty("callStatus", "start");
            push.add("deviceId", device.get("deviceId"));
            push.addProperty("deviceNumber", "CALL0007");
            push.addProperty("deviceNickName", "Door CALL0007");
            push.addProperty("callId", calls[i]);
            if (i == 3 || i == 4) {
                // Meizu and OPPO hand the fields over one by one, as text.
                push.entrySet().forEach(e -> tap.putExtra(e.getKey(), e.getValue().getAsString()));
            } else {
                tap.putExtra("context", push.toString());
            }
            start(tap);
            if (i == 5) {
                settle(1500);
                assertTrue(stack.isEmpty() || !(top() instanceof IncomingCallActivity));
            } else {
                // The user declines once the app has joined the broker (its first heartbeat).
                assertTrue(screens[i].getSimpleName(), settleUntil(() -> top() instanceof IncomingCallActivity && sent(1, null) >= 1));
                tap("iv_hang_up");
                String callId = calls[i];
                assertTrue(settleUntil(() -> "unanswered".equals(callStatus(callId))));
            }
        }
    }
}
