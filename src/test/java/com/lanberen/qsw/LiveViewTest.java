package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.selvenex.ipcam.StandInCamera;

import org.junit.Test;

import standin.StandIns;

public class LiveViewTest extends AppTestBase {
    private static final String SINGLE = "{\"Cap\":{\"Video\":{\"Camnum\":1,\"Channelnum\":1},\"PTZ\":{\"PanTilt\":true,\"Cruise\":{\"enable\":true,\"MaxPresets\":6}},"
            + "\"Device\":{\"IO\":{\"siren\":true}},\"Alarm\":{\"MotionDetect\":true,\"PersonDetect\":true}}}";
    private static int members;

    /** A member with one camera of this capability set, signed in; the app is started and the camera tapped in the list. */
    private DevicePlayActivity2 open(String uid, String capabilities, int ddnsStatus) {
        String phone = "1370000" + String.format("%04d", ++members), token = "live-" + uid;
        JsonObject member = StandIns.backend().addMember(phone, "secret123");
        member.addProperty("token", token);
        JsonObject device = StandIns.backend().addDevice(uid, "C101", 2);
        device.add("memberUserId", member.get("memberUserId"));
        device.addProperty("deviceNickName", "Hall " + uid);
        StandIns.platform().addDevice(uid, "C101", JsonParser.parseString(capabilities).getAsJsonObject())
                .addProperty("ddnsStatus", ddnsStatus);
        HttpClientManager.setToken(token);
        // First start: the privacy agreement; the next start finds the stored login and opens home.
        launch();
        tap("ab_agreement_agree");
        while (!stack.isEmpty()) stack.remove(0).pause().stop().destroy();
        launch();
        boolean ok = settleUntil(() -> top() instanceof HomeActivity && row() != null);
        if (!ok) { System.out.println("DBG top=" + top()); StandIns.backend().received.forEach(r -> System.out.println("DBG b " + r.path + " " + r.body)); StandIns.platform().received.forEach(r -> System.out.println("DBG p " + r.path)); }
        assertTrue(ok);
        row().performClick();
        assertTrue(settleUntil(() -> top() instanceof DevicePlayActivity2));
        return (DevicePlayActivity2) top();
    }

    /** The first row of the home device list, once it shows. */
    private View row() {
        View list = top().findViewById(top().getResources().getIdentifier("recyclerView", "id", top().getPackageName()));
        return list instanceof RecyclerView && ((ViewGroup) list).getChildCount() > 0 ? ((ViewGroup) list).getChildAt(0) : null;
    }

    /** Tap a device, the camera connects and plays: after its first key frame the loading view goes and controls work. */
    @Test
    public void tapDevicePlaysLive() {
        DevicePlayActivity2 play = open("LIVE0001", SINGLE, 1);
        long t0 = System.currentTimeMillis();
        assertTrue(settleUntil(() -> play.deviceReady && play.binding.loadingPlay.getVisibility() == View.GONE));
        System.out.println("DBG ready after " + (System.currentTimeMillis() - t0));
        StandInCamera camera = StandInCamera.get("LIVE0001");
        assertTrue(camera.streaming.contains(0));
        assertEquals("127.0.0.1", camera.openedVia.split(":")[0]);
    }
}
