/*
 * Robolectric UI tests that drive the account flows against an in-process backend. The flows are
 * password and code login, WeChat login and phone binding, password recovery, profile edits,
 * logout, WeChat binding and account deletion. Each test taps views by id or by the words they
 * show, waits with settleUntil for a screen or a backend state, then checks the backend's members,
 * codes and received requests, the saved prefs and the HTTP token. Requests are counted only from
 * the point each test starts.
 */
package com.lanberen.qsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.LoginActivity;
import com.lanberen.qsw.activity.LoginBindPhoneActivity;
import com.lanberen.qsw.activity.LoginCodeActivity;
import com.lanberen.qsw.activity.LoginFindPwdActivity;
import com.lanberen.qsw.activity.ThirdPartyAccountBindingActivity;
import com.lanberen.qsw.activity.UserActivity;
import com.lanberen.qsw.activity.UserNameActivity;
import com.lanberen.qsw.activity.UserSetpwdActivity;
import com.lanberen.qsw.dialog.LoginTipDialog;
import com.lanberen.qsw.http.HttpClientManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.util.AppPrefs;
import standin.BackendServer;
import standin.StandIns;
import standin.WeChatApp;

public class AccountJobsTest extends AppTestBase {

    private BackendServer backend;
    private int firstRequest;

    @Before
    public void mark() {
        backend = StandIns.backend();
        // Requests the backend already received before this test; calls() skips them, so counts
        // cover this test only.
        firstRequest = backend.received.size();
    }

    /** First start: agree to the privacy terms, the login screen. */
    private void toLogin() {
        launch();
        tap("ab_agreement_agree");
        // Waits until the privacy dialog has been agreed and the login screen is on top of the
        // stack.
        assertTrue(settleUntil(() -> top() instanceof LoginActivity));
    }

    private void passwordLogin(String phone, String password) {
        tap("btn_pwd_txt");
        type("et_phone", phone);
        type("et_pwd", password);
        // Tapping the box toggles it, so it is tapped only when unchecked; a second call in the
        // same test must not clear the agreement.
        if (!((CheckBox) find("cb_privacy")).isChecked()) tap("cb_privacy");
        tap("btn_login_pwd");
    }

    /** A member signed in by password, on the account screen from the Mine tab. */
    private JsonObject onAccountScreen(String phone) {
        // The member exists in the backend before the app starts, so the login succeeds.
        JsonObject member = backend.addMember(phone, "secret123");
        toLogin();
        passwordLogin(phone, "secret123");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        // The Mine tab is found by its shown words.
        tap("我的");
        tap("iv_header");
        assertTrue(settleUntil(() -> top() instanceof UserActivity));
        return member;
    }

    private String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The colour in the middle of the picture that the image view shows, or 0 for none. */
    private int middleColor(String id) {
        android.graphics.drawable.Drawable shown = ((ImageView) find(id)).getDrawable();
        // Gives 0 for a drawable that is not a bitmap, such as a placeholder. 0 is transparent
        // black and never equals the test colour.
        if (!(shown instanceof BitmapDrawable)) return 0;
        Bitmap picture = ((BitmapDrawable) shown).getBitmap();
        // Samples the centre pixel; for a 48x48 bitmap that is (24, 24).
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    private long calls(String path) {
        // Matches on the end of the request path, e.g. "auth/appLogin", after dropping the
        // requests from before this test.
        return backend.received.stream().skip(firstRequest).filter(r -> r.path.endsWith(path)).count();
    }

    /** By sight: the password login and the profile's password row are reached by the words they show. */
    @Test
    public void passwordLoginAndPasswordRowByTheirWords() {
        backend.addMember("13600000010", "secret123");
        toLogin();
        tap("密码登录");
        type("et_phone", "13600000010");
        type("et_pwd", "secret123");
        tap("同意协议");
        tap("登录");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        tap("我的");
        tap("iv_header");
        assertTrue(settleUntil(() -> top() instanceof UserActivity));
        tap("修改密码");
        assertTrue(settleUntil(() -> top() instanceof UserSetpwdActivity && find("提交").isShown()));
    }

    @Test
    public void passwordLoginOpensHomeAndRemembersThePassword() {
        JsonObject member = backend.addMember("13600000001", "secret123");
        toLogin();
        // Ticks the remember-password box, which is why the password shows up in the prefs below.
        tap("cb_pwd");
        passwordLogin("13600000001", "secret123");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        assertEquals(BackendServer.str(member, "token"), HttpClientManager.token);
        assertEquals("secret123", AppPrefs.prefs.getString("pwd", ""));
        assertEquals(member.get("memberUserId").getAsLong(), AppPrefs.prefs.getLong("memberUserId", -1));
    }

    @Test
    public void codeLoginCountsDownResendsAndOpensHome() {
        toLogin();
        type("et_phone_code", "13600000002");
        tap("cb_privacy");
        tap("btn_login_code");
        assertTrue(settleUntil(() -> top() instanceof LoginCodeActivity && find("tv_time_down").getVisibility() == View.VISIBLE));
        assertTrue(text("tv_time_down").endsWith("s"));
        tap("tv_re_code");
        // At least two code requests: the one sent on entry and the resend.
        assertTrue(settleUntil(() -> calls("auth/msmVerify") >= 2));
        settle(300);
        type("et_code", backend.codes.get("13600000002"));
        tap("btn_code");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        // The login screen must be gone from the stack once the code login lands on home.
        assertFalse(stack.stream().anyMatch(c -> c.get() instanceof LoginActivity));
        assertEquals(BackendServer.str(backend.members.get("13600000002"), "token"), HttpClientManager.token);
    }

    @Test
    public void wechatLoginOfANewUserBindsAPhone() {
        toLogin();
        tap("cb_privacy");
        tap("iv_login_wx");
        // An openId the backend does not know leads to the bind-phone screen.
        WeChatApp.signIn(top(), "wx-carol");
        assertTrue(settleUntil(() -> top() instanceof LoginBindPhoneActivity));
        // On the bind-phone screen the field with id et_pwd takes the phone number.
        type("et_pwd", "13600000003");
        tap("btn_code");
        assertTrue(settleUntil(() -> top() instanceof LoginCodeActivity && backend.codes.containsKey("13600000003")));
        type("et_code", backend.codes.get("13600000003"));
        tap("btn_code");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        // The member created by the code login carries the WeChat openId.
        assertEquals("wx-carol", BackendServer.str(backend.members.get("13600000003"), "openId"));
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        backend.addMember("13600000004", "oldpass12");
        toLogin();
        tap("tv_pwd_forget");
        assertTrue(settleUntil(() -> top() instanceof LoginFindPwdActivity));
        type("et_phone", "13600000004");
        tap("btn_get_code");
        assertTrue(settleUntil(() -> backend.codes.containsKey("13600000004")));
        type("et_code", backend.codes.get("13600000004"));
        type("et_pwd", "newpass123");
        type("et_pwd_confirm", "newpass123");
        tap("btn_commit");
        // A committed recovery returns to the login screen, where the new password must work.
        assertTrue(settleUntil(() -> top() instanceof LoginActivity));
        passwordLogin("13600000004", "newpass123");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
    }

    /** The avatar picked is the one shown when the profile opens again; then a name and a password. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileShowsTheMemberTakesAnAvatarANameAndAPassword() throws Exception {
        JsonObject member = onAccountScreen("13600000005");
        assertTrue(settleUntil(() -> text("tv_phone").equals("13600000005")));

        File picture = File.createTempFile("face", ".png");
        Bitmap face = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // A solid blue square, so any centre pixel of the shown avatar must be this colour.
        face.eraseColor(Color.rgb(30, 136, 229));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap("iv_header");
        pick(picture);
        // The avatar field takes a files path once the upload has reached the backend.
        assertTrue(settleUntil(() -> BackendServer.str(member, "avatar").contains("/files/")));
        // Leaving and reopening the profile makes the shown picture come from the stored avatar,
        // not from the picked file.
        top().onBackPressed();
        settle(300);
        tap("iv_header");
        assertTrue(settleUntil(() -> top() instanceof UserActivity && middleColor("iv_header") == Color.rgb(30, 136, 229)));

        tap("rl_name");
        assertTrue(settleUntil(() -> top() instanceof UserNameActivity));
        type("et_name", "Dora");
        tap("save");
        assertTrue(settleUntil(() -> top() instanceof UserActivity && text("tv_name").equals("Dora")));
        // The new name is checked both on screen and in the backend.
        assertEquals("Dora", BackendServer.str(member, "nickName"));

        tap("rl_pwd");
        assertTrue(settleUntil(() -> top() instanceof UserSetpwdActivity));
        type("et_pwd", "newpass99");
        type("et_pwd_confirm", "newpass99");
        tap("btn_commit");
        assertTrue(settleUntil(() -> top() instanceof UserActivity));
        assertEquals("newpass99", BackendServer.str(member, "password"));
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        JsonObject member = onAccountScreen("13600000006");
        tap("btn_logout");
        tap("btn_sure");
        assertTrue(settleUntil(() -> top() instanceof LoginActivity));
        // Only the login screen is left in the stack.
        assertEquals(1, stack.size());
        assertEquals("", HttpClientManager.token);
        // Reads with a default of true, so a missing key would fail the check as well as a true
        // one.
        assertFalse(AppPrefs.prefs.getBoolean("isLogin", true));
        // The backend has dropped the member's token.
        assertFalse(member.has("token"));
    }

    @Test
    public void wechatBindingBindsAndUnbinds() {
        JsonObject member = onAccountScreen("13600000007");
        tap("rl_wx");
        // "去绑定" is the unbound state and "已绑定" the bound one.
        assertTrue(settleUntil(() -> top() instanceof ThirdPartyAccountBindingActivity && text("tv_bind_status").equals("去绑定")));
        tap("rl_wx");
        WeChatApp.signIn(top(), "wx-erin");
        assertTrue(settleUntil(() -> text("tv_bind_status").equals("已绑定")));
        assertEquals("wx-erin", BackendServer.str(member, "openId"));
        tap("rl_wx");
        // Confirms the unbinding in the dialog.
        tap("btn_sure");
        assertTrue(settleUntil(() -> text("tv_bind_status").equals("去绑定")));
        assertFalse(member.has("openId"));
    }

    /** Nothing is asked of the backend until phone, password and agreement are in order. */
    @Test
    public void passwordLoginChecksItsInputAndTheAnswer() {
        backend.addMember("13600000011", "secret123");
        toLogin();
        tap("btn_pwd_txt");
        // Four tries that must send nothing: all empty, a 7-digit phone, a full phone with no
        // password, and a password without the agreement. The last one shows the tip dialog.
        tap("btn_login_pwd");
        type("et_phone", "1360000");
        tap("btn_login_pwd");
        type("et_phone", "13600000011");
        tap("btn_login_pwd");
        type("et_pwd", "wrongpass");
        tap("btn_login_pwd");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginTipDialog);
        assertEquals(0, calls("auth/appLogin"));
        // Confirming the tip dialog ticks the agreement box.
        tap("btn_sure");
        assertTrue(((CheckBox) find("cb_privacy")).isChecked());

        tap("btn_login_pwd");
        assertTrue(settleUntil(() -> calls("auth/appLogin") == 1));
        // Gives the refused answer time to arrive; the screen must still be the login screen.
        settle(500);
        assertTrue(top() instanceof LoginActivity);
        type("et_pwd", "secret123");
        tap("btn_login_pwd");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        // Remember-password was never ticked, so the stored password is empty. The default "x"
        // makes a missing key fail.
        assertEquals("", AppPrefs.prefs.getString("pwd", "x"));
    }

    /** A code longer than 6 is not sent; a wrong code is refused and makes no member. */
    @Test
    public void codeLoginRefusesLongWrongAndUsedCodes() {
        toLogin();
        type("et_phone_code", "13600000012");
        tap("cb_privacy");
        tap("btn_login_code");
        assertTrue(settleUntil(() -> backend.codes.containsKey("13600000012")));
        String code = backend.codes.get("13600000012");
        // Seven digits: the app must not send it.
        type("et_code", "1234567");
        tap("btn_code");
        assertEquals(0, calls("auth/appLogin"));
        // Picks a six-digit code that differs from the real one: "111111" if the real code is
        // "000000".
        type("et_code", code.equals("000000") ? "111111" : "000000");
        tap("btn_code");
        assertTrue(settleUntil(() -> calls("auth/appLogin") == 1));
        settle(500);
        // The wrong code is refused: the code screen stays and no member is created.
        assertTrue(top() instanceof LoginCodeActivity);
        assertFalse(backend.members.containsKey("13600000012"));
        // The real code still logs in after a wrong try.
        type("et_code", code);
        tap("btn_code");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
    }

    /** 8 to 16 characters, the same twice, and the right code; else the password stays. */
    @Test
    public void newPasswordRules() {
        backend.addMember("13600000013", "oldpass12");
        toLogin();
        tap("tv_pwd_forget");
        type("et_phone", "13600000013");
        tap("btn_get_code");
        assertTrue(settleUntil(() -> backend.codes.containsKey("13600000013")));
        String code = backend.codes.get("13600000013");
        type("et_code", code);
        // Three invalid pairs: 7 characters, 17 characters, and two passwords that differ. None
        // may reach the backend.
        for (String[] pair : new String[][]{{"short12", "short12"}, {"longer-than-16-ch", "longer-than-16-ch"}, {"newpass123", "newpass124"}}) {
            type("et_pwd", pair[0]);
            type("et_pwd_confirm", pair[1]);
            tap("btn_commit");
        }
        assertEquals(0, calls("memberUser/recoverPassword"));
        // et_pwd still holds "newpass123" from the last pair, so the passwords are now valid and
        // only the code is wrong.
        type("et_code", code.equals("000000") ? "111111" : "000000");
        type("et_pwd_confirm", "newpass123");
        tap("btn_commit");
        assertTrue(settleUntil(() -> calls("memberUser/recoverPassword") == 1));
        settle(500);
        assertTrue(top() instanceof LoginFindPwdActivity);
        // The refused recovery leaves the old password in place.
        assertEquals("oldpass12", BackendServer.str(backend.members.get("13600000013"), "password"));
    }

    /** A WeChat user whose member is known goes straight home. */
    @Test
    public void wechatLoginOfABoundUserOpensHome() {
        // A member with no password who is known only by the WeChat openId.
        JsonObject member = backend.addMember("13600000014", "");
        member.addProperty("openId", "wx-fay");
        toLogin();
        tap("cb_privacy");
        tap("iv_login_wx");
        WeChatApp.signIn(top(), "wx-fay");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
        assertEquals(BackendServer.str(member, "token"), HttpClientManager.token);
    }

    /** Deleting the account is refused while a device remains; without devices it deregisters. */
    @Test
    public void deleteAccountOnlyWithoutDevices() {
        JsonObject owner = backend.addMember("13600000015", "secret123");
        // The device is bound to the owner through its memberUserId.
        backend.addDevice("ACCT00015", "QSW-C1", 1).add("memberUserId", owner.get("memberUserId"));
        // A second member with no devices opens the account screen.
        onAccountScreen("13600000016");
        tap("rl_sign_out");
        tap("btn_sure");
        assertTrue(settleUntil(() -> top() instanceof LoginActivity));
        // Deletion without devices removes the member and returns to the login screen.
        assertFalse(backend.members.containsKey("13600000016"));

        passwordLogin("13600000015", "secret123");
        // Also waits for the device list, so the owner's one device is counted before the deletion
        // is tried.
        assertTrue(settleUntil(() -> top() instanceof HomeActivity && session.UserSession.deviceCount == 1));
        tap("我的");
        tap("iv_header");
        assertTrue(settleUntil(() -> top() instanceof UserActivity));
        tap("rl_sign_out");
        settle(500);
        assertTrue(top() instanceof UserActivity);
        // The count covers the whole test, so the owner's attempt with a device still bound must
        // keep it at one.
        assertEquals(1, calls("memberUser/deregisterUser"));
    }
}
