package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import com.lanberen.qsw.activity.DevicePlaybackDownloadActivity;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.weight.timershaft.TimerShaftBar;
import com.selvenex.ipcam.StandInCamera;
import com.selvenex.ipcam.dev;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import standin.StandInServer;
import standin.StandIns;

/** SD-card playback, clip download and cloud recordings, from the live view's buttons. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybackTest extends AppTestBase {
    private static final String CARD = "{\"Cap\":{\"Video\":{\"Camnum\":1},"
            + "\"Storage\":{\"TFCard\":true,\"SDRecordDownload\":true,\"SDRecordSpeed\":true}}}";
    private static final String TWO_LENS_CARD = "{\"Cap\":{\"Video\":{\"Camnum\":2},"
            + "\"Storage\":{\"TFCard\":true,\"SDRecordDownload\":true}}}";
    private static final String CLOUD = "{\"Cap\":{\"Video\":{\"Camnum\":1},\"Storage\":{\"Cloud\":true}}}";
    private static int members;

    /** This day (0 today, -1 yesterday) at this time, in unix seconds. */
    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** A signed-in member with this camera; the app starts and the camera is tapped in the device list. */
    private DevicePlayActivity2 openLive(String uid, String capabilities) {
        return openLive(uid, capabilities, d -> {
        });
    }

    /** The same, with the platform's record of the camera changed first. */
    private DevicePlayActivity2 openLive(String uid, String capabilities, Consumer<JsonObject> platformRecord) {
        camera(member(), uid, "Yard", capabilities, platformRecord);
        startSignedIn();
        return live("Yard");
    }

    /** A new member, whose sign-in the phone keeps. */
    private JsonObject member() {
        String phone = String.format("1380000%04d", ++members), token = "play-" + phone;
        JsonObject member = StandIns.backend().addMember(phone, "secret123");
        member.addProperty("token", token);
        HttpClientManager.setToken(token);
        return member;
    }

    /** A camera of the member, with this name; the platform's record of it changed by platformRecord. */
    private static void camera(JsonObject member, String uid, String name, String capabilities, Consumer<JsonObject> platformRecord) {
        JsonObject device = StandIns.backend().addDevice(uid, "C200", 2);
        device.add("memberUserId", member.get("memberUserId"));
        device.addProperty("deviceNickName", name);
        platformRecord.accept(StandIns.platform().addDevice(uid, "C200", JsonParser.parseString(capabilities).getAsJsonObject()));
    }

    /** First start: the privacy agreement; the next start finds the stored sign-in and opens home. */
    private void startSignedIn() {
        launch();
        tap("ab_agreement_agree");
        closeScreens();
        launch();
    }

    /** The camera of this name tapped in the home device list, once it plays live. */
    private DevicePlayActivity2 live(String name) {
        // A tap while the list is being refreshed finds no row position and does nothing: tap again.
        assertTrue(settleUntil(() -> {
            View row = top() instanceof HomeActivity ? row(name) : null;
            if (row != null) row.performClick();
            return top() instanceof DevicePlayActivity2;
        }));
        DevicePlayActivity2 live = (DevicePlayActivity2) top();
        assertTrue(settleUntil(() -> live.deviceReady));
        return live;
    }

    /** The camera's live view, then its SD-card playback button. */
    private DevicePlayback2Activity openPlayback(String uid, String capabilities) {
        openLive(uid, capabilities);
        tap("btn_play_back");
        return (DevicePlayback2Activity) top();
    }

    /** The device list's row that shows this name; a finger scrolls the list on while it is not in sight. */
    private View row(String name) {
        View list = top().findViewById(top().getResources().getIdentifier("recyclerView", "id", top().getPackageName()));
        if (!(list instanceof RecyclerView)) return null;
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            StringBuilder shown = new StringBuilder();
            texts(((ViewGroup) list).getChildAt(i), shown);
            if (shown.toString().contains(name)) return ((ViewGroup) list).getChildAt(i);
        }
        list.scrollBy(0, list.getHeight() / 2);
        return null;
    }

    /** A finger pressed on the bar at x, moved by dx and lifted. */
    private void drag(TimerShaftBar bar, float x, float dx) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        settle(300);
    }

    /** A finger on this day of the month shown in the open calendar (weeks start on Sunday, six rows). */
    private void pickDay(int day) {
        ViewPager pager = ((CalendarView) find("calendarView")).b;
        View month = pager.findViewWithTag(pager.getCurrentItem());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DATE, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (cell / 7 + 0.5f) * month.getHeight() / 6;
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(300);
    }

    private static String text(Activity activity, String id) {
        return ((TextView) activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()))).getText().toString();
    }

    /** Job 1: the day's recordings are searched and laid on the timeline; the first plays, a drag seeks, pause holds it. */
    @Test
    public void searchesTheDayPlaysSeeksAndPauses() {
        StandInCamera camera = StandInCamera.get("PLAY0001");
        camera.record(at(0, 10, 0), at(0, 10, 5));
        camera.record(at(0, 10, 30), at(0, 10, 50));
        DevicePlayback2Activity play = openPlayback("PLAY0001", CARD);
        assertTrue(settleUntil(() -> camera.playing != null && camera.playing.positionMs() > 0));
        assertEquals("record_" + at(0, 10, 0) + "_" + at(0, 10, 5) + ".mp4", camera.playing.path);
        assertEquals(2, play.binding.timeShaftBar.getmTimeShaftItems().size());

        // A finger moves the day 40 minutes on (the timeline shows 8 hours over its width): about
        // 10:40, half way into the second recording.
        TimerShaftBar bar = play.binding.timeShaftBar;
        drag(bar, bar.getWidth() / 2f, -40 * 60 * bar.pixelsPerSecond);
        assertTrue(settleUntil(() -> camera.playing != null && camera.playing.begin == at(0, 10, 30)));
        assertTrue(settleUntil(() -> camera.playing.positionMs() > 400_000));
        assertTrue(camera.playing.positionMs() < 700_000);

        tap("iv_play_pause");
        assertTrue(camera.playing.paused);
        long held = camera.playing.positionMs();
        settle(500);
        assertEquals(held, camera.playing.positionMs());
        tap("iv_play_pause");
        assertFalse(camera.playing.paused);
    }

    /** The search pages through the camera's records 30 at a time and keeps only the day's; an unanswered one times out. */
    @Test
    public void searchPagesThroughADayOfManyRecordings() {
        StandInCamera camera = StandInCamera.get("PLAY0002");
        for (int i = 0; i < 65; i++) camera.record(at(0, 1, 0) + i * 120, at(0, 1, 0) + i * 120 + 60);
        camera.record(at(-1, 9, 0), at(-1, 9, 5));
        DevicePlayback2Activity play = openPlayback("PLAY0002", CARD);
        assertTrue(settleUntil(() -> camera.playing != null));
        assertEquals(65, play.binding.timeShaftBar.getmTimeShaftItems().size());
        assertEquals(at(0, 1, 0) * 1000, play.binding.timeShaftBar.getmTimeShaftItems().get(0).startCalendar.getTimeInMillis());

        // A search the camera leaves unanswered times out, and a later day can be searched again.
        camera.searchUnanswered = true;
        tap("btn_pre_day");
        assertTrue(settleUntil(() -> "查询录像超时".equals(toast()) && !play.searching));
    }

    /** Speed steps 1, 2, 4, 0.5, 1 on the camera; sound mutes and unmutes its audio; fullscreen and back. */
    @Test
    public void speedSoundAndFullscreen() {
        StandInCamera camera = StandInCamera.get("PLAY0003");
        camera.record(at(0, 8, 0), at(0, 8, 30));
        DevicePlayback2Activity play = openPlayback("PLAY0003", CARD);
        // Started and showing (its start re-applies the kept speed).
        assertTrue(settleUntil(() -> camera.playing != null && camera.playing.positionMs() > 2000));
        List<String> speeds = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            tap("iv_play_speed");
            assertTrue(settleUntil(() -> StandIns.platform().deviceParams.get("PLAY0003").get("recorde_playback_speed").getAsString()
                    .equals(String.valueOf(play.playbackSpeed).replace(".0", ""))));
            speeds.add(StandIns.platform().deviceParams.get("PLAY0003").get("recorde_playback_speed").getAsString());
        }
        assertEquals(List.of("2", "4", "0.5", "1"), speeds);

        assertTrue(settleUntil(() -> camera.echo > 0));
        tap("iv_play_volume");
        assertTrue(play.binding.ivPlayVolume.isSelected());
        settle(100);
        long echo = camera.echo;
        settle(500);
        assertEquals(echo, camera.echo);
        tap("iv_play_volume");
        assertTrue(settleUntil(() -> camera.echo > echo));

        tap("iv_full_screen");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, play.getRequestedOrientation());
        assertEquals(View.VISIBLE, play.binding.fullscreenBar.getVisibility());
        assertEquals(View.GONE, play.binding.titleBar.getVisibility());
        tap("btn_normal_screen_back");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, play.getRequestedOrientation());
        assertEquals(View.VISIBLE, play.binding.titleBar.getVisibility());
        assertEquals(0, play.getWindow().getDecorView().getSystemUiVisibility());
    }

    /** No later day than today; an earlier day plays its recordings; the calendar marks the month's recorded days and picks one. */
    @Test
    public void daysAndTheMonthCalendar() {
        StandInCamera camera = StandInCamera.get("PLAY0004");
        Calendar now = Calendar.getInstance();
        int firstOfMonth = 1 - now.get(Calendar.DATE);
        camera.record(at(0, 7, 0), at(0, 7, 10));
        camera.record(at(-1, 4, 0), at(-1, 4, 5));
        camera.record(at(firstOfMonth, 5, 0), at(firstOfMonth, 5, 5));
        DevicePlayback2Activity play = openPlayback("PLAY0004", CARD);
        assertTrue(settleUntil(() -> camera.playing != null));
        String today = text(play, "tv_day");
        tap("btn_next_day");
        assertEquals("不能选择未来的日期", toast());
        assertEquals(today, text(play, "tv_day"));

        tap("btn_pre_day");
        SimpleDateFormat shown = new SimpleDateFormat("yyyy/MM/dd");
        assertEquals(shown.format(new Date(at(-1, 0, 0) * 1000)), text(play, "tv_day"));
        assertTrue(settleUntil(() -> camera.playing != null && camera.playing.begin == at(-1, 4, 0)));

        // The month of today: a mark (a flag by day of month) on each day with recordings.
        tap("tv_day");
        assertTrue(settleUntil(() -> play.recordHistory.size() >= 28));
        java.util.Set<Integer> recorded = new java.util.TreeSet<>();
        for (long begin : new long[]{at(0, 7, 0), at(-1, 4, 0), at(firstOfMonth, 5, 0)}) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(begin * 1000);
            if (day.get(Calendar.MONTH) == now.get(Calendar.MONTH)) recorded.add(day.get(Calendar.DATE));
        }
        List<Integer> marked = new ArrayList<>();
        for (int i = 0; i < play.recordHistory.size(); i++) {
            if (((Number) play.recordHistory.get(i)).intValue() == 1) marked.add(i + 1);
        }
        assertEquals(new ArrayList<>(recorded), marked);
        // The first of the month is picked and confirmed: its recordings play.
        pickDay(1);
        tap("确定");
        assertEquals(shown.format(new Date(at(firstOfMonth, 0, 0) * 1000)), text(play, "tv_day"));
        assertTrue(settleUntil(() -> camera.playing != null && camera.playing.begin >= at(firstOfMonth, 0, 0)
                && camera.playing.begin < at(firstOfMonth + 1, 0, 0)));
    }

    /** A camera without a card shows so and is not searched; a card busy playing to another phone shows the busy notice. */
    @Test
    public void noCardAndBusyCard() throws Exception {
        StandInCamera camera = StandInCamera.get("PLAY0005");
        camera.record(at(0, 6, 0), at(0, 6, 10));
        JsonObject params = new JsonObject();
        params.addProperty("sd_status", 0);
        StandIns.platform().deviceParams.put("PLAY0005", params);
        DevicePlayback2Activity play = openPlayback("PLAY0005", CARD);
        assertTrue(settleUntil(() -> "暂无存储卡".equals(play.binding.noSdCardLayout.titleText.getText().toString())));
        settle(500);
        assertNull(play.binding.timeShaftBar.getmTimeShaftItems());
        assertNull(camera.playing);
        play.onBackPressed();
        assertTrue(settleUntil(() -> top() instanceof DevicePlayActivity2 && ((DevicePlayActivity2) top()).deviceReady));

        // Another phone plays the card back; this one opens the playback again.
        params.addProperty("sd_status", 1);
        dev other = new dev(null);
        String relay = StandIns.platform().url().substring("http://".length());
        long handle = other.OpenCameraByDistribute("", "PLAY0005", relay.split(":")[0], Integer.parseInt(relay.split(":")[1]), "admin", "", 0);
        assertTrue(settleUntil(() -> other.QueryCameraStatus(handle) == 2));
        other.VODStartPlayRecordChid(handle, "record_" + at(0, 6, 0) + "_" + at(0, 6, 10) + ".mp4", new int[]{0}, 1);
        tap("btn_play_back");
        DevicePlayback2Activity again = (DevicePlayback2Activity) top();
        assertTrue(settleUntil(() -> "回放占用中，暂时无法查看，请稍后重试".equals(again.binding.noSdCardLayout.messageText.getText().toString())));
        other.CloseCamera(handle);
    }

    /** Job 2: a clip chosen on the list's timeline downloads from the camera, one MP4 per lens. */
    @Test
    public void downloadsTheChosenClipAsOneMp4PerLens() throws Exception {
        StandInCamera camera = StandInCamera.get("PLAY0006");
        camera.record(at(0, 3, 0), at(0, 5, 0));
        DevicePlayback2Activity play = openPlayback("PLAY0006", TWO_LENS_CARD);
        assertTrue(settleUntil(() -> camera.playing != null));
        tap("iv_down_load");
        // The start handle is drawn at 8:30 of the bar's day scale; it is dragged right to leave a
        // clip of about 3 minutes between the handles.
        TimerShaftBar edit = play.binding.timeShaftBarEdit;
        float start = edit.timeToX(edit.rangeStartMillis), end = edit.timeToX(edit.rangeEndMillis);
        drag(edit, start, end - start - edit.handleWidth - 180 * edit.pixelsPerSecond);
        long clip = (play.lastSeekMillis - play.seekOffsetMillis) / 1000;
        assertTrue(String.valueOf(clip), clip > 60 && clip < 300);
        tap("tv_down_load");
        assertTrue(top() instanceof DevicePlaybackDownloadActivity);
        DevicePlaybackDownloadActivity download = (DevicePlaybackDownloadActivity) top();
        assertTrue(settleUntil(() -> download.binding.progressBar.getProgress() > 0));
        assertTrue(settleUntil(() -> "录像下载完成".equals(download.binding.tvResult.getText().toString())));
        for (String lens : new String[]{"_0.mp4", "_2.mp4"}) {
            String boxes = read(new File(download.savePath.replace(".mp4", lens)));
            assertEquals("ftyp", boxes.substring(4, 8));
            assertTrue(boxes.contains("avcC") && boxes.contains("sowt"));
        }
        tap("btn_over");
        assertTrue(top() instanceof DevicePlayback2Activity);
        assertEquals(View.GONE, play.binding.recordListLayout.getVisibility());
    }

    /** The clip must hold 10 s to 10 min of recorded time. */
    @Test
    public void clipWithoutRecordingsOrTooLongIsRefused() {
        StandInCamera camera = StandInCamera.get("PLAY0007");
        camera.record(at(0, 3, 0), at(0, 3, 30));
        DevicePlayback2Activity play = openPlayback("PLAY0007", CARD);
        assertTrue(settleUntil(() -> camera.playing != null));
        tap("iv_down_load");
        tap("tv_down_load");
        assertEquals("单次剪辑最长支持10分钟，请缩短时间段或分多次剪辑", toast());
        // The end handle is dragged left: the clip, before the first recording, holds none.
        TimerShaftBar edit = play.binding.timeShaftBarEdit;
        float start = edit.timeToX(edit.rangeStartMillis), end = edit.timeToX(edit.rangeEndMillis);
        drag(edit, end, start - end + edit.handleWidth + 180 * edit.pixelsPerSecond);
        tap("tv_down_load");
        assertEquals("当前时间段没有录像，请更换时间下载", toast());
        assertTrue(top() instanceof DevicePlayback2Activity);
    }

    /** Leaving a download asks first: "continue" goes on to the end, OK stops it and closes the screen. */
    @Test
    public void leavingADownloadAsksFirst() {
        StandInCamera camera = StandInCamera.get("PLAY0008");
        camera.record(at(0, 3, 0), at(0, 5, 0));
        DevicePlayback2Activity play = openPlayback("PLAY0008", CARD);
        assertTrue(settleUntil(() -> camera.playing != null));
        tap("iv_down_load");
        TimerShaftBar edit = play.binding.timeShaftBarEdit;
        float start = edit.timeToX(edit.rangeStartMillis), end = edit.timeToX(edit.rangeEndMillis);
        drag(edit, start, end - start - edit.handleWidth - 180 * edit.pixelsPerSecond);
        tap("tv_down_load");
        DevicePlaybackDownloadActivity download = (DevicePlaybackDownloadActivity) top();
        assertTrue(settleUntil(() -> download.binding.progressBar.getProgress() > 0));
        download.onBackPressed();
        tap("btn_cancel");
        assertEquals(1, camera.downloads.size());
        assertTrue(settleUntil(() -> "录像下载完成".equals(download.binding.tvResult.getText().toString())));

        download.binding.finishTv.performClick();
        settle(300);
        tap("tv_down_load");
        DevicePlaybackDownloadActivity second = (DevicePlaybackDownloadActivity) top();
        assertTrue(settleUntil(() -> second.binding.progressBar.getProgress() > 0));
        second.onBackPressed();
        tap("btn_sure");
        assertTrue(settleUntil(() -> top() instanceof DevicePlayback2Activity));
        assertTrue(camera.downloads.isEmpty());
        assertEquals("", second.binding.tvResult.getText().toString());
    }

    /** The camera's live view (cloud package: isCloud), then its cloud playback button. */
    private DevicePlayBackCloudActivity openCloud(String uid, String capabilities, int isCloud) {
        // The phone's media player plays any playlist it is given, each of a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        openLive(uid, capabilities, d -> d.addProperty("isCloud", isCloud));
        tap("ll_video_play_cloud");
        assertTrue(top() instanceof DevicePlayBackCloudActivity);
        return (DevicePlayBackCloudActivity) top();
    }

    /** The day lists of the camera the platform was asked for, on this date. */
    private static List<StandInServer.Received> cloudAsked(String uid, String date) {
        List<StandInServer.Received> asked = new ArrayList<>();
        synchronized (StandIns.platform().received) {
            for (StandInServer.Received r : StandIns.platform().received) {
                if (r.path.endsWith("/ecloud/getBatchRecordV2") && uid.equals(r.query.get("uid")) && date.equals(r.query.get("date"))) asked.add(r);
            }
        }
        return asked;
    }

    /** Job 3: the day's cloud clips, grouped where they follow on, play from a playlist of presigned links; pause and resume. */
    @Test
    public void cloudClipsPlayFromAPresignedPlaylist() throws Exception {
        cloudClip("CLOUD001", at(0, 8, 0), 60);
        cloudClip("CLOUD001", at(0, 8, 1), 60);
        cloudClip("CLOUD001", at(0, 9, 0), 60);
        cloudClip("CLOUD001", at(-1, 9, 0), 60);
        DevicePlayBackCloudActivity cloud = openCloud("CLOUD001", CLOUD, 1);
        assertTrue(settleUntil(() -> cloud.binding.videoPlayer.isPlaying()));
        assertEquals(1, cloudAsked("CLOUD001", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).size());
        // Two groups on the timeline: 8:00-8:02 and 9:00-9:01.
        assertEquals(2, cloud.binding.timeShaftBar.getmTimeShaftItems().size());
        File[] lists = new File(cloud.getExternalFilesDir(null), "CLOUD001").listFiles((d, n) -> n.endsWith(".m3u8"));
        assertEquals(1, lists.length);
        String playlist = read(lists[0]);
        assertTrue(playlist.startsWith("#EXTM3U"));
        assertEquals(2, playlist.split("#EXTINF:60.0,").length - 1);
        String link = StandIns.platform().url() + "/cloud/CLOUD001/" + at(0, 8, 0) + ".ts?";
        assertTrue(playlist, playlist.contains(link) && playlist.contains("Signature="));

        tap("iv_play_pause");
        assertTrue(cloud.binding.videoPlayer.isPaused());
        tap("iv_play_pause");
        assertTrue(cloud.binding.videoPlayer.isPlaying());
    }

    /** A model without cloud storage is refused; one without a cloud package is offered the packages. */
    @Test
    public void cloudRefusedWithoutSupportOrPackage() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        JsonObject member = member();
        camera(member, "CLOUD002", "Gate", CARD, d -> d.addProperty("isCloud", 1));
        camera(member, "CLOUD003", "Porch", CLOUD, d -> d.addProperty("isCloud", 0));
        cloudClip("CLOUD003", at(0, 8, 0), 60);
        startSignedIn();
        live("Gate");
        tap("ll_video_play_cloud");
        DevicePlayBackCloudActivity cloud = (DevicePlayBackCloudActivity) top();
        assertEquals("抱歉，您的设备暂不支持云录像", cloud.binding.nonsupportLayout.messageText.getText().toString());
        assertEquals(View.GONE, cloud.binding.nonsupportLayout.buyButton.getVisibility());
        cloud.onBackPressed();
        settle(300);
        top().onBackPressed();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));

        live("Porch");
        tap("ll_video_play_cloud");
        DevicePlayBackCloudActivity unpaid = (DevicePlayBackCloudActivity) top();
        assertEquals("抱歉，您尚未购买云存服务，无法查看云录像", unpaid.binding.nonsupportLayout.messageText.getText().toString());
        settle(300);
        assertTrue(cloudAsked("CLOUD003", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).isEmpty());
        tap("btn_order");
        assertTrue(top() instanceof HomeActivity);
        assertEquals(100, top().getIntent().getIntExtra("from", 0));
    }

    /** An earlier day is asked for as yyyy-MM-dd and kept: coming back to it is served from the phone; the month marks its days. */
    @Test
    public void cloudDaysAreCachedAndMarkedByMonth() {
        cloudClip("CLOUD004", at(0, 7, 0), 60);
        cloudClip("CLOUD004", at(-1, 7, 0), 60);
        DevicePlayBackCloudActivity cloud = openCloud("CLOUD004", CLOUD, 1);
        assertTrue(settleUntil(() -> cloud.binding.videoPlayer.isPlaying()));
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(at(-1, 0, 0) * 1000));
        tap("btn_pre_day");
        assertTrue(settleUntil(() -> cloudAsked("CLOUD004", yesterday).size() == 1 && !cloud.isLoadingFile));
        assertEquals(at(-1, 7, 0) * 1000, cloud.binding.timeShaftBar.getmTimeShaftItems().get(0).startCalendar.getTimeInMillis());
        tap("btn_next_day");
        assertTrue(settleUntil(() -> !cloud.isLoadingFile));
        tap("btn_pre_day");
        assertTrue(settleUntil(() -> !cloud.isLoadingFile));
        settle(500);
        assertEquals(1, cloudAsked("CLOUD004", yesterday).size());
        assertEquals(at(-1, 7, 0) * 1000, cloud.binding.timeShaftBar.getmTimeShaftItems().get(0).startCalendar.getTimeInMillis());

        tap("tv_day");
        assertTrue(settleUntil(() -> cloud.recordDays.size() >= 28));
        Calendar now = Calendar.getInstance();
        int marked = 0;
        for (Object flag : cloud.recordDays) marked += ((Number) flag).intValue();
        assertEquals(now.get(Calendar.DATE) == 1 ? 1 : 2, marked);
        assertEquals(1, ((Number) cloud.recordDays.get(now.get(Calendar.DATE) - 1)).intValue());
    }

    private static String read(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }
}
