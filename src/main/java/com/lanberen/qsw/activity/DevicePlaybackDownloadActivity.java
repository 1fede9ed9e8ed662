/*
 * Downloads a stretch of a camera's recorded playback into a new MP4 file and shows its progress
 * and outcome. onCreate checks the layout, builds the binding, registers the activity as a network
 * listener, reads the camera model and time range from the intent, and starts the download through
 * the SDK's device control manager with a DownloadCallback bound to this activity. The
 * downloadStatus field decides whether the back key and the back icon ask to cancel or simply
 * close. showDownloadResult swaps the progress views for a result message, keeping the file on
 * success and deleting it on failure. onDestroy removes the listener that onCreate registered.
 */
package com.lanberen.qsw.activity;

import app.util.ListenerRegistry;
import app.util.NetworkListener;

import app.state.DeviceStateInfo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.syrano.encoder.ActivityUiTask;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDevicePlaybackDownloadBinding;
import com.lanberen.qsw.dialog.CommonDialog;
import com.lanberen.qsw.weight.NumberProgressBar;

import app.device.callback.DownloadCallback;

import java.util.ArrayList;

import v4.FileDeleter;

import app.callbacks2.CallbackAdapter;

public class DevicePlaybackDownloadActivity extends BaseActivity implements View.OnClickListener, NetworkListener {

    /**
     * Built in onCreate from views found one by one; every other method reaches views through it,
     * so none of them may run before onCreate has completed.
     */
    public ActivityDevicePlaybackDownloadBinding binding;

    /**
     * Start of the requested range, read from the "startTime" intent extra, or 0 when the extra is
     * absent.
     */
    public int startTime;
    public static final int DEFAULT_CODE = 0;

    private static final int DOWNLOAD_FINISH = 1;
    private static final int DOWNLOAD_ING = 2;

    /**
     * Starts as DOWNLOAD_FINISH and is set to DOWNLOAD_ING just before the download starts;
     * onClick reads it to choose between asking to cancel and closing at once.
     */
    public int downloadStatus = DOWNLOAD_FINISH;

    /**
     * Camera whose recording is downloaded; onCreate also uses it to get the device control
     * manager.
     */
    public GetDeviceListRes.CameraModel cameraModel;

    /**
     * Full path of the output file, fixed in onCreate; showDownloadResult later scans or deletes
     * this same path.
     */
    public String savePath = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_device_playback_download, null, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that view; for example, if btn_over is missing, id is
        // R.id.btn_over at the throw.
        int id = R.id.tv_down_cancel;
        AppCompatTextView cancelTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_down_cancel);
        if (cancelTv != null) {
            id = R.id.btn_over;
            AppCompatTextView finishTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_over);
            if (finishTv != null) {
                // This required view is looked up by a literal resource id, and it is only checked
                // for presence, never kept in the binding.
                id = 2131296665;
                if (ViewBindings.findChildViewById(view, 2131296665) != null) {
                    // The root view is cast here, so the layout root must be a ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    id = R.id.iv_back;
                    AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                    if (ivBack != null) {
                        id = 2131296954;
                        AppCompatImageView ivStatus = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296954);
                        if (ivStatus != null) {
                            id = 2131297899;
                            NumberProgressBar progressBar = (NumberProgressBar) ViewBindings.findChildViewById(view, 2131297899);
                            if (progressBar != null) {
                                id = 2131298306;
                                AppCompatTextView tvDownloadTip = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                        2131298306);
                                if (tvDownloadTip != null) {
                                    id = 2131298307;
                                    AppCompatTextView tvProgress = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            2131298307);
                                    if (tvProgress != null) {
                                        id = 2131298448;
                                        AppCompatTextView tvResult = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                2131298448);
                                        if (tvResult != null) {
                                            // The binding is built only after every lookup above
                                            // has succeeded.
                                            binding = new ActivityDevicePlaybackDownloadBinding(layout, cancelTv, finishTv,
                                                    ivBack, ivStatus, progressBar, tvDownloadTip, tvProgress, tvResult);
                                            setContentView(layout);

                                            // 设置状态栏颜色
                                            setStatusBarColor(Color.parseColor("#FFE1E9FF"));

                                            // Keeps the display on while this screen is shown, so
                                            // it does not sleep during the download.
                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                                            // All three clickable views share onClick, which
                                            // branches on the view id.
                                            binding.finishTv.setOnClickListener(this);
                                            binding.cancelTv.setOnClickListener(this);
                                            binding.ivBack.setOnClickListener(this);

                                            // Registering makes onNetworkChanged receive updates;
                                            // onDestroy removes this same instance.
                                            ListenerRegistry.getInstance().register(this);

                                            cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");
                                            startTime = getIntent().getIntExtra("startTime", 0);
                                            int endTime = getIntent().getIntExtra("endTime", 0);
                                            // The file name is the current time in milliseconds;
                                            // for example, 12345 gives the video directory
                                            // followed by 12345.mp4.
                                            savePath = FileDeleter.getVideoDir()
                                                    + System.currentTimeMillis() + ".mp4";

                                            // Marked as downloading before the call, so a back
                                            // press during the download asks for confirmation.
                                            downloadStatus = DOWNLOAD_ING;
                                            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                                                    .vodStartDownload(startTime, endTime, 0, savePath, new DownloadCallback(this));
                                            // Returning skips the throw below, which is reached
                                            // only when a lookup fails.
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
        // Turns the failed id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // After the superclass teardown, the activity is removed from the listener list, pairing
        // with the register call in onCreate.
        super.onDestroy();
        ((ArrayList) ListenerRegistry.getInstance().listeners).remove(this);
    }

    @Override
    public final void onBackPressed() {
        // Routes the system back action through the back icon's click handling, so both behave the
        // same.
        binding.ivBack.performClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_over:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_down_cancel:
                // The cancel link always asks for confirmation, whatever the download status.
                showCancelDialog();
                break;
            case R.id.iv_back:
                // The back icon asks only while a download is running; otherwise it closes with
                // RESULT_OK, like the finish button.
                if (downloadStatus == DOWNLOAD_ING) {
                    showCancelDialog();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

        }
    }

    public final void showCancelDialog() {
        // The dialog asks whether to cancel, its cancel button is labelled to continue
        // downloading, and its button clicks go to a CallbackAdapter built with this activity and
        // the code 8.
        CommonDialog commonDialog = new CommonDialog(DevicePlaybackDownloadActivity.this);
        commonDialog.contentText = "是否取消下载？";
        commonDialog.cancelText = "继续下载";
        commonDialog.buttonTextColor = getResources().getColor(R.color.black_3);
        commonDialog.setOnButtonClickListener(new CallbackAdapter(this, 8));
        commonDialog.show();
    }

    @Override
    public final void onNetworkChanged(DeviceStateInfo stateInfo) {
        // Any state other than 1 posts an ActivityUiTask through the progress bar, so the task
        // runs on the UI thread; state 1 is ignored.
        if (stateInfo.state != 1) {
            binding.progressBar.post(new ActivityUiTask(this, 28));
        }
    }

    public final void showDownloadResult(boolean isSuccess) {
        // Success keeps the file at savePath; failure deletes it, so no incomplete video stays in
        // the video directory.
        if (isSuccess) {
            binding.ivStatus.setImageResource(R.drawable.play_down_completed);
            binding.tvResult.setText("录像下载完成");
            FileDeleter.scanFile(this, savePath);
        } else {
            binding.ivStatus.setImageResource(R.drawable.play_down_fail);
            binding.tvResult.setText("录像下载失败");
            FileDeleter.deleteFile(savePath);
        }
        // Both outcomes end the same way: progress, tip and cancel views are hidden, and the
        // result text and finish button are shown.
        binding.progressBar.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.GONE);
        binding.tvDownloadTip.setVisibility(View.GONE);
        binding.cancelTv.setVisibility(View.GONE);
        binding.tvResult.setVisibility(View.VISIBLE);
        binding.finishTv.setVisibility(View.VISIBLE);
    }
}
