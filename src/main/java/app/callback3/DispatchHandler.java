/*
 * Bundles many unrelated callbacks into one class. Each instance holds a target object and a kind
 * code, and nearly every callback casts target to the type it expects, so a caller must pair a
 * constructor with the methods its target supports or get a ClassCastException. Kind 20 instances
 * hold a String array of alternating names and values: of builds and checks it, get2 looks names
 * up and toString prints it. A File target drives zipFiles, which filters the given names and
 * hands each one to zipRecursive to write entries into one archive. Other targets route calendar,
 * dialog, permission, paging, seek bar and device status events to activities, fragments and
 * dialogs, while separate paths serve Glide Uri loading, Reed-Solomon block decoding and Lottie
 * fetching through a temporary cache file.
 */
package app.callback3;

import app.util.Logger;
import app.util.ThreadLocalFactory;
import app.util.ThreadPoolHolder;
import app.util.TimeUtil;
import app.util.ToastUtil;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.support.AppHelper;
import app.support.DeviceSelectListener;
import app.support.DialogActionListener;

import lanberen.ui.OnSeekBarListener;

import app.callback2.CallbackAdapter;

import app.callback.DispatchingCallback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrano.encoder.ActivityUiTask;
import com.google.zxing.ChecksumException;
import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.WeekBar;
import com.haibin.calendarview.WeekViewPager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.lanberen.qsw.activity.CustomerServiceCenterActivity;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import com.lanberen.qsw.activity.DeviceSettingBaseActivity;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;
import com.lanberen.qsw.activity.DeviceSettingStandbyScreenActivity;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.activity.SettingActivity;
import com.lanberen.qsw.activity.UserActivity;
import com.lanberen.qsw.dialog.BaseCenterDialog;
import com.lanberen.qsw.dialog.PopSelectDevice;
import com.lanberen.qsw.dialog.SelectCalendarDialog;
import com.lanberen.qsw.fragment.FragmentCloudStorage;
import com.lanberen.qsw.fragment.FragmentDeviceList;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.weight.VerticalSeekBar;

import app.device.callback.DeviceSettingPtzCalibrateCallback;
import app.device.callback.UserLogoutObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.lottie.LottieConfig;
import com.airbnb.lottie.LottieResult;
import lottielog.LottieLogger;

import app.calendar.CalendarConfig;

import app.dialog.Dialog2;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import app.wheel.ArrayWheelAdapter;

import timeshaft.ResultCallback;

import listener.CollectionPositionListener;

import app.permission.PermissionRequest;
import app.permission.PermissionHelper;

import session.UserSession;

import appservice.TwoValueCallback;
import appservice.ToggleCallback;

/**
 * Each instance wraps one target and a kind code. Only onDialogDismiss, onError and toString
 * branch on kind; every other method relies on target already having the runtime type it casts to.
 */
public final class DispatchHandler implements Dialog2, TwoValueCallback, OnSeekBarListener, IIntArrayListCallback, OnPermissionCallback, ResultCallback, DialogActionListener, IMotionAndPersonDetectStatusCallback, IScrSaverOptStatusCallback, OnItemChildClickListener, UriLoader.LocalUriFetcherFactory<InputStream>, ModelLoaderFactory<Uri, InputStream>, CollectionPositionListener, CalendarView.OnCalendarInterceptListener, ToggleCallback, OnPermissionPageCallback, OnRefreshLoadMoreListener {
    /**
     * Either set by a constructor or passed in by the caller, and read only to choose a branch in
     * onDialogDismiss, onError and toString.
     */
    public final int kind;
    /**
     * Its type depends on the constructor: a String array for kind 20, a File for kind 22, a
     * CallbackAdapter for kind 4, a MultiCallback for kind 0, or whatever the generic constructor
     * was given.
     */
    public final Object target;

    /**
     * Accepts any target with any kind; nothing checks that the two fit together or that target
     * suits the callbacks that will later be invoked.
     */
    public DispatchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Wraps the archive path that zipFiles writes to; nothing is created on disk here.
     */
    public DispatchHandler(String pathname) {
        this.kind = 22;
        this.target = new File(pathname);
    }
    private void clearState() {

    }
    private void logEvent(int i, String str) {
    }

    // Builds a header list from alternating names and values.
    public static DispatchHandler of(String... namesAndValues) {
        // An odd count means a name has no value, so of("A", "1", "B") fails here before anything
        // is copied.
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Expected alternating header names and values");
        }
        // Trimming works on a clone, so the caller's array keeps its untrimmed strings.
        String[] headers = namesAndValues.clone();
        for (int i = 0; i < headers.length; i++) {
            String part = headers[i];
            // A null anywhere is rejected here, before trim could throw a NullPointerException.
            if (part == null) {
                throw new IllegalArgumentException("Headers cannot be null");
            }
            // Both names and values are trimmed, so of(" Accept ", " text/html ") stores "Accept"
            // and "text/html".
            headers[i] = part.trim();
        }
        for (int i = 0; i < headers.length; i += 2) {
            String name = headers[i];
            String value = headers[i + 1];
            // After trimming, a name must be non-empty, and neither a name nor a value may contain
            // the character with code 0 (indexOf(0) searches for it). An empty value is allowed.
            if (name.length() == 0 || name.indexOf(0) != -1 || value.indexOf(0) != -1) {
                throw new IllegalArgumentException(androidx.exifinterface.media.a_2.concat("Unexpected header: ", name, ": ", value));
            }
        }
        // Pairs keep the order given and duplicate names are kept; kind 20 makes toString print
        // the array as name/value lines.
        return new DispatchHandler(headers, 20);
    }

    /**
     * Walks the tree depth first and names each entry by its path below the starting prefix.
     * Directories add no entries of their own, so an empty directory does not appear in the
     * archive.
     */
    public static void zipRecursive(File file, String prefix, ZipOutputStream zipOutputStream) throws IOException {
        StringBuilder pathBuilder = androidx.activity.a_2.builder(prefix);
        // A separator is appended only when the prefix is not blank, so the top-level calls from
        // zipFiles, which pass "", put no separator before the file name.
        pathBuilder.append(prefix.trim().length() == 0 ? "" : File.separator);
        pathBuilder.append(file.getName());
        String entryName = pathBuilder.toString();
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // Each child gets this item's entry name as its prefix, which keeps the directory
            // nesting in the entry names.
            for (File child : listFiles) {
                zipRecursive(child, entryName, zipOutputStream);
            }
            return;
        }
        // Used only for logging; the size is shown in whole kilobytes, so a 5000-byte file shows
        // as 4KB.
        StringBuilder logBuilder = androidx.activity.a_2.builder("current file ", entryName, "/");
        logBuilder.append(file.getName());
        logBuilder.append(" size is ");
        logBuilder.append(file.length() / 1024);
        logBuilder.append("KB");
        DebugLogger.i("ZipTask", logBuilder.toString());
        // files of 10 MB or more are left out of the archive
        if (file.length() < 10485760) {
            // The file is copied in 1 MiB chunks; read returns -1 only at end of stream, and that
            // ends the loop.
            byte[] buffer = new byte[1048576];
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file), 1048576);
            // The entry is opened only after the size check passes, so an oversized file leaves no
            // empty entry behind.
            zipOutputStream.putNextEntry(new ZipEntry(entryName));
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                zipOutputStream.write(buffer, 0, read);
            }
            // closeEntry finishes this file's entry before the recursion moves on to the next
            // item.
            bufferedInputStream.close();
            zipOutputStream.flush();
            zipOutputStream.closeEntry();
        }
    }
    private void releaseResources() {


    }
    private void refreshState() {


    }

    /**
     * Makes the given day the index day and, in select mode 0 or on a click, also the selected
     * day, then passes the day to the week pager's b and calls c on the view's b.
     */
    public final void onDateChanged(com.haibin.calendarview.Calendar calendarDay, boolean isClick) {
        int year = calendarDay.getYear();
        CalendarView calendarView = (CalendarView) this.target;

        CalendarConfig calendarConfig = calendarView.a;
        // Returns early, leaving the index and selected days untouched, when the day falls in the
        // config's current year and month but b's current item is not currentMonthViewItem.
        if (year == calendarConfig.currentDate.getYear() && calendarDay.getMonth() == calendarConfig.currentDate.getMonth() && calendarView.b.getCurrentItem() != calendarConfig.currentMonthViewItem) {
            return;
        }

        calendarConfig.indexDay = calendarDay;
        // In a non-zero select mode, a change that is not a click moves only the index day and
        // keeps the existing selection.
        if (calendarConfig.selectMode == 0 || isClick) {
            calendarConfig.selectedDay = calendarDay;
        }
        WeekViewPager weekViewPager = calendarView.c;
        weekViewPager.b(calendarDay);
        calendarView.b.c();

        if (calendarView.f != null) {
            int i2 = calendarConfig.selectMode;
        }
    }


    /**
     * Sets the index and selected days as onDateChanged does but without its early return, then
     * moves b to the item computed from the day's month.
     */
    public final void onDateSelectedAndScroll(com.haibin.calendarview.Calendar calendarDay, boolean isClick) {


        CalendarView calendarView = (CalendarView) this.target;
        CalendarConfig calendarConfig = calendarView.a;
        calendarConfig.indexDay = calendarDay;
        // The extra equals check re-selects a day that is already selected, so repeating the
        // current selection keeps it selected in every mode.
        if (calendarConfig.selectMode == 0 || isClick || calendarDay.equals(calendarConfig.selectedDay)) {
            calendarConfig.selectedDay = calendarDay;
        }
        // Counts months from minYear: with minYear Y and a day two years later whose getMonth is
        // 3, this gives 3 + 2 * 12 = 27. Subtracting minYearMonth below turns that count into the
        // item index.
        int month = calendarConfig.indexDay.getMonth() + ((calendarDay.getYear() - calendarConfig.minYear) * 12);
        WeekViewPager weekViewPager = calendarView.c;
        // Week views are reset and redrawn only in a non-zero select mode, and only those whose o
        // lacks the selected day; in mode 0 they are left as they are.
        if (weekViewPager.c.selectMode != 0) {
            for (int i = 0; i < weekViewPager.getChildCount(); i++) {
                BaseWeekView baseWeekView = (BaseWeekView) weekViewPager.getChildAt(i);
                if (!baseWeekView.o.contains(baseWeekView.a.selectedDay)) {
                    baseWeekView.v = -1;
                    baseWeekView.invalidate();
                }
            }
        }
        // Declared final; it is the month count minus minYearMonth and is passed to setCurrentItem
        // with false.
        final int monthItem = month - calendarConfig.minYearMonth;
        calendarView.b.setCurrentItem(monthItem, false);
        calendarView.b.c();

        if (calendarView.f != null) {
            if (calendarConfig.selectMode == 0 || isClick || calendarConfig.indexDay.equals(calendarConfig.selectedDay)) {
                WeekBar weekBar = calendarView.f;
                int i5 = calendarConfig.weekStart;
                weekBar.getClass();
            }

        }
    }


    /**
     * Scans the pairs from the last to the first, so the later value wins when a name repeats, and
     * matching ignores case. For {"A", "1", "a", "2"}, get2("A") returns "2". It returns null when
     * the name is absent, and name itself must not be null.
     */
    public final String get2(String name) {
        String[] headers = (String[]) this.target;
        for (int i = headers.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(headers[i])) {
                return headers[i + 1];
            }
        }
        return null;
    }
    /**
     * A false argument changes nothing. Otherwise gridLineMode 0 refreshes the list adapter and
     * any other value refreshes the grid adapter.
     */
    @Override
    public void onChanged(boolean changed) {
        if (changed) {
            FragmentDeviceList fragmentDeviceList = (FragmentDeviceList) this.target;
            if (fragmentDeviceList.gridLineMode == 0) {
                fragmentDeviceList.listLineAdapter.notifyDataSetChanged();
            } else {
                fragmentDeviceList.listGridAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Makes a Glide fetcher that reads the Uri through the ContentResolver held in target;
     * UriLoader calls this for each Uri it loads.
     */
    @Override
    public DataFetcher<InputStream> build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * Kind 10 starts PTZ calibration for the settings screen's camera. Kind 14 deletes the cache
     * directory and blanks the size label. Every other kind treats target as the user screen and
     * logs the user out.
     */
    @Override
    public void onDialogDismiss(BaseCenterDialog dialog) {
        switch (this.kind) {
            case 10:
                int i = DeviceSettingBaseActivity.DEFAULT_CODE;
                DeviceSettingBaseActivity deviceSettingBaseActivity = (DeviceSettingBaseActivity) this.target;
                ZtAppSdk.getInstance().getDeviceControlManager(deviceSettingBaseActivity.camera).setCameraPtzCalibration(deviceSettingBaseActivity.camera.getDdnsHost(), deviceSettingBaseActivity.camera.getUid(), new DeviceSettingPtzCalibrateCallback(deviceSettingBaseActivity));
                break;
            case 14:
                SettingActivity settingActivity = (SettingActivity) this.target;
                FileUtils.delete(settingActivity.cacheDirPath);
                settingActivity.binding.cacheSizeText.setText("");
                break;
            default:
                UserActivity userActivity = (UserActivity) this.target;
                userActivity.showLoading();
                // The logout request is sent for UserSession.userId on the io scheduler, after the
                // loading indicator is shown, and its result is observed on the Android main
                // thread by UserLogoutObserver.
                HttpClientManager.getRequestService().logout(UserSession.userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserLogoutObserver(userActivity, 1));
                break;
        }
    }
    // The cancel button: nothing to do.
    @Override
    public void onDialogConfirm() {
    }
    /**
     * Hands this object to UriLoader as its fetcher factory, so build(Uri) above supplies every
     * fetcher; target must therefore be a ContentResolver.
     */
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory options) {
        return new UriLoader<>(this);
    }
    @Override
    public void teardown() {
    }
    /**
     * Chooses the toast for a day that onCalendarIntercept blocked. A later day in the present
     * month and year gets the future-date message; any other day gets the no-recording message.
     */
    @Override
    public final void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendarDay, boolean isClick) {
        int year = calendarDay.getYear();
        Calendar calendar = Calendar.getInstance();
        // With java.util.Calendar, get(1), get(2) and get(5) are YEAR, MONTH and DAY_OF_MONTH.
        // MONTH counts from 0, so adding 1 makes it comparable to the day's month here.
        if (year == calendar.get(1) && calendarDay.getMonth() == Calendar.getInstance().get(2) + 1 && calendarDay.getDay() > Calendar.getInstance().get(5)) {
            ToastUtils.showShort("不能选择未来的日期");
        } else {
            ToastUtils.showShort("当天没有录像");
        }
    }
    /**
     * Increments page before loading so that loadMessages fetches the next page; onRefresh sets it
     * back to 1.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        MsgDetectActivity msgDetectActivity = (MsgDetectActivity) this.target;
        msgDetectActivity.page++;
        msgDetectActivity.loadMessages();

    }

    /**
     * Sets fullscreen to true on touch down; onTouchUp sets it back to false.
     */
    @Override
    public void onTouchDown() {
        ((DevicePlayback2Activity) this.target).fullscreen = true;
    }
    /**
     * Passes the device at the clicked position to the listener when one is set; position indexes
     * deviceList directly.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        final PopSelectDevice popSelectDevice = (PopSelectDevice) this.target;
        DeviceSelectListener onDeviceItemClickListener = popSelectDevice.listener;
        if (onDeviceItemClickListener != null) {
            DeviceInfoEntity bean = (DeviceInfoEntity) popSelectDevice.deviceList.get(position);
            onDeviceItemClickListener.onDeviceSelected(bean);
        }
        // Dismisses the popup on every click, so when no listener is set a click just closes it.
        popSelectDevice.dismiss();


    }

    /**
     * Goes back to page 1 and reloads the messages, undoing any increments made by onLoadMore.
     */
    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        MsgDetectActivity msgDetectActivity = (MsgDetectActivity) this.target;
        msgDetectActivity.page = 1;
        msgDetectActivity.loadMessages();
    }
    public final void onComplete() {
    }
    /**
     * A true result intercepts the day, which is then sent to onCalendarInterceptClick. Today and
     * the dialog's current selection are never intercepted.
     */
    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendarDay) {
        if (calendarDay.isCurrentDay()) {
            return false;
        }
        SelectCalendarDialog selectCalendarDialog = (SelectCalendarDialog) this.target;
        if (selectCalendarDialog.selectedYear == calendarDay.getYear() && selectCalendarDialog.selectedMonth == calendarDay.getMonth() && selectCalendarDialog.selectedDay == calendarDay.getDay()) {
            return false;
        }
        // Any other day passes only if it has a scheme, so an unmarked day in the past returns
        // true and is blocked.
        return !calendarDay.hasScheme();
    }

    @Override
    public void onTouchUp() {
        ((DevicePlayback2Activity) this.target).fullscreen = false;
    }
    /**
     * Asks XXPermissions which of the request's permissions are still denied, then passes both the
     * full list and the denied list to the helper's handleDenied together with the request's
     * callback.
     */
    @Override
    public final void onDenied() {
        PermissionRequest permissionRequest = (PermissionRequest) this.target;
        Handler handler = PermissionHelper.mainHandler;
        permissionRequest.helper.handleDenied(permissionRequest.activity, permissionRequest.permissions, XXPermissions.getDenied(permissionRequest.activity, permissionRequest.permissions), permissionRequest.callback);
    }
    @Override
    public void onDenied(List list, boolean doNotAskAgain) {
    }
    @Override
    public final void onError(int code, String message) {
        // Kind 7 treats target as the cloud playback screen and kind 11 ignores the error. Any
        // other kind treats target as the standby screen, hides its loading indicator and shows
        // the message.
        if (kind != 7) {
            if (kind != 11) {
                ((DeviceSettingStandbyScreenActivity) this.target).dismissLoading();
                ToastUtil.showToast(message);
                return;
            }
            return;
        }

        // The code is shown only while the activity is alive; the message text is not shown in
        // this branch.
        if (((DevicePlayBackCloudActivity) this.target).isActivityAlive()) {
            StringBuilder sb2 = new StringBuilder("getIsHaveVideo error code = ");
            sb2.append(code);
            ToastUtil.showToast(sb2.toString());
        }

    }
    /**
     * Shows the failure message as given and does not read target.
     */
    @Override
    public void onFail(String message) {
        ToastUtil.showToast(message);
    }
    /**
     * Only a full grant queues an ActivityUiTask, built with this object and 24, on the single
     * thread pool; a partial grant does nothing.
     */
    @Override
    public final void onGranted(List list, boolean allGranted) {
        if (allGranted) {
            ThreadPoolHolder.singleThreadPool.postToExecutor(new ActivityUiTask(this, 24));
        }
    }
    /**
     * Forwards a grant to the request's callback with all of its permissions and allGranted set to
     * true.
     */
    @Override
    public final void onGranted() {
        PermissionRequest permissionRequest = (PermissionRequest) this.target;
        OnPermissionCallback onPermissionCallback = permissionRequest.callback;
        // With no callback set, the grant is dropped without any notice.
        if (onPermissionCallback == null) {
            return;
        }
        onPermissionCallback.onGranted(permissionRequest.permissions, true);
    }

    /**
     * Stores both contact values on the activity first; the two labels are then built from those
     * stored fields.
     */
    @Override
    public final void onSuccess(String email, String phone) {

        CustomerServiceCenterActivity customerServiceCenterActivity = (CustomerServiceCenterActivity) this.target;
        customerServiceCenterActivity.serviceEmail = email;
        customerServiceCenterActivity.servicePhone = phone;

        customerServiceCenterActivity.binding.phoneText.setText("客服电话： " + customerServiceCenterActivity.servicePhone);
        customerServiceCenterActivity.binding.emailText.setText("客服邮箱： " + customerServiceCenterActivity.serviceEmail);
    }
    /**
     * Clears the old list, then stores the new one in its place, logs it, and marks those days on
     * the calendar dialog for currentYear and currentMonth.
     */
    @Override
    public final void onSuccess(ArrayList arrayList) {

        DevicePlayBackCloudActivity devicePlayBackCloudActivity = (DevicePlayBackCloudActivity) this.target;
        devicePlayBackCloudActivity.recordDays.clear();
        devicePlayBackCloudActivity.recordDays = arrayList;

        StringBuilder sb2 = new StringBuilder("getTheDataOfCalendar = ");
        sb2.append(devicePlayBackCloudActivity.recordDays.toString());
        Logger.debug(sb2.toString());
        devicePlayBackCloudActivity.calendarDialog.setSchemeDates(devicePlayBackCloudActivity.currentYear, devicePlayBackCloudActivity.currentMonth, devicePlayBackCloudActivity.recordDays);

    }

    /**
     * Only the last branch applies the bar's progress through setVolume. The two checks run in
     * order, so a blocked bar is reset before talkback is even checked.
     */
    @Override
    public final void onSeekBarAttached(VerticalSeekBar verticalSeekBar) {
        DevicePlayActivity2 devicePlayActivity2 = (DevicePlayActivity2) this.target;
        // While the volume is locked or talkback is on, the bar snaps back to volume instead
        // of applying the new level.
        if (devicePlayActivity2.checkBlocked()) {
            devicePlayActivity2.binding.seekBarVolume.setProgress(devicePlayActivity2.volume);
        } else if (devicePlayActivity2.checkTalking()) {
            devicePlayActivity2.binding.seekBarVolume.setProgress(devicePlayActivity2.volume);
        } else {
            devicePlayActivity2.setVolume(verticalSeekBar.getProgress());
        }
    }
    /**
     * Mirrors the progress in the label only, so 45 shows as "45%"; the volume changes only in
     * onSeekBarAttached.
     */
    @Override
    public void onProgressChanged(int progress) {
        ((DevicePlayActivity2) this.target).binding.tvVolume.setText(progress + "%");
    }

    /**
     * Kind 20 prints one "name: value" line per pair, each ending in a newline, so {"A", "1", "B",
     * "2"} gives "A: 1\nB: 2\n". Other kinds fall back to Object's default.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 20:
                StringBuilder sb2 = new StringBuilder();
                String[] strArr = (String[]) this.target;
                // Integer halving drops a trailing unpaired item. of never produces such an item,
                // but the ArrayWheelAdapter constructor can.
                int length = strArr.length / 2;
                for (int i = 0; i < length; i++) {
                    sb2.append(strArr[i * 2]);
                    sb2.append(": ");
                    sb2.append(strArr[(i * 2) + 1]);
                    sb2.append("\n");
                }
                return sb2.toString();
            default:
                return super.toString();
        }
    }
    /**
     * Sets playbackActive; no method in this class sets it back to false.
     */
    @Override
    public void onScrollIdle() {
        ((DevicePlayback2Activity) this.target).playbackActive = true;
    }

    /**
     * Names are resolved as dir + "/" + name. Names that do not exist are skipped without error,
     * and an empty list still writes a valid empty archive. FileOutputStream replaces any existing
     * archive.
     */
    public final void zipFiles(String dir, ArrayList names) throws IOException {
        File file = (File) this.target;
        // Creates any missing parent directories so that FileOutputStream can open the archive
        // path.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        // Names are checked for existence before the stream is opened, and the kept files stay in
        // the order they were given.
        ArrayList existing = new ArrayList();
        Iterator it = names.iterator();
        while (it.hasNext()) {
            File named = new File(androidx.activity.a_2.concat(dir, "/", ((String) it.next())));
            if (named.exists()) {
                existing.add(named);
            }
        }
        // The output goes through a 1 MiB buffer and is opened only after the list is filtered.
        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file), 1048576));
        Iterator it2 = existing.iterator();
        while (it2.hasNext()) {
            // Each kept item starts with an empty prefix, so its own name becomes its top-level
            // entry name.
            zipRecursive((File) it2.next(), "", zipOutputStream);
        }
        // Closing finishes the archive by writing the zip central directory, and closes the file.
        zipOutputStream.close();
    }

    /**
     * Shows the clip length between two times in milliseconds and keeps both ends on the activity.
     * For example, 0 to 3,725,000 ms is 3725 s, which is 62 min, and shows as 01:02:05.
     */
    @Override
    public final void onRangeChanged(long startMillis, long endMillis) {

        DevicePlayback2Activity devicePlayback2Activity = (DevicePlayback2Activity) this.target;
        TextView textView = devicePlayback2Activity.binding.clipDurationText;
        StringBuilder sb2 = new StringBuilder("剪辑时长  ");
        ThreadLocalFactory zeroMode = TimeUtil.ZERO_MODE;
        // shown as hh:mm:ss with two digits per part
        int totalSeconds = (int) ((endMillis - startMillis) / 1000);
        int totalMinutes = totalSeconds / 60;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        int seconds = totalSeconds % 60;
        String hourPart;
        // There is no day part: hours of 10 or more are written without padding, so 100 hours
        // starts with "100:".
        if (hours >= 10) {
            hourPart = androidx.activity.a_2.around(hours, "", ":");
        } else {
            hourPart = androidx.activity.a_2.around(hours, "0", ":");
        }
        StringBuilder minuteBuilder = new StringBuilder();
        minuteBuilder.append(hourPart);
        // Minutes and then seconds each get a leading zero below 10, so 5 becomes "05".
        if (minutes < 10) {
            minuteBuilder.append("0");
        }
        String minutePart = minuteBuilder.append(minutes).append(":").toString();
        StringBuilder secondBuilder = new StringBuilder();
        secondBuilder.append(minutePart);
        if (seconds < 10) {
            secondBuilder.append("0");
        }
        textView.setText(sb2.append(secondBuilder.append(seconds).toString()).toString());

        // Both ends are stored exactly as given, without the rounding to whole seconds used for
        // the label.
        devicePlayback2Activity.seekOffsetMillis = startMillis;
        devicePlayback2Activity.lastSeekMillis = endMillis;
    }

    /**
     * Error-corrects one block in place. Mode 0 takes every byte, mode 1 the even offsets and mode
     * 2 the odd offsets, so modes 1 and 2 each see half the data and half the error bytes. With
     * dataCount 10, ecCount 10 and mode 2, it builds 10 codewords from offsets 1, 3, ..., 19 after
     * start.
     */
    public final void decodeBytes(byte[] bytes, int start, int dataCount, int ecCount, int mode) throws ChecksumException {
        int[] codewords = new int[(dataCount + ecCount) / (mode == 0 ? 1 : 2)];
        for (int index = 0; index < dataCount + ecCount; index++) {
            if (mode == 0 || index % 2 == mode - 1) {
                // Masking with 255 turns the signed byte into a value from 0 to 255, so byte -1
                // becomes 255.
                codewords[index / (mode == 0 ? 1 : 2)] = bytes[index + start] & 255;
            }
        }
        try {
            ((CallbackAdapter) this.target).decode(ecCount / (mode == 0 ? 1 : 2), codewords);
            for (int index = 0; index < dataCount; index++) {
                if (mode == 0 || index % 2 == mode - 1) {
                    bytes[index + start] = (byte) codewords[index / (mode == 0 ? 1 : 2)];
                }
            }
        } catch (ReedSolomonException unused) {
            // A Reed-Solomon failure becomes zxing's ChecksumException. Because copying back
            // happens only after decode returns, bytes is left unchanged.
            throw ChecksumException.getChecksumInstance();
        }
    }

    /**
     * Stores a clone so that later changes to the caller's Calendar do not move the stored time,
     * then calls playAtCurrentTime with the activity.
     */
    @Override
    public final void onPlayTimeSelected(Calendar calendar) {
        Calendar calendar2 = (Calendar) calendar.clone();

        DevicePlayback2Activity devicePlayback2Activity = (DevicePlayback2Activity) this.target;
        devicePlayback2Activity.currentCalendar = calendar2;
        DevicePlayback2Activity.playAtCurrentTime(devicePlayback2Activity);


    }

    /**
     * Parses an animation stream as JSON or as a zip, chosen by content type or by a .lottie URL.
     * With a cache key, the stream is first written to a temp cache file and parsed from there,
     * and a successful parse renames that file; without a key, the stream is parsed directly and
     * nothing is cached.
     */
    public final LottieResult<LottieComposition> fetchLottieComposition(Context context, String url, InputStream inputStream, String contentType, String cacheKey) {
        try {
            // A missing content type is treated as JSON, unless the URL ends in .lottie.
            if (contentType == null) {
                contentType = "application/json";
            }
            boolean isZip = contentType.contains("application/zip");
            MultiCallback multiCallback = (MultiCallback) this.target;
            ExtensionType extensionType;
            LottieResult<LottieComposition> result;
            // Any of the zip content types, or a URL path ending in .lottie, selects zip. The URL
            // is cut at the first '?', so "a/b.lottie?v=2" counts as zip.
            if (!isZip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
                LottieLogger.debug();
                extensionType = ExtensionType.JSON;
                if (cacheKey != null) {
                    File fileWriteCacheFile = multiCallback.writeTempCacheFile(url, inputStream, extensionType);
                    // With a cache key, the JSON is read back from the file just written rather
                    // than from the original stream, and the URL is passed as the composition's
                    // cache key.
                    result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(fileWriteCacheFile.getAbsolutePath()), url);
                } else {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null);
                }
            } else {
                LottieLogger.debug();
                extensionType = ExtensionType.ZIP;
                ZipInputStream zipInputStream;
                if (cacheKey != null) {
                    File fileWriteCacheFile = multiCallback.writeTempCacheFile(url, inputStream, extensionType);
                    zipInputStream = new ZipInputStream(new FileInputStream(fileWriteCacheFile));
                } else {
                    zipInputStream = new ZipInputStream(inputStream);
                }
                try {
                    // As on the JSON path, the URL serves as the composition's cache key only when
                    // cacheKey is set.
                    result = LottieCompositionFactory.fromZipStreamSync(zipInputStream, cacheKey == null ? null : url);
                } finally {
                    // closes quietly: only runtime failures of close() get through
                    ThreadLocalFactory threadLocal = LottieConfig.threadLocal;
                    try {
                        zipInputStream.close();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception ignored) {
                    }
                }
            }
            // The cache file is renamed only when the result value is non-null. A failed rename is only
            // logged, and the result is still returned.
            if (cacheKey != null && result.getValue() != null) {
                // The temp file's name is rebuilt from the URL and type rather than taken from the
                // file that was written, and the final path is that path with ".temp" removed.
                String cacheName = MultiCallback.cacheKey(url, extensionType, true);
                File file = new File(multiCallback.parentDir(), cacheName);
                String path = file.getAbsolutePath().replace(".temp", "");
                File file2 = new File(path);
                // A failed rename only logs a warning and leaves the temp file where it is; the
                // result is still returned.
                boolean renamed = file.renameTo(file2);
                file2.toString();
                if (!renamed) {
                    LottieLogger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
                }
            }
            return result;
        } catch (Throwable th2) {
            // rethrow throws th2 unchanged, whether it is checked or not. The throw null is never
            // reached; it only lets the method end without a return value.
            rethrow(th2);
            throw null;
        }
    }

    /**
     * Prints obj followed by a line end through the PrintWriter held in target.
     */
    public final void printObject(Serializable obj) {
        ((PrintWriter) this.target).println(obj);
    }

    @Override
    public void onDismissLoading() {
        ((PayTask) this.target).dismissLoading();
    }

    /**
     * Hides the loading indicator and, when the reply carries data, stores its mode, time and id.
     * Mode 1 shows the fixed off text; any other mode shows the duration through
     * updateDurationText.
     */
    @Override
    public final void onSuccess(ScrSaverOptStatusModel scrSaverOptStatusModel) {

        DeviceSettingStandbyScreenActivity deviceSettingStandbyScreenActivity = (DeviceSettingStandbyScreenActivity) this.target;
        deviceSettingStandbyScreenActivity.dismissLoading();
        if (scrSaverOptStatusModel.getScrSaverOptData() != null) {
            deviceSettingStandbyScreenActivity.autoSwitchMode = scrSaverOptStatusModel.getScrSaverOptData().getMode();
            deviceSettingStandbyScreenActivity.durationSeconds = scrSaverOptStatusModel.getScrSaverOptData().getTime();
            deviceSettingStandbyScreenActivity.selectedId = scrSaverOptStatusModel.getScrSaverOptData().getId();
            if (deviceSettingStandbyScreenActivity.autoSwitchMode == 1) {
                deviceSettingStandbyScreenActivity.binding.tvAutoScreen.setText("关闭");
            } else {
                DeviceSettingStandbyScreenActivity.updateDurationText(deviceSettingStandbyScreenActivity);
            }
        }
        // Cleared whether or not data was present, so a reply without data still ends the pending
        // request.
        deviceSettingStandbyScreenActivity.requesting = false;
    }

    /**
     * Copies each detection setting onto its switch and field; a value of 1 means on and anything
     * else means off. Visibility 0 (View.VISIBLE) shows and 8 (View.GONE) hides the motion
     * sensitivity and person detection rows.
     */
    @Override
    public final void onSuccess(MotionAndPersonDetectStatusModel motionAndPersonDetectStatusModel) {

        if (motionAndPersonDetectStatusModel.getMotionDetect() == 1) {
            ((DeviceSettingDetectActivity) this.target).binding.switchMove.setChecked(true);
            ((DeviceSettingDetectActivity) this.target).binding.clMoveSensitivity.setVisibility(0);
        } else {
            ((DeviceSettingDetectActivity) this.target).binding.switchMove.setChecked(false);
            ((DeviceSettingDetectActivity) this.target).binding.clMoveSensitivity.setVisibility(8);
        }
        ((DeviceSettingDetectActivity) this.target).motionSensitivity = motionAndPersonDetectStatusModel.getMotionSensitivity();
        DeviceSettingDetectActivity.updateMotionSensitivityText((DeviceSettingDetectActivity) this.target);
        if (motionAndPersonDetectStatusModel.getPersonDetect() == 1) {
            ((DeviceSettingDetectActivity) this.target).binding.switchPeople.setChecked(true);
            ((DeviceSettingDetectActivity) this.target).binding.clPeopleDetect.setVisibility(0);
        } else {
            ((DeviceSettingDetectActivity) this.target).binding.switchPeople.setChecked(false);
            ((DeviceSettingDetectActivity) this.target).binding.clPeopleDetect.setVisibility(8);
        }
        ((DeviceSettingDetectActivity) this.target).personSensitivity = motionAndPersonDetectStatusModel.getPersonDetectSensitivity();
        DeviceSettingDetectActivity.updatePersonSensitivityText((DeviceSettingDetectActivity) this.target);
        // Motion tracking changes only its switch; no row or stored field depends on it.
        if (motionAndPersonDetectStatusModel.getMotionTrack() == 1) {
            ((DeviceSettingDetectActivity) this.target).binding.switchPeopleTrace.setChecked(true);
        } else {
            ((DeviceSettingDetectActivity) this.target).binding.switchPeopleTrace.setChecked(false);
        }
        ((DeviceSettingDetectActivity) this.target).alertDuration = motionAndPersonDetectStatusModel.getAlertsInterval();
        DeviceSettingDetectActivity.updateAlertDurationText((DeviceSettingDetectActivity) this.target);
        // Sound-and-light alerts show or hide their options through setSoundLightOptionsVisible
        // instead of setting one view's visibility.
        if (motionAndPersonDetectStatusModel.getSoundLightAlertsEnable() == 1) {
            ((DeviceSettingDetectActivity) this.target).binding.switchVoiceAlarm.setChecked(true);
            DeviceSettingDetectActivity.setSoundLightOptionsVisible((DeviceSettingDetectActivity) this.target, true);
        } else {
            ((DeviceSettingDetectActivity) this.target).binding.switchVoiceAlarm.setChecked(false);
            DeviceSettingDetectActivity.setSoundLightOptionsVisible((DeviceSettingDetectActivity) this.target, false);
        }
        ((DeviceSettingDetectActivity) this.target).alertModeIndex = motionAndPersonDetectStatusModel.getSoundLightAlertsMode();
        DeviceSettingDetectActivity.updateAlertModeText((DeviceSettingDetectActivity) this.target);
    }
    /**
     * Copies the adapter's items into a String array with kind 20, so get2 and toString treat them
     * as name/value pairs; with an odd count, toString leaves out the last item.
     */
    public DispatchHandler(ArrayWheelAdapter arrayWheelAdapter) {
        this.kind = 20;
        ArrayList arrayList = arrayWheelAdapter.items;
        this.target = (String[]) arrayList.toArray(new String[arrayList.size()]);
    }
    /**
     * appHelper is not stored; only the MultiCallback is kept, and fetchLottieComposition uses it
     * for cache files.
     */
    public DispatchHandler(MultiCallback multiCallback, AppHelper appHelper) {
        this.kind = 0;
        this.target = multiCallback;
    }

    /**
     * Sets up decodeBytes with a CallbackAdapter over zxing's GenericGF.MAXICODE_FIELD_64 Galois
     * field.
     */
    public DispatchHandler() {
        this.kind = 4;
        this.target = new CallbackAdapter(GenericGF.MAXICODE_FIELD_64, 1);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through unchanged and
        // without being wrapped.
        throw (T) thrown;
    }
}
