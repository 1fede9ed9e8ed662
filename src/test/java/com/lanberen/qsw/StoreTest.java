package com.lanberen.qsw;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

public class StoreTest extends AppTestBase {
    private static int members;

    private JsonObject member() {
        return StandIns.backend().addMember("1370000" + String.format("%04d", members++), "secret123");
    }

    private void signIn(JsonObject member) {
        String phone = member.get("userName").getAsString();
        launch();
        settle(500);
        tap("ab_agreement_agree");
        assertTrue(settleUntil(() -> top() instanceof LoginActivity));
        type("et_phone", phone);
        type("et_pwd", "secret123");
        ((CheckBox) find("cb_privacy")).setChecked(true);
        tap("btn_login_pwd");
        assertTrue(settleUntil(() -> top() instanceof HomeActivity));
    }

    private JsonObject device(JsonObject member, String number, int type) {
        JsonObject d = StandIns.backend().addDevice(number, "model", type);
        d.add("memberUserId", member.get("memberUserId"));
        d.addProperty("deviceNickName", "cam " + number);
        return d;
    }

    private void tab(int i) {
        View v = find("pageNavigationView");
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        ((ViewGroup) v).getChildAt(i).performClick();
        settle(500);
    }

    @Test
    public void explore() {
        JsonObject me = member();
        JsonObject d = device(me, "CAM4G", 1);
        d.addProperty("iccid", "8986001");
        d.addProperty("cardId", 77);
        d.addProperty("cardStatus", 1);
        d.addProperty("cardOperators", 1);
        JsonObject cam = StandIns.platform().addDevice("CAM4G", "model", new JsonObject());
        cam.addProperty("ddnsStatus", 0);
        StandIns.backend().store.addFlowPackage("月包10G", 20f, 1, 10240f);
        StandIns.backend().store.addFlowPackage("年包100G", 150f, 12, 102400f);
        StandIns.backend().store.addCoupon(me, 2, 77, "流量券", "5", "10", "2020-01-01", "2099-01-01");
        signIn(me);
        settle(1500);
        print(top().getWindow().getDecorView(), "H ");
        tap("tv_flow_recharge");
        settle(1500);
        System.out.println("TOP " + top());
        print(top().getWindow().getDecorView(), "F ");
        if (openWindow() != null) print(openWindow(), "W ");
        StandIns.backend().received.forEach(r -> System.out.println("REQ " + r.path + " " + r.query + " " + r.body));
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try { line.append(" #").append(view.getResources().getResourceEntryName(view.getId())); } catch (RuntimeException e) { line.append(" #").append(view.getId()); }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line.append(" \"").append(((TextView) view).getText()).append('"');
        System.out.println(line);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
