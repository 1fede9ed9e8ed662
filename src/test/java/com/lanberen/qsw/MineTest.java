/*
 * Robolectric UI tests for the Mine tab and the screens its rows open, run against the backend and
 * camera platform that the test process holds. Each test first calls mineTab, which creates a new
 * member, stores a finished sign-in, starts the app and switches to the fourth navigation tab. The
 * row helper then finds a visible text by its exact wording, climbs to its list row, taps it and
 * waits until that screen is on top. The member field is the backend's own record, so tests read
 * it back to see what the app sent. Launching, settling, finding, tapping, toasts and the activity
 * stack come from AppTestBase.
 */
package com.lanberen.qsw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanberen.qsw.activity.AboutActivity;
import com.lanberen.qsw.activity.CustomerServiceCenterActivity;
import com.lanberen.qsw.activity.FeedbackActivity;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.PermissionsSetActivity;
import com.lanberen.qsw.activity.SettingActivity;
import com.lanberen.qsw.activity.SplashAdActivity;
import com.lanberen.qsw.activity.VersionUpdateActivity;
import com.lanberen.qsw.activity.WebViewActivity;
import com.lanberen.qsw.http.HttpClientManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.util.AppPrefs;
import session.UserSession;
import standin.BackendServer;
import standin.StandIns;

public class MineTest extends AppTestBase {
    /**
     * Set by mineTab. Tests change properties on it before a screen reads them, and poll it
     * afterwards for the backend's updates.
     */
    private JsonObject member;

    /** A member who signed in before: the app starts on Home; the Mine tab is opened. */
    private void mineTab() {
        // The member count feeds the phone number. With three members already present it gives
        // "139" + 10000003 = "13910000003", so each member gets a distinct eleven-digit number.
        BackendServer backend = StandIns.backend();
        member = backend.addMember("139" + (10_000_000 + backend.members.size()), "secret123");
        member.addProperty("nickName", "Lan");
        // nanoTime makes each test's token differ from the ones earlier tests left in the backend.
        member.addProperty("token", "mine-" + System.nanoTime());
        // Requests from the app carry this token, so the backend can match them to the new member.
        HttpClientManager.setToken(member.get("token").getAsString());
        // Agreement accepted and login flag set, so the app starts past both and lands on Home,
        // which the settleUntil below requires.
        AppPrefs.prefs.edit().putBoolean("agreementPrivacy", true).putBoolean("isLogin", true)
                .putLong("memberUserId", member.get("memberUserId").getAsLong()).apply();
        // What App reads from the stored login at start.
        UserSession.userId = member.get("memberUserId").getAsLong();
        // UserSession.userId must be set before launch, because the app reads it while starting.
        launch();
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        // The navigation view can be wrapped in groups that hold one child each. The loop descends
        // until it reaches the group that holds the tabs, where index 3 is the Mine tab.
        View tabs = find("pageNavigationView");
        while (((ViewGroup) tabs).getChildCount() == 1) tabs = ((ViewGroup) tabs).getChildAt(0);
        ((ViewGroup) tabs).getChildAt(3).performClick();
        // Gives the tab's page time to load the member before tests read its views.
        settle(300);
    }

    /** Taps the Mine menu row with this title and waits for the screen it opens. */
    private Activity row(String title, Class<? extends Activity> screen) {
        // rowOf fails with a NullPointerException when no visible text matches the title, so a
        // missing or hidden row stops the test here.
        rowOf(title).performClick();
        // The title doubles as the assertion message, so a failure names the row that did not open
        // its screen.
        assertTrue(title, settleUntil(() -> screen.isInstance(top())));
        return top();
    }

    /** The list row that shows this text. */
    private View rowOf(String title) {
        // The search starts at the decor view of the top activity, so it only sees the screen
        // currently shown.
        View view = shown(top().getWindow().getDecorView(), title);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * This is a depth-first search in child order that returns the first match. A view that is not
     * VISIBLE cuts off its whole subtree, so text inside a hidden or gone group is never matched.
     */
    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters with any CharSequence, so styled text still matches.
        // Only an exact full match counts, not a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /**
     * Calls onBackPressed on the top activity directly, then waits 300 ms for the screen below to
     * resume.
     */
    private void back() {
        top().onBackPressed();
        settle(300);
    }

    /** The Mine tab shows the member from the backend; each menu row opens its screen. */
    @Test
    public void mineTabShowsMemberAndOpensItsScreens() {
        // Every back() returns to Home with the Mine tab still selected, so each following row is
        // found there.
        mineTab();
        // The nickname "Lan" set on the backend record must arrive through the app's request, so
        // the test polls instead of reading at once.
        assertTrue(settleUntil(() -> text("tv_name").equals("Lan")));
        assertEquals(member.get("userName").getAsString(), text("tv_account"));
        tap("iv_header");
        assertTrue(settleUntil(() -> top() instanceof com.lanberen.qsw.activity.UserActivity));
        back();
        row("我的订单", com.lanberen.qsw.activity.OrderActivity.class);
        back();
        row("系统权限", PermissionsSetActivity.class);
        back();
        row("设置", SettingActivity.class);
        back();
        row("帮助与反馈", FeedbackActivity.class);
        back();
        // The help row reuses the generic web screen. Only the url extra tells the pages apart.
        assertTrue(row("帮助中心", WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/appFile/help"));
        back();
        row("关于我们", AboutActivity.class);
        back();
        row("联系客服", CustomerServiceCenterActivity.class);
    }

    /** Settings: the size of the app's files is shown; clearing asks first and deletes only on confirm. */
    @Test
    public void settingsClearCacheOnlyAfterConfirm() throws Exception {
        // 2048 bytes come to 2 KB, so the size label should show a KB figure once it is computed.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("");
        File kept = new File(dir, "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(kept)) {
            out.write(new byte[2048]);
        }
        mineTab();
        row("设置", SettingActivity.class);
        assertTrue(settleUntil(() -> text("tv_size").contains("KB")));
        // Cancel is tried first, to prove that opening the dialog alone deletes nothing.
        tap("tv_cache");
        tap("btn_cancel");
        assertTrue(kept.exists());
        tap("tv_cache");
        tap("btn_sure");
        assertFalse(kept.exists());
        // After clearing, the size label is emptied instead of showing zero.
        assertEquals("", text("tv_size"));
        // The account row on the settings screen opens the same user screen as the header on the
        // Mine tab.
        tap("tv_account");
        assertTrue(settleUntil(() -> top() instanceof com.lanberen.qsw.activity.UserActivity));
    }

    /** Permissions: each row shows its state; a tap opens the app's settings page and the row follows what was set there. */
    @Test
    public void permissionRowsFollowTheSettingsPage() {
        mineTab();
        Activity screen = row("系统权限", PermissionsSetActivity.class);
        // No camera permission has been granted yet, so the row offers to go to settings.
        assertEquals("去设置", status("使用相机权限"));
        rowOf("使用相机权限").performClick();
        // Robolectric records the intent instead of opening the system settings page, so the test
        // reads it from the shadow.
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        // Pausing and stopping the top activity mimics leaving for the settings page. The
        // permission is granted while it is stopped.
        stack.get(stack.size() - 1).pause().stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The rows are re-checked when the screen comes back, so restart and resume are what make
        // the camera row change.
        stack.get(stack.size() - 1).restart().resume();
        settle(200);
        assertEquals("已开通", status("使用相机权限"));
        // Only the camera permission was granted, so the location row must stay unchanged.
        assertEquals("去设置", status("访问位置信息权限"));
    }

    private String status(String title) {
        // Looks up tv_status inside the row itself, since each row has a view with that id.
        return ((TextView) rowOf(title).findViewById(R.id.tv_status)).getText().toString();
    }

    /** About: version, update badge, agreement pages, and the hidden ad switch that tells the backend. */
    @Test
    public void aboutShowsUpdateAndHiddenAdSwitch() {
        JsonObject release = new JsonObject();
        release.addProperty("version", "9.1.0");
        // The red dot appearing below shows the app treats 9.1.0 as newer than its own version.
        StandIns.backend().appRelease = release;
        mineTab();
        // Set after mineTab but before About opens, so the About screen reads 1 and shows the
        // switch on.
        member.addProperty("adServingStatus", 1);
        row("关于我们", AboutActivity.class);
        assertEquals("当前版本 v" + UserSession.versionName, text("tv_version"));
        assertTrue(settleUntil(() -> find("red_dot").getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, find("ll_ad").getVisibility());
        // One performClick and one tap make two presses on the logo, after which the hidden ad
        // section shows.
        find("iv_logo").performClick();
        tap("iv_logo");
        assertEquals(View.VISIBLE, find("ll_ad").getVisibility());
        assertTrue(((android.widget.Checkable) find("switch_ad")).isChecked());

        // Off asks first; keeping it leaves the switch on and tells nobody.
        tap("switch_ad");
        // Choosing to keep ads must leave both the switch and the backend value at 1.
        tap("btn_open");
        assertTrue(((android.widget.Checkable) find("switch_ad")).isChecked());
        assertEquals(1, member.get("adServingStatus").getAsInt());
        tap("switch_ad");
        tap("btn_close");
        // Confirming the close sends 0 to the backend. The session flag and the stored preference
        // are checked after it lands.
        assertTrue(settleUntil(() -> member.get("adServingStatus").getAsInt() == 0));
        settle(300);
        assertFalse(UserSession.openAd);
        // -1 is the default for a missing key, so a stored 0 proves the preference was written.
        assertEquals(0, AppPrefs.prefs.getInt("openAd", -1));

        tap("tv_privacy_label");
        assertTrue(settleUntil(() -> top() instanceof WebViewActivity));
        // The privacy label opens the same web screen with a different url extra.
        assertTrue(top().getIntent().getStringExtra("url").endsWith("/appFile/privacy"));
        back();
        tap("tv_version_label");
        assertTrue(settleUntil(() -> top() instanceof VersionUpdateActivity));
    }

    /** Version update: a newer release is described and "upgrade" hands its APK to the DownloadManager. */
    @Test
    public void newerVersionDownloadsTheApk() {
        JsonObject release = new JsonObject();
        // The version already carries a "v" prefix, and the found-version text is expected to
        // contain it as given.
        release.addProperty("version", "v9.0.1");
        JsonArray desc = new JsonArray();
        desc.add("faster");
        desc.add("fixes");
        release.add("versionDesc", desc);
        release.addProperty("url", StandIns.backend().url() + "/files/app-9.0.1.apk");
        StandIns.backend().appRelease = release;
        mineTab();
        row("关于我们", AboutActivity.class);
        tap("tv_version_label");
        assertTrue(settleUntil(() -> top() instanceof VersionUpdateActivity));
        assertTrue(settleUntil(() -> text("tv_found_version").contains("v9.0.1")));
        // Each description entry is followed by a newline, the last one included, giving
        // "faster\nfixes\n".
        assertEquals("faster\nfixes\n", text("tv_version_info"));
        tap("btn_update");
        DownloadManager downloads = (DownloadManager) top().getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager keeps the queued requests. Index 0 is the first request, made
        // by the upgrade button.
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertNotNull(request);
        assertEquals(release.get("url").getAsString(), shadowOf(request).getUri().toString());
        // The APK MIME type lets the downloaded file be offered for install.
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
    }

    /** The same version as the app's: nothing to upgrade. */
    @Test
    public void sameVersionOffersNoUpgrade() {
        mineTab();
        JsonObject release = new JsonObject();
        // Set after mineTab, once the app has started and the session holds its version name, so
        // the release matches it exactly.
        release.addProperty("version", UserSession.versionName);
        release.addProperty("url", StandIns.backend().url() + "/files/same.apk");
        StandIns.backend().appRelease = release;
        row("关于我们", AboutActivity.class);
        // There is no change to wait for here, so a fixed settle gives the version check time to
        // finish before the dot is checked.
        settle(500);
        assertEquals(View.GONE, find("red_dot").getVisibility());
        tap("tv_version_label");
        assertTrue(settleUntil(() -> "已是最新版本".equals(text("tv_found_version"))));
        // INVISIBLE rather than GONE: the button keeps its place in the layout but is not shown.
        assertEquals(View.INVISIBLE, find("btn_update").getVisibility());
    }

    /** Customer service: the backend's phone and e-mail are shown, dialled and copied. */
    @Test
    public void customerServiceDialsAndCopies() {
        // Both entries go under the customer_service dictionary, keyed by the title the screen
        // looks for.
        StandIns.backend().mine.dict("customer_service", "客服电话", "4008001234");
        StandIns.backend().mine.dict("customer_service", "客服邮箱", "help@camera.example");
        mineTab();
        Activity screen = row("联系客服", CustomerServiceCenterActivity.class);
        assertTrue(settleUntil(() -> text("tv_phone").contains("4008001234")));
        assertTrue(text("tv_mail").contains("help@camera.example"));
        find("cl_phone").performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // ACTION_DIAL only fills the dialer and does not place the call, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // The copy icon copies the e-mail address, not the phone number.
        tap("iv_copy");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("help@camera.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** With no entries in the dictionary the numbers written in the code are used. */
    @Test
    public void customerServiceFallsBackToDefaults() {
        // With the dictionary emptied, the number the screen dials comes from its built-in
        // default.
        StandIns.backend().mine.dicts.clear();
        mineTab();
        Activity screen = row("联系客服", CustomerServiceCenterActivity.class);
        settle(500);
        find("cl_phone").performClick();
        assertEquals("tel:010000000000", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /** Feedback: empty text and a bad phone are refused; a picked picture is uploaded, then the feedback is sent. */
    @Test
    public void feedbackUploadsPictureThenSends() throws Exception {
        mineTab();
        row("帮助与反馈", FeedbackActivity.class);
        // Feedback already stored by earlier tests is counted, so the new entry is found at index
        // before.
        int before = StandIns.backend().mine.feedback.size();
        // A valid phone with empty content is refused, which shows content is checked.
        type("et_phone", "13800000000");
        tap("btn_commit");
        assertEquals("请填写问题和意见", toast());
        type("et_feed", "the picture freezes");
        // "12345" is too short for a phone number, so this submit is refused on the phone alone.
        type("et_phone", "12345");
        tap("btn_commit");
        assertEquals("请填写正确的联系电话", toast());
        assertEquals(before, StandIns.backend().mine.feedback.size());

        // The same three-byte file is picked five times. The uploads are compared against these
        // bytes later.
        File picture = new File(top().getCacheDir(), "frozen.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Up to five pictures: then the add tile goes; a removed picture brings it back.
        androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) find("recyclerView");
        for (int i = 0; i < 5; i++) {
            // The last child is always the add tile, since picked pictures are inserted before it.
            grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add).performClick();
            settle(100);
            pick(picture);
        }
        // Five pictures plus the trailing tile make six items. On that tile the add icon is gone
        // and the close icon hidden.
        assertEquals(6, grid.getAdapter().getItemCount());
        View tile = grid.getChildAt(5);
        assertEquals(View.GONE, tile.findViewById(R.id.iv_add).getVisibility());
        assertEquals(View.INVISIBLE, tile.findViewById(R.id.iv_close).getVisibility());
        // Removing the first picture leaves four, and the add tile at index 4 becomes usable
        // again.
        grid.getChildAt(0).findViewById(R.id.iv_close).performClick();
        settle(300);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.getChildAt(4).findViewById(R.id.iv_add).getVisibility());
        type("et_phone", "13800000000");
        // Offline: the loading ends with the network message and nothing is sent.
        android.net.ConnectivityManager network = top().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the submit must fail fast, with a toast and no loading window
        // left open.
        shadowOf(network).setActiveNetworkInfo(null);
        tap("btn_commit");
        assertEquals("网络错误，请重试", toast());
        assertNull(shownWindow());
        // The saved network info is put back, so the second submit goes through.
        shadowOf(network).setActiveNetworkInfo(online);
        tap("btn_commit");
        assertTrue(settleUntil(() -> !(top() instanceof FeedbackActivity)));
        JsonObject sent = StandIns.backend().mine.feedback.get(before).getAsJsonObject();
        assertEquals("the picture freezes", sent.get("feedbackContent").getAsString());
        assertEquals("13800000000", sent.get("contactNumber").getAsString());
        // The picture field is one comma-joined string. Four URLs remain after the removal.
        String[] urls = sent.get("picture").getAsString().split(",");
        assertEquals(4, urls.length);
        for (String url : urls) {
            // The text after the last '/' of each URL is the key under which the backend stored
            // the uploaded bytes.
            assertArrayEquals(new byte[]{1, 2, 3}, StandIns.backend().files.get(url.substring(url.lastIndexOf('/') + 1)));
        }
    }

    /** Web page: the page of the extra is loaded, the bar follows the progress, Back goes back in the page first. */
    @Test
    public void webPageLoadsAndGoesBack() throws Exception {
        mineTab();
        row("帮助中心", WebViewActivity.class);
        WebView web = (WebView) find("webview");
        // The shadow keeps the last URL the view loaded, which comes from the help row's url
        // extra.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/appFile/help"));
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, ((android.widget.ProgressBar) find("progressbar")).getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // At 100 the progress bar is hidden, but with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, find("progressbar").getVisibility());
        // The page engine hands Back to the view's key listener, as WebView does on a phone.
        java.lang.reflect.Field infoField = View.class.getDeclaredField("mListenerInfo");
        infoField.setAccessible(true);
        Object info = infoField.get(web);
        java.lang.reflect.Field keyField = info.getClass().getDeclaredField("mOnKeyListener");
        keyField.setAccessible(true);
        View.OnKeyListener keys = (View.OnKeyListener) keyField.get(info);
        KeyEvent backDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no page history the listener does not consume Back, so the activity would close.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, backDown));
        // Two history entries let the view go back once, so the listener now consumes Back and
        // calls goBack.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://support.vendor.example/appFile/help/2");
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, backDown));
        // Exactly one goBack call shows the listener used the page history and did not also close
        // the screen.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    /** Splash: the member owns a camera, so an ad is asked for; there is none, so Home opens, with no ad reported. */
    @Test
    public void splashWithoutAdGoesHome() {
        mineTab();
        JsonObject camera = StandIns.backend().addDevice("SPLASH01", "C1", 1);
        // Giving the device the member's id makes the member own a camera, which is what leads the
        // splash to ask for an ad.
        camera.add("memberUserId", member.get("memberUserId"));
        // Requests received before this point are skipped, so only the splash's own requests are
        // searched.
        int asked = StandIns.backend().received.size();
        start(new Intent(top(), SplashAdActivity.class));
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && stack.size() == 2));
        assertTrue(StandIns.backend().received.stream().skip(asked)
                .anyMatch(r -> r.path.endsWith("/home/list")));
        // No ad was shown, so none may be reported to the backend.
        assertEquals(0, StandIns.backend().mine.adRecords.size());
        // Type 2 only closes the splash.
        start(new Intent(top(), SplashAdActivity.class).putExtra("type", 2));
        assertTrue(settleUntil(() -> !(top() instanceof SplashAdActivity)));
        // The type-2 splash closes without opening another screen, so the stack keeps the same two
        // entries.
        assertEquals(2, stack.size());
    }

    /**
     * The screens that nothing opens, each with the extras it reads, against the stand-in camera:
     * MainActivity's layout, the old live view, its fullscreen controls, SD playback, the test screen.
     */
    @Test
    public void unopenedScreensWorkWithTheirExtras() {
        String uid = "OLDPLAY1";
        mineTab();
        JsonObject device = StandIns.backend().addDevice(uid, "C101", 2);
        device.add("memberUserId", member.get("memberUserId"));
        // Capabilities of one lens, one channel and pan-tilt support, plus an online DDNS status,
        // are what the live view reads from the platform.
        StandIns.platform().addDevice(uid, "C101", com.google.gson.JsonParser.parseString(
                "{\"Cap\":{\"Video\":{\"Camnum\":1,\"Channelnum\":1},\"PTZ\":{\"PanTilt\":true}}}").getAsJsonObject())
                .addProperty("ddnsStatus", 1);
        JsonObject params = new JsonObject(), cruise = new JsonObject();
        // sd_status 1 reports a card, which makes the playback screen search for recordings.
        // Cruise is off.
        params.addProperty("sd_status", 1);
        cruise.addProperty("cruise_enable", 0);
        params.add("cruise", cruise);
        StandIns.platform().deviceParams.put(uid, params);
        Activity home = top();

        start(new Intent(home, MainActivity.class));
        // MainActivity only sets its layout, so the content view holds exactly one child.
        assertEquals(1, ((ViewGroup) top().findViewById(android.R.id.content)).getChildCount());

        // A copy is used so that bindingType is not added to the backend's own device record.
        JsonObject row = device.deepCopy();
        row.addProperty("bindingType", 1);
        start(new Intent(home, com.lanberen.qsw.activity.DevicePlayActivity.class)
                .putExtra("data", new com.google.gson.Gson().fromJson(row, com.lanberen.qsw.model.DeviceInfoEntity.class)));
        com.lanberen.qsw.activity.DevicePlayActivity live = (com.lanberen.qsw.activity.DevicePlayActivity) top();
        // The live screen is ready once it has built its camera model and the camera is streaming
        // channel 0.
        assertTrue(settleUntil(() -> live.cameraModel != null && com.selvenex.ipcam.StandInCamera.get(uid).streaming.contains(0)));
        // The model built by the live screen is passed to the landscape and playback screens as
        // their extra.
        java.io.Serializable model = live.cameraModel;

        start(new Intent(home, com.lanberen.qsw.activity.DevicePlayLandscapeActivity.class).putExtra("cameraModel", model));
        tap("tv_holder_land");
        // The holder toggle hides the pan-tilt rocker, using INVISIBLE.
        assertEquals(View.INVISIBLE, find("rocker").getVisibility());
        tap("tv_camera_land");
        assertEquals("枪机镜头", text("tv_camera_land"));
        tap("btn_normal_screen");
        // Returning to normal screen brings the live view back to the top.
        assertTrue(top() instanceof com.lanberen.qsw.activity.DevicePlayActivity);

        // Platform requests seen before this point are skipped, so only the playback screen's are
        // checked.
        int asked = StandIns.platform().received.size();
        start(new Intent(home, com.lanberen.qsw.activity.DevicePlayBackActivity.class).putExtra("cameraModel", model));
        com.lanberen.qsw.activity.DevicePlayBackActivity playback = (com.lanberen.qsw.activity.DevicePlayBackActivity) top();
        // The SD card is there, so the day's recordings are searched for.
        assertTrue(settleUntil(() -> playback.isSearching || !playback.recordList.isEmpty()));
        assertTrue(StandIns.platform().received.stream().skip(asked)
                .anyMatch(r -> r.body != null && r.body.contains("sd_status")));
        // It opens on today, the last day it goes forward to.
        String today = text("tv_day");
        tap("btn_next_day");
        // Today is the last day allowed, so moving forward is refused and the day label stays
        // unchanged.
        assertEquals("不能选择未来的日期", toast());
        assertEquals(today, text("tv_day"));

        start(new Intent(home, com.lanberen.qsw.activity.VideoTestActivity.class));
        int level = app.util.Logger.level;
        // Logging is raised to VERBOSE for the two taps and restored afterwards, so other tests
        // keep the previous level.
        app.util.Logger.level = android.util.Log.VERBOSE;
        tap("btn_add");
        tap("btn_add2");
        app.util.Logger.level = level;
        // Both click messages must appear in the log under the "Logger" tag.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("Logger").stream().map(l -> l.msg)
                .collect(java.util.stream.Collectors.toList()).containsAll(java.util.Arrays.asList("onClick  click", "onClick  click2")));
    }
}
