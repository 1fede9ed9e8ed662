package callback;

import android.view.View;

import com.lanberen.qsw.activity.DevicePlayback2Activity;

/**
 * UI jobs of the time-axis playback screen. Kind 1: the 4G data plan has run out, the overlay
 * offers a recharge. Kind 2: the overlay takes the player's new height.
 */
public final class PlaybackUiTask implements Runnable {
    public final DevicePlayback2Activity activity;
    public final int kind;

    public PlaybackUiTask(DevicePlayback2Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The "立即充值" label is what the activity's click handler checks for.
                activity.binding.loadingPlay.hideLoading();
                activity.binding.llOfflineTips.getLayoutParams().height = activity.binding.rlPlayContainer.getHeight();
                activity.binding.llOfflineTips.setVisibility(View.VISIBLE);
                activity.binding.tvOfflineTime.setText("");
                activity.binding.tvOfflineTitle.setText("流量服务已到期");
                activity.binding.tvOfflineHelp.setText("立即充值");
                activity.binding.clControl.setVisibility(View.INVISIBLE);
                activity.binding.bottomLayout.setVisibility(View.INVISIBLE);
                activity.binding.timeShaftBar.setVisibility(View.INVISIBLE);
                return;
            default:
                activity.binding.llOfflineTips.getLayoutParams().height = activity.binding.rlPlayContainer.getHeight();
        }
    }
}
