/*
 * Plays a device's cloud-stored video recordings one day at a time. onCreate builds the view
 * binding and reads the device and camera model from the intent. It then starts loadCloudRecords,
 * or fetches the device details first when no camera model was passed. The batch request fills the
 * per-channel record lists, which initTimeAxisViewData reads: it starts the first record of each
 * channel through initVideoPlayer (which writes a local m3u8 playlist through prepareM3u8 when
 * needed) and draws channel 0's records on the time shaft. Taps on day steps, the date picker,
 * play/pause, full screen and the buy button all go through the single onClick switch, and
 * isLoadingFile keeps a second day load from starting while one is in progress.
 */
package com.lanberen.qsw.activity;

import app.util.ActivityUtils2;
import app.util.Logger;
import app.util.TimeUtil;
import app.util.ToastUtil;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.a_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.syrano.encoder.ActivityUiTask;

import timeshaft.TimeShaftItem;

import cn.jzvd.Jzvd;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.manager.cloud.CloudRecordFileModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_player.NiceVideoPlayer;
import com.pelvatix.library_player.TxVideoPlayerController;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.c;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDevicePlayBackCloudBinding;
import com.lanberen.qsw.databinding.DialogSelectCalendarBinding;
import com.lanberen.qsw.databinding.LayoutDevicePlayBackCloudNonsupportBinding;
import com.lanberen.qsw.dialog.BaseDialog;
import com.lanberen.qsw.dialog.SelectCalendarDialog;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.weight.DragRelativeLayout;
import com.lanberen.qsw.weight.LoadingPlayView;
import com.lanberen.qsw.weight.timershaft.TimerShaftBar;

import app.device.callback.PlaybackCloudCallback;
import app.device.callback.PlaybackScreenListener;

import app.callback3.DispatchHandler;
import app.callback3.MultiCallback;


import org.greenrobot.eventbus.EventBus;

import app.callbacks2.CallbackAdapter;

import app.devicecontrol.CallbackHub;
import app.devicecontrol.OrderActionTask;

import com.blankj.utilcode.util.ScreenUtils;

import loader.DeviceDetailLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.blankj.utilcode.util.BarUtils;

/**
 * Every tap is handled in onClick by view ID. onCreate registers this activity as the click
 * listener on each view the switch handles.
 */
public class DevicePlayBackCloudActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read once in onCreate and used only by the full-screen layout arithmetic in onClick.
     */
    public int statusBarHeight;
    public ActivityDevicePlayBackCloudBinding binding;
    public DeviceInfoEntity deviceInfo;
    public GetDeviceListRes.CameraModel cameraModel;
    public SelectCalendarDialog calendarDialog;
    /**
     * The selected day in yyyy-MM-dd form, the value sent with the batch record request. tvDay
     * shows the same day in the slash form that the day steps parse back.
     */
    public String selectedDate;
    /**
     * Set by loadCloudRecords just before its request and cleared at the end of
     * initTimeAxisViewData. While it is true, further loadCloudRecords calls return early.
     */
    public boolean isLoadingFile;
    /**
     * Moved to the start of a time-shaft item when targetIndex selects one, and shifted to the new
     * day by the day-step buttons when it is not null.
     */
    public Calendar playCalendar;
    public int selectedPosition;
    public int screenHeight;
    public ArrayList recordDays;
    /**
     * Year and month of the moment the activity was built. The calendar dialog opens on them and
     * uses them to request month records.
     */
    public int currentYear;
    public int currentMonth;
    public final int currentDay;
    /**
     * Per-channel record lists read by initTimeAxisViewData. List 0 drives both the first player
     * and the time shaft, list 1 the second player, and list 2 the third channel.
     */
    public final ArrayList taskRecordFileModels0;
    public final ArrayList taskRecordFileModels1;
    public final ArrayList taskRecordFileModels2;
    /**
     * Index into the time-shaft items to jump to after a load. The initial -1 fails the > 0 check
     * in initTimeAxisViewData, so no jump happens until it is given a positive index.
     */
    public int targetIndex;
    public boolean isTimeAxisReady;
    public boolean isChannel2Ready;
    public boolean isChannel3Ready;
    public boolean isPaused;
    public int playProgress;
    public boolean isPlaying;
    // The first play of a single-screen record starts from its beginning.
    public boolean isFirst = true;
    public final Handler handler;
    public final ActivityUiTask uiTask;

    public DevicePlayBackCloudActivity() {
        new ArrayList<>();
        recordDays = new ArrayList<>();
        currentYear = Calendar.getInstance().get(1);
        // Calendar months are zero-based, so adding 1 gives the 1–12 value that getMonthRecords
        // pads into its month key.
        currentMonth = Calendar.getInstance().get(2) + 1;
        currentDay = Calendar.getInstance().get(5);
        taskRecordFileModels0 = new ArrayList<>();
        taskRecordFileModels1 = new ArrayList<>();
        taskRecordFileModels2 = new ArrayList<>();
        targetIndex = -1;
        isTimeAxisReady = false;
        isChannel2Ready = false;
        isChannel3Ready = false;
        isPaused = false;
        playProgress = 0;
        isPlaying = false;
        handler = new Handler();
        uiTask = new ActivityUiTask(this, 21);
    }

    // Starts the first record of each channel and fills the time shaft with the loaded records.
    public static void initTimeAxisViewData(DevicePlayBackCloudActivity devicePlayBackCloudActivity) {
        // Only channel 0's records decide between the load and empty branches and supply the
        // time-shaft items. Channels 1 and 2 only start their players.
        ArrayList records = devicePlayBackCloudActivity.taskRecordFileModels0;
        Logger.debug("initTimeAxisViewData: taskRecordFileModels0.size() = " + records.size());
        if (records.size() > 0) {
            // Clears the shaft before rebuilding it, so the old day's items are not shown while
            // the new players are being set up.
            devicePlayBackCloudActivity.binding.timeShaftBar.setTimeShaftItems(null);
            // Deselected means "playing" for this view: the onClick toggle sets it true on pause
            // and false on resume.
            devicePlayBackCloudActivity.binding.ivPlayPause.setSelected(false);
            devicePlayBackCloudActivity.initVideoPlayer((CloudRecordFileModel) records.get(0), 0);
            // Only three-screen models and double-screen-with-flow models play a second channel.
            // Single-screen models leave videoPlayer2 unused.
            if (CameraModelHelp.isRealThreeScreen(devicePlayBackCloudActivity.cameraModel) || CameraModelHelp.isDoubleScreenWithFlow(devicePlayBackCloudActivity.cameraModel)) {
                ArrayList records1 = devicePlayBackCloudActivity.taskRecordFileModels1;
                if (records1.size() > 0) {
                    devicePlayBackCloudActivity.initVideoPlayer((CloudRecordFileModel) records1.get(0), 1);
                }
            }
            if (CameraModelHelp.isRealThreeScreen(devicePlayBackCloudActivity.cameraModel)) {
                ArrayList records2 = devicePlayBackCloudActivity.taskRecordFileModels2;
                if (records2.size() > 0) {
                    devicePlayBackCloudActivity.initVideoPlayer((CloudRecordFileModel) records2.get(0), 2);
                }
            }
            ArrayList shaftItems = null;
            if (records.size() != 0) {
                shaftItems = new ArrayList();
                for (int i = 0; i < records.size(); i++) {
                    // A record with sub-records becomes one merged shaft item that spans its own
                    // begin and end time and holds one sub item per sub-record. For example,
                    // records [A with two sub-records, B with none] give [merged A {a1, a2}, flat
                    // B].
                    if (((CloudRecordFileModel) records.get(i)).getSubList().size() > 0) {
                        TimeShaftItem timeShaftItem = new TimeShaftItem(((CloudRecordFileModel) records.get(i)).getType(), ((CloudRecordFileModel) records.get(i)).beginTime, ((CloudRecordFileModel) records.get(i)).endTime);
                        timeShaftItem.merged = true;
                        ArrayList subItems = new ArrayList();
                        for (int j = 0; j < ((CloudRecordFileModel) records.get(i)).getSubList().size(); j++) {
                            CloudRecordFileModel cloudRecordFileModel = (CloudRecordFileModel) ((CloudRecordFileModel) records.get(i)).getSubList().get(j);
                            subItems.add(new TimeShaftItem(cloudRecordFileModel.getType(), cloudRecordFileModel.beginTime, cloudRecordFileModel.endTime));
                        }
                        timeShaftItem.subItems = subItems;
                        shaftItems.add(timeShaftItem);
                    } else {
                        TimeShaftItem flatItem = new TimeShaftItem(((CloudRecordFileModel) records.get(i)).getType(), ((CloudRecordFileModel) records.get(i)).beginTime, ((CloudRecordFileModel) records.get(i)).endTime);
                        flatItem.merged = false;
                        shaftItems.add(flatItem);
                    }
                }
            }
            devicePlayBackCloudActivity.binding.timeShaftBar.setTimeShaftItems(shaftItems);
            // The jump needs a non-empty item list and targetIndex in 1..size. The default of -1
            // skips it.
            if (shaftItems != null && shaftItems.size() > 0 && devicePlayBackCloudActivity.targetIndex <= shaftItems.size() && devicePlayBackCloudActivity.targetIndex > 0) {
                // The start calendar is cloned so that the shaft and playCalendar do not share the
                // item's own Calendar object.
                Calendar calendarClone = (Calendar) ((TimeShaftItem) shaftItems.get(devicePlayBackCloudActivity.targetIndex)).startCalendar.clone();
                calendarClone.set(Calendar.SECOND, calendarClone.get(Calendar.SECOND));
                devicePlayBackCloudActivity.binding.timeShaftBar.setPlayCalendarDirect(calendarClone);
                devicePlayBackCloudActivity.playCalendar = calendarClone;
            }
        } else {
            // With no records for the day, the player is released and the shaft gets an empty list
            // rather than null.
            devicePlayBackCloudActivity.binding.videoPlayer.releasePlayer();
            devicePlayBackCloudActivity.binding.timeShaftBar.setTimeShaftItems(new ArrayList());
        }
        // Cleared in both branches, which lets the next loadCloudRecords call go through.
        devicePlayBackCloudActivity.isLoadingFile = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Steps the shown day forward by one: tvDay is parsed, one day is added, and both date
            // forms are rewritten before the day is reloaded.
            case 2131296545: {
                // tvDay is what day stepping reads back, so anything written to it must stay
                // parseable by TimeUtil.parseDate.
                long time = TimeUtil.parseDate(binding.tvDay.getText().toString());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(time));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // Only the forward step checks for a future day. The step is refused with a toast
                // and nothing changes.
                if (TimeUtil.isLaterDay(calendar)) {
                    ToastUtil.showToast("不能选择未来的日期");
                    return;
                }
                Date date = calendar.getTime();
                // tvDay gets the slash form for display and later parsing, and selectedDate gets
                // the dash form that the record request uses.
                binding.tvDay.setText(TimeUtil.formatDate(date.getTime()));
                selectedDate = TimeUtil.formatDateDash(date.getTime());
                Calendar playCalendar = this.playCalendar;
                if (playCalendar != null) {
                    // setTime replaces playCalendar's whole instant with the new day's, time of
                    // day included.
                    playCalendar.setTime(date);
                }
                // Ignored if a previous load is still running, because of the isLoadingFile guard.
                loadCloudRecords();
                return;
            }
            // Both exit-full-screen views restore the portrait layout: bars shown, the landscape
            // title hidden, and the two video containers stacked at full width.
            case 2131296547:
            case 2131296863: {
                if (Jzvd.TOOL_BAR_EXIST) {
                    c.windowOf(this).clearFlags(1024);
                }
                c.setOrientation(this, 7);
                c.windowOf(this).getDecorView().setSystemUiVisibility(ActivityUtils2.savedUiVisibility);
                binding.topBar.setVisibility(View.VISIBLE);
                binding.bottomControls.setVisibility(View.VISIBLE);
                binding.landscapeTitleBar.setVisibility(View.GONE);
                // Both containers get the same height from one dimension resource, and the second
                // is placed below the first.
                int height = (int) getResources().getDimension(2131165419);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, height);
                binding.videoContainer.setLayoutParams(params);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(-1, height);
                params2.addRule(3, binding.videoContainer.getId());
                binding.videoContainer2.setLayoutParams(params2);
                return;
            }
            // Buy-cloud-service button in the nonsupport layout. It opens HomeActivity and then
            // posts an event asking for the cloud package order screen.
            case 2131296549: {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("from", 100);
                startActivity(intent);
                MessageEvent event = new MessageEvent(MessageEvent.ACTION_GO_ORDER_CLOUD_PACKAGE);
                DeviceInfoEntity deviceInfo = this.deviceInfo;
                if (deviceInfo != null) {
                    // The device id is attached only when deviceInfo was passed in. Otherwise the
                    // event goes out without data.
                    event.setData(deviceInfo.getDeviceId());
                }
                EventBus.getDefault().post(event);
                return;
            }
            case 2131296554: {
                // Steps the shown day back by one. No future check is needed because the result is
                // always earlier than the parsed day.
                long time = TimeUtil.parseDate(binding.tvDay.getText().toString());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(time));
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                Date date = calendar.getTime();
                binding.tvDay.setText(TimeUtil.formatDate(date.getTime()));
                selectedDate = TimeUtil.formatDateDash(date.getTime());
                Calendar playCalendar = this.playCalendar;
                if (playCalendar != null) {
                    playCalendar.setTime(date);
                }
                loadCloudRecords();
                return;
            }
            case 2131296860:
                finish();
                return;
            // Switches to a landscape full-screen layout. The main video is sized to 16:9 at
            // screenHeight tall and centred, and the second video becomes a small inset near it.
            case 2131296908:
                // Full screen is refused in multi-window and picture-in-picture mode, with a toast
                // instead.
                if (!isInMultiWindowMode() && !isInPictureInPictureMode()) {
                    ActivityUtils2.getWindow2(this).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    ActivityUtils2.hideSystemUi(this);
                    ActivityUtils2.setOrientation(this, 6);
                    int videoHeight = screenHeight;
                    // Integer division runs before the multiply, so the width rounds down to a
                    // multiple of 16. For example, a screenHeight of 1080 gives 120 * 16 = 1920,
                    // and 1000 gives 111 * 16 = 1776.
                    int videoWidth = videoHeight / 9 * 16;
                    int statusBar = statusBarHeight;
                    int landscapeWidth = screenHeight + statusBar;
                    // Half of the width left over after the video, where the available width is
                    // taken as screen height plus status bar plus navigation bar. The inset's left
                    // margin is shifted by this amount.
                    int offsetX = (BarUtils.getNavBarHeight() + landscapeWidth - videoWidth) / 2;
                    Logger.debug("offsetX=====" + offsetX);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
                    // Centres the main video horizontally in its parent.
                    params.addRule(14, 1);
                    binding.topBar.setVisibility(View.GONE);
                    binding.bottomControls.setVisibility(View.GONE);
                    binding.landscapeTitleBar.setVisibility(View.VISIBLE);
                    binding.videoContainer.setLayoutParams(params);
                    int smallWidth = (int) getResources().getDimension(2131165388);
                    int smallHeight = (int) getResources().getDimension(2131165592);
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                    // A new LayoutParams starts with zero margins, so the left margin becomes a
                    // dimension resource plus offsetX, and the top margin is a dimension resource
                    // alone.
                    float left = params2.leftMargin + offsetX;
                    params2.leftMargin = (int) (getResources().getDimension(2131165407) + left);
                    float top = params2.topMargin;
                    params2.topMargin = (int) (getResources().getDimension(2131165554) + top);
                    binding.videoContainer2.setLayoutParams(params2);
                    return;
                }
                ToastUtil.showToast("分屏模式下不能全屏播放");
                return;
            case 2131296941:
            // Play/pause toggle for both play/pause views. It pauses when the player is playing or
            // buffering while playing, resumes when it is paused or buffering while paused, and
            // does nothing in any other state.
            case 2131296942: {
                if (!binding.videoPlayer.isPlaying() && !binding.videoPlayer.isBufferingPlaying()) {
                    if (!binding.videoPlayer.isPaused() && !binding.videoPlayer.isBufferingPaused()) {
                        // Neither playing nor paused, such as before anything is set up: the break
                        // leaves the switch without touching the player or the views.
                        break;
                    }
                    binding.videoPlayer.restart();
                    binding.playPauseView.setSelected(false);
                    binding.ivPlayPause.setSelected(false);
                    // The second player follows the first only on double-screen-with-flow models,
                    // matching when initVideoPlayer starts channel 1 for those models.
                    if (CameraModelHelp.isDoubleScreenWithFlow(this.cameraModel)) {
                        binding.videoPlayer2.restart();
                    }
                    CameraModelHelp.isRealThreeScreen(this.cameraModel);
                    Logger.debug("resumeVideoPlayer=================");
                    return;
                }
                binding.videoPlayer.pause();
                binding.playPauseView.setSelected(true);
                binding.ivPlayPause.setSelected(true);
                if (CameraModelHelp.isDoubleScreenWithFlow(this.cameraModel)) {
                    binding.videoPlayer2.pause();
                }
                CameraModelHelp.isRealThreeScreen(this.cameraModel);
                Logger.debug("pauseVideoPlayer=================");
                return;
            }
            // Opens the date picker. The dialog is created on first use and reused after that.
            case 2131298280: {
                if (this.calendarDialog == null) {
                    this.calendarDialog = new SelectCalendarDialog(this);
                }
                // A fresh listener is installed on every open, replacing the one set the previous
                // time.
                this.calendarDialog.setOnCalendarDialogClickListener(new app.callback2.CallbackAdapter(this, 8));
                int year = this.currentYear;
                int month = this.currentMonth;
                int day = this.currentDay;
                Logger.debug("autoScrollToDay year=" + year + ",mont=" + month + ",day=" + day);
                SelectCalendarDialog dialog = this.calendarDialog;
                // The dialog opens on the year, month and day captured at construction, not on the
                // date shown in tvDay.
                int dialogYear = this.currentYear;
                int dialogMonth = this.currentMonth;
                dialog.selectedYear = dialogYear;
                dialog.selectedMonth = dialogMonth;
                dialog.selectedDay = day;
                Logger.debug("getTheDataOfCalendar year = " + this.currentYear + ",month = " + this.currentMonth);
                // Asks for the month's record data for the opening year and month. The dialog is
                // shown right after, without waiting for the callback.
                getMonthRecords(this.currentYear, this.currentMonth, new DispatchHandler(this, 7));
                BaseDialog baseDialog = this.calendarDialog;
                int scrollYear = this.currentYear;
                int scrollMonth = this.currentMonth;
                ((DialogSelectCalendarBinding) baseDialog.binding).calendarView.scrollToCalendar(scrollYear, scrollMonth, day);
                this.calendarDialog.show();
                return;
            }
            default:
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Logger.debug("payback==========onConfigurationChanged=" + configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each lookup sets missingId first, so when a required view is absent the
        // NullPointerException at the end names the missing resource. Some views are only checked
        // for presence and are not kept.
        View view = getLayoutInflater().inflate(2131492926, null, false);
        int missingId = 2131296545;
        missingView:
        {
            AppCompatImageView nextDayView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296545);
            if (nextDayView == null) {
                break missingView;
            }
            missingId = 2131296547;
            AppCompatButton exitFullScreenButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296547);
            if (exitFullScreenButton == null) {
                break missingView;
            }
            missingId = 2131296554;
            AppCompatImageView previousDayView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296554);
            if (previousDayView == null) {
                break missingView;
            }
            missingId = 2131296632;
            ConstraintLayout landscapeTitleBar = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296632);
            if (landscapeTitleBar == null) {
                break missingView;
            }
            missingId = 2131296751;
            if ((DragRelativeLayout) ViewBindings.findChildViewById(view, 2131296751) == null) {
                break missingView;
            }
            missingId = 2131296860;
            ImageView backView = (ImageView) ViewBindings.findChildViewById(view, 2131296860);
            if (backView == null) {
                break missingView;
            }
            missingId = 2131296863;
            AppCompatImageView exitFullScreenView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296863);
            if (exitFullScreenView == null) {
                break missingView;
            }
            missingId = 2131296884;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296884) == null) {
                break missingView;
            }
            missingId = 2131296886;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296886) == null) {
                break missingView;
            }
            missingId = 2131296908;
            AppCompatImageView fullScreenView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296908);
            if (fullScreenView == null) {
                break missingView;
            }
            missingId = 2131296935;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296935) == null) {
                break missingView;
            }
            missingId = 2131296939;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296939) == null) {
                break missingView;
            }
            missingId = 2131296941;
            AppCompatImageView playPauseView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296941);
            if (playPauseView == null) {
                break missingView;
            }
            missingId = 2131296942;
            AppCompatImageView playPauseView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296942);
            if (playPauseView2 == null) {
                break missingView;
            }
            missingId = 2131296943;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296943) == null) {
                break missingView;
            }
            missingId = 2131296945;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296945) == null) {
                break missingView;
            }
            missingId = 2131296953;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296953) == null) {
                break missingView;
            }
            missingId = 2131296973;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296973) == null) {
                break missingView;
            }
            missingId = 2131297653;
            // Root of the nonsupport layout. Its own children are checked in the inner block below
            // before the outer checks continue.
            View nonsupportView = ViewBindings.findChildViewById(view, 2131297653);
            if (nonsupportView == null) {
                break missingView;
            }
            // Views inside the nonsupport layout are tracked in missingNonsupportId and reported by
            // the inner exception, separately from missingId.
            int missingNonsupportId = 2131296549;
            missingNonsupportView:
            {
                AppCompatButton buyButton = (AppCompatButton) ViewBindings.findChildViewById(nonsupportView, 2131296549);
                if (buyButton == null) {
                    break missingNonsupportView;
                }
                LinearLayout nonsupportRoot = (LinearLayout) nonsupportView;
                missingNonsupportId = 2131298432;
                AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(nonsupportView, 2131298432);
                if (messageText == null) {
                    break missingNonsupportView;
                }
                missingNonsupportId = 2131298474;
                if ((AppCompatTextView) ViewBindings.findChildViewById(nonsupportView, 2131298474) == null) {
                    break missingNonsupportView;
                }
                // Built as soon as the nonsupport children are found, so the outer checks that
                // follow can still fail with the outer missingId.
                LayoutDevicePlayBackCloudNonsupportBinding nonsupportBinding = new LayoutDevicePlayBackCloudNonsupportBinding(nonsupportRoot, buyButton, nonsupportRoot, messageText);
                // From here on, failures break out of the outer block, skipping the inner throw
                // and reporting the outer ID.
                missingId = 2131297691;
                LinearLayout bottomControls = (LinearLayout) ViewBindings.findChildViewById(view, 2131297691);
                if (bottomControls == null) {
                    break missingView;
                }
                missingId = 2131297738;
                LoadingPlayView loadingView = (LoadingPlayView) ViewBindings.findChildViewById(view, 2131297738);
                if (loadingView == null) {
                    break missingView;
                }
                missingId = 2131297748;
                View noDataView = ViewBindings.findChildViewById(view, 2131297748);
                if (noDataView == null) {
                    break missingView;
                }
                missingId = 2131297885;
                NiceVideoPlayer videoPlayer = (NiceVideoPlayer) ViewBindings.findChildViewById(view, 2131297885);
                if (videoPlayer == null) {
                    break missingView;
                }
                missingId = 2131297886;
                NiceVideoPlayer videoPlayer2 = (NiceVideoPlayer) ViewBindings.findChildViewById(view, 2131297886);
                if (videoPlayer2 == null) {
                    break missingView;
                }
                missingId = 2131297975;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131297975) == null) {
                    break missingView;
                }
                missingId = 2131298004;
                RelativeLayout videoContainer = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298004);
                if (videoContainer == null) {
                    break missingView;
                }
                missingId = 2131298005;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131298005) == null) {
                    break missingView;
                }
                missingId = 2131298009;
                RelativeLayout videoContainer2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298009);
                if (videoContainer2 == null) {
                    break missingView;
                }
                missingId = 2131298020;
                RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298020);
                if (topBar == null) {
                    break missingView;
                }
                missingId = 2131298177;
                TimerShaftBar timerShaftBar = (TimerShaftBar) ViewBindings.findChildViewById(view, 2131298177);
                if (timerShaftBar == null) {
                    break missingView;
                }
                missingId = 2131298280;
                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298280);
                if (dateText == null) {
                    break missingView;
                }
                missingId = 2131298475;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298475);
                if (titleText == null) {
                    break missingView;
                }
                missingId = 2131298480;
                AppCompatTextView landscapeTitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298480);
                if (landscapeTitleText == null) {
                    break missingView;
                }
                RelativeLayout root = (RelativeLayout) view;
                this.binding = new ActivityDevicePlayBackCloudBinding(root, nextDayView, exitFullScreenButton, previousDayView, landscapeTitleBar, backView, exitFullScreenView, fullScreenView, playPauseView, playPauseView2, nonsupportBinding, bottomControls, loadingView, noDataView, videoPlayer, videoPlayer2, videoContainer, videoContainer2, topBar, timerShaftBar, dateText, titleText, landscapeTitleText);
                // The binding is complete before the content view is set, and every listener below
                // relies on the binding fields.
                setContentView(root);
                setStatusBarColor(getResources().getColor(2131099777));
                // Keeps the screen on for the whole time the activity is shown.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                this.binding.fullScreenView.setOnClickListener(this);
                this.binding.exitFullScreenButton.setOnClickListener(this);
                this.binding.backView.setOnClickListener(this);
                this.binding.tvDay.setOnClickListener(this);
                this.binding.previousDayView.setOnClickListener(this);
                this.binding.nextDayView.setOnClickListener(this);
                this.binding.exitFullScreenView.setOnClickListener(this);
                this.binding.ivPlayPause.setOnClickListener(this);
                this.binding.playPauseView.setOnClickListener(this);
                this.binding.nonsupportLayout.buyButton.setOnClickListener(this);
                this.binding.nonsupportLayout.container.setOnClickListener(this);
                this.binding.timeShaftBar.setTimerShaftLayoutListener(new MultiCallback(this, 7));
                // Set before any shaft items are loaded.
                this.binding.timeShaftBar.seekRequested = true;
                // Both extras may be absent. Each later use of deviceInfo and cameraModel checks
                // for null first.
                this.deviceInfo = (DeviceInfoEntity) getIntent().getParcelableExtra("data");
                this.cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");
                long currentTimeMillis = System.currentTimeMillis();
                this.selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTimeMillis));
                // Shown as yyyy/MM/dd, the form the day steps read back.
                this.binding.tvDay.setText(TimeUtil.formatDate(currentTimeMillis));
                // Screen and status bar sizes are read here, while the activity is still in its
                // starting orientation, and are kept for the full-screen arithmetic.
                this.screenHeight = ScreenUtils.getScreenHeight();
                this.statusBarHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
                // With the camera model already known, the day's records load straight away.
                // Otherwise the device details are fetched first, while a loading view is shown.
                if (this.cameraModel != null) {
                    loadCloudRecords();
                } else {
                    showLoading();
                    if (this.deviceInfo != null) {
                        Logger.debug("getCameraMode====" + this.deviceInfo.getDeviceNumber());
                        DeviceDetailLoader.getInstance().load(this.deviceInfo.getDeviceNumber(), new PlaybackCloudCallback(this));
                    }
                }
                // The portrait title and the landscape title both show the device nickname, so
                // switching layouts keeps the same title.
                if (this.deviceInfo != null) {
                    this.binding.titleText.setText(this.deviceInfo.getDeviceNickName());
                    this.binding.landscapeTitleText.setText(this.deviceInfo.getDeviceNickName());
                }
                Logger.debug("payback==========onCreate");
                return;
            }
            // Reached only through break missingNonsupportView, and reports the missing child of
            // the nonsupport layout.
            String resourceName = nonsupportView.getResources().getResourceName(missingNonsupportId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached through any break missingView, including those from inside the inner block.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The first player is always released. The second one is released only for
        // double-screen-with-flow models, the same condition under which it is driven elsewhere.
        this.binding.videoPlayer.release();
        if (this.cameraModel != null) {
            if (CameraModelHelp.isDoubleScreenWithFlow(this.cameraModel)) {
                this.binding.videoPlayer2.release();
            }
            CameraModelHelp.isRealThreeScreen(this.cameraModel);
        }
        // Removes any pending uiTask from the handler so it cannot run after the activity is
        // destroyed.
        this.handler.removeCallbacks(this.uiTask);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Goes through the same onClick path as a user tap on ivPlayPause, because this activity
        // is that view's click listener.
        this.binding.ivPlayPause.performClick();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A second simulated tap on ivPlayPause through onClick, so the play state switches again
        // when the activity comes back to the foreground.
        this.binding.ivPlayPause.performClick();
    }

    /**
     * Loads the selected day's cloud records after a chain of checks. Each failing check returns
     * early without setting isLoadingFile.
     */
    public final void loadCloudRecords() {
        if (this.cameraModel == null) {
            return;
        }
        // Re-entry guard: while an earlier request is in progress, day steps and other callers are
        // ignored instead of queued.
        if (this.isLoadingFile) {
            Logger.warn("getCloudVideoList isLoadingFile = " + this.isLoadingFile);
            return;
        }
        // Single-screen models have no second channel, so the second container is hidden before
        // any record arrives.
        if (CameraModelHelp.isSingleScreen(this.cameraModel)) {
            this.binding.videoContainer2.setVisibility(View.GONE);
        }
        this.binding.noDataView.setVisibility(View.GONE);
        // A model without cloud storage support sees the nonsupport message with the buy button
        // hidden. A model that supports it but has no purchase (getIsCloud() other than 1) sees it
        // with the buy button shown.
        if (!CameraModelHelp.isSupportCloudStorage(this.cameraModel)) {
            this.binding.nonsupportLayout.container.setVisibility(View.VISIBLE);
            this.binding.nonsupportLayout.buyButton.setVisibility(View.GONE);
            this.binding.nonsupportLayout.messageText.setText("抱歉，您的设备暂不支持云录像");
            return;
        }
        GetDeviceListRes.CameraModel cameraModel = this.cameraModel;
        if (cameraModel == null || cameraModel.getIsCloud() != 1) {
            this.binding.nonsupportLayout.container.setVisibility(View.VISIBLE);
            this.binding.nonsupportLayout.buyButton.setVisibility(View.VISIBLE);
            this.binding.nonsupportLayout.messageText.setText("抱歉，您尚未购买云存服务，无法查看云录像");
            return;
        }
        // Set before the request, so an overlapping call made before initTimeAxisViewData finishes
        // returns at the guard above.
        this.isLoadingFile = true;
        // Stops the previous day's playback before the new records arrive.
        this.binding.videoPlayer.releasePlayer();
        this.binding.loadingPlay.showLoading();

        Logger.debug("current thread=" + Thread.currentThread().getName());
        Logger.debug("udi=" + this.cameraModel.getUid() + ",selectTime=" + this.selectedDate);

        // The request uses the dash-form selectedDate. Its result reaches this activity through
        // the CallbackAdapter.
        ZtAppSdk.getInstance().getCloudManager().getBatchCloudRecord(getApplication(), this.cameraModel, this.selectedDate, -1L, "<APP_ID>", "<APP_SECRET>", new CallbackAdapter(this, 6));
    }

    /**
     * Requests the months's record data from the camera's cloud host, keyed by year and month. The
     * result goes to the callback the caller supplies.
     */
    public final void getMonthRecords(int year, int month, IIntArrayListCallback callback) {
        String monthKey;
        // Months below 10 are zero-padded, so month 3 becomes 03 and month 11 stays 11, which
        // keeps the key at six characters for a four-digit year.
        if (month < 10) {
            monthKey = year + "0" + month;
        } else {
            // The leading empty string makes this string concatenation. Without it, year + month
            // would add the two ints together.
            monthKey = "" + year + month;
        }
        // Nothing is queried until cameraModel is known. Single-screen models are queried under the
        // plain uid, all others under the uid with "_0" appended.
        if (this.cameraModel == null) {
            return;
        }
        ZtAppSdk.getInstance().getCloudManager().getCloudMonthRecord(
                this.cameraModel.getCloudHost(),
                CameraModelHelp.isSingleScreen(this.cameraModel) ? this.cameraModel.getUid() : this.cameraModel.getUid() + "_0",
                monthKey,
                "<APP_ID>",
                "<APP_SECRET>",
                callback
        );
    }

    /**
     * Sets up the player for one channel (0 or 1) from a record and starts it when the record has
     * a playlist path. Calling it again for the same channel releases the previous playback first.
     */
    public final void initVideoPlayer(CloudRecordFileModel cloudRecordFileModel, int channel) {
        Logger.debug(a_2.builderAround(channel, "playItem: index = ", ",cloudRecordFileModel = ").append(cloudRecordFileModel.toString()).toString());
        // The playlist file is written only once per record. A failed write leaves hasM3u8Path
        // false, so the next call tries again.
        if (!cloudRecordFileModel.isHasM3u8Path()) {
            prepareM3u8(cloudRecordFileModel);
        }
        if (channel == 0) {
            // The controller's length is the record's end time minus its begin time, in the same
            // units those fields use.
            long endTime = cloudRecordFileModel.getEndTime() - cloudRecordFileModel.getBeginTime();
            Logger.debug("第一路云存 initVideoPlayer: url = " + cloudRecordFileModel.getM3u8Path());
            this.binding.videoPlayer.releasePlayer();
            this.binding.videoPlayer.setPlayerType(111);
            this.binding.videoPlayer.setUp(cloudRecordFileModel.getM3u8Path(), null);
            TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(this);
            txVideoPlayerController.setTitle("");
            txVideoPlayerController.setLenght(endTime);
            txVideoPlayerController.setScreenChangeListener(new PlaybackScreenListener(this));
            this.binding.videoPlayer.setController(txVideoPlayerController);
            // An empty path leaves the player set up but not started. isPlaying is set only when
            // the first player actually starts.
            if (!cloudRecordFileModel.getM3u8Path().isEmpty()) {
                this.binding.videoPlayer.start();
                this.isPlaying = true;
            }
        }
        if (channel == 1) {
            long endTime = cloudRecordFileModel.getEndTime() - cloudRecordFileModel.getBeginTime();
            Logger.debug("第二路云存 initVideoPlayer: url = " + cloudRecordFileModel.getM3u8Path());
            this.binding.videoPlayer2.releasePlayer();
            this.binding.videoPlayer2.setPlayerType(111);
            this.binding.videoPlayer2.setUp(cloudRecordFileModel.getM3u8Path(), null);
            TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(this);
            txVideoPlayerController.setTitle("");
            txVideoPlayerController.setLenght(endTime);
            txVideoPlayerController.setScreenChangeListener(new OrderActionTask(this, 9));
            this.binding.videoPlayer2.setController(txVideoPlayerController);
            // The second player starts under the same empty-path rule, but this does not change
            // isPlaying.
            if (!cloudRecordFileModel.getM3u8Path().isEmpty()) {
                this.binding.videoPlayer2.start();
            }
        }
        if (channel == 2) {
            long endTime = cloudRecordFileModel.getEndTime() - cloudRecordFileModel.getBeginTime();
            Logger.debug("第三路云存 initVideoPlayer: url = " + cloudRecordFileModel.getM3u8Path());
            TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(this);
            txVideoPlayerController.setTitle("");
            txVideoPlayerController.setLenght(endTime);
            txVideoPlayerController.setScreenChangeListener(new CallbackHub(this, 6));
            cloudRecordFileModel.getM3u8Path();
        }
    }

    // Writes a local m3u8 playlist for the record and stores its path on the model.
    public final void prepareM3u8(CloudRecordFileModel cloudRecordFileModel) {
        // The current time in milliseconds is part of the file name, so each call writes a new
        // file rather than overwriting the last playlist for the same day.
        String fileName = this.selectedDate + "_" + System.currentTimeMillis() + ".m3u8";
        // Playlists are stored under the app's external files directory, in a folder named after
        // the camera uid.
        String dir = getExternalFilesDir(null).getPath() + "/" + this.cameraModel.getUid();
        String m3u8Path = dir + "/" + fileName;
        // Replaces any existing file at that path with a new empty one before the SDK writes into
        // it.
        FileUtils.createFileByDeleteOldFile(m3u8Path);
        int result = ZtAppSdk.getInstance().getCloudManager().processRealTimeM3u8(cloudRecordFileModel, m3u8Path);
        // The path is stored even when processing fails. Only a result of 1 marks the record as
        // having a usable playlist.
        cloudRecordFileModel.setM3u8Path(m3u8Path);
        if (result != 1) {
            Logger.debug("processRealTimeM3u8 error code = " + result);
        } else {
            cloudRecordFileModel.setHasM3u8Path(true);
        }
    }
}
