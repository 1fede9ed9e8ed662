/*
 * Shows and changes a camera's cruise settings: whether cruise is on, which cruise mode is used
 * and which timing mode is used. onCreate inflates the layout and checks that each required view
 * is present, throwing if one is missing. It then registers the activity as click listener and
 * reads the camera from the intent extra "cameraModel". If a camera is present, it asks the device
 * control manager for the current battery and cruise status. The static updaters take the activity
 * and redraw the switch, the sections and the mode icons from its binding. onClick sends each
 * change to the device with a callback that is given this activity and, where there is one, the
 * requested value.
 */
package com.lanberen.qsw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.R;
import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingCruiseBinding;
import com.lanberen.qsw.dialog.PopHourPick;

import app.device.callback.CruiseSettingCallback;
import app.device.callback.CruiseStatusCallback;
import app.device.callback.CruiseSwitchCallback;
import app.device.callback.CruisePatternCallback;

import app.callback3.MultiCallback;

public class DeviceSettingCruiseActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Assigned only in onCreate, after every required view has been found, so it stays null until
     * then; the static updaters read it and must not run earlier.
     */
    public ActivityDeviceSettingCruiseBinding binding;

    /**
     * Only a value of 1 counts as on; any other value (0, -1, 2 and so on) unchecks the switch and
     * hides all three sections.
     */
    public static void updateCruiseSwitch(DeviceSettingCruiseActivity activity, int value) {
        if (value == 1) {
            activity.binding.switchCruise.setChecked(true);
            activity.binding.cruiseModeSection.setVisibility(View.VISIBLE);
            activity.binding.timeModeSection.setVisibility(View.VISIBLE);
            activity.binding.timeRangeSection.setVisibility(View.VISIBLE);
        } else {
            activity.binding.switchCruise.setChecked(false);
            activity.binding.cruiseModeSection.setVisibility(View.GONE);
            activity.binding.timeModeSection.setVisibility(View.GONE);
            activity.binding.timeRangeSection.setVisibility(View.GONE);
        }
    }

    /**
     * With cruiseMode 0 the default row gets the first icon resource and the alternate row the
     * second; any other value swaps them, so each icon is on exactly one row.
     */
    public static void updateCruiseModeIcons(DeviceSettingCruiseActivity activity, int cruiseMode) {
        if (cruiseMode == DEFAULT_MODE) {
            activity.binding.defaultCruiseModeIcon.setImageResource(2131231568);
            activity.binding.alternateCruiseModeIcon.setImageResource(2131231698);
        } else {
            activity.binding.defaultCruiseModeIcon.setImageResource(2131231698);
            activity.binding.alternateCruiseModeIcon.setImageResource(2131231568);
        }
    }

    /**
     * Used as mode 0 for both the cruise mode and the timing mode; the other choice of each is the
     * literal 1.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Only timingMode 1 selects the time range row and shows the range section. This also sets
     * timeRangeSection, which updateCruiseSwitch sets too, so the call made last decides: switch
     * on followed by timing mode 0 leaves the range section hidden.
     */
    public static void updateTimeModeIcons(DeviceSettingCruiseActivity activity, int timingMode) {
        if (timingMode != 1) {
            activity.binding.defaultTimeModeIcon.setImageResource(2131231568);
            activity.binding.timeRangeModeIcon.setImageResource(2131231698);
            activity.binding.timeRangeSection.setVisibility(View.GONE);
        } else {
            activity.binding.defaultTimeModeIcon.setImageResource(2131231698);
            activity.binding.timeRangeModeIcon.setImageResource(2131231568);
            activity.binding.timeRangeSection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null when the intent carries no "cameraModel" extra; every device request in onClick checks
     * for null first.
     */
    public GetDeviceListRes.CameraModel cameraModel;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated without a parent and later cast to LinearLayout, so a layout with
        // any other root type fails with ClassCastException.
        View root = getLayoutInflater().inflate(2131492934, null, false);

        // Every required view is looked up in order; the first one missing is reported below
        int missingId;
        // The normal path returns from inside this block, so the throw after it is reached only
        // through a break, with missingId holding the view that was not found.
        bindViews:
        {
            missingId = 2131296609;
            ConstraintLayout defaultTimeModeLayout = ViewBindings.findChildViewById(root, missingId);
            if (defaultTimeModeLayout == null) {
                break bindViews;
            }
            missingId = 2131296610;
            ConstraintLayout defaultCruiseModeLayout = ViewBindings.findChildViewById(root, missingId);
            if (defaultCruiseModeLayout == null) {
                break bindViews;
            }
            missingId = 2131296611;
            ConstraintLayout alternateCruiseModeLayout = ViewBindings.findChildViewById(root, missingId);
            if (alternateCruiseModeLayout == null) {
                break bindViews;
            }
            missingId = 2131296612;
            ConstraintLayout timeRangeModeLayout = ViewBindings.findChildViewById(root, missingId);
            if (timeRangeModeLayout == null) {
                break bindViews;
            }
            missingId = 2131296634;
            ConstraintLayout cruiseModeSection = ViewBindings.findChildViewById(root, missingId);
            if (cruiseModeSection == null) {
                break bindViews;
            }
            missingId = 2131296635;
            // Some views are only checked for presence and are not passed to the binding, yet a
            // missing one still aborts onCreate.
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bindViews;
            }
            missingId = 2131296636;
            ConstraintLayout timeModeSection = ViewBindings.findChildViewById(root, missingId);
            if (timeModeSection == null) {
                break bindViews;
            }
            missingId = 2131296664;
            ConstraintLayout timeRangeSection = ViewBindings.findChildViewById(root, missingId);
            if (timeRangeSection == null) {
                break bindViews;
            }
            missingId = 2131296877;
            AppCompatImageView defaultTimeModeIcon = ViewBindings.findChildViewById(root, missingId);
            if (defaultTimeModeIcon == null) {
                break bindViews;
            }
            missingId = 2131296878;
            AppCompatImageView defaultCruiseModeIcon = ViewBindings.findChildViewById(root, missingId);
            if (defaultCruiseModeIcon == null) {
                break bindViews;
            }
            missingId = 2131296880;
            AppCompatImageView alternateCruiseModeIcon = ViewBindings.findChildViewById(root, missingId);
            if (alternateCruiseModeIcon == null) {
                break bindViews;
            }
            missingId = 2131296882;
            AppCompatImageView timeRangeModeIcon = ViewBindings.findChildViewById(root, missingId);
            if (timeRangeModeIcon == null) {
                break bindViews;
            }
            missingId = 2131298129;
            SwitchCompat cruiseSwitch = ViewBindings.findChildViewById(root, missingId);
            if (cruiseSwitch == null) {
                break bindViews;
            }
            missingId = 2131298238;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bindViews;
            }
            missingId = 2131298276;
            AppCompatTextView cruiseText = ViewBindings.findChildViewById(root, missingId);
            if (cruiseText == null) {
                break bindViews;
            }
            missingId = 2131298322;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bindViews;
            }
            missingId = 2131298355;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bindViews;
            }
            missingId = 2131298421;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bindViews;
            }
            missingId = 2131298457;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bindViews;
            }
            missingId = 2131298458;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bindViews;
            }
            missingId = 2131298468;
            AppCompatTextView timeRangeText = ViewBindings.findChildViewById(root, missingId);
            if (timeRangeText == null) {
                break bindViews;
            }
            missingId = 2131298469;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bindViews;
            }
            missingId = 2131298470;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bindViews;
            }
            missingId = 2131298471;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bindViews;
            }

            LinearLayout rootLayout = (LinearLayout) root;
            // Arguments are positional and must follow the binding constructor's parameter order,
            // since several share the same type and a swap would still compile.
            binding = new ActivityDeviceSettingCruiseBinding(rootLayout,
                    defaultTimeModeLayout, defaultCruiseModeLayout, alternateCruiseModeLayout, timeRangeModeLayout,
                    cruiseModeSection, timeModeSection, timeRangeSection, defaultTimeModeIcon, defaultCruiseModeIcon,
                    alternateCruiseModeIcon, timeRangeModeIcon, cruiseSwitch, cruiseText, timeRangeText);

            setActivityView(rootLayout);

            setTitleBarColor(getResources().getColor(R.color.white));
            setTitleText("巡航");
            // All six clickable views report to onClick, which tells them apart by the same ids
            // looked up above.
            binding.switchCruise.setOnClickListener(this);
            binding.defaultCruiseModeLayout.setOnClickListener(this);
            binding.alternateCruiseModeLayout.setOnClickListener(this);
            binding.defaultTimeModeLayout.setOnClickListener(this);
            binding.timeRangeModeLayout.setOnClickListener(this);
            binding.timeRangeText.setOnClickListener(this);

            // Until a status arrives, the alternate cruise row and the time range row show the
            // icon that the updaters put on the row matching the current mode.
            binding.alternateCruiseModeIcon.setImageResource(2131231568);
            binding.timeRangeModeIcon.setImageResource(2131231568);

            Intent intent = getIntent();
            // Returns null when the extra is absent; the activity then sends no status query and
            // later clicks on mode rows or the switch do nothing.
            cameraModel = (GetDeviceListRes.CameraModel) intent.getSerializableExtra("cameraModel");
            if (cameraModel == null) {
                return;
            }
            IDeviceControlManager manager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
            // The status query is keyed by uid alone, while the change requests in onClick also
            // pass ddnsHost.
            manager.getBatteryAndCruiseStatus(cameraModel.uid, new CruiseStatusCallback(this));
            return;
        }
        // The message names the resource of the first view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onClick(View v) {
        IDeviceControlManager manager;
        int id = v.getId();
        if (id == 2131298129) {
            // A SwitchCompat toggles itself before its click listener runs, so this is the state
            // the user just chose; it goes to the device and to the callback.
            boolean checked = binding.switchCruise.isChecked();
            // With no camera the switch keeps its new local state, but no request is sent.
            if (cameraModel == null) {
                return;
            }
            manager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
            manager.switchCameraCruiseEnable(cameraModel.ddnsHost, cameraModel.uid, checked, new CruiseSwitchCallback(this, checked));
        } else if (id == 2131296610) {
            if (cameraModel == null) {
                return;
            }
            manager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
            // The callback gets the requested mode as well, so the result can be applied to the
            // icons for mode 0.
            manager.setCameraCruiseMode(cameraModel.ddnsHost, cameraModel.uid, DEFAULT_MODE, new CruisePatternCallback(this, DEFAULT_MODE));
        } else if (id == 2131296611) {
            if (cameraModel == null) {
                return;
            }
            manager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
            // Same request as above with mode 1 for the alternate cruise row.
            manager.setCameraCruiseMode(cameraModel.ddnsHost, cameraModel.uid, 1, new CruisePatternCallback(this, 1));
        } else if (id == 2131296609) {
            if (cameraModel == null) {
                return;
            }
            manager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
            // Timing mode changes use a separate manager call and callback type from cruise mode
            // changes.
            manager.setCameraCruiseTimeMode(cameraModel.ddnsHost, cameraModel.uid, DEFAULT_MODE, new CruiseSettingCallback(this, DEFAULT_MODE));
        } else if (id == 2131296612) {
            if (cameraModel == null) {
                return;
            }
            manager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
            manager.setCameraCruiseTimeMode(cameraModel.ddnsHost, cameraModel.uid, 1, new CruiseSettingCallback(this, 1));
        } else if (id == 2131298468) {
            // The hour picker is not guarded by cameraModel, so it opens even when no camera was
            // passed in.
            PopHourPick popup = new PopHourPick(this);
            // The chosen hours reach MultiCallback, built with this activity and the selector 8.
            popup.setOnTimeSelectListener(new MultiCallback(this, 8));
            new XPopup.Builder(this).asCustom(popup);
            popup.show();
        }
    }
}
