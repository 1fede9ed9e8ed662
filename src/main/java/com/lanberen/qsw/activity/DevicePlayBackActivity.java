/*
 * Shows one camera's recorded video for a chosen day and plays it back. onCreate reads the camera
 * model from the launching intent, checks the network, schedules progressTask on uiHandler and
 * asks the device for its SD card status. The date text in tvDay drives everything: the day
 * buttons step it, and executeVideoSearch turns it into a whole-day vodSearch. Playback calls
 * (pause, speed, audio, start, stop) go through the SDK's device control manager, with callback
 * objects that are handed this activity. recordList and selectedPosition are shared with the
 * landscape screen, and the selected entry is replayed when that screen returns.
 */
package com.lanberen.qsw.activity;

import app.util.ActivityUtils2;
import app.util.StringUtils;
import app.util.TimeUtil;
import app.util.ToastUtil;
import app.util.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.exifinterface.media.a_2;

import com.syrano.encoder.ActivityUiTask;

import timeshaft.TimeShaftItem;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDevicePlayBackBinding;
import com.lanberen.qsw.databinding.DialogSelectCalendarBinding;
import com.lanberen.qsw.dialog.SelectCalendarDialog;

import app.device.callback.VodRecordCallback;
import app.device.callback.OperationResultCallback;
import app.device.callback.MessageHandler;
import app.device.callback.PlaybackStopCallback;
import app.device.callback.DeviceResultCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.callback3.MultiCallback;

import app.callbacks2.CallbackAdapter;

import app.devicecontrol.OrderActionTask;
import app.devicecontrol.CallbackHub;

import network.NetworkUtil;

import permission.PermissionRequester;



/**
 * 设备回放
 */
@Deprecated
public class DevicePlayBackActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    public ActivityDevicePlayBackBinding binding;
    public GetDeviceListRes.CameraModel cameraModel;
    /**
     * The speed button compares this exactly against 0.5, 1 and 2, which is reliable because those
     * are exact floats; any other value, 4 included, makes the next press choose 0.5.
     */
    public float playbackSpeed = 1.0f;
    /**
     * Chooses the pause button's action: true sends flag 0 to pauseOrResume, false sends flag 1.
     */
    public boolean isPaused;
    /**
     * Gates the volume and full-screen buttons, and whether onPause pauses the stream.
     */
    public boolean isPlaying;
    public boolean isAudioOn = false;
    /**
     * Guard for executeVideoSearch: while true, a new search only shows a toast and returns.
     */
    public boolean isSearching;
    public SelectCalendarDialog calendarDialog;
    /**
     * May be null; the day-step handlers update it only when it exists.
     */
    public Calendar calendar;

    /**
     * Captured once, when the activity is constructed, so the calendar dialog opens on the
     * creation date even after midnight passes.
     */
    public final int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /**
     * Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 range that checkMonthVideos pads
     * into yyyyMM.
     */
    public int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

    public int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    public double scrollOffset;

    /**
     * Built with the no-looper Handler constructor, so it binds to the looper of the thread
     * constructing the activity.
     */
    public final Handler uiHandler = new Handler(new MessageHandler(this, 2));

    /**
     * Index into recordList used by full screen and by onActivityResult; it must stay within the
     * list's bounds.
     */
    public int selectedPosition;

    /**
     * First posted one second after a successful onCreate, and removed in onDestroy.
     */
    public final ActivityUiTask progressTask = new ActivityUiTask(this, 20);

    public boolean isFullscreen;

    public String selectedDate = "";

    public boolean isResumed = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDevicePlayBackBinding.inflate(getLayoutInflater());
        setStatusBarColor(this.getResources().getColor(R.color.white));
        setContentView(binding.getRoot());
        // Keeps the display on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.recordBackLeftIv.setOnClickListener(this);
        binding.recordCenterPlayIv.setOnClickListener(this);
        binding.recordCenterPlaySpeed.setOnClickListener(this);
        binding.recordCenterPictureIv.setOnClickListener(this);
        binding.ivPlayVolume.setOnClickListener(this);
        binding.recordCenterFullScreenIv.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.recordCenterTimeBefore.setOnClickListener(this);
        binding.recordCenterTimeNext.setOnClickListener(this);
        binding.timeShaftBar.setTimerShaftLayoutListener(new OrderActionTask(this, 8));
        // If this extra is missing, onCreate stops before the progress task and the SD status
        // query.
        cameraModel = (GetDeviceListRes.CameraModel) this.getIntent().getSerializableExtra("cameraModel");
        // The text set here is what both searches and day steps parse, so it must stay in the
        // format TimeUtil.parseDate reads.
        binding.tvDay.setText(TimeUtil.today());
        if (cameraModel == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showToast(this.getResources().getString(R.string.net_wrok_error));
            return;
        }

        // Removing first means at most one pending copy of the task exists.
        uiHandler.removeCallbacks(progressTask);
        uiHandler.postDelayed(progressTask, 1000);

        ZtAppSdk.getInstance()
                .getDeviceControlManager(cameraModel)
                .getCameraSdStatusAndSdStorageMode(cameraModel.getUid(), new app.callback2.CallbackAdapter(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;

        // Only an active stream is paused when leaving; flag 1 is the pause flag, as in onClick.
        if (!isPlaying) {
            return;
        }

        pauseOrResume(1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tear-down stops the search, then playback, then the keep-alive, before dropping the
        // pending UI task.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopVodSearch();
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodStopPlayRecord(new PlaybackStopCallback(this, 4));//回放停止播放录像
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endKeepAlive();
        uiHandler.removeCallbacks(progressTask);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_day:
                // A fresh dialog is created on every tap and preset below.
                calendarDialog = new SelectCalendarDialog(this);
                calendarDialog.setOnCalendarDialogClickListener(new CallbackAdapter(this, 5));
                // The dialog is preset to the creation-time date, not the date currently shown in
                // tvDay.
                int currentYear = this.currentYear;
                int currentMonth = this.currentMonth;
                int currentDay = this.currentDay;
                Logger.debug("autoScrollToDay year=" + currentYear + ",mont=" + currentMonth + ",day=" + currentDay);
                int year = currentYear;
                int month = currentMonth;
                calendarDialog.selectedYear = year;
                calendarDialog.selectedMonth = month;
                calendarDialog.selectedDay = currentDay;
                Logger.debug("getTheDataOfCalendar year = " + this.currentYear + ",month = " + this.currentMonth);

                // Asks the device which days of the preset month hold video; the answer goes to
                // the CallbackHub.
                checkMonthVideos(this.currentYear, this.currentMonth, new CallbackHub(this, 5));
                ((DialogSelectCalendarBinding) calendarDialog.binding).calendarView.scrollToCalendar(this.currentYear, this.currentMonth, currentDay);
                calendarDialog.show();
                break;
            case R.id.iv_play_camera:
                // Requests MANAGE_EXTERNAL_STORAGE; what happens after the user answers is left to
                // the MultiCallback.
                checkPermission();
                break;
            case R.id.iv_play_pause:
                if (isPaused) {
                    pauseOrResume(0);
                } else {
                    pauseOrResume(1);
                }
                break;
            case R.id.iv_play_volume:
                if (isPlaying) {
                    if (isAudioOn) {
                        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).startAudio(new PlaybackStopCallback(this, 2));
                    } else {
                        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endAudio(new PlaybackStopCallback(this, 3));
                    }
                }
                break;
            case R.id.iv_play_speed:
                // Cycles 0.5 to 1 to 2 to 4 and back to 0.5, sending the new speed to the device
                // as text.
                if (playbackSpeed == 0.5f) {
                    setPlaybackSpeed("1");
                } else if (playbackSpeed == 1f) {
                    setPlaybackSpeed("2");
                } else if (playbackSpeed == 2f) {
                    setPlaybackSpeed("4");
                } else {
                    setPlaybackSpeed("0.5");
                }
                break;
            case R.id.iv_full_screen:
                // Full screen opens only for a known camera that is already playing.
                if (cameraModel == null) {
                    return;
                }
                if (!isPlaying) {
                    return;
                }
                Intent intent = new Intent(this, DevicePlayLandscapeActivity.class);
                intent.putExtra("cameraModel", cameraModel);
                // Tells the landscape screen which play type and which record to show.
                intent.putExtra("playType", 1);
                intent.putExtra("currentPosition", selectedPosition);
                ArrayList param = recordList;

                // The record list travels through this shared static list, not the intent;
                // clearing it first drops entries left by an earlier launch.
                ArrayList registry = ActivityUtils2.registry;
                registry.clear();
                if (param != null) registry.addAll(param);

                // Request code 100 is the one onActivityResult answers.
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_next_day:
                // Stepping with Calendar handles month and year rollover, so the last day of a
                // month plus one gives the first of the next.
                long currentTime = TimeUtil.parseDate(binding.tvDay.getText().toString());
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(currentTime));
                cal.add(Calendar.DAY_OF_MONTH, 1);
                // Going forward is refused when the next day is a later day than today.
                // Going back has no lower bound.
                boolean laterDay = TimeUtil.isLaterDay(cal);

                if (laterDay) {
                    ToastUtil.showCustomToast("不能选择未来的日期");
                    return;
                }
                Date time = cal.getTime();
                binding.tvDay.setText(TimeUtil.formatDate(time.getTime()));
                // Keeps the optional calendar in step with the new day.
                if (calendar != null) {
                    calendar.setTime(time);
                }
                // Every accepted step starts a search for the newly shown day.
                executeVideoSearch();
                break;
            case R.id.btn_pre_day:
                {
                    long beforeTime = TimeUtil.parseDate(binding.tvDay.getText().toString());
                    Calendar beforeCal = Calendar.getInstance();
                    beforeCal.setTime(new Date(beforeTime));
                    // Subtracting a day also rolls back across months, e.g. from the 1st to the
                    // last day of the previous month.
                    beforeCal.add(Calendar.DAY_OF_MONTH, -1);
                    Date beforeDate = beforeCal.getTime();
                    binding.tvDay.setText(TimeUtil.formatDate(beforeDate.getTime()));
                    if (calendar != null) {
                        calendar.setTime(beforeDate);
                    }
                    executeVideoSearch();
                }
                break;
        }
    }


    /**
     * 动态权限
     */
    private void checkPermission() {
        PermissionRequester
                .prepare(XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE))
                .request(new MultiCallback(this, 6));
    }

    public final void setPlaybackSpeed(String speed) {
        // Sends the speed as a string with the camera's host and uid; the callback also gets the
        // string.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setRecordePlaybackSpeed(cameraModel.getDdnsHost(),
                cameraModel.getUid(),
                speed,
                new DeviceResultCallback(this, speed, 1));
    }

    /**
     * flag 0 resumes and 1 pauses, matching the callers in onClick and onPause; the same flag is
     * passed to the callback.
     */
    public final void pauseOrResume(int flag) {
        Logger.debug("pauseOrPlay flag = " + flag);
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodPauseResumePlayRecord(flag,
                new OperationResultCallback(flag, 1, this));
    }

    //保存下recordList
    public final ArrayList recordList = new ArrayList<>();
    /**
     * Declared alongside recordList but not read in this class's methods.
     */
    public ArrayList pendingRecords = new ArrayList<>();

    public final void executeVideoSearch() {
        if (isSearching) {
            ToastUtil.showToast("录像查询中，请稍后查询");
            return;
        }
        isSearching = true;//标志位，防止重复多次查询

        String date = binding.tvDay.getText().toString();//获取时间，给到回放查询
        // An empty date falls back to today's date.
        if (StringUtils.isNullOrEmpty(date)) date = TimeUtil.today();//如果为空，默认当天
        // A date shown as yyyy/MM/dd becomes yyyyMMdd, to which the time suffixes are appended.
        date = date.replaceAll("/", "");
        String startTime = a_2.concat(date, "000000");//yyyyMMdd 000000
        String endTime = a_2.concat(date, "235959");//yyyyMMdd 235959
        Logger.debug("startTime=" + startTime + "," + "endTime=" + endTime);

        // The search spans the whole day from 000000 to 235959; its results are handled by
        // VodRecordCallback.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodSearch(startTime,
                endTime,
                new VodRecordCallback(this, 0));
    }


    /**
     * Renders the record into the two texture views; the third view argument is null.
     */
    public final void playRecord(String path) {
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodStartPlayRecord(path,
                binding.firstTextureView,
                binding.secondTextureView,
                null,
                new PlaybackStopCallback(this, 5));
    }

    /**
     * Zero-pads single-digit months, so month 3 gives the suffix 03 and month 11 gives 11, making
     * a yyyyMM string for a four-digit year.
     */
    public final void checkMonthVideos(int year, int month, IIntArrayListCallback callback) {//检查月视频列表

        String yearMonth = "";
        if (month < 10) {
            yearMonth = year + "0" + month;
        } else {
            yearMonth = year + "" + month;
        }
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).checkTheVideoByMonth(cameraModel
                        .getDdnsHost(),
                cameraModel.getUid(),
                yearMonth,
                callback);//检查视频列表
    }

    /**
     * Returns null for a null or empty list. Each path is split on underscores: part 1 is the
     * start and part 2 the end, cut at its first dot. For rec_100_200.mp4 that gives 100 and 200.
     * Non-numeric parts parse to 0. Each value is formatted with dashes and parsed back to
     * milliseconds, then wrapped in a TimeShaftItem with 10 as its first argument. A path with
     * fewer than three parts, or no dot in the third, throws.
     */
    public static ArrayList toSegments(ArrayList list) {
        if (list != null && list.size() != 0) {
            ArrayList segments = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                Record record = (Record) list.get(i);
                String[] split = record.path.split("_");
                String str_begin_time = split[1];//开始时间
                String str_end_time = split[2];//结束时间
                String endTime = str_end_time.substring(0, str_end_time.indexOf("."));

                String startTimeStr = TimeUtil.formatDateDash(StringUtils.parseLongOrZero(str_begin_time));
                String endTimeStr = TimeUtil.formatDateDash(StringUtils.parseLongOrZero(endTime));
                long l1 = TimeUtil.parseDateTimeDash(startTimeStr);//开始时间
                long l2 = TimeUtil.parseDateTimeDash(endTimeStr);//结束时间

                TimeShaftItem value = new TimeShaftItem(10, l1, l2);
                segments.add(value);
            }
            return segments;
        } else {
            return null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the landscape screen replays recordList at selectedPosition, so
        // that index must exist.
        if (requestCode == 100) {
            String s = ((Record) recordList.get(selectedPosition)).path;
            playRecord(s);
        }
    }



}
