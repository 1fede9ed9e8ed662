/*
 * Posted task for the playback screen whose mode picks one action on the activity's fields and
 * views. It either advances to the next recording, replaces the player controls with an expired
 * data-service notice, or resizes the notice layer to match the player container.
 */
package app.device.callback;

import android.view.View;

import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.lanberen.qsw.activity.DevicePlayback2Activity;

import app.util.Logger;
import app.util.ToastUtil;

/**
 * 回放页 Runnable：0 播放下一条录像，1 显示流量服务到期提示，其余同步提示层高度。
 */
public class PlaybackRunnable2 implements Runnable {

    private final int mode;
    private final DevicePlayback2Activity activity;

    public PlaybackRunnable2(DevicePlayback2Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (mode==0){
            // Stops with a toast at index -1 or at the last index. With 5 records, currentIndex 4
            // stops and currentIndex 2 advances to 3; an empty list always stops, because size()-1
            // is -1.
            if (activity.currentIndex < 0 || activity.currentIndex >= activity.recordList.size()-1) {
                ToastUtil.showToast("已播放到最后一条");
                Logger.log("已播放到最后一条");
                return;
            }
            // 播放下一条视频
            Record record = activity.recordList.get(++activity.currentIndex);
            // The activity's currentIndex was pre-incremented before the fetch, so the field
            // itself advances; progress is reset to 0 before the new path starts.
            activity.playPercent = 0;
            activity.startPlayRecord(record.path);
        }else if (mode==1){
            // 流量服务到期提示
            activity.binding.playStatusLayout.setVisibility(View.GONE);
            // The notice is sized to the player container's current height before it is shown, so
            // it covers the player area.
            activity.binding.llOfflineTips.getLayoutParams().height = activity.binding.rlPlayContainer.getHeight();
            activity.binding.llOfflineTips.setVisibility(View.VISIBLE);
            activity.binding.tvOfflineTime.setText("");
            activity.binding.tvOfflineTitle.setText("流量服务已到期");
            activity.binding.tvOfflineHelp.setText("立即充值");
            // Controls, toolbar and options are made INVISIBLE, not GONE, so the layout keeps
            // their space.
            activity.binding.clControl.setVisibility(View.INVISIBLE);
            activity.binding.playToolbar.setVisibility(View.INVISIBLE);
            activity.binding.playOptionsLayout.setVisibility(View.INVISIBLE);
            return;
        }else {
            activity.binding.llOfflineTips.getLayoutParams().height = activity.binding.rlPlayContainer.getHeight();
        }
    }
}
