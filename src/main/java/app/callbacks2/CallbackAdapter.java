/*
 * Adapts one object to many unrelated listener, Glide and calendar callback interfaces, using the
 * int type fixed at construction to pick a branch inside each callback and the public target to
 * hold the object that branch acts on (an activity, dialog, fragment, Android ContentResolver,
 * AssetManager, Resources or an ordered map). Each method casts target to the class its branch
 * expects, so the pair given to a constructor must match the callback that will actually fire, or
 * a ClassCastException follows. Several callbacks ignore type entirely and always cast to one
 * class. Type 2 turns the object into an ordered string map that round-trips through a JSON array
 * of pairs.
 */
package app.callbacks2;

import app.util.Logger;
import app.util.ThreadPoolHolder;
import app.util.ToastUtil;
import app.util.TimeUtil;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBatchCloudVideoListCallback;
import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bytedance.dk.yp.dk.v_2;
import com.haibin.calendarview.CalendarView;
import com.hjq.permissions.OnPermissionCallback;
import com.syrano.encoder.ActivityUiTask;
import com.lanberen.qsw.activity.DeviceConnectWifiActivity;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.lanberen.qsw.activity.DevicePlaybackDownloadActivity;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;
import com.lanberen.qsw.activity.DeviceSettingSoundActivity;
import com.lanberen.qsw.activity.DeviceShareActivity;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.activity.ThirdPartyAccountBindingActivity;
import com.lanberen.qsw.databinding.DialogSelectAlarmMsgCalendarBinding;
import com.lanberen.qsw.dialog.BaseCenterDialog;
import com.lanberen.qsw.dialog.SelectAlarmMsgCalendarDialog;
import com.lanberen.qsw.fragment.FragmentOrderFlow;
import com.lanberen.qsw.http.HttpClientManager;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory.CacheDirectoryGetter;

import permission.PermissionRequester;

import app.device.callback.MultiResultCallback;
import app.device.callback.PlaybackRunnable;
import app.device.callback.ThirdPartyBindCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.support.CalendarCallback;
import app.support.DialogActionListener;
import app.support.IndexCallback;

import org.json.JSONArray;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import app.request.TreeNode;

import session.UserSession;

import v4.FileDeleter;

import app.picker.DatePickCallback;

import app.push.ErrorLogger;

import app.calendar.CalendarMonthCallback;

import app.download.Downloader;

public final class CallbackAdapter implements CacheDirectoryGetter, DialogActionListener, CalendarCallback, IBatchCloudVideoListCallback, 
        OnPermissionCallback, IndexCallback, ISoundAlertsConfigCallback, ModelLoaderFactory, AssetFetcherFactory, LocalUriFetcherFactory,
        DatePickCallback, OnRefreshLoadMoreListener, TreeNode, CalendarView.OnMonthChangeListener { 

    /**
     * Branch selector read by the switch-based callbacks; the values handled are 2, 4, 5, 6, 7, 8,
     * 14, 15 and 20, and every other value falls to each method's default branch.
     */
    public final int type; 
    /**
     * Object the callbacks act on; it is public and non-final, so it can be replaced after
     * construction, and each callback casts it without checking its class first.
     */
    public Object target; 

    /**
     * Volatile, so a write made on one thread is seen by reads on other threads without extra
     * locking.
     */
    public static volatile CallbackAdapter sInstance;

    /**
     * Type 0 is not handled by any switch, so every type-based callback takes its default branch;
     * target is a v_2 built from the context.
     */
    public CallbackAdapter(Context context) {
        type = 0;
        target = new v_2(context);
    }

    /**
     * Hands the runnable to the ExecutorService stored in the holder and returns at once; the cast
     * throws if that field holds any other kind of object.
     */
    public static void postToExecutor(Runnable runnable) {
        ((ExecutorService) ThreadPoolHolder.singleThreadPool.target).execute(runnable);
    }

    private void onEmptyAction() {
    }

    private void onEmptyClick() {
    }

    private void dismissDialog(BaseCenterDialog baseCenterDialog) {
    }

    private void onEmptyReset() {
    }

    private void handleDeniedList(List list, boolean z) {
    }

    private void handleGrantedList(List list, boolean z) {
    }

    private void handleCalendarView(CalendarView calendarView) {
    }

    @Override 
    public void onIndexSelected(int index) {
        // Ignores type and always treats target as the detect-settings activity. Indexes map
        // inversely to sensitivity: 1 gives 5, 2 gives 3, 3 gives 1; any other index changes
        // nothing.
        DeviceSettingDetectActivity activity; 
        activity = (DeviceSettingDetectActivity)this.target;
        if (index == 1) {
            activity.motionSensitivity = 5;
            DeviceSettingDetectActivity.setMotionSensitivity(activity, 5);
        } else if (index == 2) {
            activity.motionSensitivity = 3;
            DeviceSettingDetectActivity.setMotionSensitivity(activity, 3);
        } else if (index == 3) {
            activity.motionSensitivity = 1;
            DeviceSettingDetectActivity.setMotionSensitivity(activity, 1);
        }
    }

    /**
     * Only type 2 gets a fresh empty LinkedHashMap; for every other type target stays null until
     * assigned, so any callback that casts it would throw a NullPointerException on first use.
     */
    public CallbackAdapter(int getBatchCloudVideoList) {
        this.type = getBatchCloudVideoList;
        switch (this.type) {
            case 2: { 
                this.target = new LinkedHashMap();
                return;
            }
        }
    }

    /**
     * Parses a JSON array of two-element arrays into an insertion-ordered map, e.g.
     * [["a","1"],["b","2"]] gives a→1 then b→2. A repeated key keeps its first position but takes
     * the later value.
     */
    public CallbackAdapter(String arrayString) {
        // Set to 2 so the object matches what the int constructor makes for type 2, which is what
        // toJsonString expects.
        this.type = 2; 
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.target = linkedHashMap;
        try { 
            JSONArray jSONArray2 = new JSONArray(arrayString);
            for (int i = 0; i < jSONArray2.length(); i++) {
                JSONArray jSONArray3 = jSONArray2.getJSONArray(i);
                ((LinkedHashMap)this.target).put(jSONArray3.getString(0), jSONArray3.getString(1));
            }
        } catch (Throwable throwable) {
            // Parsing stops at the first bad entry (not an array, or fewer than two items), but
            // the pairs read before it stay in the map and the constructor still completes.
            ErrorLogger.report(throwable);
        }
    }

    /**
     * Inverse of the String constructor: an empty map gives "[]", and any failure, such as target
     * not being a map, is reported and also yields "[]".
     */
    public String toJsonString() {
        JSONArray jSONArray; 
        try { 
            jSONArray = new JSONArray();
            // LinkedHashMap iteration follows insertion order, so output pairs appear in the order
            // they were parsed or added.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap)this.target).entrySet()) { 
                JSONArray jSONArray2 = new JSONArray();
                jSONArray2.put(entry.getKey()).put(entry.getValue());
                jSONArray.put(jSONArray2);
            }
            return jSONArray.toString();
        } catch (Throwable throwable) {
            ErrorLogger.report(throwable);
            return new JSONArray().toString();
        }
    }

    @Override 
    public DataFetcher build(Uri uri) {
        // Glide LocalUriFetcherFactory hook, reached through the UriLoader that the default branch
        // of build(MultiModelLoaderFactory) creates with this object; target must be a
        // ContentResolver.
        return new StreamLocalUriFetcher((ContentResolver)this.target, uri);
    }

    @Override 
    public void onDialogDismiss(BaseCenterDialog baseCenterDialog) {
        // Type 4 opens Bluetooth settings, type 8 stops a download, and every other type runs the
        // account unbinding.
        switch (this.type) {
            case 4: {
                Context context = (DeviceConnectWifiActivity)this.target;
                Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                // Starting the settings screen only when some activity resolves the intent avoids
                // ActivityNotFoundException on devices without it; the dialog is dismissed either
                // way.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                baseCenterDialog.dismiss();
                return;
            }
            case 8:
                // The dialog's OK: stop the download for the activity's camera model.
                DevicePlaybackDownloadActivity downloadActivity = (DevicePlaybackDownloadActivity)this.target;
                // The stop result goes to MultiResultCallback with tag 2; unlike case 4, this
                // branch leaves the dialog as it is.
                ZtAppSdk.getInstance().getDeviceControlManager(downloadActivity.cameraModel).vodStopDownload(new MultiResultCallback(downloadActivity, 2));
                break;
            default: {
                ThirdPartyAccountBindingActivity bindingActivity = (ThirdPartyAccountBindingActivity)this.target;
                // The loading indicator is shown before the request; the unbinding call runs on
                // the io scheduler and its result is observed on the main thread, so
                // ThirdPartyBindCallback (tag 1) may touch views.
                bindingActivity.showLoading();
                HttpClientManager.getRequestService().userUnbinding(1, UserSession.userId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ThirdPartyBindCallback(bindingActivity, 1));
                break;
            }
        }
    }

    @Override 
    public ModelLoader build(MultiModelLoaderFactory loaderProvider) {
        // Type 14 pairs the target AssetManager with this object as its fetcher factory (see
        // buildFetcher), type 15 wraps the registry's Uri-to-ParcelFileDescriptor loader for
        // target Resources, and any other type builds a UriLoader that calls back into build(Uri).
        switch (this.type) {
            default: 
                return new UriLoader(this);
            case 14:
                return new AssetUriLoader((AssetManager)this.target, this);
            case 15:
                return new ResourceLoader((Resources)this.target, loaderProvider.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    /**
     * Nothing to release: the factory owns no resources of its own.
     */
    @Override
    public void teardown() {
    }

    @Override 
    public void onMonthChange(int year, int month) {
        SelectAlarmMsgCalendarDialog selectAlarmMsgCalendarDialog;  
        // Ignores type. The label joins year and month with a dash and no zero padding, so month 3
        // shows as "…-3", not "…-03".
        selectAlarmMsgCalendarDialog = (SelectAlarmMsgCalendarDialog)this.target;
        selectAlarmMsgCalendarDialog.curYear = year;
        selectAlarmMsgCalendarDialog.curMonth = month;
        ((DialogSelectAlarmMsgCalendarBinding)selectAlarmMsgCalendarDialog.binding).monthText.setText(year + "-" + month);
    }

    @Override 
    public void onLoadMore(RefreshLayout refreshLayout) {
        FragmentOrderFlow fragmentOrderFlow;  
        // The page is incremented before loadFlowOrders is called, so that call runs with the
        // following page number.
        fragmentOrderFlow = (FragmentOrderFlow)this.target;
        fragmentOrderFlow.page++;
        fragmentOrderFlow.loadFlowOrders();
    }

    @Override 
    public void onDateStart(int year, int month, CalendarView calendarView) {
        DevicePlayBackActivity devicePlayBackActivity; 
        // Default scrolls the view back one month directly; type 5 instead computes the previous
        // month and asks for its videos without scrolling here.
        switch (this.type) {
            default: 
                calendarView.scrollToPre();
                return;
            case 5: 
                devicePlayBackActivity = (DevicePlayBackActivity)this.target;
                devicePlayBackActivity.currentYear = year;
                devicePlayBackActivity.currentMonth = month;
                // Wraps the year: month 1 of year Y becomes month 12 of Y-1, while month 7 becomes
                // month 6 of the same year.
                if (month == 1) {
                    devicePlayBackActivity.currentYear = year - 1;
                    devicePlayBackActivity.currentMonth = 12;
                } else {
                    devicePlayBackActivity.currentMonth = month - 1;
                }
                // CalendarMonthCallback is given the view and tag 3, so any follow-up on the
                // calendar happens once the month check reports back.
                devicePlayBackActivity.checkMonthVideos(devicePlayBackActivity.currentYear, devicePlayBackActivity.currentMonth, new CalendarMonthCallback(devicePlayBackActivity, calendarView, 3));
                return;
        }
    }

    @Override 
    public void onRefresh(RefreshLayout refreshLayout) {
        FragmentOrderFlow fragmentOrderFlow;  
        // The page goes back to 1 and load-more is enabled again, so paging can continue after a
        // refresh even if it was turned off before.
        fragmentOrderFlow = (FragmentOrderFlow)this.target;
        fragmentOrderFlow.page = 1;
        fragmentOrderFlow.binding.refreshLayout.setEnableLoadMore(true);
        fragmentOrderFlow.loadFlowOrders();
    }

    @Override 
    public void onCalendarReset(CalendarView calendarView) {
        DevicePlayBackActivity devicePlayBackActivity;  
        // Only type 5 acts; every other type returns without touching the calendar.
        switch (this.type) {
            default: 
                return;
            case 5: 
                devicePlayBackActivity = (DevicePlayBackActivity)this.target;
                // Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence +1 for a 1–12 value)
                // and 5 is DAY_OF_MONTH; each read takes a new Calendar instance.
                devicePlayBackActivity.currentYear = Calendar.getInstance().get(1);
                devicePlayBackActivity.currentMonth = Calendar.getInstance().get(2) + 1;
                
                // The three numbers are concatenated with no separators, so this log line is only
                // a rough trace.
                Logger.info("scrollToCurrentDay: " + devicePlayBackActivity.currentYear + devicePlayBackActivity.currentMonth + Calendar.getInstance().get(5));
                // Unlike the month-scroll paths, the reset passes a Downloader (tag 5, false)
                // rather than a CalendarMonthCallback.
                devicePlayBackActivity.checkMonthVideos(devicePlayBackActivity.currentYear, devicePlayBackActivity.currentMonth, new Downloader(devicePlayBackActivity, calendarView, 5, false));
                return;
        }
    }

    @Override 
    public void onDialogConfirm() {
        DevicePlaybackDownloadActivity devicePlaybackDownloadActivity; 
        // Every branch returns without doing anything, whatever the type.
        switch (this.type) {
            case 4:
                break;
            case 8: 
                // The dialog's cancel ("继续下载"): the download goes on.
                break;
            default: 
                return;
        }
    }

    @Override 
    public void onDateEnd(int selectYear, int selectMonth, CalendarView calendarView) {  
        // Default treats target as the message activity and scrolls forward unless both the
        // selected year and month are at or past its stored current ones; type 5 checks against
        // the system clock instead.
        switch (this.type) {
            default: {
                MsgDetectActivity msgDetectActivity = (MsgDetectActivity)this.target;
                if (selectYear >= msgDetectActivity.currentYear && selectMonth >= msgDetectActivity.currentMonth) {
                    ToastUtil.showCustomToast("\u4e0d\u80fd\u9009\u62e9\u672a\u6765\u65e5\u671f");
                    return;
                }
                calendarView.scrollToNext();
                return;
            }
            case 5: {
                DevicePlayBackActivity devicePlayBackActivity = (DevicePlayBackActivity)this.target;
                Logger.debug("scrollToNextMonth: selectYear=" + selectYear + "selectMonth=" + selectMonth + "year=" + devicePlayBackActivity.currentYear + "month=" + devicePlayBackActivity.currentMonth);
                // Blocks moving past the month the system clock is in now: the shown toast
                // replaces the month change and no videos are requested.
                if (selectYear == Calendar.getInstance().get(1) && selectMonth == Calendar.getInstance().get(2) + 1) {
                    ToastUtil.showCustomToast("\u4e0d\u80fd\u5207\u6362\u5230\u672a\u6765\u7684\u6708\u4efd");
                } else {
                    // Wraps the year forward: month 12 of year Y becomes month 1 of Y+1, while
                    // month 4 becomes month 5 of the same year.
                    if (selectMonth == 12) {
                        devicePlayBackActivity.currentYear = selectYear + 1;
                        devicePlayBackActivity.currentMonth = 1;
                    } else {
                        devicePlayBackActivity.currentYear = selectYear;
                        devicePlayBackActivity.currentMonth = selectMonth + 1;
                    }
                    devicePlayBackActivity.checkMonthVideos(devicePlayBackActivity.currentYear, devicePlayBackActivity.currentMonth, new CalendarMonthCallback(devicePlayBackActivity, calendarView, 5));
                }
                return;
            }
        }
    }

    @Override 
    public void onCancel() {  
        DevicePlayBackActivity devicePlayBackActivity;  
        // Only type 5 acts, and it dismisses the calendar dialog only when it is showing, so a
        // repeated cancel does nothing.
        switch (this.type) {
            default: 
                return;
            case 5:
                devicePlayBackActivity = (DevicePlayBackActivity)this.target;
                if (devicePlayBackActivity.calendarDialog.isShowing()) {
                    devicePlayBackActivity.calendarDialog.dismiss();
                }
        }
    }

    @Override 
    public void onGranted(List list, boolean allGranted) {  
        // Any type other than 7 saves the share card as an image; type 7 posts ActivityUiTask tag
        // 26 to the executor. In both paths a partial grant does nothing.
        if (this.type != 7) {
            if (allGranted) {
                DeviceShareActivity deviceShareActivity = (DeviceShareActivity)this.target;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE: the card is shown just long enough to
                // draw it, then hidden while keeping its layout size.
                deviceShareActivity.binding.clShareSave.setVisibility(0);
                View cardContent = deviceShareActivity.binding.clShareSave;
                // The card must already be laid out with a non-zero width and height, because
                // Bitmap.createBitmap rejects zero sizes.
                Bitmap bitmap = Bitmap.createBitmap(cardContent.getWidth(), cardContent.getHeight(), Bitmap.Config.ARGB_8888);
                cardContent.draw(new Canvas(bitmap));
                deviceShareActivity.binding.clShareSave.setVisibility(4);
                // Directory and name are joined with no separator added here; the millisecond
                // timestamp keeps names distinct across saves.
                String fileName = FileDeleter.getSaveDir() + System.currentTimeMillis() + "_share.jpg";
                FileDeleter.saveBitmap(fileName, bitmap);
                // The bitmap is recycled once it has been written, then the file is passed to
                // scanFile with the activity before the toast confirms the save.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                FileDeleter.scanFile(deviceShareActivity, fileName);
                ToastUtil.showCustomToast("\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
            }
            return;
        }

        if (allGranted) {
            ActivityUiTask activityUiTask = new ActivityUiTask(this, 26);
            CallbackAdapter.postToExecutor(activityUiTask);
        }
    }

    @Override 
    public void onDenied(List list, boolean allGranted) {
    }

    @Override 
    public void onSuccess(SoundAlertsConfigModel soundAlertsConfigModel) {  
        Logger.getInstance();
        Logger.setTag("");
        // Logged at priority 6 with an empty tag, which is set just before.
        Logger.log(6, "", new Object[]{soundAlertsConfigModel});
        if (soundAlertsConfigModel != null) {
            int soundId = soundAlertsConfigModel.getSound_alerts_config().getSound_id();
            int[][] soundAlertsTime = soundAlertsConfigModel.getSound_alerts_config().getSound_alerts_time(); 
            DeviceSettingSoundActivity deviceSettingSoundActivity = (DeviceSettingSoundActivity)this.target; 
            deviceSettingSoundActivity.grid = soundAlertsTime;
            // Exactly one of the first 11 items is selected, the one whose index equals soundId:
            // sound 3 selects item 3 and clears the other ten, while an id outside 0–10 clears all
            // of them. alertItems needs at least 11 entries.
            for (int n3 = 0; n3 < 11; n3++) {
                if (soundId == n3) {
                    deviceSettingSoundActivity.alertItems.get(n3).setSelected(true);
                    continue;
                }
                deviceSettingSoundActivity.alertItems.get(n3).setSelected(false);
            }
            // A single notify after the loop redraws every changed row at once.
            deviceSettingSoundActivity.adapter.notifyDataSetChanged();
        }
    }

    @Override 
    public void onTextConfirm(String selectedDate) {
        // Default stores the date on the message activity and reloads from page 1; type 5 updates
        // the playback day and reruns the video search.
        switch (this.type) {
            default: {
                Logger.debug("selectDate" + selectedDate);
                MsgDetectActivity msgDetectActivity = (MsgDetectActivity)this.target; 
                msgDetectActivity.date = selectedDate;
                msgDetectActivity.page = 1; 
                msgDetectActivity.loadMessages();
                return;
            }
            case 5: 
                // A null date or a search already in progress only shows a toast and leaves the
                // dialog open; the dialog is dismissed only after a search starts.
                if (selectedDate == null) {
                    ToastUtil.showCustomToast("\u60a8\u8fd8\u672a\u9009\u62e9\u65f6\u95f4");
                } else {
                    Logger.debug("selectDate=".concat(selectedDate));
                    DevicePlayBackActivity devicePlayBackActivity = (DevicePlayBackActivity)this.target;
                    if (devicePlayBackActivity.isSearching) {
                        ToastUtil.showCustomToast("\u6b63\u5728\u66f4\u65b0\u89c6\u9891\uff0c\u7981\u6b62\u7ffb\u9875");
                    } else {
                        // replaceAll takes a regex, but a lone "-" is literal, so "a-b-c" displays
                        // as "a/b/c".
                        String displayDate = selectedDate.replaceAll("-", "/");
                        Logger.debug("onDatePick --> " + displayDate);
                        devicePlayBackActivity.binding.tvDay.setText(displayDate);
                        Calendar calendar = devicePlayBackActivity.calendar;
                        // The calendar is updated only when it exists. executeVideoSearch still runs
                        // either way.
                        if (calendar != null) {
                            // parseDateShared's result is used as epoch milliseconds for the Date.
                            calendar.setTime(new Date(TimeUtil.parseDateShared(selectedDate)));
                        }
                        devicePlayBackActivity.executeVideoSearch();
                        devicePlayBackActivity.calendarDialog.dismiss();
                    }
                }
                return;
        }
    }

    /**
     * General constructor used when the caller supplies the target directly; nothing checks that
     * target fits the given type.
     */
    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override 
    public void onSuccess(BatchServerRecordModel batchServerRecordModel) {  
        Logger.debug("<getCloudVideoList> res=" + batchServerRecordModel);
        // Ignores type and always treats target as the cloud playback activity.
        DevicePlayBackCloudActivity devicePlayBackCloudActivity = (DevicePlayBackCloudActivity)this.target; 
        devicePlayBackCloudActivity.taskRecordFileModels0.clear();
        devicePlayBackCloudActivity.taskRecordFileModels1.clear();
        devicePlayBackCloudActivity.taskRecordFileModels2.clear();
        devicePlayBackCloudActivity.selectedPosition = 0;
        // The three lists and selectedPosition are reset first because processRecordFileModes fills
        // them. A return value of 1 is treated as success and anything else as an error code.
        int n = ZtAppSdk.getInstance().getCloudManager().processRecordFileModes(batchServerRecordModel, devicePlayBackCloudActivity.taskRecordFileModels0, devicePlayBackCloudActivity.taskRecordFileModels1, devicePlayBackCloudActivity.taskRecordFileModels2);
        if (n != 1) {
            Logger.debug("<getCloudVideoList> processRecordFileModes error code = " + n);
            // PlaybackRunnable tags: 0 runs on failure, 1 on success, 2 after either; view work
            // goes through runOnUiThread instead of being done directly here.
            devicePlayBackCloudActivity.runOnUiThread(new PlaybackRunnable(this, 0)); 
        } else {
            devicePlayBackCloudActivity.runOnUiThread(new PlaybackRunnable(this, 1));
            // Removing before posting keeps at most one pending uiTask, which fires 1000
            // ms later.
            devicePlayBackCloudActivity.handler.removeCallbacks(devicePlayBackCloudActivity.uiTask); 
            devicePlayBackCloudActivity.handler.postDelayed(devicePlayBackCloudActivity.uiTask, 1000L);
        }
        // Loading is dismissed and isLoadingFile cleared on both paths, so a new load can start
        // whatever the result.
        devicePlayBackCloudActivity.dismissLoading();
        devicePlayBackCloudActivity.runOnUiThread(new PlaybackRunnable(this, 2)); 
        devicePlayBackCloudActivity.isLoadingFile = false;
    }

    @Override 
    public void onError(int code, String message) {  
        DevicePlayBackCloudActivity devicePlayBackCloudActivity;  
        // Type 6 undoes the cloud-list loading state like onSuccess does, posting tag 3; every
        // other type only shows the message as a toast.
        switch (this.type) {
            default: 
                ToastUtil.showCustomToast(message);
                return;
            case 6: 
                devicePlayBackCloudActivity = (DevicePlayBackCloudActivity)this.target;
                devicePlayBackCloudActivity.dismissLoading();
                devicePlayBackCloudActivity.runOnUiThread(new PlaybackRunnable(this, 3));
                devicePlayBackCloudActivity.isLoadingFile = false;
                // The code and message are passed with their labels so the log line reads code
                // first, then error.
                PermissionRequester.logError(code, "getCloudVideoList onError code=", ",error=", message);
                return;
        }
    }

    @Override 
    public File getCacheDirectory() {
        // getExternalCacheDir returns null when shared storage is unavailable, and then no cache
        // directory is offered.
        File cacheDir = ((Context)this.target).getExternalCacheDir(); 
        if (cacheDir == null) {
            return null;
        }
        // Glide's disk cache lives in this fixed subfolder of the external cache directory.
        return new File(cacheDir, "image_manager_disk_cache");
    }

    @Override 
    public DataFetcher buildFetcher(AssetManager assetJson, String str) {
        // AssetFetcherFactory hook used by the AssetUriLoader that type 14 builds; it streams the
        // asset at the given path.
        return new StreamAssetPathFetcher(assetJson, str);
    }

    @Override 
    public String toString() {
        // Only type 20 adds the fragment to the text; the cast there throws if target is of
        // another class.
        switch (this.type) {
            default: 
                return super.toString();
            case 20: 
                return super.toString() + "{fragment=" + (SupportRequestManagerFragment)this.target + "}";
        }
    }

}
