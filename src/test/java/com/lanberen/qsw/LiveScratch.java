package com.lanberen.qsw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.selvenex.ipcam.StandInCamera;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import standin.StandIns;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveScratch extends AppTestBase {
    static final String SINGLE = "{\"Cap\":{\"Video\":{\"Camnum\":1,\"Channelnum\":1},\"PTZ\":{\"PanTilt\":true,\"Cruise\":{\"enable\":true,\"MaxPresets\":6}},"
            + "\"Device\":{\"IO\":{\"siren\":true}},\"Alarm\":{\"MotionDetect\":true,\"PersonDetect\":true}}}";

    DevicePlayActivity2 open(String uid, String cap, int st) {
        JsonObject member = StandIns.backend().addMember("13711112222", "secret123");
        member.addProperty("token", "tok");
        JsonObject device = StandIns.backend().addDevice(uid, "C200", 2);
        device.add("memberUserId", member.get("memberUserId"));
        device.addProperty("deviceNickName", "Hall");
        StandIns.platform().addDevice(uid, "C200", JsonParser.parseString(cap).getAsJsonObject()).addProperty("ddnsStatus", st);
        HttpClientManager.setToken("tok");
        launch();
        tap("ab_agreement_agree");
        while (!stack.isEmpty()) stack.remove(0).pause().stop().destroy();
        launch();
        settleUntil(() -> top() instanceof HomeActivity && row() != null);
        row().performClick();
        settleUntil(() -> top() instanceof DevicePlayActivity2);
        return (DevicePlayActivity2) top();
    }

    View row() {
        View list = top().findViewById(top().getResources().getIdentifier("recyclerView", "id", top().getPackageName()));
        return list instanceof RecyclerView && ((ViewGroup) list).getChildCount() > 0 ? ((ViewGroup) list).getChildAt(0) : null;
    }

    @Test
    public void run() throws Exception {
        if (System.getProperty("log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] a, int off, int size, boolean blocking) {
                try { Thread.sleep(size * 1000L / 16000); } catch (InterruptedException e) { }
                return size;
            }
        });
        DevicePlayActivity2 play = open("SCR00001", System.getProperty("cap", SINGLE), 1);
        settle(2500);
        shot("/tmp/livescratch/live.png");
        dump("live");
        for (String w : System.getProperty("drive.words", "").split("\n")) {
            if (w.isEmpty()) continue;
            if (w.startsWith("wait")) settle(Integer.parseInt(w.substring(5)));
            else if (w.startsWith("shot:")) shot(w.substring(5));
            else if (w.equals("dump")) dump("");
            else if (w.equals("grant")) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            else if (w.startsWith("rocker:")) rocker(w.substring(7));
            else if (w.equals("back")) { top().onBackPressed(); settle(500); }
            else tap(w);
            System.out.println("> " + w + " toast=" + ShadowToast.getTextOfLatestToast() + " talking=" + play.talking + "/" + StandInCamera.get("SCR00001").talking + " talk=" + StandInCamera.get("SCR00001").talk.size() + " perm=" + top().checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) + " zoom=" + play.binding.tvZoom.getText() + " off/sleep/unr=" + play.offline + play.sleeping + play.unreachable + " lastToast=" + lastToast());
        }
        StandInCamera c = StandInCamera.get("SCR00001");
        System.out.println("CAM ptz=" + c.ptz + " zoom=" + c.zoom + " presets=" + c.presets + " talk=" + c.talk.size() + " streaming=" + c.streaming + " pos=" + c.position);
        StandIns.platform().received.forEach(r -> System.out.println("P " + r.path + " " + r.query + " " + (r.body.length() > 300 ? r.body.substring(0, 300) : r.body)));
    }

    static String lastToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        View v = t.getView().findViewById(android.R.id.text1);
        StringBuilder b = new StringBuilder();
        collect(t.getView(), b);
        return b.toString();
    }

    static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    void rocker(String id) {
        View v = find(id);
        float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
        System.out.println("rocker size " + v.getWidth() + "x" + v.getHeight());
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, cx, cy, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, cx, cy - cy, 0));
        settle(300);
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, cx, cy - cy, 0));
        settle(300);
    }

    void shot(String f) throws Exception {
        View root = openWindow() != null ? openWindow() : top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(f)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    void dump(String label) {
        System.out.println("=== " + label + " " + top());
        print(top().getWindow().getDecorView(), "  ");
        View w = openWindow();
        if (w != null) print(w, "  [w] ");
    }

    void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try { line.append(" #").append(view.getResources().getResourceEntryName(view.getId())); } catch (RuntimeException e) { line.append(" #").append(view.getId()); }
        }
        if (view.isSelected()) line.append(" [sel]");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line.append(" \"").append(((TextView) view).getText()).append('"');
        System.out.println(line);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
