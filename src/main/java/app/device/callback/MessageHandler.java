/*
 * Handler.Callback shared by several screens, where kind decides how target is cast and what each
 * message means. Kind 0 starts a camera volume query on any message. Kind 1 drives the live-play
 * recording timer, the delayed play start and the OSD time query. Kind 2 shows or hides the
 * playback tips, and any other kind routes messages to a PlayerController. Each kind must be
 * paired with the matching target type, or the cast throws.
 */
package app.device.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.player.PlayerController;
import app.player.PlayerMessage;

import com.pelvatix.library_core.ZtAppSdk;
import com.lanberen.qsw.activity.DeviceBleConnectWifiActivity;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayBackActivity;

/**
 * 统一的消息处理回调
 * 功能：按 kind 分派 Handler 消息
 * 分支说明：
 *   0: 蓝牙配网页
 *   1: 实时播放页（10: 计时显示，11: 开始实时播放，12: 获取 OSD 时间）
 *   2: 回放页，显示/隐藏提示
 *   其他: PlayerController 的消息
 */
final public class MessageHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (kind) {
            case 0:
                (( DeviceBleConnectWifiActivity) target).queryCameraVolume();
                // Returning false lets the Handler's own handleMessage run after this callback as
                // well.
                return false;

            case 1: {
                DevicePlayActivity2 ctx = (DevicePlayActivity2) target;
                switch (msg.what) {
                    case 10: {
                        // recordSeconds is formatted as minutes and seconds, so 125 gives "02:05".
                        // The counter is then incremented and message 10 is sent again one second
                        // later, so the timer re-arms itself each tick.
                        String str = String.format("%02d:%02d", ctx.recordSeconds / 60, ctx.recordSeconds % 60);
                        ctx.binding.tvRecoderTime.setText(str);
                        ctx.recordSeconds++;
                        ctx.handler.sendEmptyMessageDelayed(10, 1000);
                        return false;
                    }

                    case 11:
                        // Play starts only when isPlaying is false, so a repeated or late message
                        // 11 does not start a second stream.
                        if (!ctx.isPlaying) {
                            ctx.startRealPlay();
                        }
                        return false;

                    case 12: {
                        if (ctx.cameraModel != null) {
                            //  获取设备OSD时间
                            ZtAppSdk.getInstance().getDeviceControlManager(ctx.cameraModel).getOSDTime(new RealPlayCallback(ctx, 3));
                        }
                        return false;
                    }
                }
                return false;
            }

            case 2:
                if (msg.what == 0x01) {
                    (( DevicePlayBackActivity) target).binding.tipsView.setVisibility(View.VISIBLE);
                } else if (msg.what == 0x02) {
                    (( DevicePlayBackActivity) target).binding.tipsView.setVisibility(View.GONE);
                }
                return false;

            // Message 1 shows its PlayerMessage and is the only case that returns true. Message 2
            // clears its message from the loader, and it returns false like any other message.
            default:
                PlayerController ctx = (PlayerController) target;
                if (msg.what == 0x01) {
                    ctx.show( (PlayerMessage) msg.obj);
                } else {
                    if (msg.what == 0x02) {
                        PlayerMessage message = (PlayerMessage) msg.obj;
                        ctx.loader.clear(message);
                    }
                    return false;
                }
                return true;
        }
    }
}
