package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveViewTest extends AppTestBase {
    private static final String SINGLE = "{\"Cap\":{\"Video\":{\"Camnum\":1,\"Channelnum\":1,\"Streams\":[{\"quality\":[0,2]}]},"
            + "\"PTZ\":{\"PanTilt\":true,\"Cruise\":{\"enable\":true,\"MaxPresets\":6}},"
            + "\"Device\":{\"IO\":{\"siren\":true},\"Lowpower\":{\"enable\":true}},\"Alarm\":{\"MotionDetect\":true,\"PersonDetect\":true}}}";
    private static final String TWO_LENS = "{\"Cap\":{\"Video\":{\"Camnum\":2,\"Channelnum\":1}}}";
    /** Two lenses shown as three pictures: one lens, and the other cut in two halves side by side under it. */
    private static final String SPLIT_LENS = "{\"Cap\":{\"Video\":{\"Camnum\":2,\"Channelnum\":1,\"splitItems\":[{\"camid\":0,\"points\":[[0,0,0,50,100],[1,50,0,100,100]]}]}}}";
    private static int members;

    /**
     * A signed-in member with this camera (its own, or shared to it with these permissions when
     * sharePermissions is not 0; the platform reports it with this ddnsStatus); the app starts and
     * the camera is tapped in the device list.
     */
    private DevicePlayActivity2 open(String uid, String capabilities, int ddnsStatus, int sharePermissions, Runnable beforeTap) {
        String phone = String.format("1370000%04d", ++members), token = "live-" + uid;
        JsonObject member = StandIns.backend().addMember(phone, "secret123");
        member.addProperty("token", token);
        JsonObject owner = sharePermissions == 0 ? member : StandIns.backend().addMember(phone + "9", "secret123");
        JsonObject device = StandIns.backend().addDevice(uid, "C200", 2);
        device.add("memberUserId", owner.get("memberUserId"));
        device.addProperty("deviceNickName", "Hall");
        if (sharePermissions != 0) {
            JsonObject share = new JsonObject();
            share.add("deviceId", device.get("deviceId"));
            share.add("memberUserId", member.get("memberUserId"));
            share.add("bindMemberUserId", owner.get("memberUserId"));
            share.addProperty("sharePermissions", sharePermissions);
            StandIns.backend().shares.add(share);
        }
        StandIns.platform().addDevice(uid, "C200", JsonParser.parseString(capabilities).getAsJsonObject())
                .addProperty("ddnsStatus", ddnsStatus);
        HttpClientManager.setToken(token);
        // First start: the privacy agreement; the next start finds the stored login and opens home.
        launch();
        tap("ab_agreement_agree");
        closeScreens();
        launch();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && row() != null));
        if (beforeTap != null) beforeTap.run();
        // A tap while the list is being refreshed finds no row position and does nothing: tap again.
        assertTrue(settleUntil(() -> {
            if (top() instanceof HomeActivity && row() != null) row().performClick();
            return top() instanceof DevicePlayActivity2;
        }));
        return (DevicePlayActivity2) top();
    }

    private DevicePlayActivity2 openPlaying(String uid, String capabilities) {
        DevicePlayActivity2 play = open(uid, capabilities, 1, 0, null);
        assertTrue(settleUntil(() -> play.deviceReady && play.binding.loadingPlay.getVisibility() == View.GONE));
        return play;
    }

    /** The first row of the home device list, once it shows. */
    private View row() {
        View list = top().findViewById(top().getResources().getIdentifier("recyclerView", "id", top().getPackageName()));
        return list instanceof RecyclerView && ((ViewGroup) list).getChildCount() > 0 ? ((ViewGroup) list).getChildAt(0) : null;
    }

    /** A finger on the joystick, pushed to its edge at this angle (0 right, 90 down) and let go. */
    private void push(String rocker, double degrees) {
        View view = find(rocker);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f, r = Math.min(cx, cy);
        float x = cx + (float) (r * Math.cos(Math.toRadians(degrees))), y = cy + (float) (r * Math.sin(Math.toRadians(degrees)));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        settle(200);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        settle(200);
    }

    /** Two fingers on the view, spread apart by this share of its width and lifted. */
    private void pinch(View view, float spread) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 10;
        at[1].x = 20;
        at[0].y = at[1].y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0].x, at[0].y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_POINTER_DOWN | second, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[1].x += view.getWidth() * spread;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_POINTER_UP | second, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0].x, at[0].y, 0));
        settle(200);
    }

    /** A view of the preset grid's cell for this preset (1..6). */
    private View slot(int preset, String idName) {
        RecyclerView grid = (RecyclerView) openWindow().findViewById(top().getResources().getIdentifier("recyclerView", "id", top().getPackageName()));
        return grid.getLayoutManager().findViewByPosition(preset - 1).findViewById(top().getResources().getIdentifier(idName, "id", top().getPackageName()));
    }

    private static void closeWindows() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }

    private static JsonObject params(String uid) {
        return StandIns.platform().deviceParams.get(uid);
    }

    /** Job 1: a tapped camera connects through the relay lookups and plays; leaving stops its stream. */
    @Test
    public void tapDevicePlaysLiveAndLeavingStops() {
        DevicePlayActivity2 play = openPlaying("LIVE0001", SINGLE);
        StandInCamera camera = StandInCamera.get("LIVE0001");
        assertEquals(List.of(0), List.copyOf(camera.streaming));
        assertTrue(StandIns.platform().url().endsWith(camera.openedVia));
        assertEquals(View.GONE, play.binding.secondPlayer.getVisibility());
        top().onBackPressed();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && camera.streaming.isEmpty()));
    }

    /** A two-lens camera plays both lenses, and success waits for the key frame of each. */
    @Test
    public void twoLensCameraPlaysBothStreams() {
        DevicePlayActivity2 play = openPlaying("LIVE0002", TWO_LENS);
        assertEquals(List.of(0, 2), List.copyOf(new java.util.TreeSet<>(StandInCamera.get("LIVE0002").streaming)));
        assertEquals(View.VISIBLE, play.binding.secondPlayer.getVisibility());
        assertEquals(View.GONE, play.binding.thirdPlayer.getVisibility());
    }

    /** A pinched picture is selected, and the shared zoom buttons step it on from its own scale. */
    @Test
    public void splitPicturesZoomEachFromItsOwnScale() {
        DevicePlayActivity2 play = openPlaying("LIVE0013", SPLIT_LENS);
        // As play starts the second picture is the selected one, whatever quality the camera reports.
        play.binding.palyZoomFackPin.zoomInView.performClick();
        assertEquals(2.0f, play.binding.playTwo.getScaleX(), 0.01f);
        pinch(play.binding.thirdTextureView, 0.5f);
        pinch(play.binding.playTwo, 0.2f);
        play.binding.palyZoomFackPin.zoomInView.performClick();
        assertEquals(3.2f, play.binding.playTwo.getScaleX(), 0.01f);
        assertEquals("x3.2", play.binding.palyZoomFackPin.zoomText.getText().toString());
        assertEquals(1.5f, play.binding.thirdTextureView.getScaleX(), 0.01f);
    }

    /** An offline camera: the overlay, no link is opened, and PTZ is refused with a notice. */
    @Test
    public void offlineCameraShowsOverlayAndRefusesControls() {
        DevicePlayActivity2 play = open("LIVE0003", SINGLE, 0, 0, null);
        settle(1500);
        assertEquals("设备已离线", play.binding.tvOfflineTitle.getText().toString());
        assertEquals(View.VISIBLE, play.binding.llOfflineTips.getVisibility());
        push("rocker", -90);
        assertEquals("设备离线，请稍后重试", toast());
        StandInCamera camera = StandInCamera.get("LIVE0003");
        assertEquals(null, camera.openedVia);
        assertTrue(camera.ptz.isEmpty());
    }

    /** A low-power camera that fell asleep after the list showed it is rung awake, then plays. */
    @Test
    public void sleepingCameraIsWokenThenPlays() {
        DevicePlayActivity2 play = open("LIVE0004", SINGLE, 1, 0, () -> StandIns.platform().devices.get("LIVE0004").addProperty("ddnsStatus", 2));
        assertTrue(settleUntil(() -> play.deviceReady));
        assertEquals(1, StandIns.platform().devices.get("LIVE0004").get("ddnsStatus").getAsInt());
        assertTrue(StandIns.platform().received.stream().anyMatch(r -> r.path.endsWith("/ddns/wakeupBell") && "LIVE0004".equals(r.query.get("uid"))));
    }

    /** Job 2: the joystick turns the camera and stops it on release; digital zoom steps by 1 within 1..5. */
    @Test
    public void joystickTurnsCameraAndZoomStepsWithinRange() {
        DevicePlayActivity2 play = openPlaying("LIVE0005", SINGLE);
        push("rocker", -90);
        push("rocker", 180);
        assertEquals(Arrays.asList(2, -1, 6, -1), StandInCamera.get("LIVE0005").ptz);
        tap("iv_zoom_out");
        assertEquals("x2.0", play.binding.tvZoom.getText().toString());
        for (int i = 0; i < 5; i++) tap("iv_zoom_out");
        assertEquals("x5.0", play.binding.tvZoom.getText().toString());
        for (int i = 0; i < 6; i++) tap("iv_zoom_in");
        assertEquals("x1.0", play.binding.tvZoom.getText().toString());
    }

    /** A device shared without control permission (2) refuses PTZ and zoom. */
    @Test
    public void sharedDeviceWithoutPermissionRefusesPtzAndZoom() {
        DevicePlayActivity2 play = open("LIVE0006", SINGLE, 1, 2, null);
        assertTrue(settleUntil(() -> play.deviceReady));
        push("rocker", -90);
        assertEquals("共享设备权限不支持", toast());
        tap("iv_zoom_out");
        assertEquals("x1.0", play.binding.tvZoom.getText().toString());
        assertTrue(StandInCamera.get("LIVE0006").ptz.isEmpty());
    }

    /** Job 3: a snapshot is saved; a recording of 5 s or less is deleted, a longer one kept as MP4. */
    @Test
    public void snapshotAndRecordings() throws Exception {
        DevicePlayActivity2 play = openPlaying("LIVE0007", SINGLE);
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "save");
        // The list's cover picture is taken as play starts; a snapshot asked meanwhile is refused.
        File cover = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cover/LIVE0007.jpg");
        assertTrue(settleUntil(cover::exists));
        settle(300);
        tap("iv_play_camera");
        assertTrue(settleUntil(() -> saved.listFiles((d, n) -> n.endsWith(".jpg")).length == 1 && "截图成功".equals(toast())));
        try (FileInputStream in = new FileInputStream(saved.listFiles((d, n) -> n.endsWith(".jpg"))[0])) {
            byte[] jpeg = in.readAllBytes();
            assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        }

        tap("iv_play_video");
        assertTrue(play.recording);
        String shortOne = play.recordPath;
        settle(1000);
        tap("iv_play_video");
        assertEquals("录制时间少于5s", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(shortOne).exists());

        tap("iv_play_video");
        String longOne = play.recordPath;
        settle(1500);
        // The recording timer runs on the app's clock: six more seconds of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap("iv_play_video");
        assertEquals("录制成功", ShadowToast.getTextOfLatestToast());
        byte[] mp4;
        try (FileInputStream in = new FileInputStream(longOne)) {
            mp4 = in.readAllBytes();
        }
        String boxes = new String(mp4, StandardCharsets.ISO_8859_1);
        assertEquals("ftyp", boxes.substring(4, 8));
        assertTrue(boxes.contains("avcC") && boxes.contains("stss") && boxes.contains("mdat"));
    }

    /** Job 4: the speaker plays the camera's audio only while on; talk sends the microphone until hung up, a failed snapshot or not. */
    @Test
    public void soundAndTalk() throws Exception {
        DevicePlayActivity2 play = openPlaying("LIVE0008", SINGLE);
        StandInCamera camera = StandInCamera.get("LIVE0008");
        tap("iv_play_volume");
        assertEquals("打开声音成功", ShadowToast.getTextOfLatestToast());
        assertFalse(play.binding.ivPlayVolume.isSelected());
        assertTrue(settleUntil(() -> camera.echo > 0));
        tap("iv_play_volume");
        assertEquals("关闭声音成功", ShadowToast.getTextOfLatestToast());
        assertTrue(play.binding.ivPlayVolume.isSelected());
        settle(100);
        long echo = camera.echo;
        settle(500);
        assertEquals(echo, camera.echo);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap("ll_video_play_talk");
        assertTrue(settleUntil(() -> play.talking && camera.talk.size() > 8000));
        assertEquals("点击挂断", play.binding.callText.getText().toString());
        // A snapshot that cannot be saved (a file stands where its folder would be) leaves talk on.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "save");
        saved.delete();
        assertTrue(saved.createNewFile());
        tap("iv_play_camera");
        settle(500);
        assertTrue(play.talking && camera.talking);
        tap("ll_video_play_talk");
        assertFalse(camera.talking);
        assertFalse(play.talking);
    }

    /** Talk is refused while another phone holds the camera's talk channel. */
    @Test
    public void talkRefusedWhileCameraBusy() {
        DevicePlayActivity2 play = openPlaying("LIVE0009", SINGLE);
        StandInCamera.get("LIVE0009").talking = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap("ll_video_play_talk");
        assertTrue(settleUntil(() -> "设备正在通话中".equals(toast())));
        assertFalse(play.talking);
        assertTrue(StandInCamera.get("LIVE0009").talking);
    }

    /** Job 5: the resolution steps to the camera's next quality and play restarts; fullscreen and back. */
    @Test
    public void resolutionSwitchAndFullscreen() {
        DevicePlayActivity2 play = open("LIVE0010", SINGLE, 1, 0, () -> {
            JsonObject p = new JsonObject();
            p.addProperty("change_resolution", 2);
            StandIns.platform().deviceParams.put("LIVE0010", p);
        });
        assertTrue(settleUntil(() -> play.deviceReady && play.resolutionLevel == 2));
        tap("iv_play_hd");
        assertTrue(settleUntil(() -> "标清".equals(play.binding.resolutionText.getText().toString())));
        assertEquals(0, params("LIVE0010").get("change_resolution").getAsInt());
        assertEquals(List.of(0), List.copyOf(StandInCamera.get("LIVE0010").streaming));

        tap("iv_full_screen");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, play.getRequestedOrientation());
        assertEquals(View.VISIBLE, play.binding.fullScreenControls.getVisibility());
        assertEquals(View.GONE, play.binding.controlLayout.getVisibility());
        tap("btn_normal_screen");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, play.getRequestedOrientation());
        assertEquals(View.VISIBLE, play.binding.controlLayout.getVisibility());
    }

    /** The camera refuses the quality change: the quality stays and live play starts again. */
    @Test
    public void resolutionSwitchRefusedRestartsPlay() {
        DevicePlayActivity2 play = openPlaying("LIVE0021", SINGLE);
        int level = play.resolutionLevel;
        params("LIVE0021").addProperty("refuse", true);
        tap("iv_play_hd");
        assertTrue(settleUntil(() -> "切换清晰度失败".equals(toast())));
        assertTrue(settleUntil(() -> play.isPlaying && !StandInCamera.get("LIVE0021").streaming.isEmpty()));
        assertEquals(level, play.resolutionLevel);
    }

    /** Job 6: the "more" popup shows the camera's reported switches and sets them, the volume and sleep. */
    @Test
    public void moreSwitchesVolumeAndSleep() {
        DevicePlayActivity2 play = open("LIVE0011", SINGLE, 1, 0, () -> {
            JsonObject p = new JsonObject();
            p.addProperty("siren", 1);
            p.addProperty("dev_volume", 30);
            StandIns.platform().deviceParams.put("LIVE0011", p);
        });
        assertTrue(settleUntil(() -> play.deviceReady && play.warnEnabled));
        assertEquals("30%", play.binding.tvVolume.getText().toString());
        tap("ll_video_play_more");
        assertTrue(((View) find("警笛").findViewById(find("警笛").getResources().getIdentifier("iv_icon", "id", top().getPackageName()))).isSelected());
        tap("警笛");
        assertTrue(settleUntil(() -> !play.warnEnabled));
        assertEquals(0, params("LIVE0011").get("siren").getAsInt());
        tap("移动侦测");
        assertTrue(settleUntil(() -> play.trackEnabled));
        assertEquals(1, params("LIVE0011").get("motion_detect").getAsInt());

        tap("设置音量");
        View bar = find("sb_volume_change");
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f, x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.8f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(settleUntil(() -> play.binding.tvVolume.getText().toString().equals("80%")));
        assertEquals(80, params("LIVE0011").get("dev_volume").getAsInt());
        closeWindows();

        tap("ll_video_play_more");
        tap("休眠");
        assertTrue(settleUntil(() -> play.sleeping && "设备休眠中".equals(play.binding.tvOfflineTitle.getText().toString())));
        assertEquals(1, params("LIVE0011").get("dev_dormancy").getAsInt());
        closeWindows();
        tap("tv_offline_help");
        assertTrue(settleUntil(() -> !play.sleeping && play.binding.llOfflineTips.getVisibility() == View.GONE));
        assertEquals(0, params("LIVE0011").get("dev_dormancy").getAsInt());
    }

    /** Job 7: a position is saved with the view's picture, gone to on the camera, and deleted from the platform and the camera. */
    @Test
    public void presetAddGoToAndDelete() {
        StandInCamera camera = StandInCamera.get("LIVE0012");
        openPlaying("LIVE0012", SINGLE);
        tap("ll_video_play_collect");
        assertTrue(settleUntil(() -> slot(2, "iv_cover") != null));
        slot(2, "iv_cover").performClick();
        type("et_name", "Door");
        tap("btn_sure");
        assertTrue(settleUntil(() -> "添加收藏位置成功".equals(toast())));
        assertEquals(List.of(2), List.copyOf(camera.presets));
        JsonObject saved = StandIns.platform().presets.get("LIVE0012").get(0).getAsJsonObject();
        assertEquals("Door", saved.get("name").getAsString());
        assertTrue(saved.get("picPath").getAsString().startsWith(StandIns.platform().url()));

        slot(2, "iv_cover").performClick();
        settle(300);
        assertEquals(2, camera.position);

        tap("btn_edit");
        slot(2, "iv_check").performClick();
        tap("btn_edit");
        assertTrue(settleUntil(() -> StandIns.platform().presets.get("LIVE0012").size() == 0));
        assertTrue(settleUntil(camera.presets::isEmpty));
    }
}
