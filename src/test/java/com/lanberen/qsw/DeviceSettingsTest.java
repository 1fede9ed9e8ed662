package com.lanberen.qsw;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanberen.qsw.activity.DeviceSettingActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;

import org.junit.Test;

import standin.StandIns;

public class DeviceSettingsTest extends AppTestBase {

    private DeviceInfoEntity seed() {
        JsonObject member = StandIns.backend().addMember("13900000001", "secret123");
        JsonObject device = StandIns.backend().addDevice("UID000001", "C101", 2);
        device.add("memberUserId", member.get("memberUserId"));
        device.addProperty("bindingType", 1);
        device.addProperty("deviceNickName", "Hall");
        device.addProperty("deviceOnlineStatus", 1);
        String cap = "{\"Cap\":{\"Storage\":{\"TFCard\":true},\"Device\":{\"Fullcolor\":true},\"Video\":{\"VideoOut\":{\"enable\":true,\"screen_off\":true,\"bgPicChangable\":true}},"
                + "\"PTZ\":{\"PanTilt\":true,\"Cruise\":{\"enable\":true,\"MaxPresets\":6}},\"Alarm\":{\"MotionDetect\":true,\"PersonDetect\":true,\"CustomAlarmTone\":true,\"AlertAlarm\":{\"enable\":true}}}}";
        StandIns.platform().addDevice("UID000001", "C101", JsonParser.parseString(cap).getAsJsonObject()).addProperty("wifiStrength", 3);
        return new Gson().fromJson(device, DeviceInfoEntity.class);
    }

    @Test
    public void explore() {
        seed();
        launch();
        if (openWindow() != null) tap("ab_agreement_agree");
        settleUntil(() -> top() instanceof com.lanberen.qsw.activity.LoginActivity);
        tap("btn_pwd_txt");
        type("et_phone", "13900000001");
        type("et_pwd", "secret123");
        find("cb_privacy").performClick();
        tap("btn_login_pwd");
        settleUntil(() -> top() instanceof com.lanberen.qsw.activity.HomeActivity);
        settle(2000);
        dump("home");
        tap("ll_set");
        settle(1500);
        dump("hub");
        for (String row : System.getProperty("drive.words", "").split("\n")) {
            if (row.isEmpty()) continue;
            String[] steps = row.split("\\+");
            for (String s : steps) {
                if (s.equals("back")) { top().onBackPressed(); settle(500); continue; }
                tap(s);
                settle(1200);
            }
            dump(row);
        }
    }

    private void dump(String label) {
        System.out.println("=== " + label + " " + (top() == null ? null : top().getClass().getSimpleName()));
        if (top() != null) print(top().getWindow().getDecorView(), "  ");
        View w = openWindow();
        if (w != null) print(w, "  [w] ");
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof android.widget.CompoundButton) line.append(((android.widget.CompoundButton) view).isChecked() ? " [on]" : " [off]");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
