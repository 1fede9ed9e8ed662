/*
 * Plays back a camera's recorded video for one chosen day on up to three texture views, with a
 * time bar for picking the moment to play. onCreate reads the device and camera model from the
 * intent. When a model is present, checkSdCardStatus lays out the screens, schedules a delayed
 * refresh task and asks the SDK for card status; showStorageStatus then either shows a card
 * message or calls searchRecords for the day in dateText. buildTimeShaftItems turns records into
 * time bar items, and playAtCurrentTime and seekAndPlay map currentCalendar onto one item and the
 * record at the same index in recordList, then seek or start a file. onClick handles day changes,
 * speed, audio, fullscreen, the record list and the sub-screen arrangement, while
 * layoutToggleCount and fakeScreenCardStatus carry the layout state that adjustScreenLayout,
 * swapScreens and the fullscreen branches share.
 */
package com.lanberen.qsw.activity;

import app.util.Logger;
import app.util.ActivityUtils2;
import app.util.AppPrefs;
import app.util.StringUtils;
import app.util.TimeUtil;
import app.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import timeshaft.TimeShaftItem;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.bumptech.glide.d;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDevicePlayback2Binding;
import com.lanberen.qsw.databinding.DialogSelectCalendarBinding;
import com.lanberen.qsw.dialog.BaseDialog;
import com.lanberen.qsw.dialog.SelectCalendarDialog;
import com.lanberen.qsw.model.DeviceInfoEntity;

import app.device.callback.VodRecordCallback;
import app.device.callback.CameraModeCallback;
import app.device.callback.OperationResultCallback;
import callback.PlaybackUiTask;
import app.device.callback.PlaybackPollTask;
import app.device.callback.PlaybackCallback;
import app.device.callback.PlaybackCallback2;
import app.device.callback.PlaybackStatusListener;
import app.device.callback.PushStartupTask;
import app.device.callback.PlaybackLayoutCallback;
import app.device.callback.PlaybackProgressTask;

import app.callback3.DispatchHandler;
import calendar.CalendarClickListener;
import app.devicecontrol.CallbackHub;
import app.callbacks2.CallbackAdapter;

import permission.PermissionRequester;
import loader.DeviceDetailLoader;
import network.NetworkUtil;
import com.blankj.utilcode.util.ScreenUtils;
import launcher.CallLauncher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.blankj.utilcode.util.BarUtils;

public class DevicePlayback2Activity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public DeviceInfoEntity deviceInfo;
    public long seekOffsetMillis;
    public long lastSeekMillis;
    public ActivityDevicePlayback2Binding binding;
    public GetDeviceListRes.CameraModel cameraModel;
    public int pendingRequest;
    /**
     * Guards searchRecords against overlapping searches; searchRecords sets it to true just before
     * sending vodSearch.
     */
    public boolean searching;
    /**
     * Gates the volume button and the pause sent from onPause; onResume's reload runs only while
     * it is false.
     */
    public boolean audioSupported;
    /**
     * Set after the top-up screen is launched from the offline tips. While it is set, onResume may
     * reload and the play button sends flag 0 instead of 1.
     */
    public boolean needsReload;
    /**
     * Position of the playing segment, used both in the time bar items and in recordList. It is -1
     * after a stop or when there are no records, and seekAndPlay clamps it to 0 before use.
     */
    public int currentIndex;
    public Calendar currentCalendar;
    public SelectCalendarDialog calendarDialog;
    public boolean fullscreen;
    public int screenWidth;
    public int screenHeight;
    public boolean resumed = false;
    public boolean playbackActive = false;
    /**
     * Records picked by currentIndex; playAtCurrentTime and seekAndPlay assume record i here
     * matches time bar item i.
     */
    public final ArrayList<Record> recordList = new ArrayList<>();
    public float playbackSpeed = 1.0f;
    public boolean talking = false;
    public ArrayList recordHistory = new ArrayList<>();
    /**
     * Taken once when the activity object is built; the calendar dialog opens on these values, not
     * on the day shown in dateText.
     */
    public int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, the form queryMonthRecords pads
     * into two digits.
     */
    public int currentRealMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    public final int currentDay = Calendar.getInstance().get(Calendar.DATE);
    /**
     * Offset within the current segment as a 0 to 100 percentage; reset to 0 after a seek is sent
     * or when a segment is started from its beginning.
     */
    public double playPercent = 0.0;
    /**
     * Path last handed to playback, or empty after a stop; compared with the chosen record to
     * decide between seeking and starting another file.
     */
    public String currentRecordPath = "";
    /**
     * Counts swapScreens calls, and its parity tells which view holds the large layout: even means
     * the main screen is large, odd means it is the small one. Fullscreen entry resets it to 0
     * when it is odd.
     */
    public int layoutToggleCount = 0;
    public boolean singleScreenMode = false;
    /**
     * Holds 2 or 3, toggled in onClick and saved under the same preference key; 3 stacks the
     * sub-screens under the main screen, any other value puts them side by side.
     */
    public int fakeScreenCardStatus = 2;
    /**
     * When set, onResume's reload restarts playback through seekAndPlay instead of resuming with
     * flag 0.
     */
    public boolean seekPending = false;

    /**
     * Messages go to PlaybackLayoutCallback. refreshRunnable is posted on this handler, and
     * onDestroy removes it along with messages whose what value is 11.
     */
    public final Handler handler = new Handler(new PlaybackLayoutCallback(this));
    public final PlaybackProgressTask refreshRunnable = new PlaybackProgressTask(this, 1);

    // 录像文件名形如 xxx_开始时间_结束时间.后缀，转换为时间轴片段
    public static ArrayList<TimeShaftItem> buildTimeShaftItems(ArrayList<Record> list) {
        // Null or empty input returns null, not an empty list, so callers must check for null.
        if (list == null || list.size() == 0) {
            return null;
        }
        ArrayList<TimeShaftItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // A path of the form prefix_start_end.ext splits on underscores. Part 1 is the start
            // stamp, and part 2 is the end stamp with its extension cut off at the first dot.
            String[] pathParts = list.get(i).path.split("_");
            String startPart = pathParts[1];
            String endPart = pathParts[2];
            String endStamp = endPart.substring(0, endPart.indexOf("."));
            // Each stamp goes through stampToDate to text and is parsed back with the ONE_MODE
            // format, giving a Date whose millisecond value the item stores.
            String startText = TimeUtil.stampToDate(startPart);
            String endText = TimeUtil.stampToDate(endStamp);
            Date date1 = null;
            try {
                date1 = ((SimpleDateFormat) TimeUtil.ONE_MODE.get()).parse(startText);
            } catch (ParseException e) {
            }
            Date date2 = null;
            try {
                date2 = ((SimpleDateFormat) TimeUtil.ONE_MODE.get()).parse(endText);
            } catch (ParseException e) {
            }
            // A record whose start or end fails to parse gets no item, so items after it shift
            // relative to the input. Callers index recordList with item positions, and the two
            // line up only when every path parses.
            if (date1 != null && date2 != null) {
                items.add(new TimeShaftItem(10, date1.getTime(), date2.getTime()));
            }
        }
        return items;
    }

    /**
     * Maps a card status code to the no-card panel. Code 0 fills the icon and every text; 2, 3 and
     * -8 change only the message; 1 and 4 go straight to searchRecords; any other code changes
     * nothing.
     */
    public static void showStorageStatus(DevicePlayback2Activity activity, int status) {
        switch (status) {
            case 0:
                activity.binding.noSdCardLayout.iconImage.setVisibility(View.VISIBLE);
                activity.binding.noSdCardLayout.titleText.setText("暂无存储卡");
                activity.binding.noSdCardLayout.messageText.setText("您的设备还没有插入存储卡");
                activity.binding.noSdCardLayout.tipOneText.setText("1. 请插入存储卡");
                activity.binding.noSdCardLayout.tipTwoText.setText("2. 插入存储卡后如未识别，请重新插拔存储卡");
                activity.binding.noSdCardLayout.contentLayout.setVisibility(View.VISIBLE);
                break;
            // Cases 2, 3 and -8 set only messageText, so the icon and the tip lines keep whatever
            // they showed before.
            case 2:
                activity.binding.noSdCardLayout.messageText.setText("您的设备储存卡异常");
                activity.binding.noSdCardLayout.contentLayout.setVisibility(View.VISIBLE);
                break;
            // 存储卡格式化中
            case 3:
                activity.binding.noSdCardLayout.messageText.setText("您的设备储存卡格式化中");
                activity.binding.noSdCardLayout.contentLayout.setVisibility(View.VISIBLE);
                break;
            //回放占用中
            case -8:
                activity.binding.noSdCardLayout.messageText.setText("回放占用中，暂时无法查看，请稍后重试");
                activity.binding.noSdCardLayout.contentLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 4:
                activity.searchRecords();
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the offline panel over the player. Showing hides clControl, bottomLayout and
     * timeShaftBar; hiding makes only bottomLayout and timeShaftBar visible again and leaves
     * clControl as it is.
     */
    public static void showOfflineState(DevicePlayback2Activity activity, boolean visible) {
        if (visible) {
            // The panel is sized to the container's height at call time, so it covers the video
            // area; a call made before the container is laid out reads 0.
            activity.binding.llOfflineTips.getLayoutParams().height = activity.binding.rlPlayContainer.getHeight();
            activity.binding.llOfflineTips.setVisibility(View.VISIBLE);
            DeviceInfoEntity deviceInfo = activity.deviceInfo;
            // The offline time is written only when a non-blank report time exists; otherwise
            // tvOfflineTime keeps its earlier text.
            if (deviceInfo != null && !StringUtils.isBlank(deviceInfo.getLatestReportingTime())) {
                activity.binding.tvOfflineTime.setText("离线时间：" + activity.deviceInfo.getLatestReportingTime());
            }
            // tvOfflineHelp's text also selects the action in onClick, where 查看帮助 opens the help
            // screen.
            activity.binding.tvOfflineTitle.setText("设备已离线");
            activity.binding.tvOfflineHelp.setText("查看帮助");
            activity.binding.clControl.setVisibility(View.INVISIBLE);
            activity.binding.bottomLayout.setVisibility(View.INVISIBLE);
            activity.binding.timeShaftBar.setVisibility(View.INVISIBLE);
            return;
        }
        activity.binding.llOfflineTips.setVisibility(View.GONE);
        activity.binding.bottomLayout.setVisibility(View.VISIBLE);
        activity.binding.timeShaftBar.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps both play/pause views in the same selected state, so each one shows the current state.
     */
    public static void setPlayButtonsSelected(DevicePlayback2Activity activity, boolean selected) {
        if (selected) {
            activity.binding.playPauseButton.setSelected(true);
            activity.binding.playPauseIcon.setSelected(true);
            return;
        }
        activity.binding.playPauseButton.setSelected(false);
        activity.binding.playPauseIcon.setSelected(false);
    }

    // 按时间轴当前选中的时间点播放：在录像片段内则 seek，否则播放之前最近的片段
    public static void playAtCurrentTime(DevicePlayback2Activity activity) {
        // An empty recordList skips everything below, sets currentIndex to -1 and shows the
        // no-recording toast. A null or empty item list returns without changing anything.
        ArrayList<Record> videoFileList = activity.recordList;
        if (videoFileList.size() > 0) {
            ArrayList<TimeShaftItem> items = activity.binding.timeShaftBar.getmTimeShaftItems();
            if (items != null && items.size() > 0) {
                // When isTimeCovered is true, indexOfLastStartBefore picks the segment, and the
                // offset of currentCalendar inside it becomes a percentage.
                if (d.isTimeCovered(items, activity.currentCalendar)) {
                    activity.currentIndex = d.indexOfLastStartBefore(items, activity.currentCalendar);
                    Calendar start = items.get(activity.currentIndex).startCalendar;
                    Calendar end = items.get(activity.currentIndex).endCalendar;
                    long totalTime = end.getTimeInMillis() - start.getTimeInMillis();
                    long currentTime = activity.currentCalendar.getTimeInMillis() - start.getTimeInMillis();
                    // An index past the end of recordList skips playback and reaches the return
                    // below, with currentRecordPath unchanged.
                    if (activity.currentIndex < videoFileList.size()) {
                        Record record = videoFileList.get(activity.currentIndex);
                        Logger.debug("currentTime:" + currentTime + "  totalTime:" + totalTime + "   endTime:"
                                + TimeUtil.formatDateTime(end.getTimeInMillis()) + " startTime:"
                                + TimeUtil.formatDateTime(start.getTimeInMillis()));
                        Logger.debug("currentTime:" + TimeUtil.formatDateTime(activity.currentCalendar.getTimeInMillis()));
                        // Example: a segment from 10:00:00 to 10:10:00 gives totalTime 600000, and
                        // currentCalendar at 10:02:30 gives currentTime 150000, so playPercent =
                        // 150000 * 100.0 / 600000 = 25.0.
                        activity.playPercent = currentTime * 100.0 / totalTime;
                        Logger.debug("currentTime:" + currentTime + "   totalTime:" + totalTime + ", percent:"
                                + activity.playPercent);
                        // If the chosen file is the one already playing, only a seek is sent, and
                        // a percent of exactly 0 sends nothing. A different file is started
                        // instead, and playPercent keeps the value just computed.
                        if (activity.currentRecordPath.equals(record.path)) {
                            if (activity.playPercent != 0.0) {
                                Logger.debug("回放seek 进度=" + activity.playPercent);
                                ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel)
                                        .vodSeekPlayRecord(activity.playPercent, new PlaybackCallback2(activity, 4));
                                activity.playPercent = 0.0;
                            }
                        } else {
                            activity.startPlayRecord(record.path);
                        }
                        activity.currentRecordPath = record.path;
                        return;
                    }
                } else {
                    // Outside any segment, playback is stopped and both bars are pinned to
                    // currentCalendar before a segment is searched for. A non-negative index from
                    // indexOfFirstStartFrom selects a record that starts from its beginning.
                    activity.currentRecordPath = "";
                    ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel)
                            .vodStopPlayRecord(new PlaybackCallback2(activity, 5));
                    activity.currentIndex = -1;
                    activity.setPlayCalendar(activity.currentCalendar);
                    int nearPosition = d.indexOfFirstStartFrom(items, activity.currentCalendar);
                    Logger.debug("msg_beforeNearPosition-->" + nearPosition);
                    if (nearPosition >= 0) {
                        activity.currentIndex = nearPosition;
                        Record record = videoFileList.get(nearPosition);
                        activity.playPercent = 0.0;
                        activity.startPlayRecord(record.path);
                        activity.currentRecordPath = record.path;
                        return;
                    }
                    // If no segment is found, playbackActive is cleared and PushStartupTask runs
                    // on the UI thread.
                    activity.playbackActive = false;
                    activity.runOnUiThread(new PushStartupTask(1));
                }
            }
            return;
        }
        activity.currentIndex = -1;
        ToastUtil.showCustomToast("该时间点没有录像");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDevicePlayback2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(getResources().getColor(2131099777));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Every control below routes to onClick, which tells them apart by view id.
        binding.backButton.setOnClickListener(this);
        binding.playPauseIcon.setOnClickListener(this);
        binding.ivPlaySpeed.setOnClickListener(this);
        binding.permissionIcon.setOnClickListener(this);
        binding.ivPlayVolume.setOnClickListener(this);
        binding.fullscreenButton.setOnClickListener(this);
        binding.dateText.setOnClickListener(this);
        binding.previousDayButton.setOnClickListener(this);
        binding.nextDayButton.setOnClickListener(this);
        binding.exitFullscreenButton.setOnClickListener(this);
        binding.exitFullscreenIcon.setOnClickListener(this);
        binding.playPauseButton.setOnClickListener(this);
        binding.ivSpeedLandBack.setOnClickListener(this);
        binding.permissionButton.setOnClickListener(this);
        binding.ivVolumeLandBack.setOnClickListener(this);
        binding.hideSubScreenButton.setOnClickListener(this);
        binding.hideSubScreenIcon.setOnClickListener(this);
        binding.tvOfflineHelp.setOnClickListener(this);
        binding.noSdCardLayout.contentLayout.setOnClickListener(this);
        binding.screenCardButton.setOnClickListener(this);
        binding.recordListButton.setOnClickListener(this);
        binding.downloadButton.setOnClickListener(this);
        binding.closeListButton.setOnClickListener(this);

        // Each draggable screen gets its own PlaybackPollTask, built with tag 0, 1 or 2 according
        // to the screen.
        binding.mainScreenLayout.setOnDragViewClickListener(new PlaybackPollTask(this, 0));
        binding.secondScreenLayout.setOnDragViewClickListener(new PlaybackPollTask(this, 1));
        binding.thirdScreenLayout.setOnDragViewClickListener(new PlaybackPollTask(this, 2));

        // Both time bars report moves to listeners. setPlayCalendar moves both bars together and
        // keeps currentCalendar in step.
        binding.timeShaftBar.setTimerShaftLayoutListener(new PlaybackStatusListener(this));
        binding.timeShaftBarEdit.setTimerShaftLayoutListener(new DispatchHandler(this, 9));
        // Either extra may be absent. Without cameraModel, the model is fetched below; without
        // deviceInfo, no fetch is made and the name texts stay unset.
        deviceInfo = (DeviceInfoEntity) getIntent().getParcelableExtra("data");
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");
        // dateText starts at today; searchRecords and the day buttons read the day back from this
        // text.
        binding.dateText.setText(TimeUtil.today());
        // Sizes are taken once, in the orientation current at creation, and later reused for both
        // portrait and fullscreen geometry.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();

        // With a camera model in the intent the card check starts at once. Otherwise a loading
        // view is shown and the model is requested by device number, which happens only when
        // deviceInfo is present.
        // Read before checkSdCardStatus, so a layout built during that call uses the stored value.
        fakeScreenCardStatus = AppPrefs.prefs.getInt("fakeScreenCardStatus", 2);
        if (cameraModel != null) {
            checkSdCardStatus();
        } else {
            showLoading();
            if (deviceInfo != null) {
                Logger.debug("getCameraMode====" + deviceInfo.getDeviceNumber());
                DeviceDetailLoader.getInstance().load(deviceInfo.getDeviceNumber(), new CameraModeCallback(this));
            }
        }

        if (deviceInfo != null) {
            binding.deviceNameText.setText(deviceInfo.getDeviceNickName());
            binding.fullscreenDeviceNameText.setText(deviceInfo.getDeviceNickName());
        }
    }

    /**
     * Returns at once without cameraModel. Screen layout and hiding coverView come before the
     * network check, so they take effect even when the method then stops with a no-network toast.
     */
    public final void checkSdCardStatus() {
        GetDeviceListRes.CameraModel cameraModel = this.cameraModel;
        if (cameraModel == null) {
            return;
        }
        if (CameraModelHelp.isSupportRecordDownload(cameraModel)) {
            binding.recordListButton.setVisibility(View.VISIBLE);
        }
        adjustScreenLayout();
        binding.coverView.setVisibility(View.GONE);
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showToast(getResources().getString(2131755425));
            return;
        }

        // Removing before posting keeps this call from adding a second pending copy when it runs
        // again; the task fires 1000 ms later.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 1000);

        // The reply to the card status and storage mode request goes to a PlaybackStatusListener
        // bound to this activity.
        ZtAppSdk.getInstance().getDeviceControlManager(this.cameraModel).getCameraSdStatusAndSdStorageMode(this.cameraModel.getUid(), new PlaybackStatusListener(this));
    }

    // 查询某月有录像的日期，月份格式为 yyyyMM
    public final void queryMonthRecords(int year, int month, IIntArrayListCallback callback) {
        // Pads the month to two digits: month 3 gives the year followed by 03, and month 11 gives
        // the year followed by 11. The month must be 1-based, as currentRealMonth provides.
        String yearMonth = month < 10 ? year + "0" + month : "" + year + month;
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel)
                .checkTheVideoByMonth(cameraModel.getDdnsHost(), cameraModel.getUid(), yearMonth, callback);
    }

    /**
     * Passes flag to the SDK unchanged. onPause sends 1, onResume's reload sends 0, and the play
     * button picks 0 or 1 from needsReload; the OperationResultCallback receives the same flag.
     */
    public final void pauseOrResumePlayback(int flag) {
        Logger.debug("pauseOrPlay flag = " + flag);
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodPauseResumePlayRecord(flag, new OperationResultCallback(flag, 4, this));
    }

    /**
     * Hands the file to all three texture views at once, hidden ones included; the callback
     * receives the path with tag 0.
     */
    public final void startPlayRecord(String path) {
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodStartPlayRecord(path, binding.mainTextureView, binding.secondTextureView, binding.thirdTextureView, new PlaybackCallback(this, path, 0));
    }

    // 回看的速度
    public final void setPlaybackSpeed(String speed) {
        // Speed travels as text: 0.5, 1, 2 or 4 from onClick. This method does not change
        // playbackSpeed, and the callback receives the same text with tag 1.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setRecordePlaybackSpeed(cameraModel.getDdnsHost(), cameraModel.getUid(), speed, new PlaybackCallback(this, speed, 1));
    }

    /**
     * The caller's Calendar object itself becomes currentCalendar, so later setTime calls on
     * currentCalendar, such as those in the day buttons, change the caller's object too.
     */
    public final void setPlayCalendar(Calendar calendar) {
        binding.timeShaftBar.setPlayCalendarDirect(calendar);
        binding.timeShaftBarEdit.setPlayCalendarDirect(calendar);
        this.currentCalendar = calendar;
    }

    /**
     * Mode 0 puts clControl back at the bottom of videoScrollView and shows its buttons. Mode 1
     * moves clControl above recordListLayout and hides them, and mode 2 hides them without
     * touching clControl's rules. In all three modes screenCardButton is GONE unless the model is
     * fake three-screen; other values change nothing.
     */
    public final void updateLayoutMode(int mode) {
        boolean isFakeThree = CameraModelHelp.isFakeThreeScreen(cameraModel);
        if (mode == 0) {
            RelativeLayout.LayoutParams paramsD = (RelativeLayout.LayoutParams) binding.clControl.getLayoutParams();
            // Rules are swapped on the existing params object, and the old anchor is removed first
            // so ABOVE and ALIGN_BOTTOM are never both set.
            paramsD.removeRule(RelativeLayout.ABOVE);
            paramsD.addRule(RelativeLayout.ALIGN_BOTTOM, binding.videoScrollView.getId());
            binding.ivPlaySpeed.setVisibility(View.VISIBLE);
            binding.permissionIcon.setVisibility(View.VISIBLE);
            binding.ivPlayVolume.setVisibility(View.VISIBLE);
            if (isFakeThree) {
                binding.screenCardButton.setVisibility(View.VISIBLE);
            } else {
                binding.screenCardButton.setVisibility(View.GONE);
            }
            binding.fullscreenButton.setVisibility(View.VISIBLE);
            return;
        }
        if (mode == 1) {
            RelativeLayout.LayoutParams paramsD = (RelativeLayout.LayoutParams) binding.clControl.getLayoutParams();
            paramsD.removeRule(RelativeLayout.ALIGN_BOTTOM);
            paramsD.addRule(RelativeLayout.ABOVE, binding.recordListLayout.getId());
            binding.ivPlaySpeed.setVisibility(View.INVISIBLE);
            binding.permissionIcon.setVisibility(View.INVISIBLE);
            binding.ivPlayVolume.setVisibility(View.INVISIBLE);
            if (isFakeThree) {
                binding.screenCardButton.setVisibility(View.INVISIBLE);
            } else {
                binding.screenCardButton.setVisibility(View.GONE);
            }
            binding.fullscreenButton.setVisibility(View.INVISIBLE);
            return;
        }
        if (mode == 2) {
            binding.ivPlaySpeed.setVisibility(View.INVISIBLE);
            binding.permissionIcon.setVisibility(View.INVISIBLE);
            binding.ivPlayVolume.setVisibility(View.INVISIBLE);
            if (isFakeThree) {
                binding.screenCardButton.setVisibility(View.INVISIBLE);
            } else {
                binding.screenCardButton.setVisibility(View.GONE);
            }
            binding.fullscreenButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Model checks run in the order single, fake three, double, and the first match wins. A null
     * cameraModel changes nothing, and a model matching none of the three keeps its current
     * layout.
     */
    public final void adjustScreenLayout() {
        GetDeviceListRes.CameraModel cameraModel = this.cameraModel;
        if (cameraModel != null) {
            boolean supportCloudStorage = CameraModelHelp.isSupportCloudStorage(cameraModel);
            boolean singleScreen = CameraModelHelp.isSingleScreen(this.cameraModel);
            boolean doubleScreen = CameraModelHelp.isDoubleScreen(this.cameraModel);
            boolean fakeThreeScreen = CameraModelHelp.isFakeThreeScreen(this.cameraModel);
            Logger.debug("issupport=====" + supportCloudStorage + ",isSingle=" + singleScreen + ",isDouble=" + doubleScreen
                    + ",isFake=" + fakeThreeScreen);
            if (singleScreen) {
                binding.secondScreenLayout.setVisibility(View.GONE);
                binding.thirdScreenLayout.setVisibility(View.GONE);
                singleScreenMode = true;
                return;
            }
            if (fakeThreeScreen) {
                // Status 3 stacks the second and third views vertically under the main view at a
                // fixed height each, and lets the scroll view take a fixed height.
                if (fakeScreenCardStatus == 3) {
                    // 副屏依次排在主屏下方
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.BELOW, binding.mainScreenLayout.getId());
                    int topMargin = (int) getResources().getDimension(2131165538);
                    int height = (int) getResources().getDimension(2131165419);
                    params.topMargin = topMargin;
                    params.height = height;
                    binding.secondScreenLayout.setLayoutParams(params);
                    RelativeLayout.LayoutParams thirdParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    thirdParams.addRule(RelativeLayout.BELOW, binding.secondScreenLayout.getId());
                    thirdParams.topMargin = topMargin;
                    thirdParams.height = height;
                    binding.thirdScreenLayout.setLayoutParams(thirdParams);
                    RelativeLayout.LayoutParams controlParams = (RelativeLayout.LayoutParams) binding.clControl.getLayoutParams();
                    controlParams.bottomMargin = 0;
                    binding.clControl.setLayoutParams(controlParams);
                    binding.screenCardButton.setImageResource(2131231495);
                    int titleHeight = (int) getResources().getDimension(2131165395);
                    // The scroll view gets screenHeight less titleHeight and the status and navigation bar heights,
                    // so the stacked screens scroll inside what is left.
                    int withStatusBar = BarUtils.getStatusBarHeight() + titleHeight;
                    int occupiedHeight = BarUtils.getNavBarHeight() + withStatusBar;
                    // Example: screenHeight 2340, status bar 80, title 150 and nav bar 120 give a
                    // scroll height of 2340 - 350 = 1990.
                    int scrollHeight = screenHeight - occupiedHeight;
                    binding.videoScrollView.getLayoutParams().height = scrollHeight;
                } else {
                    // 两个副屏并排显示在主屏下方
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.BELOW, binding.mainScreenLayout.getId());
                    int margin = (int) getResources().getDimension(2131165332);
                    params.topMargin = margin;
                    int screenWidth = this.screenWidth;
                    int halfMargin = margin / 2;
                    // Example with screenWidth 1080 and margin 20: halfMargin is 10, the second
                    // view's width is (1080 - 10) / 2 = 535, and its height is 1080 / 2 / 16 * 9 =
                    // 303.75, cut to 303.
                    params.width = (screenWidth - halfMargin) / 2;
                    params.height = (int) (screenWidth / 2.0F / 16.0F * 9.0F);
                    binding.secondScreenLayout.setLayoutParams(params);
                    RelativeLayout.LayoutParams thirdParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    thirdParams.addRule(RelativeLayout.BELOW, binding.mainScreenLayout.getId());
                    thirdParams.addRule(RelativeLayout.END_OF, binding.secondScreenLayout.getId());
                    thirdParams.topMargin = margin;
                    thirdParams.leftMargin = halfMargin;
                    int currentWidth = this.screenWidth;
                    // With the same numbers, the third view is 540 wide and 303 tall, placed after
                    // the second with a left margin of 10.
                    thirdParams.width = currentWidth / 2;
                    thirdParams.height = (int) (currentWidth / 2.0F / 16.0F * 9.0F);
                    binding.thirdScreenLayout.setLayoutParams(thirdParams);
                    RelativeLayout.LayoutParams controlParams = (RelativeLayout.LayoutParams) binding.clControl.getLayoutParams();
                    // clControl is lifted by the margin plus the sub-screen height, 20 + 303 = 323
                    // in the example, so it sits above the side-by-side row.
                    controlParams.bottomMargin = margin + thirdParams.height;
                    binding.clControl.setLayoutParams(controlParams);
                    binding.screenCardButton.setImageResource(2131231496);
                    // Unlike the stacked layout, the side-by-side row leaves the scroll view to
                    // wrap its content.
                    binding.videoScrollView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                binding.screenCardButton.setVisibility(View.VISIBLE);
                return;
            }
            if (doubleScreen) {
                binding.thirdScreenLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void searchRecords() {
        if (searching) {
            ToastUtil.showToast("录像查询中，请稍后查询");
            return;
        }

        // deviceInfo must be non-null here. An offline device of type 1 with no remaining flow
        // gets PlaybackUiTask 1 posted and no search, and searching stays false.
        if (deviceInfo.getDeviceType() == 1 && deviceInfo.getDeviceOnlineStatus() == 0
                && deviceInfo.getRemainingFlow() <= 0) {
            handler.post(new PlaybackUiTask(this, 1));
            return;
        }
        // Set before the request is sent; no method in this class sets it back to false, so a
        // later search depends on it being cleared elsewhere.
        searching = true;
        String timeTxt = binding.dateText.getText().toString();
        binding.loadingPlay.showLoading();
        if (StringUtils.isNullOrEmpty(timeTxt)) {
            timeTxt = TimeUtil.today();
        }
        // Slashes are removed and 000000 and 235959 are appended, so the range runs from the first
        // to the last second of that day in one digit format.
        timeTxt = timeTxt.replaceAll("/", "");
        String startDateTime = timeTxt + "000000";
        String endDateTime = timeTxt + "235959";
        Logger.debug("startTime=" + startDateTime + ",endTime=" + endDateTime);
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodSearch(startDateTime, endDateTime, new VodRecordCallback(DevicePlayback2Activity.this, 1));
    }

    /**
     * When isTimeCovered is true, the segment under currentCalendar is chosen and playPercent is
     * set from the offset, as in playAtCurrentTime. Otherwise playPercent is left alone and the
     * record at the existing currentIndex is used. It calls startPlayRecord rather than sending a
     * seek.
     */
    public final void seekAndPlay() {
        ArrayList<TimeShaftItem> items = binding.timeShaftBar.getmTimeShaftItems();
        boolean isCoveredTime = d.isTimeCovered(items, currentCalendar);
        ArrayList<Record> videoFileList = recordList;
        if (isCoveredTime) { // 在可播放时间点范围内
            currentIndex = d.indexOfLastStartBefore(items, currentCalendar);
            Calendar start = items.get(currentIndex).startCalendar;
            Calendar end = items.get(currentIndex).endCalendar;
            long totalTime = end.getTimeInMillis() - start.getTimeInMillis();
            long currentTime = currentCalendar.getTimeInMillis() - start.getTimeInMillis();
            Record item = videoFileList.get(currentIndex);
            Logger.debug("currentTime:" + currentTime + "  totalTime:" + totalTime + "   endTime:" + TimeUtil.formatDateTime(end.getTimeInMillis()) + " startTime:" + TimeUtil.formatDateTime(start.getTimeInMillis()));
            Logger.debug("currentTime:" + TimeUtil.formatDateTime(currentCalendar.getTimeInMillis()));
            playPercent = currentTime * 100.0 / totalTime; //记录播放的百分比
        }
        // A -1 left by a stop or an empty list becomes 0, the first record.
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        startPlayRecord(videoFileList.get(currentIndex).path);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returning RESULT_OK (-1) runs closeListButton's click handling, the same
        // path as tapping it.
        if (requestCode == 100 && resultCode == -1) {
            binding.closeListButton.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Cases are raw view ids, and several pairs of ids share one branch.
        switch (v.getId()) {
            case 2131296545: { //后一天
                // The date text is parsed and one day is added; a future day is refused with a
                // toast before anything changes.
                long valueOfRight = TimeUtil.parseDate(binding.dateText.getText().toString());
                Calendar calendarOfRight = Calendar.getInstance();
                calendarOfRight.setTime(new Date(valueOfRight));
                calendarOfRight.add(Calendar.DATE, 1);
                if (TimeUtil.isLaterDay(calendarOfRight)) {
                    ToastUtil.showCustomToast("不能选择未来的日期");
                    return;
                }
                Date timeRight = calendarOfRight.getTime();
                binding.dateText.setText(TimeUtil.formatDate(timeRight.getTime()));
                // currentCalendar takes the new day's time value and the day is searched; with a
                // null currentCalendar only the text changes before the search.
                Calendar currentRightCalendar = this.currentCalendar;
                if (currentRightCalendar != null) {
                    currentRightCalendar.setTime(timeRight);
                }
                searchRecords();
                return;
            }
            case 2131296547:
            case 2131296863: { //退出全屏
                // Restores the system UI flags saved in ActivityUtils2 before fullscreen.
                ActivityUtils2.getWindow2(this).clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ActivityUtils2.getWindow2(this).getDecorView().setSystemUiVisibility(ActivityUtils2.savedUiVisibility);
                ActivityUtils2.setOrientation(this, 7);
                // The main screen goes back to full width at the fixed height dimension used for
                // the portrait layout.
                int height = (int) getResources().getDimension(2131165419);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                binding.mainScreenLayout.setLayoutParams(param);
                binding.titleBar.setVisibility(View.VISIBLE);
                binding.clControl.setVisibility(View.VISIBLE);
                binding.fullscreenBar.setVisibility(View.GONE);
                binding.rlPlayContainer.setBackgroundColor(getResources().getColor(2131099972));
                binding.hideSubScreenButton.setVisibility(View.GONE);
                binding.hideSubScreenIcon.setVisibility(View.GONE);
                binding.subScreenMask.setVisibility(View.GONE);
                binding.mainScreenLayout.setVisibility(View.VISIBLE);
                // Real three-screen models keep their sub-screen params. Fake three-screen models
                // restore them through adjustScreenLayout, and double-screen models put the second
                // view below main at the same height.
                if (!CameraModelHelp.isRealThreeScreen(this.cameraModel)) {
                    if (CameraModelHelp.isFakeThreeScreen(this.cameraModel)) {
                        binding.secondScreenLayout.setVisibility(View.VISIBLE);
                        binding.thirdScreenLayout.setVisibility(View.VISIBLE);
                        binding.rlPlayContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        adjustScreenLayout();
                    } else if (CameraModelHelp.isDoubleScreen(this.cameraModel)) {
                        binding.secondScreenLayout.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams secondParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                        secondParam.addRule(RelativeLayout.BELOW, binding.mainScreenLayout.getId());
                        secondParam.topMargin = (int) getResources().getDimension(2131165332);
                        binding.secondScreenLayout.setLayoutParams(secondParam);
                    } else {
                        CameraModelHelp.isSingleScreen(this.cameraModel);
                    }
                }
                binding.mainScreenBadge.setBackgroundResource(2131231698);
                binding.secondScreenBadge.setBackgroundResource(2131231698);
                binding.thirdScreenBadge.setBackgroundResource(2131231698);
                // Dragging is turned off on all three views; fullscreen entry and swapScreens are
                // what turn it back on.
                binding.mainScreenLayout.setCanDrag(false);
                binding.secondScreenLayout.setCanDrag(false);
                binding.thirdScreenLayout.setCanDrag(false);
                // If the offline panel is showing, PlaybackUiTask 2 is posted to run after this
                // layout change.
                if (binding.llOfflineTips.getVisibility() == View.VISIBLE) {
                    handler.post(new PlaybackUiTask(this, 2));
                }
                break;
            }
            case 2131296554: { //前一天
                // Mirrors the next-day branch, but has no lower bound check.
                long valueOfLeft = TimeUtil.parseDate(binding.dateText.getText().toString());
                Calendar calendarOfLeft = Calendar.getInstance();
                calendarOfLeft.setTime(new Date(valueOfLeft));
                calendarOfLeft.add(Calendar.DATE, -1);
                Date timeLeft = calendarOfLeft.getTime();
                binding.dateText.setText(TimeUtil.formatDate(timeLeft.getTime()));
                Calendar currentCalendar = this.currentCalendar;
                if (currentCalendar != null) {
                    currentCalendar.setTime(timeLeft);
                }
                searchRecords();
                return;
            }
            case 2131296860:
                finish();
                return;
            case 2131296884:
            case 2131296886:
                // Hides whichever view holds the small layout by the parity rule: an even count
                // means the second view is small, an odd count means main is. swapScreens makes
                // both visible again.
                if (layoutToggleCount % 2 == 0) {
                    binding.secondScreenLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                binding.mainScreenLayout.setVisibility(View.INVISIBLE);
                return;
            case 2131296902: { //展开列表
                if (recordList.size() <= 0) {
                    ToastUtil.showCustomToast("暂无录像");
                    return;
                }
                // Example: screenHeight 2340, videoScrollView 1200 and status bar 80 leave 1060.
                // Below the threshold, the list is pinned to the parent bottom with mode 1;
                // otherwise it sits under the scroll view with mode 2.
                int dialogHeightThreshold = (int) getResources().getDimension(2131165439);
                int picLayoutHeight = binding.videoScrollView.getHeight();
                int statusHeight = BarUtils.getStatusBarHeight();
                if (screenHeight - picLayoutHeight - statusHeight < dialogHeightThreshold) {
                    RelativeLayout.LayoutParams params = com.blankj.utilcode.util.RelativeParams.withRule(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    binding.recordListLayout.setLayoutParams(params);
                    updateLayoutMode(1);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.BELOW, binding.videoScrollView.getId());
                    binding.recordListLayout.setLayoutParams(params);
                    updateLayoutMode(2);
                }
                binding.recordListLayout.setVisibility(View.VISIBLE);
                // Posted on timeShaftBarEdit, so PlaybackProgressTask runs on the UI thread after
                // this click returns, with the list already visible.
                binding.timeShaftBarEdit.post(new PlaybackProgressTask(this, 0));
                return;
            }
            case 2131296904:
                // Toggles between 2 and 3 and saves the choice, so the next onCreate reads it
                // back; adjustScreenLayout then applies it at once.
                if (fakeScreenCardStatus == 2) {
                    fakeScreenCardStatus = 3;
                    AppPrefs.prefs.edit().putInt("fakeScreenCardStatus", 3).apply();
                } else {
                    fakeScreenCardStatus = 2;
                    AppPrefs.prefs.edit().putInt("fakeScreenCardStatus", 2).apply();
                }
                adjustScreenLayout();
                return;
            case 2131296908: //全屏播放
                // In multi-window or picture-in-picture mode, fullscreen is refused with a toast.
                if (!isInMultiWindowMode() && !isInPictureInPictureMode()) {
                    ActivityUtils2.getWindow2(this).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    ActivityUtils2.hideSystemUi(this);
                    ActivityUtils2.setOrientation(this, 6);
                    int screenWidth = this.screenWidth;
                    // The division comes first: screenWidth 1080 gives 1080 / 9 = 120 and dw 1920,
                    // a 16:9 width whose height is the portrait screen width.
                    int dw = screenWidth / 9 * 16; //需要旋转的宽
                    int screenHeight = this.screenHeight;
                    int withStatusBar = BarUtils.getStatusBarHeight() + screenHeight;
                    // Half of what is left when dw is taken from screenHeight plus both bar
                    // heights. The second screen's left margin adds the same offset so it lines up
                    // with the centered main screen.
                    int offsetX = (BarUtils.getNavBarHeight() + withStatusBar - dw) / 2;
                    Logger.debug("offsetX=====" + offsetX);
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(dw, screenWidth);
                    param.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
                    binding.mainScreenLayout.setLayoutParams(param);
                    int playbackWidth = (int) getResources().getDimension(2131165388);
                    int playbackHeight = (int) getResources().getDimension(2131165592);
                    RelativeLayout.LayoutParams secondParam = new RelativeLayout.LayoutParams(playbackWidth, playbackHeight);
                    // Example: screenHeight 2200, status bar 80, nav bar 120 and dw 1920 give
                    // offsetX = (120 + 80 + 2200 - 1920) / 2 = 240, which is added to the second
                    // view's margin dimension.
                    float left = secondParam.leftMargin + offsetX;
                    secondParam.leftMargin = (int) (getResources().getDimension(2131165407) + left);
                    float top = secondParam.topMargin;
                    secondParam.topMargin = (int) (getResources().getDimension(2131165554) + top);
                    binding.secondScreenLayout.setLayoutParams(secondParam);
                    binding.secondScreenBadge.setBackgroundResource(2131231689);
                    if (CameraModelHelp.isFakeThreeScreen(this.cameraModel)) {
                        // For fake three-screen models, the container becomes screenWidth tall,
                        // and the third view sits after the second at the same top margin and
                        // size.
                        binding.rlPlayContainer.getLayoutParams().height = this.screenWidth;
                        RelativeLayout.LayoutParams thirdParam = new RelativeLayout.LayoutParams(playbackWidth, playbackHeight);
                        thirdParam.leftMargin = (int) getResources().getDimension(2131165332);
                        thirdParam.topMargin = (int) getResources().getDimension(2131165554);
                        thirdParam.addRule(RelativeLayout.END_OF, binding.secondScreenLayout.getId());
                        binding.thirdScreenLayout.setLayoutParams(thirdParam);
                        binding.thirdScreenBadge.setBackgroundResource(2131231689);
                    }
                    // An odd count means main held the small layout. Main has just been given the
                    // large one, so the small views are raised and the count is reset to 0 to keep
                    // the parity rule true.
                    if (layoutToggleCount % 2 == 1) {
                        binding.secondScreenLayout.bringToFront();
                        if (CameraModelHelp.isFakeThreeScreen(this.cameraModel)) {
                            binding.thirdScreenLayout.bringToFront();
                        }
                        layoutToggleCount = 0;
                    }
                    binding.rlPlayContainer.setBackgroundColor(getResources().getColor(R.color.black));
                    binding.titleBar.setVisibility(View.GONE);
                    binding.clControl.setVisibility(View.GONE);
                    binding.fullscreenBar.setVisibility(View.VISIBLE);
                    binding.secondScreenLayout.setCanDrag(true);
                    binding.thirdScreenLayout.setCanDrag(true);
                    return;
                }
                ToastUtil.showCustomToast("分屏模式下不能全屏播放");
                return;
            case 2131296935:
            case 2131296939:
                // Both ids request MANAGE_EXTERNAL_STORAGE, and the outcome goes to a
                // CallbackAdapter with tag 7.
                PermissionRequester.prepare(XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE"))
                        .request(new CallbackAdapter(this, 7));
                return;
            case 2131296941:
            case 2131296942: //开始或暂停播放
                // needsReload selects flag 0, otherwise flag 1; this branch keeps no play state of
                // its own.
                if (needsReload) {
                    pauseOrResumePlayback(0);
                    return;
                }
                pauseOrResumePlayback(1);
                return;
            case 2131296943:
            case 2131296953: { //倍速播放，按 0.5 → 1 → 2 → 4 循环
                GetDeviceListRes.CameraModel cameraModel = this.cameraModel;
                if (cameraModel == null || !CameraModelHelp.isSupportRecordSpeed(cameraModel)) {
                    ToastUtil.showCustomToast("设备不支持倍数播放");
                    Logger.debug("不支持倍速");
                    return;
                }

                // Cycle: 0.5 goes to 1, 1 to 2, 2 to 4, and any other value, 4 included, goes to
                // 0.5. The comparison reads playbackSpeed as it stands.
                float speed = playbackSpeed;
                if (speed == 0.5) {
                    setPlaybackSpeed("1");
                    return;
                }
                if (speed == 1.0f) {
                    setPlaybackSpeed("2");
                    return;
                }
                if (speed == 2.0f) {
                    setPlaybackSpeed("4");
                    return;
                }
                setPlaybackSpeed("0.5");
                return;
            }
            case 2131296945:
            case 2131296973: //播放声音
                // Without audioSupported the click does nothing. Otherwise talking picks
                // startAudio when true and endAudio when false.
                if (!audioSupported) {
                    break;
                }
                if (talking) {
                    ZtAppSdk.getInstance().getDeviceControlManager(this.cameraModel).startAudio(new PlaybackCallback2(this, 6));
                    return;
                }
                ZtAppSdk.getInstance().getDeviceControlManager(this.cameraModel).endAudio(new PlaybackCallback2(this, 7));
                return;
            case 2131298280: { //选择日期
                // One dialog is kept and reused, and its listener is replaced on every open.
                if (this.calendarDialog == null) {
                    this.calendarDialog = new SelectCalendarDialog(this);
                }
                this.calendarDialog.setOnCalendarDialogClickListener(new CalendarClickListener(this, 10));
                int year = this.currentYear;
                int month = this.currentRealMonth;
                int day = this.currentDay;
                Logger.debug("autoScrollToDay year=" + year + ",mont=" + month + ",day=" + day);
                SelectCalendarDialog dialog = this.calendarDialog;
                // The dialog's selection and scroll position use the values taken at construction.
                // The month query is sent before the dialog is shown.
                dialog.selectedYear = this.currentYear;
                dialog.selectedMonth = this.currentRealMonth;
                dialog.selectedDay = day;
                Logger.debug("getTheDataOfCalendar year = " + this.currentYear + ",month = " + this.currentRealMonth);
                queryMonthRecords(this.currentYear, this.currentRealMonth, new CallbackHub(this, 7));
                BaseDialog baseDialog = this.calendarDialog;
                ((DialogSelectCalendarBinding) baseDialog.binding).calendarView.scrollToCalendar(this.currentYear, this.currentRealMonth, day);
                this.calendarDialog.show();
                return;
            }
            case 2131298304: //收起列表
                // Closing the list clears playbackActive and restores the controls with mode 0.
                playbackActive = false;
                binding.recordListLayout.setVisibility(View.GONE);
                updateLayoutMode(0);
                return;
            case 2131298305:
                // Same permission as the branch above, handled by the CallbackAdapter from
                // app.callback2 with tag 9.
                PermissionRequester.prepare(XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE"))
                        .request(new app.callback2.CallbackAdapter(this, 9));
                return;
            case 2131298375:
                // tvOfflineHelp's text selects the action: 查看帮助 opens the offline help screen with
                // deviceInfo, and 立即充值 launches CallLauncher and sets needsReload so onResume
                // reloads on return.
                if ("查看帮助".equals(binding.tvOfflineHelp.getText().toString())) {
                    DeviceInfoEntity info = deviceInfo;
                    Intent intent = new Intent(this, DeviceOfflineHelpActivity.class);
                    intent.putExtra("data", info);
                    startActivity(intent);
                    return;
                }
                if ("立即充值".equals(binding.tvOfflineHelp.getText().toString())) {
                    CallLauncher.launch(this, deviceInfo);
                    needsReload = true;
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending refresh runs and what-11 messages are removed first; the search, playback and
        // keep-alive are then stopped through the SDK, each only when a model exists.
        handler.removeCallbacks(refreshRunnable);
        handler.removeMessages(11);
        if (cameraModel != null) {
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopVodSearch();
        }
        if (cameraModel != null) {
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodStopPlayRecord(new PlaybackCallback2(this, 3));
        }
        if (cameraModel != null) {
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endKeepAlive();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // resumed tracks foreground state; with audioSupported, playback is sent flag 1 on pause.
        resumed = false;
        if (audioSupported) {
            pauseOrResumePlayback(1);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // Reloads only when needsReload is set and audioSupported is false. With no media fetch
        // the status is -1, and with no model it stays 0. Status 2 resumes playback, or restarts
        // it through seekAndPlay when seekPending is set; any other status searches the day again.
        if (needsReload && !audioSupported) {
            int status = 0;
            if (cameraModel != null) {
                if ((ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getMediaFetch()) != null) {
                    status = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getMediaFetch().QueryCameraStatus();
                } else {
                    status = -1;
                }
            }
            if (status == 2) {
                if (seekPending) {
                    seekAndPlay();
                } else {
                    pauseOrResumePlayback(0);
                }
            } else {
                searchRecords();
            }
        }
    }

    // Fullscreen entry turns the screen to landscape and exit back to portrait.
    public final boolean isFullScreen() {
        return getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    // 切换主屏与副屏的大小和位置
    public final void swapScreens() {
        // For a fake three-screen model with an even count, main takes the second view's current
        // params and comes to the front as the draggable view. The second and third views become
        // equal halves of screenHeight side by side, centred vertically.
        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            if (layoutToggleCount % 2 == 0) {
                binding.mainScreenLayout.bringToFront();
                binding.mainScreenLayout.setCanDrag(true);
                binding.secondScreenLayout.setCanDrag(false);
                binding.thirdScreenLayout.setCanDrag(false);
                ViewGroup.LayoutParams layoutParams = binding.secondScreenLayout.getLayoutParams();
                binding.mainScreenLayout.setLayoutParams(layoutParams);
                int screenHeight = this.screenHeight;
                int width = screenHeight / 2;
                // Example: screenHeight 2340 gives a width of 1170 and a height of 2340 / 2 / 16 *
                // 9 = 658.125, cut to 658.
                int height = (int) (screenHeight / 2.0F / 16.0F * 9.0F);
                RelativeLayout.LayoutParams params = com.blankj.utilcode.util.RelativeParams.withRule(width, height, RelativeLayout.CENTER_VERTICAL, 1);
                binding.secondScreenLayout.setLayoutParams(params);
                RelativeLayout.LayoutParams thirdParams = new RelativeLayout.LayoutParams(width, height);
                thirdParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
                thirdParams.addRule(RelativeLayout.END_OF, binding.secondScreenLayout.getId());
                binding.thirdScreenLayout.setLayoutParams(thirdParams);
                binding.mainScreenBadge.setBackgroundResource(2131231689);
                binding.secondScreenBadge.setBackgroundResource(2131231689);
                binding.thirdScreenBadge.setBackgroundResource(2131231689);
            } else {
                // With an odd count, main returns to the fullscreen 16:9 size centred
                // horizontally, and the two small views go back to the fixed dimensions at the
                // top, both draggable, as on fullscreen entry.
                binding.thirdScreenLayout.bringToFront();
                binding.secondScreenLayout.bringToFront();
                binding.mainScreenLayout.setCanDrag(false);
                binding.secondScreenLayout.setCanDrag(true);
                binding.thirdScreenLayout.setCanDrag(true);
                int screenWidth = this.screenWidth;
                int width = screenWidth / 9 * 16;
                // screenHeight here is the field, because the local of that name exists only in
                // the other branch; the offset repeats the fullscreen entry formula.
                int offsetX = (BarUtils.getNavBarHeight() + BarUtils.getStatusBarHeight() + screenHeight - width) / 2;
                RelativeLayout.LayoutParams params = com.blankj.utilcode.util.RelativeParams.withRule(width, screenWidth, RelativeLayout.CENTER_HORIZONTAL, 1);
                binding.mainScreenLayout.setLayoutParams(params);
                int smallWidth = (int) getResources().getDimension(2131165388);
                int smallHeight = (int) getResources().getDimension(2131165592);
                RelativeLayout.LayoutParams secondParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                float left = secondParams.leftMargin + offsetX;
                secondParams.leftMargin = (int) (getResources().getDimension(2131165407) + left);
                float top = secondParams.topMargin;
                secondParams.topMargin = (int) (getResources().getDimension(2131165554) + top);
                binding.secondScreenLayout.setLayoutParams(secondParams);
                RelativeLayout.LayoutParams thirdParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                thirdParams.leftMargin = (int) getResources().getDimension(2131165332);
                thirdParams.topMargin = (int) getResources().getDimension(2131165554);
                thirdParams.addRule(RelativeLayout.END_OF, binding.secondScreenLayout.getId());
                binding.thirdScreenLayout.setLayoutParams(thirdParams);
                binding.mainScreenBadge.setBackgroundResource(2131231698);
                binding.secondScreenBadge.setBackgroundResource(2131231689);
                binding.thirdScreenBadge.setBackgroundResource(2131231689);
            }
            binding.thirdScreenLayout.setVisibility(View.VISIBLE);
        } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
            // For double-screen models, the two params objects are exchanged, so each view takes
            // the other's size and position; parity picks which view is raised and draggable.
            ViewGroup.LayoutParams mainParams = binding.mainScreenLayout.getLayoutParams();
            ViewGroup.LayoutParams secondParams = binding.secondScreenLayout.getLayoutParams();
            binding.mainScreenLayout.setLayoutParams(secondParams);
            binding.secondScreenLayout.setLayoutParams(mainParams);
            if (layoutToggleCount % 2 == 0) {
                binding.mainScreenLayout.bringToFront();
                binding.mainScreenLayout.setCanDrag(true);
                binding.secondScreenLayout.setCanDrag(false);
            } else {
                binding.secondScreenLayout.bringToFront();
                binding.mainScreenLayout.setCanDrag(false);
                binding.secondScreenLayout.setCanDrag(true);
            }
        }
        // Both views are made visible, undoing any hide done by onClick's small-view branch.
        if (binding.mainScreenLayout.getVisibility() != View.VISIBLE) {
            binding.mainScreenLayout.setVisibility(View.VISIBLE);
        }
        if (binding.secondScreenLayout.getVisibility() != View.VISIBLE) {
            binding.secondScreenLayout.setVisibility(View.VISIBLE);
        }
        // The increment flips parity, so the next call takes the other branch.
        layoutToggleCount++;
    }
}
