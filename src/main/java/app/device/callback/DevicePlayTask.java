/*
 * Runnables posted by the live-play screen, with the action code choosing the job. Codes 0 and 3
 * create or re-show a draggable floating window tagged "hodler" or "flow", whose clicks reach a
 * DevicePlayListener with code 3 or 8. Code 1 switches the screen to the expired-flow state and
 * shows a dialog only while flowDialogCount is not positive. Code 2 resizes the tips panel, and
 * any other code starts live play if the device isn't ready yet and the activity is resumed.
 */
package app.device.callback;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.devicecontrol.CallbackHub;
import app.support.AppHelper;
import app.support.FloatWindowDragHelper;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.dialog.FlowExpiredDialog;
import com.lanberen.qsw.weight.FloatHolderView;
import floatview.FloatWindow;
import popup.motion.FloatClickListener;

public final class DevicePlayTask implements Runnable {
    public final int action;
    public final DevicePlayActivity2 activity;

    public DevicePlayTask(DevicePlayActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public final void run() {
        DevicePlayActivity2 activity = this.activity;
        switch (action) {
            case 0: {
                AppHelper.getInstance(activity);
                int offsetY = activity.floatWindowOffsetY;
                DevicePlayListener listener = new DevicePlayListener(activity, 3);
                // A window already registered under the tag is only shown again, not rebuilt, so
                // running the task again does not add a second window.
                FloatWindow existing = FloatWindow.find("hodler");
                if (existing != null) {
                    existing.show();
                } else {
                    FloatWindowDragHelper dragHelper = new FloatWindowDragHelper();
                    dragHelper.helperTarget = new AppHelper(17);
                    FloatHolderView view = new FloatHolderView(activity);
                    FloatWindow window = new FloatWindow(activity);
                    WindowManager.LayoutParams params = window.layoutParams;
                    window.tag = "hodler";
                    window.setContentView(view);
                    window.setDraggable(dragHelper);
                    // Bottom | left
                    params.gravity = 83;
                    // Gravity is applied with its own update before the drag helper's position
                    // callback is posted. The y offset then gets a second update and a second
                    // callback, so the helper sees each change.
                    window.update();
                    Runnable gravityTask = dragHelper::onPositionUpdated;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Handler handler = FloatWindow.HANDLER;
                    // Posting with the window as token lets all callbacks queued for this window
                    // be removed at once with Handler.removeCallbacksAndMessages(window).
                    handler.postAtTime(gravityTask, window, uptimeMillis);
                    // With bottom gravity, WindowManager measures y upward from the bottom edge,
                    // so floatWindowOffsetY lifts the window above it.
                    params.y = offsetY;
                    window.update();
                    handler.postAtTime(dragHelper::onPositionUpdated, window, SystemClock.uptimeMillis());
                    View rootView = window.view;
                    if (rootView != null) {
                        // Clear FLAG_NOT_TOUCHABLE so the window receives clicks
                        params.flags &= ~0x10;
                        window.update();
                        rootView.setClickable(true);
                        rootView.setOnClickListener(new FloatClickListener(window, listener));
                    }
                    window.show();
                }
                return;
            }
            case 1:
                activity.binding.loadingPlay.setVisibility(8);
                activity.isFlowExpired = true;
                // The panel copies dragView's current height so the tips cover the same area. If
                // dragView has not been laid out yet this is 0, and code 2 repeats the same
                // resize.
                activity.binding.llOfflineTips.getLayoutParams().height = activity.binding.dragView.getHeight();
                activity.binding.llOfflineTips.setVisibility(0);
                activity.binding.tvOfflineTime.setText("");
                activity.binding.tvOfflineTitle.setText("\u6d41\u91cf\u670d\u52a1\u5df2\u5230\u671f");
                activity.binding.tvOfflineHelp.setText("\u7acb\u5373\u5145\u503c");
                activity.binding.llOfflineTips.setBackgroundResource(2131231668);
                // 4 is View.INVISIBLE, so both online bars keep their space while hidden; the
                // dormancy panel gets 8, View.GONE, and leaves the layout.
                activity.binding.rlOnLine.setVisibility(4);
                activity.binding.rlOnLineLand.setVisibility(4);
                activity.binding.clOnlineDormancy.setVisibility(8);
                // flowDialogCount rises on each show, so repeated expiries on the same activity
                // show the dialog only once while the count stays positive; its button clicks go
                // to CallbackHub with code 4.
                if (activity.flowDialogCount <= 0) {
                    FlowExpiredDialog dialog = new FlowExpiredDialog(activity);
                    dialog.setOnButtonClickListener(new CallbackHub(activity, 4));
                    dialog.show();
                    activity.flowDialogCount++;
                }
                return;
            case 2:
                activity.binding.llOfflineTips.getLayoutParams().height = activity.binding.dragView.getHeight();
                return;
            case 3: {
                AppHelper.getInstance(activity);
                int offsetY = activity.floatWindowOffsetY;
                DevicePlayListener listener = new DevicePlayListener(activity, 8);
                FloatWindow existing = FloatWindow.find("flow");
                if (existing != null) {
                    existing.show();
                } else {
                    FloatWindowDragHelper dragHelper = new FloatWindowDragHelper();
                    FloatWindow window = new FloatWindow(activity);
                    WindowManager.LayoutParams params = window.layoutParams;
                    window.tag = "flow";
                    Activity context = window.activity;
                    if (context != null && window.view != null) {
                        // The layout is inflated with the window's view as parent but not attached
                        // (false), and only when both the activity and the view exist; otherwise
                        // no content view is set.
                        window.setContentView(LayoutInflater.from(context).inflate(2131493029, window.view, false));
                    }
                    window.setDraggable(dragHelper);
                    // Bottom | right
                    params.gravity = 85;
                    window.update();
                    Runnable gravityTask = dragHelper::onPositionUpdated;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Handler handler = FloatWindow.HANDLER;
                    handler.postAtTime(gravityTask, window, uptimeMillis);
                    params.y = offsetY;
                    window.update();
                    handler.postAtTime(dragHelper::onPositionUpdated, window, SystemClock.uptimeMillis());
                    View rootView = window.view;
                    if (rootView != null) {
                        // Clear FLAG_NOT_TOUCHABLE so the window receives clicks
                        params.flags &= ~0x10;
                        window.update();
                        rootView.setClickable(true);
                        rootView.setOnClickListener(new FloatClickListener(window, listener));
                    }
                    window.show();
                }
                return;
            }
            default:
                // The retry runs only if the device has not become ready and the activity is
                // resumed, so a post that arrives late or after a pause does nothing.
                if (!activity.deviceReady && activity.isResumed) {
                    activity.startRealPlay();
                }
                return;
        }
    }
}
