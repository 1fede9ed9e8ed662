package com.lanberen.qsw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.MqttBroker;
import standin.StandIns;

/**
 * Runs the app's screens as a phone would, against the loopback stand-ins: the screens that an
 * activity starts are started, the ones that finish are closed, and the main looper and the
 * background threads get time to run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The app's services that were started, running. */
    protected final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @Before
    public void startStandIns() throws Exception {
        StandIns.start();
        StandIns.backend().calls.listen(MqttBroker.start());
        // The phone's shared storage (Robolectric's phone has none).
        ShadowEnvironment.addExternalDir("emulated/0");
        // The phone's microphone: silence, at the pace a real one delivers it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // Real time: SystemClock.sleep would move the app's clock on (and fire its timers).
                try {
                    Thread.sleep(size * 1000L / 16000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // A fresh install: App keeps the prefs it opened in the first test of this JVM, and the
        // login it read from them.
        app.util.AppPrefs.prefs.edit().clear().commit();
        com.lanberen.qsw.http.HttpClientManager.token = "";
        session.UserSession.userId = -1;
        // No newer release unless a test publishes one.
        StandIns.backend().appRelease = null;
        freshProcess();
    }

    /** A fresh process: no MQTT link, call state or lifecycle follower left from before. */
    private static void freshProcess() {
        app.mqtt.MqttManager mqtt = app.mqtt.MqttManager.instance;
        if (mqtt != null && mqtt.client != null) {
            try {
                mqtt.client.disconnectForcibly(0, 1000);
                mqtt.client.close();
            } catch (org.eclipse.paho.client.mqttv3.MqttException ignored) {
            }
        }
        app.mqtt.MqttManager.instance = null;
        app.util.AppState.isRunning = false;
        app.util.AppState.isPaused = false;
        app.util.AppState.cache.clear();
        app.init.AppInitializer.instance = null;
    }

    /**
     * The app's process ends and starts again on what it stored: its screens and services go,
     * App.onCreate runs again and the launcher opens.
     */
    protected Activity restartProcess() {
        closeScreens();
        while (!services.isEmpty()) services.remove(services.size() - 1).destroy();
        freshProcess();
        RuntimeEnvironment.getApplication().onCreate();
        return launch();
    }

    /** The screens close, top first (left open, they would still hear the event bus in the next test). */
    @After
    public void closeScreens() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
            if (hidden.remove(gone)) gone.destroy();
            else gone.pause().stop().destroy();
        }
    }

    protected Activity launch() {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /**
     * The screens under the top one, paused and stopped; one comes back (restart, resume) when it
     * is on top again, as on a phone.
     */
    private final List<ActivityController<? extends Activity>> hidden = new ArrayList<>();

    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> below = !stack.isEmpty() && !hidden.contains(stack.get(stack.size() - 1)) ? stack.get(stack.size() - 1) : null;
            if (below != null) below.pause();
            stack.add(Robolectric.buildActivity(type, intent).setup());
            showTop();
            if (below != null) {
                below.stop();
                hidden.add(below);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return top();
    }

    protected Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the app run for ms, following the screens that open and close. */
    protected void settle(int ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
    }

    /** Lets the app run until done says so, at most 10 s; true when it did. */
    protected boolean settleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            step();
        }
        return true;
    }

    /** 20 ms of the app's clock and of real time, so delayed posts and background threads both run. */
    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Screens of other apps (none is installed here) are not opened.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) start(next);
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) continue;
            ActivityController<? extends Activity> gone = stack.remove(i);
            // The result is the one set when it finished (a later setResult, e.g. in onDestroy, is lost).
            int resultCode = shadowOf(gone.get()).getResultCode();
            Intent result = shadowOf(gone.get()).getResultIntent();
            if (hidden.remove(gone)) gone.destroy();
            else gone.pause().stop().destroy();
            if (i > 0) handBackResult(stack.get(i - 1).get(), gone.get(), resultCode, result);
        }
        if (!stack.isEmpty() && hidden.remove(stack.get(stack.size() - 1))) stack.get(stack.size() - 1).restart().resume();
        showTop();
        drawFrame();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity shownTop;

    /**
     * The phone shows the top screen's window, and only that: its views learn so (Robolectric's
     * window manager shows none). Nothing more is drawn than before.
     */
    private void showTop() {
        if (top() == shownTop) return;
        if (shownTop != null && !shownTop.isDestroyed()) appVisible(shownTop, false);
        if (top() != null) appVisible(top(), true);
        shownTop = top();
    }

    private Bitmap frame;

    /**
     * The phone draws a frame of the top screen and of its open dialog or popup when they have
     * changed (Robolectric draws none): views that do their work while they draw do it.
     */
    private void drawFrame() {
        if (top() == null) return;
        for (View root : new View[]{top().getWindow().getDecorView(), openWindow()}) {
            if (root == null || !root.isDirty() || root.getWidth() == 0 || root.getHeight() == 0) continue;
            if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    private static void appVisible(Activity activity, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (decor.getParent() == null) return;
        // Views attached later learn it from the window's attach info.
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor.getParent(), "mAttachInfo"), "mWindowVisibility", visibility);
        decor.dispatchWindowVisibilityChanged(visibility);
    }

    /** A screen that the one below started for a result gives it that result, as Android does. */
    private static void handBackResult(Activity caller, Activity done, int resultCode, Intent result) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), resultCode, result);
        } catch (RuntimeException notStartedForResult) {
            // Started with startActivity: nothing to give back.
        }
    }

    /** A started service: created once, then each start is a start command, as Android does. */
    private void startService(Intent intent) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) return;
        for (ServiceController<? extends Service> running : services) {
            if (running.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                running.withIntent(intent).startCommand(0, services.size() + 1);
                return;
            }
        }
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The open Dialog or PopupWindow over the top screen (its own or the app's), or null. */
    protected Object shownWindow() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && over(dialogs.get(i).getContext())) return dialogs.get(i);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && over(popup.getContentView().getContext()) ? popup : null;
    }

    /** The root of an open dialog or popup over the top screen, or null. */
    protected View openWindow() {
        Object window = shownWindow();
        if (window instanceof Dialog) return ((Dialog) window).getWindow().getDecorView();
        return window != null ? ((PopupWindow) window).getContentView().getRootView() : null;
    }

    /** A picture of what the phone shows: the top screen's open dialog or popup, else the screen. */
    protected Bitmap screenPicture() {
        View root = openWindow() != null ? openWindow() : top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether a window of this context shows over the top screen: it is the top screen's, or no screen's. */
    private boolean over(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == top();
    }

    /** The view with this id name (or showing this text), in an open dialog or popup first, then on the screen. */
    protected View find(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        View window = openWindow();
        View view = window != null ? window.findViewById(id) : null;
        if (view == null) view = top().findViewById(id);
        // No view of that id: the clickable view that shows it as its text (a tab, a menu row).
        if (view == null && id == 0) view = shownText(window != null ? window : top().getWindow().getDecorView(), idName);
        if (view == null) throw new IllegalArgumentException("no view " + idName + " on " + top().getClass().getSimpleName());
        return view;
    }

    private static View shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the start: the privacy terms when asked, then a password login; home opens. */
    protected void signInByPassword(JsonObject member) {
        launch();
        if (openWindow() != null) tap("ab_agreement_agree");
        assertTrue(settleUntil(() -> top() instanceof LoginActivity));
        tap("btn_pwd_txt");
        type("et_phone", member.get("userName").getAsString());
        type("et_pwd", "secret123");
        find("cb_privacy").performClick();
        tap("btn_login_pwd");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        settle(500);
    }

    /** A clip in the platform's cloud storage of this camera, from begin (unix seconds) for seconds. */
    protected static void cloudClip(String uid, long begin, int seconds) {
        JsonObject clip = new JsonObject();
        clip.addProperty("beginTime", begin * 1000);
        clip.addProperty("endTime", (begin + seconds) * 1000);
        clip.addProperty("filePath", uid + "/" + begin + ".ts");
        clip.addProperty("coverPath", uid + "/" + begin + ".jpg");
        clip.addProperty("serverId", 1);
        clip.addProperty("type", 0);
        synchronized (StandIns.platform().cloudRecords) {
            StandIns.platform().cloudRecords.computeIfAbsent(uid, u -> new com.google.gson.JsonArray()).add(clip);
        }
    }

    /** A picture (PNG) of a QR code with this text, as zxing draws it. */
    protected static void qrPicture(String text, File file) throws Exception {
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) picture.setPixel(x, y, matrix.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The text of the last toast, plain or with a custom view, or null before any. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder text = new StringBuilder();
        texts(toast.getView(), text);
        return text.toString();
    }

    /** Every text that the view and its children show, in order. */
    protected static void texts(View view, StringBuilder into) {
        if (view instanceof TextView) into.append(((TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), into);
        }
    }

    protected void tap(String idName) {
        find(idName).performClick();
        settle(300);
    }

    protected void type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
    }

    /** The picker that the screen opened for a result answers with this file. */
    protected void pick(File file) {
        answerPick(file);
        settle(300);
    }

    /** The picker that the screen opened answers with this file, and nothing runs after it yet. */
    protected void answerPick(File file) {
        ShadowActivity.IntentForResult asked = shadowOf(top()).getNextStartedActivityForResult();
        shadowOf(top()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
