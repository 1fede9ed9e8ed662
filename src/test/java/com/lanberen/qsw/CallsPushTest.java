package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.IncomingCallActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.service.CallService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import com.selvenex.ipcam.StandInCamera;

import java.time.Duration;

import standin.StandIns;

public class CallsPushTest extends AppTestBase {
    private static int members;
    private long memberId;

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

    /** The start with a stored login: the call service goes foreground, joins the broker and beats every 30 s. */
    @Test
    public void callServiceConnectsAndBeats() {
        storedLogin("CALL0001");
        launch();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        assertTrue(settleUntil(() -> sent(1, null) == 1));
        CallService service = (CallService) services.get(0).get();
        assertEquals("\u8bbe\u5907\u547c\u53eb\u63d0\u9192", shadowOf(service).getLastForegroundNotification().getChannelId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(settleUntil(() -> sent(1, null) == 2));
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
        ring("CALL0002");
        assertTrue(settleUntil(() -> top() instanceof IncomingCallActivity));
        assertEquals("Door CALL0002", ((TextView) find("tv_name")).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap("iv_answer");
        assertTrue(settleUntil(() -> top() instanceof DevicePlayCallActivity));
        assertEquals("Door CALL0002", ((TextView) find("tv_name")).getText().toString());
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
        assertEquals(1, stack.stream().filter(c -> c.get() instanceof IncomingCallActivity).count());
        assertEquals("Door CALL0004", ((TextView) find("tv_name")).getText().toString());
    }

    /** From the live view of a camera with a screen: the call screen plays the camera, the call is up, hanging up ends it. */
    @Test
    public void videoCallFromLiveView() {
        storedLogin("CALL0006");
        StandIns.platform().addDevice("CALL0006", "C101", JsonParser.parseString(
                "{\"Cap\":{\"Video\":{\"Camnum\":1,\"Channelnum\":1,\"VideoOut\":{\"enable\":true}}}}").getAsJsonObject())
                .addProperty("ddnsStatus", 1);
        launch();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && shows("Door CALL0006")));
        tap("Door CALL0006");
        assertTrue(settleUntil(() -> top() instanceof DevicePlayActivity2 && ((DevicePlayActivity2) top()).deviceReady));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        tap("ll_video_play_talk");
        tap("tv_btn1");
        assertTrue(settleUntil(() -> top() instanceof DevicePlayCallActivity));
        DevicePlayCallActivity call = (DevicePlayCallActivity) top();
        assertTrue(settleUntil(() -> call.binding.loadingPlay.getVisibility() == View.GONE && StandIns.backend().calls.calls.containsKey("to:CALL0006")));
        assertEquals("calling", StandIns.backend().calls.calls.get("to:CALL0006").get("callStatus").getAsString());
        assertTrue(StandInCamera.get("CALL0006").streaming.contains(0));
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
}
