/*
 * Runs one of six unrelated jobs chosen by the integer type, casting the shared target object to
 * the class that job needs. The jobs start login and device-model requests, measure a cache
 * directory and show the size on the UI thread, time a splash-ad load, trigger or end a load-more,
 * push video progress to a player, or write a response as JSON to a file. The class only holds
 * target and type and keeps no state between runs. The caller chooses the thread, because run
 * itself never switches threads except where a step posts work elsewhere.
 */
package app.device.callback;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.FileUtils;
import com.lanberen.qsw.App;
import com.lanberen.qsw.activity.LauncherActivity;
import com.lanberen.qsw.activity.SettingActivity;
import com.lanberen.qsw.activity.SplashAdActivity;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.Logger;
import app.util.ThreadPoolHolder;
import appservice.DeviceModelCache;
import appservice.DeviceModelLoader;
import v4.FileDeleter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okio.BufferedSink;
import okio.Okio;

/**
 * The type picks both the job and the class target must have: 0 LauncherActivity, 1
 * SettingActivity, 2 SplashAdActivity, 3 SmartRefreshLayout, 4 DelayedActionTask, anything else
 * BaseResponse. A wrong pairing throws ClassCastException.
 */
public final class BackgroundTask implements Runnable {

    public final int type;
    public final Object target;

    public BackgroundTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                LauncherActivity launcherActivity = (LauncherActivity) target;
                // The login check runs on the io scheduler and delivers its result on the main
                // thread to a ResultObserver built with code 4. The loader and the model-list
                // request below are not chained to it, so all three start without waiting for one
                // another.
                HttpClientManager.getRequestService().getIsLogin().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(launcherActivity, 4));
                DeviceModelLoader loader = new DeviceModelLoader();
                app.task.TaskExecutor.execute(loader);
                HttpClientManager.getRequestService().listDeviceBaseModel().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceModelObserver(2));
                return;
            case 1:
                SettingActivity settingActivity = (SettingActivity) target;
                // The directory walk runs on whatever thread runs this task. Only the label update
                // is posted with runOnUiThread, because Android views may only be changed on the
                // UI thread.
                String size = FileUtils.getSize(new File(settingActivity.cacheDirPath));
                settingActivity.runOnUiThread(new SettingNameUpdater(settingActivity, size));
                return;
            case 2:
                SplashAdActivity splashAdActivity = (SplashAdActivity) target;
                // startTime is stored on the activity before the load, so the log below measures
                // only how long loadSplashAd takes to return. Work that call starts asynchronously
                // is not counted.
                splashAdActivity.startTime = System.currentTimeMillis();
                splashAdActivity.loadSplashAd();
                String message = "first loadAMPSAd  \u8017\u65f6time=" + (System.currentTimeMillis() - splashAdActivity.startTime);
                // The message is logged at level 4, and only when Logger.level is 4 or lower.
                if (Logger.level <= 4) {
                    Logger.log(4, "llvTAG", message);
                }
                return;
            case 3:
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) target;
                // If a load-more listener is set, it handles the load. Otherwise the layout ends
                // the load-more itself after a 2000 ms delay, marked unsuccessful, with noMoreData
                // false.
                com.scwang.smart.refresh.layout.listener.OnLoadMoreListener listener = com.scwang.smart.refresh.layout.RefreshLayoutFields.loadMoreListener(smartRefreshLayout);
                if (listener != null) {
                    listener.onLoadMore(smartRefreshLayout);
                } else {
                    smartRefreshLayout.finishLoadMore(2000, false, false);
                }
                return;
            case 4:
                DelayedActionTask scheduleTimerTask = (DelayedActionTask) target;
                // The nested target of the DelayedActionTask must be a Jzvd. The percent is
                // position*100/duration in long math, then cast to int, and a zero duration is
                // replaced by 1 to avoid dividing by zero. For example, 30000 ms of 120000 ms
                // gives 25.
                long currentPositionWhenPlaying = ((Jzvd) scheduleTimerTask.target).getCurrentPositionWhenPlaying();
                long duration = ((Jzvd) scheduleTimerTask.target).getDuration();
                ((Jzvd) scheduleTimerTask.target).onProgress((int) ((currentPositionWhenPlaying * 100) / (duration != 0 ? duration : 1L)), currentPositionWhenPlaying, duration);
                return;
            default:
                // device_model.json under the app data directory is overwritten with the response
                // serialized by GsonUtils. A failed write is only printed, so the caller gets no
                // sign of it.
                String path = FileDeleter.getDataDir(App.instance) + "device_model.json";
                File file = new File(path);
                String json = com.blankj.utilcode.util.GsonUtils.toJson((BaseResponse) target);
                BufferedSink bufferedSink = null;
                try {
                    bufferedSink = Okio.buffer(Okio.sink(file));
                    bufferedSink.writeUtf8(json);
                    bufferedSink.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The sink is closed in finally, so the file handle is released even when the
                    // write throws. Close errors are printed as well.
                    if (bufferedSink != null) {
                        try {
                            bufferedSink.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                return;
        }
    }
}
