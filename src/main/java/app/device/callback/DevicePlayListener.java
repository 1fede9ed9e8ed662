/*
 * Routes many unrelated callbacks from the live-play screen back into DevicePlayActivity2; the
 * action code given at construction decides which branch each callback method takes. Permission
 * requests chain: option 1 asks for camera and microphone (code 4), whose success asks for the
 * overlay permission (code 9), whose success opens the call screen; other options ask for the
 * microphone (code 5) to start a talk. Lens taps (10, 11, default) and pinch zoom (13, 14,
 * default) share the tags of ivPlayBgTwo and ivPlayBgThree as the record of which lens is
 * highlighted.
 */
package app.device.callback;

import android.content.Intent;
import android.view.View;

import app.support.DeviceCallListener;
import app.support.VolumeChangeCallback;
import app.util.Logger;
import app.util.ToastUtil;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import floatview.FloatWindow;
import launcher.CallLauncher;
import network.NetworkUtil;
import permission.PermissionRequester;
import lanberen.ui.OnFinishListener;
import lanberen.ui.OnStateChangeListener;
import v4.FileDeleter;

import java.util.List;

public final class DevicePlayListener implements OnStateChangeListener, OnPermissionCallback, VolumeChangeCallback, DeviceCallListener, OnFinishListener, ScaleTextureView.OnScaleChangeListener, FloatWindow.OnClickListener {
    /**
     * Every callback method switches on this code, and unmatched codes fall to each switch's
     * default branch, so an instance only behaves as intended in the callbacks its code belongs
     * to.
     */
    public final int action;
    public final DevicePlayActivity2 activity;

    public DevicePlayListener(DevicePlayActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(FloatWindow window, View view) {
        // A tap on a floating window: 3 is the "hodler" window (opens the holder popup, probable),
        // any other the "flow" window (opens the recharge like the expired-flow dialog, probable).
        if (action == 3) {
            activity.showHolderPopup();
        } else {
            // DevicePlayTask builds the "flow" window's listener with code 8, which lands here;
            // isRecharge is set only on this path, after the launch.
            CallLauncher.launch(activity, activity.deviceInfo);
            activity.isRecharge = true;
        }
    }

    /**
     * Option 1 requests camera and microphone for a video call. Any other option toggles talk: an
     * active talk is ended at once, otherwise only the microphone is requested. Each request gets
     * a new listener whose code picks the onGranted branch.
     */
    @Override
    public void onOptionSelected(int i) {
        DevicePlayActivity2 activity = this.activity;
        if (i == 1) {
            PermissionRequester.prepare(XXPermissions.with(activity).permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")).request(new DevicePlayListener(activity, 4));
        } else if (activity.talking) {
            activity.endTalk();
        } else {
            PermissionRequester.prepare(XXPermissions.with(activity).permission("android.permission.RECORD_AUDIO")).request(new DevicePlayListener(activity, 5));
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        activity.setVolume(volume);
    }

    /**
     * Maps a state change to one lens. Code 0 always targets the U zoom; code 1 follows
     * selectedLens (2 goes to U, 3 to T, any other value does nothing); every other code targets
     * T.
     */
    @Override
    public void onStateChanged(boolean state) {
        DevicePlayActivity2 activity = this.activity;
        switch (action) {
            case 0:
                activity.changeZoomU(state);
                return;
            case 1:
                int i = activity.selectedLens;
                if (i == 2) {
                    activity.changeZoomU(state);
                } else if (i == 3) {
                    activity.changeZoomT(state);
                }
                return;
            default:
                activity.changeZoomT(state);
        }
    }

    /**
     * Handles taps on the lens previews. Code 10 resets both previews, code 11 toggles the
     * highlight of lens two (ivPlayBgTwo) and the default toggles lens three (ivPlayBgThree);
     * nothing happens while isSwitchingLens is set.
     */
    @Override
    public void onFinish() {
        switch (action) {
            case 10:
                DevicePlayActivity2 activity = this.activity;
                if (!activity.isSwitchingLens) {
                    // In full screen, code 10 toggles the camera view only when flipCount is odd,
                    // while codes 11 and default do so only when it is even; with flipCount 3 only
                    // a code-10 tap toggles.
                    if (activity.isFullScreen() && activity.flipCount % 2 != 0) {
                        activity.toggleCameraView();
                        return;
                    } else if (activity.isFullScreen() || activity.checkRecording() || activity.checkTalking() || activity.checkSleeping(false)) {
                        return;
                    } else {
                        // Both previews get the same background, both tags are cleared and all
                        // three zoom views are hidden, so afterwards neither lens counts as
                        // highlighted.
                        activity.binding.ivPlayBgTwo.setBackgroundResource(2131231698);
                        activity.binding.ivPlayBgThree.setBackgroundResource(2131231698);
                        activity.binding.playZoomThree.setVisibility(View.GONE);
                        activity.binding.playZoomTwo.setVisibility(View.GONE);
                        activity.binding.palyZoomFackPin.setVisibility(View.GONE);
                        activity.binding.ivPlayBgThree.setTag(null);
                        activity.binding.ivPlayBgTwo.setTag(null);
                        // Only fakeScreenMode 3 has its layout re-adjusted after the reset; other
                        // modes return unchanged.
                        if (activity.fakeScreenMode == 3) {
                            activity.adjustLayoutForCameraModel();
                            return;
                        }
                        return;
                    }
                }
                return;
            case 11:
                DevicePlayActivity2 activity2 = this.activity;
                if (!activity2.isSwitchingLens) {
                    if (activity2.isFullScreen() && activity2.flipCount % 2 == 0) {
                        activity2.toggleCameraView();
                        return;
                    } else if (activity2.isFullScreen()) {
                        return;
                    } else {
                        // A null tag means lens two is not highlighted. The first tap sets its tag
                        // to 1, clears lens three's tag and swaps the two backgrounds; the next
                        // tap finds the tag set and takes the un-highlight path below.
                        if (activity2.binding.ivPlayBgTwo.getTag() == null) {
                            activity2.binding.ivPlayBgTwo.setTag(Integer.valueOf(1));
                            activity2.binding.ivPlayBgThree.setTag(null);
                            activity2.binding.ivPlayBgThree.setBackgroundResource(2131231698);
                            activity2.binding.ivPlayBgTwo.setBackgroundResource(2131231691);
                            // In lensMode 2 both lenses share palyZoomFackPin, so selectedLens and
                            // the zoom shown are switched there instead of swapping views.
                            if (activity2.fakeScreenMode == 2) {
                                activity2.selectedLens = 2;
                                activity2.binding.palyZoomFackPin.setVisibility(View.VISIBLE);
                                activity2.binding.palyZoomFackPin.setZoom(activity2.zoomScaleU);
                                return;
                            }
                            // Outside fakeScreenMode 2 each lens has its own zoom view, so showing
                            // playZoomTwo hides playZoomThree and only one is visible.
                            activity2.binding.playZoomThree.setVisibility(8);
                            activity2.binding.playZoomTwo.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Un-highlight: the tag is cleared and the zoom view shown on the first
                        // tap is hidden again. In mode 2 that is the shared palyZoomFackPin, and
                        // selectedLens keeps its value.
                        activity2.binding.ivPlayBgTwo.setTag(null);
                        activity2.binding.ivPlayBgTwo.setBackgroundResource(2131231698);
                        if (activity2.fakeScreenMode == 2) {
                            activity2.binding.palyZoomFackPin.setVisibility(View.GONE);
                            return;
                        } else {
                            activity2.binding.playZoomTwo.setVisibility(View.GONE);
                            return;
                        }
                    }
                }
                return;
            default:
                DevicePlayActivity2 activity3 = this.activity;
                // Mirror of code 11 for lens three, using ivPlayBgThree's tag; in mode 2
                // selectedLens becomes 3 and the shared view shows zoomScaleT.
                if (!activity3.isSwitchingLens) {
                    if (activity3.isFullScreen() && activity3.flipCount % 2 == 0) {
                        activity3.toggleCameraView();
                    } else if (!activity3.isFullScreen()) {
                        if (activity3.binding.ivPlayBgThree.getTag() == null) {
                            activity3.binding.ivPlayBgThree.setTag(Integer.valueOf(1));
                            activity3.binding.ivPlayBgTwo.setTag(null);
                            activity3.binding.ivPlayBgTwo.setBackgroundResource(2131231698);
                            activity3.binding.ivPlayBgThree.setBackgroundResource(2131231691);
                            if (activity3.fakeScreenMode == 2) {
                                activity3.selectedLens = 3;
                                activity3.binding.palyZoomFackPin.setVisibility(View.VISIBLE);
                                activity3.binding.palyZoomFackPin.setZoom(activity3.zoomScaleT);
                                return;
                            }
                            activity3.binding.playZoomThree.setVisibility(View.VISIBLE);
                            activity3.binding.playZoomTwo.setVisibility(View.GONE);
                            return;
                        }
                        activity3.binding.ivPlayBgThree.setTag(null);
                        activity3.binding.ivPlayBgThree.setBackgroundResource(2131231698);
                        if (activity3.fakeScreenMode == 2) {
                            activity3.binding.palyZoomFackPin.setVisibility(View.GONE);
                        } else {
                            activity3.binding.playZoomThree.setVisibility(View.GONE);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onGranted(List<String> list, boolean allGranted) {
        DevicePlayActivity2 activity = this.activity;
        switch (action) {
            case 2:
                if (!allGranted) {
                } else if (activity.cameraModel != null && activity.deviceReady) {
                    if (activity.recording) {
                        activity.stopRecord();
                        return;
                    }
                    // The file is named by the current millisecond count plus ".mp4" inside the
                    // record directory, so each start gets a new name unless two starts fall in
                    // the same millisecond.
                    activity.recordPath = FileDeleter.getRecordDir() + (System.currentTimeMillis() + ".mp4");
                    Logger.log("录像  isHighQuality=" + activity.mainStream);
                    // mainStream chooses which stream is recorded; the SDK reports the result
                    // through DevicePlayCallback with code 5.
                    ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).startRecord(activity.mainStream, activity.recordPath, new DevicePlayCallback(activity, 5));
                }
                return;
            case 4:
                if (allGranted) {
                    // Camera and microphone were both granted, so the overlay permission is
                    // requested next; its listener's code 9 falls to the default branch below.
                    PermissionRequester.prepare(XXPermissions.with(activity).permission("android.permission.SYSTEM_ALERT_WINDOW")).request(new DevicePlayListener(activity, 9));
                    return;
                }
                return;
            case 5:
                if (!allGranted) {
                    return;
                } else if (activity.talking) {
                    return;
                } else {
                    // The talk result comes back through DevicePlayCallback with code 2.
                    ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).startTalk(false, new DevicePlayCallback(activity, 2));
                    return;
                }
            default:
                if (allGranted) {
                    // Without a network the call screen is not opened; a toast built from a string
                    // resource is shown instead.
                    if (!NetworkUtil.isNetworkAvailable(activity)) {
                        ToastUtil.showCustomToast(activity.getResources().getString(2131755425));
                        return;
                    }
                    Intent intent = new Intent(activity, DevicePlayCallActivity.class);
                    // The call screen receives deviceInfo as the "data" extra.
                    intent.putExtra("data", activity.deviceInfo);
                    activity.startActivity(intent);
                    return;
                }
                return;
        }
    }

    /**
     * Handles pinch zoom. Code 13 is the main view, code 14 lens two (zoomScaleU) and the default
     * lens three (zoomScaleT); all are ignored whenever checkRecording, checkTalking or
     * checkSleeping(false) returns true.
     */
    @Override
    public void onScaleChange(float v) {
        DevicePlayActivity2 activity = this.activity;
        switch (action) {
            case 13:
                // Negative scales are dropped before anything changes. The label keeps one
                // decimal, so v = 2.0 shows as "x2.0".
                if (activity.checkRecording() || activity.checkTalking() || activity.checkSleeping(false) || v < 0.0f) {
                    return;
                }
                activity.zoomScale = v;
                activity.binding.tvZoom.setText(String.format("x%.1f", new Object[]{Float.valueOf(v)}));
                return;
            case 14:
                if (activity.checkRecording() || activity.checkTalking() || activity.checkSleeping(false)) {
                    return;
                }
                // A negative scale skips the stored zoom, but the highlight check below still
                // runs. palyZoomFackPin is given zoomScaleU as well, so the shared view matches
                // lens two's own view.
                if (v >= 0.0f) {
                    activity.zoomScaleU = v;
                    activity.binding.playZoomTwo.setZoom(v);
                    activity.binding.palyZoomFackPin.setZoom(activity.zoomScaleU);
                }
                // Zooming past 1.0 on a lens that isn't highlighted highlights it the same way a
                // code-11 tap does. With a null tag, v = 1.2 sets the tag while v = 1.0 does not.
                if (activity.binding.ivPlayBgTwo.getTag() == null && v > 1.0f) {
                    activity.binding.ivPlayBgTwo.setTag(Integer.valueOf(1));
                    activity.binding.ivPlayBgThree.setTag(null);
                    activity.binding.ivPlayBgThree.setBackgroundResource(2131231698);
                    activity.binding.ivPlayBgTwo.setBackgroundResource(2131231691);
                    if (activity.fakeScreenMode == 2) {
                        activity.selectedLens = 2;
                        activity.binding.palyZoomFackPin.setVisibility(View.VISIBLE);
                        activity.binding.palyZoomFackPin.setZoom(activity.zoomScaleU);
                        return;
                    }
                    activity.binding.playZoomThree.setVisibility(View.GONE);
                    activity.binding.playZoomTwo.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                if (activity.checkRecording() || activity.checkTalking() || activity.checkSleeping(false)) {
                    return;
                }
                if (v >= 0.0f) {
                    activity.zoomScaleT = v;
                    activity.binding.playZoomThree.setZoom(v);
                    activity.binding.palyZoomFackPin.setZoom(activity.zoomScaleT);
                }
                // Same rule for lens three; in fakeScreenMode 2, selectedLens becomes 3 and the
                // shared view shows zoomScaleT.
                if (activity.binding.ivPlayBgThree.getTag() == null && v > 1.0f) {
                    activity.binding.ivPlayBgThree.setTag(Integer.valueOf(1));
                    activity.binding.ivPlayBgTwo.setTag(null);
                    activity.binding.ivPlayBgTwo.setBackgroundResource(2131231698);
                    activity.binding.ivPlayBgThree.setBackgroundResource(2131231691);
                    if (activity.fakeScreenMode == 2) {
                        activity.selectedLens = 3;
                        activity.binding.palyZoomFackPin.setVisibility(View.VISIBLE);
                        activity.binding.palyZoomFackPin.setZoom(activity.zoomScaleT);
                        return;
                    }
                    activity.binding.playZoomThree.setVisibility(View.VISIBLE);
                    activity.binding.playZoomTwo.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
