/*
 * Shows a bottom sheet with four cyclic wheels for start hour, start minute, end hour and end
 * minute, and on confirm sends the chosen time range to a camera as its cruise time. Each wheel
 * gets a HourPickListener built from this popup and an index from 0 to 3. The confirm handler
 * reads the four public time strings, rejects a range whose end is not after its start, and builds
 * "HH:mm" values from them. It then reaches the owning cruise settings activity through the
 * listener set by setOnTimeSelectListener, and passes the values to that activity's camera through
 * the SDK device control manager.
 */
package com.lanberen.qsw.dialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.callback3.MultiCallback;
import app.device.callback.CruiseNameCallback;
import support.BleWriteCallback2;
import app.support.HourPickListener;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.DeviceSettingCruiseActivity;

import java.util.ArrayList;

public class PopHourPick extends BottomPopupView implements View.OnClickListener {

    public final ArrayList<String> hourItems = new ArrayList<>();
    public final ArrayList<String> minuteItems = new ArrayList<>();

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_sure) {
            // Hours are compared first; for example start "10" and end "09" gives 9 < 10, so a
            // toast is shown and the popup stays open.
            int endTime = StringUtils.parseIntOrZero(endHour);
            int startTime = StringUtils.parseIntOrZero(startHour);
            if (endTime < startTime) {
                ToastUtil.showCustomToast("结束时间不能小于开始时间");
                return;
            }

            // With equal hours the minutes decide, and equal minutes are also rejected, so 08:30
            // to 08:30 fails while 08:30 to 08:31 passes.
            if (Integer.valueOf(startHour).equals(Integer.valueOf(endHour))) {
                int endMinuteValue = StringUtils.parseIntOrZero(endMinute);
                int startMinuteValue = StringUtils.parseIntOrZero(startMinute);
                if (endMinuteValue <= startMinuteValue) {
                    ToastUtil.showCustomToast("结束时间不能小于开始时间");
                    return;
                }
            }
            if (timeSelectListener != null) {
                // The wheel items are zero-padded, so this yields strings such as "08:05".
                String startTimeStr = startHour + ":" + startMinute;
                String endTimeStr = endHour + ":" + endMinute;
                // The listener wraps the cruise settings screen, which sends the new cruise time to the camera
                DeviceSettingCruiseActivity activity = (DeviceSettingCruiseActivity) ((MultiCallback) timeSelectListener).owner;
                // No cruise time is sent without a camera model, but the flow still reaches dismiss()
                // below.
                if (activity.cameraModel != null) {
                    // A control manager is looked up for this particular camera model before the
                    // cruise time is written to it.
                    IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel);
                    GetDeviceListRes.CameraModel cameraModel = activity.cameraModel;
                    // The callback is given the activity and both time strings, so the result of
                    // the request is handled there and not in this popup.
                    deviceControlManager.setCameraCruiseTime(cameraModel.ddnsHost, cameraModel.uid, startTimeStr, endTimeStr,
                            new CruiseNameCallback(activity, startTimeStr, endTimeStr));
                }
            }
            // The popup closes right after the request is issued, without waiting for the camera's
            // reply.
            dismiss();
        }
    }

    /**
     * These start at "00", which matches item 0 that each wheel is set to in onCreate().
     */
    public String startHour = "00", endHour = "00", startMinute = "00", endMinute = "00";
    /**
     * onClick casts this to MultiCallback and its owner to DeviceSettingCruiseActivity, so any
     * other listener type fails with a ClassCastException on confirm.
     */
    public BleWriteCallback2 timeSelectListener;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvTip;
    public WheelView startHourWheel;
    public WheelView startMinuteWheel;
    public WheelView endHourWheel;
    public WheelView endMinuteWheel;
    public AppCompatButton cancelButton;

    public PopHourPick(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_hour_picker;
    }

    @Override
    public final void onCreate() {
        tvTitle = findViewById(R.id.tvTitle);
        tvTip = findViewById(R.id.tvTip);
        startHourWheel = findViewById(R.id.startHourWheel);
        startMinuteWheel = findViewById(R.id.startMinuteWheel);
        endHourWheel = findViewById(R.id.endHourWheel);
        endMinuteWheel = findViewById(R.id.endMinuteWheel);
        cancelButton = findViewById(R.id.btn_cancel);
        AppCompatButton sureButton = findViewById(R.id.btn_sure);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Builds "00" to "23"; numbers below 10 get a leading zero so every item has two digits.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourItems.add("0" + i);
            } else {
                hourItems.add(String.valueOf(i));
            }
        }
        // Builds "00" to "59" the same way for both minute wheels.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteItems.add("0" + i);
            } else {
                minuteItems.add(String.valueOf(i));
            }
        }
        // Cyclic wheels wrap around, so scrolling past "23" comes back to "00".
        startHourWheel.setCyclic(true);
        // The start and end hour wheels both use the one hourItems list, just as the minute wheels
        // share minuteItems.
        startHourWheel.setAdapter(new ArrayWheelAdapter(hourItems));

        startMinuteWheel.setCyclic(true);
        startMinuteWheel.setAdapter(new ArrayWheelAdapter(minuteItems));
        endHourWheel.setCyclic(true);
        endHourWheel.setAdapter(new ArrayWheelAdapter(hourItems));

        endMinuteWheel.setCyclic(true);
        endMinuteWheel.setAdapter(new ArrayWheelAdapter(minuteItems));

        startHourWheel.setCurrentItem(0);
        startMinuteWheel.setCurrentItem(0);
        endHourWheel.setCurrentItem(0);
        endMinuteWheel.setCurrentItem(0);

        // The second argument tells the shared listener class which of the four wheels fired: 0
        // start hour, 1 start minute, 2 end hour, 3 end minute.
        startHourWheel.setOnItemSelectedListener(new HourPickListener(this, 0));

        startMinuteWheel.setOnItemSelectedListener(new HourPickListener(this, 1));
        endHourWheel.setOnItemSelectedListener(new HourPickListener(this, 2));
        endMinuteWheel.setOnItemSelectedListener(new HourPickListener(this, 3));
    }


    /**
     * Must be called before the user confirms; with no listener, confirm only validates and
     * closes.
     */
    public void setOnTimeSelectListener(BleWriteCallback2 listener) {
        this.timeSelectListener = listener;
    }
}
