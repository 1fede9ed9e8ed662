/*
 * Builds the About screen. onCreate inflates the layout and checks that each required child view
 * exists, then wraps the views in a binding and routes their clicks to this activity. It also
 * starts an update check and a member-info request, and sets the ad switch row's visibility from
 * the "showAdSwitch" preference. onClick picks an action by view ID: it opens a web page through
 * CallLauncher, opens VersionUpdateActivity, toggles the ad row on a logo double tap, or handles
 * the ad switch. That switch either sends status 1 through updateAdStatus2 or shows an
 * AdCloseDialog. The binding, lastClickTime and that preference are the state shared between the
 * two methods.
 */
package com.lanberen.qsw.activity;

import app.util.AppPrefs;
import app.util.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.callback2.CallbackAdapter;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityAboutBinding;
import com.lanberen.qsw.dialog.AdCloseDialog;
import com.lanberen.qsw.http.HttpClientManager;

import app.device.callback.AboutAdObserver;
import app.device.callback.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import session.UserSession;

import launcher.CallLauncher;

import appservice.AppUpdateRepository;

import app.devicecontrol.CallbackHub;

public class AboutActivity extends BaseTitleActivity implements View.OnClickListener {
   /**
    * Assigned only once onCreate has found every required view. onClick can use it without a null
    * check because listeners are attached after this field is set.
    */
   public ActivityAboutBinding binding;
   /**
    * Time in milliseconds of the previous tap on the view bound as ivLogo. It starts at 0, so the
    * first tap is measured against the epoch and never counts as a double tap.
    */
   public long lastClickTime;

   /**
    * Sends the status and UserSession.userId on the IO scheduler and delivers the response on the
    * main thread. The observer also gets the status, 0 and this activity. onClick calls it with 1
    * when the switch is found checked.
    */
   public final void updateAdStatus2(int status) {
      HttpClientManager.getRequestService()
         .updateAdStatus(status, UserSession.userId)
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new ResponseObserver(status, 0, this));
   }

   @Override
   public void onClick(View v) {
      // Each case ID is one of the seven views given this listener in onCreate: 2131296920 ivLogo,
      // 2131298228 tvUserAgreement, 2131298463 tvThirdParty, 2131298127 switchAd, 2131298492
      // tvVersionUpdate, 2131298425 tvPrivacyPolicy and 2131298324 tvPersonalInfo.
      switch (v.getId()) {
         case 2131296920:
            // two taps within 500 ms toggle the hidden ad switch row
            long currentTime = System.currentTimeMillis();
            // Taps at 10000 ms and 10300 ms are 300 ms apart, so the second tap counts. A tap at
            // 10900 ms after that is 600 ms later and does not count.
            int isDoubleClick = currentTime - this.lastClickTime < 500L ? 1 : 0;
            // Updated on every tap, so each tap is measured only against the tap before it. Three
            // taps 300 ms apart toggle the row twice and leave it as it was.
            this.lastClickTime = currentTime;
            if (isDoubleClick != 0) {
               // The stored flag, not the row's current visibility, decides the direction. Each
               // branch writes the view and the preference together so they stay in step.
               if (AppPrefs.prefs.getBoolean("showAdSwitch", false)) {
                  this.binding.llAdSwitch.setVisibility(View.GONE);
                  AppPrefs.prefs.edit().putBoolean("showAdSwitch", false).apply();
               } else {
                  this.binding.llAdSwitch.setVisibility(View.VISIBLE);
                  AppPrefs.prefs.edit().putBoolean("showAdSwitch", true).apply();
               }
            }
            break;
         case 2131298228:
            CallLauncher.openUrl(this, "https://support.vendor.example/appFile/user");
            break;
         case 2131298463:
            CallLauncher.openUrl(this, "https://support.vendor.example/appFile/third-party-logistics");
            break;
         case 2131298127:
            // A SwitchCompat has already flipped its checked state when its click listener runs,
            // so isChecked here is the state the user just chose.
            if (this.binding.switchAd.isChecked()) {
               Logger.log("开始广告按钮");
               updateAdStatus2(1);
            } else {
               // Turning the switch off sends no request from this method. The work is left to the
               // dialog and the CallbackHub listener.
               AdCloseDialog dialog = new AdCloseDialog(this);
               dialog.setOnButtonClickListener(new CallbackHub(this, 3));
               dialog.show();
               // Called after show(). With cancelable set to false, back presses and outside
               // touches cannot close the dialog.
               dialog.setCancelable(false);
            }
            break;
         case 2131298492:
            this.startActivity(new Intent(this, VersionUpdateActivity.class));
            break;
         case 2131298425:
            CallLauncher.openUrl(this, "https://support.vendor.example/appFile/privacy");
            break;
         case 2131298324:
            CallLauncher.openUrl(this, "https://support.vendor.example/appFile/personal-information");
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and without attaching. The root is cast to ConstraintLayout
      // further down, so the layout's root must be that type.
      View view = this.getLayoutInflater().inflate(2131492909, null, false);
      // Before each lookup, missingId is set to the ID about to be checked. The first lookup that
      // returns null leaves its own ID here for the exception. For example, if the switch view is
      // absent, missingId is 2131298127 when control falls through.
      int missingId = 2131296624;
      // This view and 2131298361 are only checked for presence. They are not passed to the
      // binding.
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296624) != null) {
         ConstraintLayout rootLayout = (ConstraintLayout) view;
         missingId = 2131296920;
         AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296920);
         if (ivLogo != null) {
            missingId = 2131297680;
            LinearLayout llAdSwitch = (LinearLayout) ViewBindings.findChildViewById(view, 2131297680);
            if (llAdSwitch != null) {
               missingId = 2131297939;
               AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297939);
               if (ivIcon != null) {
                  missingId = 2131298127;
                  SwitchCompat switchAd = (SwitchCompat) ViewBindings.findChildViewById(view, 2131298127);
                  if (switchAd != null) {
                     missingId = 2131298228;
                     AppCompatTextView tvUserAgreement = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298228);
                     if (tvUserAgreement != null) {
                        missingId = 2131298324;
                        AppCompatTextView tvPersonalInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298324);
                        if (tvPersonalInfo != null) {
                           missingId = 2131298326;
                           AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298326);
                           if (tvInfo != null) {
                              missingId = 2131298361;
                              if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298361) != null) {
                                 missingId = 2131298425;
                                 AppCompatTextView tvPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298425);
                                 if (tvPrivacyPolicy != null) {
                                    missingId = 2131298463;
                                    AppCompatTextView tvThirdParty = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298463);
                                    if (tvThirdParty != null) {
                                       missingId = 2131298490;
                                       AppCompatTextView tvVersion = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298490);
                                       if (tvVersion != null) {
                                          missingId = 2131298492;
                                          AppCompatTextView tvVersionUpdate = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298492);
                                          if (tvVersionUpdate != null) {
                                             // The binding receives the root and eleven child
                                             // views, in the order the constructor expects them.
                                             this.binding = new ActivityAboutBinding(rootLayout, ivLogo, llAdSwitch, ivIcon,
                                                switchAd, tvUserAgreement, tvPersonalInfo, tvInfo, tvPrivacyPolicy,
                                                tvThirdParty, tvVersion, tvVersionUpdate);
                                             this.setActivityView(rootLayout);
                                             this.setTitleBarColor(this.getResources().getColor(R.color.white));
                                             this.setTitleText("关于我们");
                                             // Listeners are attached only after the binding is
                                             // assigned, so no click can reach onClick while the
                                             // binding is still null.
                                             this.binding.tvVersionUpdate.setOnClickListener(this);
                                             this.binding.tvUserAgreement.setOnClickListener(this);
                                             this.binding.tvPrivacyPolicy.setOnClickListener(this);
                                             this.binding.tvThirdParty.setOnClickListener(this);
                                             this.binding.tvPersonalInfo.setOnClickListener(this);
                                             this.binding.ivLogo.setOnClickListener(this);
                                             this.binding.switchAd.setOnClickListener(this);
                                             // The version label is built from
                                             // UserSession.versionName, so it shows whatever that
                                             // field holds when the screen opens.
                                             this.binding.tvVersion.setText("当前版本 v" + UserSession.versionName);
                                             AppUpdateRepository updateRepository = new AppUpdateRepository();
                                             // The update check is started with a CallbackAdapter
                                             // that holds this activity and the value 5.
                                             updateRepository.getUpdate(new CallbackAdapter(this, 5));
                                             this.showLoading();
                                             // Member info for UserSession.userId is fetched on
                                             // the IO scheduler. AboutAdObserver receives the
                                             // result on the main thread.
                                             HttpClientManager.getRequestService()
                                                .getMemberUserInfo(UserSession.userId)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new AboutAdObserver(this));
                                             // The preference defaults to false, so the ad row
                                             // stays hidden until a logo double tap stores true.
                                             if (AppPrefs.prefs.getBoolean("showAdSwitch", false)) {
                                                this.binding.llAdSwitch.setVisibility(View.VISIBLE);
                                             } else {
                                                this.binding.llAdSwitch.setVisibility(View.GONE);
                                             }
                                             // Returning here skips the exception, which is
                                             // reached only when a lookup has returned null.
                                             return;
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the numeric ID left in missingId into its resource name, so the message names the
      // view that is missing.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
