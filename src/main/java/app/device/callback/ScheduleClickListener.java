/*
 * Click handler for the alarm schedule screen, with type choosing the button. Type 0 closes the
 * screen. Type 1 asks before clearing a schedule that has selections. Type 2 flips the schedule's
 * span status and redraws it. Any other type saves. Both dialogs reuse the activity's single
 * CommonDialog, so each click sets its text and button listener before showing it.
 */
package app.device.callback;

import android.view.View;

import com.lanberen.qsw.activity.DeviceSettingSoundLightTimeSelectActivity;
import com.lanberen.qsw.dialog.CommonDialog;
import app.callback2.CallbackAdapter;
import app.devicecontrol.CallbackHub;

public final class ScheduleClickListener implements View.OnClickListener {
    private final int type;
    private final DeviceSettingSoundLightTimeSelectActivity activity;

    public ScheduleClickListener(DeviceSettingSoundLightTimeSelectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            case 1:
                // With nothing selected there is nothing to clear, and the click is ignored.
                if (activity.binding.mainSchedule.hasSelection()) {
                    // Created once and kept on the activity; later clicks reuse it.
                    if (activity.dialog == null) {
                        activity.dialog = new CommonDialog(activity);
                    }
                    activity.dialog.contentText = "确定清空所有警戒时段吗?";
                    // CallbackAdapter type 12 handles the buttons of the clear dialog.
                    activity.dialog.setOnButtonClickListener(new CallbackAdapter(activity, 12));

                    activity.dialog.show();
                }
                break;
            case 2:
                // refresh follows each change so the view draws the new span status.
                if (activity.binding.mainSchedule.getSpanStatus()) {
                    activity.binding.mainSchedule.setSpanStatus(false);
                    activity.binding.mainSchedule.refresh();
                } else {
                    activity.binding.mainSchedule.setSpanStatus(true);
                    activity.binding.mainSchedule.refresh();
                }
                break;
            default:
                //保存配置
                if (!activity.binding.mainSchedule.hasSelection()) {
                    if (activity.dialog == null) {
                        activity.dialog = new CommonDialog(activity);
                    }
                    activity.dialog.contentText = "当前没有警戒时段，即全天24小 时不会报警声生效，确定要这样 设置吗?";
                    activity.dialog.setOnButtonClickListener(new CallbackHub(activity,10));

                    activity.dialog.show();
                } else {
                    activity.saveConfig();
                }
                break;
        }
    }
}
