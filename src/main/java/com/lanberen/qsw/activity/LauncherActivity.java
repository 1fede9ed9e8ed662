/*
 * Entry screen that checks its two child views, shows the layout and runs initData before choosing
 * a path. If the user has agreed to the privacy terms it posts BackgroundTask after a delay;
 * otherwise it shows a PrivacyAgreementDialog that cannot be dismissed and whose clicks go to
 * CallbackHub. The static start methods open the login or home screen and finish this one so it
 * leaves the back stack.
 */
package com.lanberen.qsw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.device.callback.BackgroundTask;

import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityLauncherBinding;
import com.lanberen.qsw.dialog.PrivacyAgreementDialog;

import app.util.AppPrefs;
import app.util.Logger;

import app.devicecontrol.CallbackHub;

public class LauncherActivity extends BaseActivity {
    public static final int zeroIndex =0;
    public ActivityLauncherBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = this.getLayoutInflater().inflate(2131492954, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // id tracks the view being checked, so the exception below names the one that is missing.
        int id = 2131296864;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296864) != null) {
            id = 2131296920;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296920) != null) {
                this.binding = new ActivityLauncherBinding(layout, layout);
                this.setContentView(layout);
                this.initData();
                Logger.log("initData====================");

                // The preference defaults to false, so a user who has never agreed sees the
                // dialog.
                if (AppPrefs.instance.getBoolean("agreementPrivacy", false)) {   //判断用户协议是否同意
                    // Waits 500 ms before BackgroundTask 0 decides where to go next.
                    this.binding.contentLayout.postDelayed(new BackgroundTask(this, 0), 500L);
                    return;
                }
                Logger.log("showPrivacy()");
                PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this);
                dialog.setOnClickListener(new CallbackHub(this, 11));
                dialog.show();
                // Both calls together stop an outside touch or the back key from closing the
                // dialog, leaving only its own buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                return;
            }
        }
        // Reached only when one of the two lookups failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.log("onDestroy====================");
    }

    public static void startLoginActivity(LauncherActivity activity) {
        // finish() after the start keeps back from login returning to this screen.
        activity.startActivity(new Intent(activity, LoginActivity.class));  //启动登录界面后结束
        activity.finish();
    }

    public static void startHomeActivity(LauncherActivity activity) {  //启动主页
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }


}
