package app.devicecontrol;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.permissions.OnPermissionCallback;
import com.lanberen.qsw.activity.DevicePlayActivity;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import com.lanberen.qsw.activity.DeviceSettingActivity;
import com.lanberen.qsw.activity.DeviceSettingSoundLightTimeSelectActivity;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.OrderDetaiActivity;
import com.lanberen.qsw.activity.UserActivity;
import com.lanberen.qsw.dialog.BaseCenterDialog;
import com.lanberen.qsw.dialog.UpdateVersionDialog;
import com.lanberen.qsw.fragment.FragmentPackageDetail;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.UpdateEntity;
import com.lanberen.qsw.weight.OnScheduleChangeListener;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.pelvatix.library_player.IScreenChangeListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.device.callback.ToastResultCallback;
import app.device.callback.UserLogoutObserver;
import app.support.DialogActionListener;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtil;
import appservice.AppUpdateCallback;
import appservice.TwoValueCallback;
import download.Downloader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import session.UserSession;
import timeshaft.ResultCallback;
import timeshaft.TimeShaftItem;
import util.ScreenUtils;
import v4.FileDeleter;

/**
 * One listener for several screens, chosen by kind: 7 DevicePlayActivity storage permission
 * (snapshot), 8 DevicePlayBackActivity time shaft, 9 DevicePlayBackCloudActivity second player,
 * 11 DeviceSettingActivity reboot dialog, 13 sound-light schedule change, 14 HomeActivity update
 * check, 15 OrderDetaiActivity service phone, 16 UserActivity deregister dialog, 21 alarm
 * calendar intercept, 22 Tasks.await latch (value), 23 FragmentPackageDetail refresh.
 */
public final class OrderActionTask implements OnPermissionCallback, ResultCallback, IScreenChangeListener,
        DialogActionListener, OnScheduleChangeListener, AppUpdateCallback, TwoValueCallback,
        CalendarView.OnCalendarInterceptListener, OnRefreshListener {
    public final int kind;
    public final Object target;
    // Kind 22: the CountDownLatch that Tasks.await waits on.
    public Object value;

    public OrderActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public OrderActionTask(int kind) {
        this.kind = kind;
        this.target = null;
        this.value = new CountDownLatch(1);
    }

    // Kind 7: the snapshot is taken only when every permission was granted.
    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            DevicePlayActivity activity = (DevicePlayActivity) this.target;
            String path = FileDeleter.getSaveDir(activity) + System.currentTimeMillis() + ".jpg";
            ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).snap(true, path, new ToastResultCallback(0));
        }
    }

    // Kind 8: only the picked time does work.
    @Override
    public void onTouchDown() {
    }

    @Override
    public void onTouchUp() {
    }

    @Override
    public void onRangeChanged(long start, long end) {
    }

    @Override
    public void onScrollIdle() {
    }

    /** Plays the SD record that holds the picked time; a time outside every record does nothing. */
    @Override
    public void onPlayTimeSelected(java.util.Calendar calendar) {
        DevicePlayBackActivity activity = (DevicePlayBackActivity) this.target;
        ArrayList segments = DevicePlayBackActivity.toSegments(activity.recordList);
        if (segments == null) {
            return;
        }
        long time = calendar.getTimeInMillis();
        for (int i = 0; i < segments.size(); i++) {
            TimeShaftItem item = (TimeShaftItem) segments.get(i);
            if (time >= item.startCalendar.getTimeInMillis() && time <= item.endCalendar.getTimeInMillis()) {
                activity.selectedPosition = i;
                activity.playRecord(((Record) activity.recordList.get(i)).path);
                return;
            }
        }
    }

    // Kind 9: the second cloud player only logs its end.
    @Override
    public void onPlay() {
    }

    @Override
    public void onComplete() {
        Logger.log("第二路云存 onComplete");
    }

    @Override
    public void onFullScreen() {
    }

    @Override
    public void onExitFullScreen() {
    }

    @Override
    public void onSwitchScreen() {
    }

    // Kinds 11 and 16: CommonDialog's confirm button calls onDialogDismiss; the other button does
    // nothing.
    @Override
    public void onDialogConfirm() {
    }

    @Override
    public void onDialogDismiss(BaseCenterDialog baseDialog) {
        switch (this.kind) {
            case 11:
                DeviceSettingActivity settingActivity = (DeviceSettingActivity) this.target;
                ZtAppSdk.getInstance().getDeviceControlManager(settingActivity.cameraModel).rebootDevice(settingActivity.cameraModel.getDdnsHost(), settingActivity.cameraModel.getUid(), new ToastResultCallback(7));
                return;
            default:
                UserActivity userActivity = (UserActivity) this.target;
                userActivity.showLoading();
                HttpClientManager.getRequestService().deregisterUser(UserSession.userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserLogoutObserver(userActivity, 0));
                return;
        }
    }

    // Kind 13: saveConfig sends the activity's grid, so it follows the view.
    @Override
    public void onScheduleChange(int[][] spans) {
        ((DeviceSettingSoundLightTimeSelectActivity) this.target).grid = spans;
    }

    // Kind 14: a newer version opens the update dialog.
    @Override
    public void onUpdate(UpdateEntity entity) {
        if (entity != null && ScreenUtils.hasNewVersion(entity)) {
            HomeActivity activity = (HomeActivity) this.target;
            UpdateVersionDialog dialog = new UpdateVersionDialog(activity);
            dialog.updateEntity = entity;
            dialog.setOnClickListener(new Downloader(activity, entity));
            dialog.show();
        }
    }

    // Kind 15: the service phone is put into the dialer; a blank number does nothing.
    @Override
    public void onSuccess(String email, String phone) {
        if (!StringUtils.isBlank(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            ((OrderDetaiActivity) this.target).startActivity(intent);
        }
    }

    @Override
    public void onFail(String reason) {
        ToastUtil.showCustomToast(reason);
    }

    // Kind 21: days after today cannot be picked.
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int today = now.get(java.util.Calendar.YEAR) * 10000 + (now.get(java.util.Calendar.MONTH) + 1) * 100 + now.get(java.util.Calendar.DAY_OF_MONTH);
        return calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay() > today;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        ToastUtil.showCustomToast("不能选择未来的日期");
    }

    // Kind 23: reload from page 1 by the same query the fragment started with.
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        FragmentPackageDetail fragment = (FragmentPackageDetail) this.target;
        fragment.page = 1;
        if (fragment.from == 0) {
            fragment.loadPackageDetails();
        } else {
            fragment.loadDetails();
        }
    }
}
