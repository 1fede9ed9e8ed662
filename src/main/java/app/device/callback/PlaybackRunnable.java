/*
 * A Runnable that updates the DevicePlayBackCloudActivity held as the CallbackAdapter's target, so
 * that target must be of this type. Kind 0 shows a fixed toast, empties taskRecordFileModels0 and
 * rebuilds the time axis. Kind 1 rebuilds the time axis from the current list. Kinds 2 and above
 * hide the playback loading view.
 */
package app.device.callback;

import app.callbacks2.CallbackAdapter;
import app.util.ToastUtil;

import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;

public final class PlaybackRunnable implements Runnable {
   public final int kind;
   public final CallbackAdapter player;

   public PlaybackRunnable(CallbackAdapter player, int kind) {
      this.kind = kind;
      this.player = player;
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            ToastUtil.showCustomToast("无录像数据");
            DevicePlayBackCloudActivity emptyActivity = (DevicePlayBackCloudActivity)this.player.target;
            // The list is emptied before initTimeAxisViewData runs, so the rebuilt axis shows no
            // recordings.
            emptyActivity.taskRecordFileModels0.clear();
            DevicePlayBackCloudActivity.initTimeAxisViewData(emptyActivity);
            break;
         case 1:
            // Kind 1 keeps the current recording list and only redraws the axis from it.
            DevicePlayBackCloudActivity.initTimeAxisViewData((DevicePlayBackCloudActivity)this.player.target);
            break;
         case 2:
            DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity)this.player.target;
            activity.binding.loadingPlay.hideLoading();
            break;
         default:
            // Every kind above 2 behaves like kind 2.
            DevicePlayBackCloudActivity otherActivity = (DevicePlayBackCloudActivity)this.player.target;
            otherActivity.binding.loadingPlay.hideLoading();
      }

   }
}
