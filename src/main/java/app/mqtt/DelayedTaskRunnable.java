/*
 * Runs one of several deferred actions picked by an integer code fixed at construction, so one
 * Runnable type can be posted for unrelated owners. The target is cast according to the code, and
 * a mismatched pairing throws ClassCastException when run. Code 0 is the heartbeat that
 * MqttManager creates: it builds a heartbeat model with the current user id, hands its JSON to a
 * DispatchRunnable on TaskExecutor and reschedules itself on the manager's handler.
 */
package app.mqtt;

import app.task.TaskExecutor;
import app.callbacks2.TaskHolder;
import app.download.Downloader;
import app.timer.TimerController;
import app.timer.TimerHolder;
import session.UserSession;
import app.util.ThreadPoolHolder;
import util.ScreenUtils;

import com.alipay.sdk.app.H5PayActivity;
import com.contrarywind.view.WheelView;
import com.lanberen.qsw.mqtt.model.MqttHeartModel;
import com.xiaomi.push.bj;
import com.xiaomi.push.bk;

import com.blankj.utilcode.util.GsonUtils;

public final class DelayedTaskRunnable implements Runnable {

    /**
     * Selects the branch in run; 0 to 7 have their own branches and any other value clears a
     * TaskHolder's running flag.
     */
    public final int taskType;
    /**
     * The owner the chosen branch works on; its runtime class must match that branch's cast.
     */
    public final Object target;

    public DelayedTaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override 
    public final void run() {
        int type = this.taskType;
        Object owner = this.target;
        switch (type) {
            case 0:
                // heartbeat: publish once, then repeat every 30 seconds
                MqttManager mqttManager = (MqttManager) owner;
                mqttManager.getClass();
                MqttHeartModel.HeartData heartData = new MqttHeartModel.HeartData();
                heartData.setMemberUserId(UserSession.userId);
                MqttHeartModel heartModel = new MqttHeartModel();
                heartModel.setData(heartData);
                heartModel.setMsgType(1);
                // Code 0 in DispatchRunnable is the publish branch, and the topic is read from
                // MqttManager.publishTopic each time a heartbeat is built.
                DispatchRunnable task = new DispatchRunnable(mqttManager, MqttManager.publishTopic, GsonUtils.toJson(heartModel), 0);
                TaskExecutor.execute(task);
                // Reposting this same instance lets connectComplete cancel the pending repeat with
                // removeCallbacks, giving heartbeats at 0 s, 30 s, 60 s after each restart.
                mqttManager.handler.postDelayed(this, 30000L);
                return;
            case 1:
                WheelView wheelView = (WheelView) owner;
                // The listener receives the wheel's current item at the moment the task runs, not
                // when it was posted.
                wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
                return;
            case 2:
                TimerController timerController = ((TimerHolder) owner).controller;
                int startTimerId = TimerController.timerId;
                timerController.start();
                return;
            case 3:
                TimerController stoppedController = ((TimerHolder) owner).controller;
                int stopTimerId = TimerController.timerId;
                stoppedController.stop();
                return;
            case 4:
                ((bj) owner).run();
                return;
            case 5:
                ((bk) owner).run();
                return;
            case 6:
                // Any exception from the download is caught and logged so it does not escape the
                // thread running this task.
                try {
                    Downloader.execute((Downloader) owner);
                    return;
                } catch (Exception e) {
                    ScreenUtils.logError(e);
                    return;
                }
            case 7:
                ((H5PayActivity) owner).finish();
                return;
            default:
                ((TaskHolder) owner).running = false;
                return;
        }
    }
}
