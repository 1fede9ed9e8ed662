/*
 * Lets the user edit the time schedule used for sound alerts on one camera. onCreate binds the
 * layout, tints and initializes the ScheduleExcelView, and wires schedule edits to an
 * OrderActionTask. It wires the back, reset, clear and save controls to ScheduleClickListener
 * instances, then requests the current sound alert config through SoundAlertTimeCallback.
 * saveConfig is the write path: it sends the two public fields selectedIndex and grid back through
 * setSoundAlertsConfig.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingSoundLightTimeSelectBinding;
import com.lanberen.qsw.dialog.CommonDialog;
import com.lanberen.qsw.weight.ScheduleExcelView;

import app.device.callback.ScheduleClickListener;
import app.device.callback.SoundAlertTimeCallback;
import app.device.callback.ScheduleTimerCallback;

import app.devicecontrol.OrderActionTask;

public class DeviceSettingSoundLightTimeSelectActivity extends BaseActivity {

    public ActivityDeviceSettingSoundLightTimeSelectBinding binding;
    public GetDeviceListRes.CameraModel cameraModel;

    /**
     * Starts as null and is sent unchanged by saveConfig as whatever it holds when that call runs.
     */
    public int[][] grid;

    /**
     * Sent alongside grid by saveConfig; starts at 0 until something assigns it.
     */
    public int selectedIndex = 0; // 记录当前选择
    public CommonDialog dialog;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定布局，缺少必需视图时抛出异常
        View view = getLayoutInflater().inflate(2131492938, null, false);
        // id always holds the ID of the lookup in progress, so when any lookup fails the exception
        // after the nested checks names exactly that missing view.
        int id = 2131296582;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296582);
        if (iconView != null) {
            id = 2131296623;
            // Some views are only checked for presence and not kept, since the binding constructor
            // takes just the root and seven views.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296623) != null) {
                id = 2131296626;
                ConstraintLayout clearButton = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296626);
                if (clearButton != null) {
                    id = 2131296627;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296627) != null) {
                        id = 2131296628;
                        ConstraintLayout resetButton = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296628);
                        if (resetButton != null) {
                            id = 2131296665;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296665) != null) {
                                id = 2131296853;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296853) != null) {
                                    id = 2131296854;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296854) != null) {
                                        id = 2131296855;
                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296855) != null) {
                                            id = 2131296860;
                                            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296860);
                                            if (backButton != null) {
                                                id = 2131297746;
                                                ScheduleExcelView scheduleView = (ScheduleExcelView) ViewBindings.findChildViewById(view, 2131297746);
                                                if (scheduleView != null) {
                                                    id = 2131298036;
                                                    AppCompatTextView saveButton = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298036);
                                                    if (saveButton != null) {
                                                        id = 2131298232;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298232) != null) {
                                                            id = 2131298233;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298233) != null) {
                                                                id = 2131298234;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298234) != null) {
                                                                    id = 2131298235;
                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298235) != null) {
                                                                        id = 2131298538;
                                                                        View lineView = ViewBindings.findChildViewById(view, 2131298538);
                                                                        if (lineView != null) {
                                                                            // Reached only when every lookup succeeded; the root
                                                                            // is cast to LinearLayout, so the inflated layout
                                                                            // must have that as its top view.
                                                                            binding = new ActivityDeviceSettingSoundLightTimeSelectBinding((LinearLayout) view,
                                                                                    iconView, clearButton, resetButton, backButton, scheduleView,
                                                                                    saveButton, lineView);
                                                                            setContentView(binding.getRoot());
                                                                            setStatusBarColor(getResources().getColor(R.color.white));

                                                                            // Each control gets its own ScheduleClickListener,
                                                                            // told apart only by the second argument: 0 here for
                                                                            // back, and 1 to 3 below for reset, clear and save.
                                                                            binding.backButton.setOnClickListener(new ScheduleClickListener(this, 0));

                                                                            // The camera comes from the intent under
                                                                            // cameraModel; without it this is null and the
                                                                            // config request at the end of this block throws on
                                                                            // getUid.
                                                                            cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");

                                                                            // 颜色设置
                                                                            binding.mainSchedule.setScheduleColor(getColor(2131099695));

                                                                            binding.mainSchedule.initSchedule();
                                                                            // Change events from the schedule go to an
                                                                            // OrderActionTask holding this activity, registered
                                                                            // only after initSchedule has run.
                                                                            binding.mainSchedule.setOnScheduleChangeListener(new OrderActionTask(this, 13));

                                                                            binding.resetButton.setOnClickListener(new ScheduleClickListener(this, 1));
                                                                            binding.clearButton.setOnClickListener(new ScheduleClickListener(this, 2));
                                                                            binding.saveButton.setOnClickListener(new ScheduleClickListener(this, 3));

                                                                            //请求配置
                                                                            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getSoundAlertsConfig(cameraModel.getUid(), new SoundAlertTimeCallback(this));
                                                                            // Returning here skips the throw below, which is
                                                                            // reached only if some lookup returned null.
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
                    }
                }
            }
        }
        // id names the first missing view, because each failed check leaves id at that view's ID
        // and all the outer branches fall through to here.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the loading indicator and sends the getDdnsHost and getUid values with selectedIndex
     * and grid to setSoundAlertsConfig. The outcome goes to a ScheduleTimerCallback bound to this
     * activity, and cameraModel must be non-null here.
     */
    public final void saveConfig() {
        showLoading();
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setSoundAlertsConfig(cameraModel.getDdnsHost(), cameraModel.getUid(), selectedIndex, grid, new ScheduleTimerCallback(DeviceSettingSoundLightTimeSelectActivity.this));
    }

}
