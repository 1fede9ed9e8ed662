/*
 * Hosts a full-screen splash ad and decides when to leave it for HomeActivity. onCreate binds the
 * layout, stores the "type" extra in jumpType and starts a device-list request; loadSplashAd
 * builds the ad request and loads the ad, with this activity passed to its listener.
 * jumpWhenCanClick and the pause/resume hooks share canJumpImmediately, so a jump asked for while
 * paused waits for the next onResume. onDestroy releases the ad.
 */
package com.lanberen.qsw.activity;

import app.util.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivitySplashAdBinding;

import app.device.callback.SplashAdListener;

import app.callback3.MultiCallback;

import xyz.adscope.amps.ad.splash.AMPSSplashAd;
import xyz.adscope.amps.config.AMPSRequestParameters;
import xyz.adscope.amps.tool.util.AMPSScreenUtil;

import appservice.Listener;

public class SplashAdActivity extends BaseActivity {
    public ActivitySplashAdBinding binding;

    public AMPSSplashAd splashAd;
    public long startTime;
    /**
     * Copied from the "type" intent extra, 0 when absent; the value 2 makes jumpWhenCanClick only
     * close the splash and never open HomeActivity.
     */
    public int jumpType =0;

    /**
     * True from onResume until onPause. While the activity is paused, only jumpWhenCanClick can
     * set it to true, which records a jump for onResume to carry out.
     */
    public boolean canJumpImmediately = false;

    public static boolean showSplash = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up every view the layout must contain; a missing one fails with its resource name.
        View root = getLayoutInflater().inflate(2131492970, null, false);
        // id tracks the view being looked up, so the exception at the end names the first missing
        // one.
        int id = 2131296335;
        RelativeLayout adContainer = (RelativeLayout) ViewBindings.findChildViewById(root, 2131296335);
        if (adContainer != null) {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.container);
            if (container != null) {
                id = 2131296864;
                if (ViewBindings.findChildViewById(root, 2131296864) != null) {
                    id = 2131296920;
                    if (ViewBindings.findChildViewById(root, 2131296920) != null) {
                        id = 2131297968;
                        if (ViewBindings.findChildViewById(root, 2131297968) != null) {
                            RelativeLayout rootLayout = (RelativeLayout) root;
                            binding = new ActivitySplashAdBinding(rootLayout, adContainer, container);
                            setContentView(rootLayout);
                            setFullScreen();
                            jumpType = getIntent().getIntExtra("type",0);
                            // The device list is requested with a callback built from this
                            // activity and 12; what the result does is decided there.
                            new Listener().getDeviceList(new MultiCallback(this,12));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.debug("splash onDestroy");

        if (null != splashAd) {
            splashAd.destroy();
        }
        splashAd = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d(
                "amps_log_tag",
                "onPause canJumpImmediately== "+canJumpImmediately);
        // Cleared so that a jumpWhenCanClick call made while in the background records a pending
        // jump instead of starting HomeActivity.
        canJumpImmediately = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(
                "amps_log_tag",
                "onResume canJumpImmediately== "+canJumpImmediately);
        // On the first resume the flag is still false, so nothing happens. On a later resume it is
        // true only if jumpWhenCanClick ran while paused.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        // Set after the check, so any jumpWhenCanClick call while visible jumps at once.
        canJumpImmediately  = true;
    }

    public final void jumpWhenCanClick() {
        Logger.info("jumpWhenCanClick canJumpImmediately== "+canJumpImmediately);
        // Type 2 closes the splash without opening HomeActivity, whatever the flag says.
        if(jumpType==2){
            finish();
        }else {
            if (canJumpImmediately) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                //设置为true，当app从background返回此页面直接跳转应用
                canJumpImmediately = true;
            }
        }
    }

    public final void loadSplashAd() {
        Logger.debug("loadAMPSAd splash");
        String splashPlacementId="118210";
        // Width is the full screen width. Height is the screen height minus a dimension resource,
        // truncated to int after the subtraction. The request carries a timeout of 5000.
        AMPSRequestParameters adRequestParameters = new AMPSRequestParameters.Builder()
                .setSpaceId(splashPlacementId)
                .setTimeOut(5000)
                .setWidth(AMPSScreenUtil.getScreenWidth(this))
                .setHeight((int) (AMPSScreenUtil.getScreenHeight(this) - getResources().getDimension(2131165342)))
                .build();
        // Kept in a field so that onDestroy can destroy it; the listener is given this activity.
        splashAd = new AMPSSplashAd(SplashAdActivity.this,adRequestParameters,new SplashAdListener(this));
        splashAd.loadAd();
    }
}
