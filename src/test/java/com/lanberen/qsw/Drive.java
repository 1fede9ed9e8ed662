package com.lanberen.qsw;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import java.io.FileOutputStream;

import standin.StandIns;
import standin.WeChatApp;


/**
 * Runs the app as a phone would, under Robolectric, against the loopback stand-ins, and carries
 * out the words given on the command line one after another:
 * tap:ID, type:ID=TEXT, back, wait[:MS], restart, screen, shot:FILE.png, sms:ID=PHONE (types the
 * code last sent to PHONE), wechat:USER (the WeChat app answers a sign-in as USER), pick:FILE,
 * relaunch (the app's process starts again), ring:DEVICENUMBER (the camera calls its members).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Drive extends AppTestBase {

    public static void main(String[] args) {
        System.setProperty("drive.words", String.join("\n", args));
        Result result = JUnitCore.runClasses(Drive.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String words = System.getProperty("drive.words", "");
        if (words.isEmpty()) return;
        launch();
        for (String word : words.split("\n")) {
            System.out.println("> " + word);
            do_(word);
            settle(300);
            if (stack.isEmpty()) {
                System.out.println("the app has no screen open");
                return;
            }
        }
    }

    private void do_(String word) throws Exception {
        String arg = word.contains(":") ? word.substring(word.indexOf(':') + 1) : "";
        switch (word.split(":")[0]) {
            case "tap":
                find(arg).performClick();
                break;
            case "type":
                type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            case "wait":
                settle(arg.isEmpty() ? 2000 : Integer.parseInt(arg));
                break;
            case "restart":
                while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
                launch();
                break;
            case "screen":
                System.out.println("screen " + top().getClass().getName());
                print(top().getWindow().getDecorView(), "  ");
                View window = openWindow();
                if (window != null) print(window, "  [window] ");
                break;
            case "shot":
                View root = openWindow() != null ? openWindow() : top().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + arg);
                break;
            case "sms":
                // The SMS code that the backend sent to the phone, as read off the phone.
                type(arg.substring(0, arg.indexOf('=')), StandIns.backend().codes.get(arg.substring(arg.indexOf('=') + 1)));
                break;
            case "wechat":
                WeChatApp.signIn(top(), arg);
                break;
            case "pick":
                pick(new java.io.File(arg));
                break;
            case "relaunch":
                restartProcess();
                break;
            case "ring":
                // The camera's call button: the backend calls its members over the MQTT broker.
                System.out.println("call " + StandIns.backend().calls.ring(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown word: " + word);
        }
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
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
