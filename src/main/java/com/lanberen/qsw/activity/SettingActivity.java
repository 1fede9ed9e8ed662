/*
 * Builds the system settings screen with an account entry and a clear cache entry. onCreate binds
 * the views, stores the app's external files directory in cacheDirPath and posts a background task
 * to a single-thread pool. The account entry opens the user screen, and the clear cache entry asks
 * for confirmation in a dialog before its handler runs. Sign-out and logout events close the
 * screen on the main thread.
 */
package com.lanberen.qsw.activity;

import app.util.Logger;
import app.util.ThreadPoolHolder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.Subscribe;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivitySettingBinding;
import com.lanberen.qsw.dialog.CommonDialog;
import com.lanberen.qsw.model.MessageEvent;

import app.device.callback.BackgroundTask;

import app.callback3.DispatchHandler;

import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseTitleActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public ActivitySettingBinding binding;
    /**
     * Root of the app-specific external files directory. It is set in onCreate before the
     * background task is posted.
     */
    public String cacheDirPath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492969, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        int id;
        // A break out of this block reports the missing view by its resource name in the throw
        // below.
        missingView:
        {
            id = 2131298222;
            AppCompatTextView userView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (userView == null) {
                break missingView;
            }
            id = 2131298259;
            AppCompatTextView clearCache = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (clearCache == null) {
                break missingView;
            }
            id = 2131298441;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingView;
            }
            binding = new ActivitySettingBinding(root, userView, clearCache, textView);
            setActivityView(root);
            setTitleBarColor(getResources().getColor(R.color.white));
            setTitleText("系统设置");
            binding.tvAccount.setOnClickListener(this);
            binding.clearCache.setOnClickListener(this);
            cacheDirPath = getApplication().getExternalFilesDir("").getAbsolutePath();
            Logger.debug("path=======" + cacheDirPath);
            // Runs off the main thread on a single-thread pool, so tasks posted there run one at a
            // time in order.
            ThreadPoolHolder.singleThreadPool.postToExecutor(new BackgroundTask(this, 1));
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131298222) {
            startActivity(new Intent(this, UserActivity.class));
        } else if (id == 2131298259) {
            // Nothing is cleared at this point. The dialog's button handler decides what happens
            // after confirmation.
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.contentText = "清除缓存吗？";
            commonDialog.setOnButtonClickListener(new DispatchHandler(this, 14));
            commonDialog.show();
        }
    }

    /**
     * Delivered on the main thread whichever thread posts the event, so finish runs there. Only
     * the sign-out and logout actions close the screen, and every other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getAction()) {
            case MessageEvent.ACTION_SIGN_OUT:
            case MessageEvent.ACTION_LOGOUT:
                finish();
                break;
        }
    }
}
