/*
 * Shows the app upgrade screen. onCreate checks and binds the required views, sets the title and
 * the current version text, and shows a loading state. It then requests the latest Android app
 * version on an IO thread, with the response delivered on the main thread to a ResultObserver
 * built with this activity. The close icon is served by a separate ClickDispatcher. The upgrade
 * button is handled in onClick and starts an APK download only once updateEntity holds a value.
 */
package com.lanberen.qsw.activity;

import app.util.ToastUtil;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityUpdateVersionBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.UpdateEntity;

import app.device.callback.ClickDispatcher;
import app.device.callback.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import appservice.ApkDownloader;

import session.UserSession;

public class VersionUpdateActivity extends BaseTitleActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE;
    public ActivityUpdateVersionBinding binding;
    /**
     * Stays null until assigned; onClick reads its download URL and ignores taps while it is null.
     */
    public UpdateEntity updateEntity;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492973, null, false);
        // id of the required view being looked up, reported if it is missing
        int missingId = 2131296346;
        // This first view is only checked for presence and is not kept in the binding.
        if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131296346) != null) {
            missingId = 2131296566;
            AppCompatButton btnUpgrade = ViewBindings.findChildViewById(root, 2131296566);
            if (btnUpgrade != null) {
                // The root is cast only after the second lookup succeeds; the layout's root must
                // be a ConstraintLayout.
                ConstraintLayout layout = (ConstraintLayout) root;
                missingId = 2131297742;
                AppCompatImageView ivClose = ViewBindings.findChildViewById(root, 2131297742);
                if (ivClose != null) {
                    missingId = 2131297939;
                    AppCompatImageView ivBanner = ViewBindings.findChildViewById(root, 2131297939);
                    if (ivBanner != null) {
                        missingId = 2131298278;
                        AppCompatTextView tvCurrentVersion = ViewBindings.findChildViewById(root, 2131298278);
                        if (tvCurrentVersion != null) {
                            missingId = 2131298321;
                            AppCompatTextView tvNewVersion = ViewBindings.findChildViewById(root, 2131298321);
                            if (tvNewVersion != null) {
                                missingId = 2131298491;
                                AppCompatTextView tvUpdateTitle = ViewBindings.findChildViewById(root, 2131298491);
                                if (tvUpdateTitle != null) {
                                    missingId = 2131298493;
                                    AppCompatTextView tvUpdateContent = ViewBindings.findChildViewById(root,
                                            2131298493);
                                    if (tvUpdateContent != null) {
                                        // The argument order must match the binding constructor;
                                        // the upgrade button found above is stored as the
                                        // binding's btnUpdate.
                                        this.binding = new ActivityUpdateVersionBinding(layout, btnUpgrade, ivClose,
                                                ivBanner, tvCurrentVersion, tvNewVersion, tvUpdateTitle,
                                                tvUpdateContent);
                                        setActivityView(layout);
                                        setStatusBarColor(getResources().getColor(R.color.white));
                                        setTitleText("版本升级");
                                        // The close icon goes to its own dispatcher, so this
                                        // activity's onClick never sees it and only has to handle
                                        // the upgrade button.
                                        this.binding.ivClose.setOnClickListener(new ClickDispatcher(this, 7));
                                        this.binding.btnUpdate.setOnClickListener(this);
                                        // Java string concatenation prints a null versionName as
                                        // the text "null" rather than failing.
                                        this.binding.tvCurrentVersion.setText("当前版本 " + UserSession.versionName);
                                        // Loading is shown before the request is subscribed, so it
                                        // is visible for the whole time the version call is
                                        // running.
                                        showLoading();
                                        HttpClientManager.getRequestService().getAndroidAppVersion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, 7));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Matches the same id used to look up the upgrade button, so only that button acts, and
        // only when update data is present.
        if (v.getId() == 2131296566 && this.updateEntity != null) {
            ApkDownloader downloader = new ApkDownloader();
            downloader.startDownload(this, this.updateEntity.getUrl());
            // The toast appears right after startDownload returns, without waiting for the
            // download itself.
            ToastUtil.showCustomToast(getResources().getString(2131755280));
        }
    }
}
