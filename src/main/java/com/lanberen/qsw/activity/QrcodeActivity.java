/*
 * Runs a camera preview that decodes QR codes and acts on what it reads. JSON share codes bind a
 * shared device through the server, and any other text opens the device bind info screen with the
 * text as its id. The camera opens in initCamera only once a surface exists, either directly from
 * onResume or later from surfaceCreated, and hasSurface records which case applies. onResume
 * creates a new CameraManager and onPause stops decoding and closes the driver, so each resume
 * starts with a fresh camera and scan handler. The album button asks for storage access, and a
 * picked image is decoded on a separate thread.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.yzq.zxinglibrary.android.InactivityTimer;

import com.yzq.zxinglibrary.camera.CameraManager;

import app.callback2.CallbackAdapter;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityQrcodeBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.BindSharedReq;
import com.lanberen.qsw.model.QrShareEntity;
import com.yzq.zxinglibrary.view.ViewfinderView;

import com.yzq.zxinglibrary.decode.DecodeImgThread;

import app.device.callback.ResultObserver;
import app.device.callback.PermissionGrantCallback2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.UriUtils;

import session.UserSession;

import app.devicecontrol.CallbackHub;

import permission.PermissionRequester;

import com.yzq.zxinglibrary.android.BeepManager;
import scan.ErrorDialogListener;
import scan.ScanCallback;
import scan.ScanHandler;

public class QrcodeActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener, ScanCallback {
    public static final int DEFAULT_VALUE = 0;

    public final String TAG = "qrcode";
    public ActivityQrcodeBinding binding;
    /**
     * True between surfaceCreated and surfaceDestroyed. It decides whether onResume opens the
     * camera at once or waits for the surface callback.
     */
    public boolean hasSurface;
    public InactivityTimer inactivityTimer;
    public BeepManager beepManager;

    public ZxingConfig zxingConfig;
    public CameraManager cameraManager;
    /**
     * Created in initCamera after the driver opens, and set back to null in onResume and onPause.
     * Null means no decoding is running.
     */
    public ScanHandler decodeTask;
    public SurfaceHolder surfaceHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492968, null, false);
        int id;
        // Each lookup stores its id before the null check, so a break out of this block reports
        // the first missing view by resource name in the throw below.
        missingView:
        {
            id = 2131296539;
            AppCompatButton bindButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (bindButton == null) {
                break missingView;
            }
            id = 2131296856;
            AppCompatImageView albumButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (albumButton == null) {
                break missingView;
            }
            id = 2131296860;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingView;
            }
            id = 2131296905;
            AppCompatImageView flashButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (flashButton == null) {
                break missingView;
            }
            id = 2131297897;
            SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, id);
            if (surfaceView == null) {
                break missingView;
            }
            id = 2131298020;
            // This view is only checked for presence and is not passed to the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = 2131298116;
            RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (topLayout == null) {
                break missingView;
            }
            id = 2131298546;
            ViewfinderView viewfinderView = (ViewfinderView) ViewBindings.findChildViewById(view, id);
            if (viewfinderView == null) {
                break missingView;
            }
            RelativeLayout root = (RelativeLayout) view;
            binding = new ActivityQrcodeBinding(root, bindButton, albumButton, backButton, flashButton,
                    surfaceView, topLayout, viewfinderView);
            setContentView(root);
            setImmersiveStatusBar();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The top bar grows by the status bar height so its contents sit below the status bar
            // in the immersive layout. For example, a 48-pixel bar with a 24-pixel status bar
            // becomes 72 pixels.
            final View topView = binding.topLayout;
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            layoutParams.height = layoutParams.height + statusBarHeight;
            topView.setLayoutParams(layoutParams);
            // Missing extras, or a config of another type, land in the catch, and the default
            // config below is used instead.
            try {
                Bundle bundle = getIntent().getExtras();
                zxingConfig = (ZxingConfig) bundle.get("zxingConfig");
            } catch (Exception e) {
                Log.i("config", e.toString());
            }
            if (zxingConfig == null) {
                zxingConfig = new ZxingConfig();
            }
            // The flash button is shown only when the system lists the camera flash feature. The
            // loop stops at the first match.
            PackageManager pm = getPackageManager();
            boolean isCameraFlash = false;
            if (pm != null) {
                FeatureInfo[] features = pm.getSystemAvailableFeatures();
                if (features != null) {
                    for (FeatureInfo f : features) {
                        if (f != null && PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                            isCameraFlash = true;
                            break;
                        }
                    }
                }
            }
            if (isCameraFlash) {
                binding.flashButton.setVisibility(View.VISIBLE);
            } else {
                binding.flashButton.setVisibility(View.GONE);
            }
            binding.viewfinderView.setZxingConfig(zxingConfig);
            binding.backButton.setOnClickListener(this);
            binding.albumButton.setOnClickListener(this);
            binding.flashButton.setOnClickListener(this);
            binding.bindButton.setOnClickListener(this);
            hasSurface = false;
            inactivityTimer = new InactivityTimer(this);
            beepManager = new BeepManager(this);
            // Beep and vibration on a successful decode follow the config, which is the default
            // one when no config came with the intent.
            beepManager.setPlayBeep(zxingConfig.isPlayBeep());
            beepManager.setVibrate(zxingConfig.isShake());
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new CameraManager is built on every resume because onPause closed the driver of the
        // previous one.
        cameraManager = new CameraManager(getApplication(), zxingConfig);
        binding.viewfinderView.setCameraManager(cameraManager);
        // Cleared so that initCamera builds a new handler for the new camera.
        decodeTask = null;
        surfaceHolder = binding.surfaceView.getHolder();
        // If the surface survived the pause, it can be used now. Otherwise surfaceCreated opens
        // the camera once the surface appears.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        beepManager.updatePrefs();
        inactivityTimer.onResume();
    }

    @Override
    public final void onPause() {
        Log.i("CaptureActivity", "onPause");
        // Decoding stops before the camera driver is closed.
        if (decodeTask != null) {
            decodeTask.quit();
            decodeTask = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // While no surface exists, the callback is removed so that a surface created after the
        // pause does not open the camera.
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        inactivityTimer.shutdown();
        binding.viewfinderView.stopAnimator();
        super.onDestroy();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Prevents opening the camera twice for the same surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public final void handleDecodeResult(Result result) {
        // Resets the inactivity timer and gives beep and vibration feedback before the text is
        // handled.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        Log.d("info", "text=" + result.getText());
        String text = result.getText();
        // Only text that starts with a brace and contains "type" is treated as a share code.
        // Everything else, including blank text, goes to the device bind info screen as the id.
        if (!StringUtils.isBlank(text) && text.contains("type") && text.startsWith("{")) {
            QrShareEntity qrShareEntity = null;
            try {
                qrShareEntity = new Gson().fromJson(text, QrShareEntity.class);
            } catch (Exception e) {
                // unparsable content is reported as an invalid code below
            }
            if (qrShareEntity == null) {
                ToastUtil.showCustomToast("无效的二维码");
                finish();
                return;
            }
            // Age is measured in milliseconds against the code's time field. 1000*60*60*24*2 is
            // 172,800,000 and fits in an int, so a code created 49 hours ago is rejected and one
            // from 47 hours ago passes.
            long time = System.currentTimeMillis();
            long delta = time - StringUtils.parseLongOrZero(qrShareEntity.getTime());
            // share codes expire after two days
            if (delta > (1000 * 60 * 60 * 24 * 2)) {
                ToastUtil.showCustomToast("二维码已过期");
                finish();
                return;
            }
            // A share code must carry auth, deviceId and bid. All three are sent as integers
            // together with the logged-in user's id.
            if ("share".equals(qrShareEntity.getType())) {
                if (StringUtils.isBlank(qrShareEntity.getAuth()) ||
                        StringUtils.isBlank(qrShareEntity.getDeviceId()) ||
                        StringUtils.isBlank(qrShareEntity.getBid())) {
                    ToastUtil.showCustomToast("无效的二维码");
                    finish();
                    return;
                }
                BindSharedReq bindSharedReq = new BindSharedReq();
                bindSharedReq.setMemberUserId(UserSession.userId);
                bindSharedReq.setDeviceId(StringUtils.parseIntOrZero(qrShareEntity.getDeviceId()));
                bindSharedReq.setSharePermissions(StringUtils.parseIntOrZero(qrShareEntity.getAuth()));
                bindSharedReq.setBindMemberUserId(StringUtils.parseIntOrZero(qrShareEntity.getBid()));
                CallbackAdapter sc = new CallbackAdapter(this, 14);
                // The request runs on the io scheduler, and its result is delivered to the
                // observer on the main thread.
                HttpClientManager.getRequestService().bindSharedUserDevice(bindSharedReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver(sc, 17));
            } else {
                ToastUtil.showCustomToast("无效的二维码");
                finish();
            }
        } else {
            Intent resultIntent = new Intent(this, DeviceBindInfoActivity.class);
            resultIntent.putExtra("id", text);
            startActivity(resultIntent);
            finish();
        }
    }

    /**
     * Opens the driver at most once per CameraManager, then creates a ScanHandler with this
     * activity as its callback. An IOException or any RuntimeException while opening shows the
     * error dialog instead of crashing, and no handler is created in that case.
     */
    public final void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // the camera is only opened once
        boolean isOpen;
        // The open flag is read under the manager's lock, but the driver itself is opened outside
        // that lock.
        synchronized (cameraManager) {
            isOpen = cameraManager.isOpen();
        }
        if (isOpen) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // An existing handler is kept rather than replaced.
            if (decodeTask == null) {
                decodeTask = new ScanHandler(binding.viewfinderView, zxingConfig, cameraManager, this);
            }
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            showErrorDialog();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            showErrorDialog();
        }
    }

    /**
     * The positive button and cancelling the dialog both go to an ErrorDialogListener for this
     * activity.
     */
    public final void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("扫一扫");
        builder.setMessage(getString(2131755388));
        builder.setPositiveButton(2131755195, new ErrorDialogListener(this));
        builder.setOnCancelListener(new ErrorDialogListener(this));
        builder.show();
    }

    @Override
    public final void onTorchStateChanged(int torchState) {
        final AppCompatImageView flashImageView = binding.flashButton;
        // Only state 8 shows the flash button as selected. Every other value clears it.
        if (torchState == 8) {
            flashImageView.setSelected(true);
        } else {
            flashImageView.setSelected(false);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK is handled. The picked image's file path is decoded
        // on its own thread, and the result goes to a CallbackHub for this activity.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            String path = UriUtils.uri2File(data.getData()).getAbsolutePath();
            DecodeImgThread zTask = new DecodeImgThread(path, new CallbackHub(this, 12));
            zTask.start();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131296860) {
            // back
            finish();
        } else if (id == 2131296905) {
            // flash
            cameraManager.switchFlashLight(decodeTask);
        } else if (id == 2131296856) {
            // album
            PermissionRequester.prepare(XXPermissions.with(this)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE))
                    .request(new PermissionGrantCallback2(this, 2));
        } else if (id == 2131296539) {
            // bind
            startActivity(new Intent(this, DeviceBindActivity.class));
            finish();
        }
    }

    @Override
    public final void onReady() {

    }

}
