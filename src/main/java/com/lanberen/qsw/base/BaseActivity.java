package com.lanberen.qsw.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.blankj.utilcode.util.BarUtils;

import com.lanberen.qsw.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;
import app.util.ToastUtil;

/**
 * Base of the app's screens: status bar, a loading dialog, short messages, and the event bus.
 * Subclasses set their own content after super.onCreate.
 */
public class BaseActivity extends AppCompatActivity {
    // The app's open screens, oldest first.
    private static final List<BaseActivity> activities = new ArrayList<>();
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        registerEventBus();
    }

    // BarUtils.setStatusBarColor lays the screen out under the status bar and covers its top with a
    // bar of that colour: the screen's content starts below that bar.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null || content.findViewWithTag("TAG_STATUS_BAR") == null) {
            return;
        }
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (!"TAG_STATUS_BAR".equals(child.getTag())) {
                BarUtils.addMarginTopEqualStatusBarHeight(child);
            }
        }
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        activities.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // Closes every open screen (e.g. on logout).
    public static void finishAll() {
        for (BaseActivity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    // Hooks that subclasses call once their content is set.
    public void initBase() {
    }

    public void initData() {
    }

    // Screens with @Subscribe methods receive events; for the others the bus refuses the
    // registration, which is ignored.
    public void registerEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // no @Subscribe method
        }
    }

    public void setStatusBarColor(int color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Dark icons on a light bar.
        WindowCompat.getInsetsController(window, window.getDecorView())
                .setAppearanceLightStatusBars(isLight(color));
    }

    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // The content is drawn under a transparent status bar.
    public void setImmersiveStatusBar() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void showLoading() {
        if (!isActivityAlive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    // A failed request: the loading dialog goes and the reason is shown.
    public void handleError(Throwable e) {
        dismissLoading();
        Logger.error("request failed: " + e);
        if (e.getMessage() != null) {
            showError(e.getMessage());
        }
    }

    public boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    private static boolean isLight(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.alpha(color) > 0 && (r * 299 + g * 587 + b * 114) / 1000 > 160;
    }
}
