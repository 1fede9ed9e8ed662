/*
 * Serves as one callback object for many listener interfaces. Each method casts the shared owner
 * field to the one class it works on: a pull-to-refresh layout whose spinner and state it drives,
 * a Lottie network cache folder, Glide loader factories, BLE scan results for a Wi-Fi setup
 * screen, dialog, calendar and list-refresh listeners, or a cloud playback time bar. The owner
 * comes from the two-argument constructor or is picked from type by the one-argument constructor.
 * Callers must pair each instance with an owner of the class the invoked method expects.
 * moveSpinner, setState and animSpinner share the refresh layout's state through KernelAccess.
 * onTouchDown and onPlayTimeSelected share the playback activity's isPaused flag.
 */
package app.callback3;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks2.CallbackAdapter;
import app.device.callback.BleConnectCallback;
import app.device.callback.BleSearchTask;
import app.device.callback.BleWifiTaskRunnable;
import app.device.callback.MsgDetectObserver;
import app.device.callback.SdFormatCallback;
import app.support.DialogActionListener;
import app.util.Logger;
import app.util.ToastUtil;
import appservice.AdCallback;
import config.ConstantsHolder;
import listener.ClickListener;
import support.BleWriteCallback2;
import timeshaft.ResultCallback;
import timeshaft.TimeShaftItem;

import com.pelvatix.library_ble.BleManagerPro;
import com.pelvatix.library_ble.BleScanCallbackPro;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.pelvatix.library_core.manager.cloud.CloudRecordFileModel;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_player.NiceVideoPlayer;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.haibin.calendarview.CalendarView;
import com.clj.fastble.data.BleDevice;
import com.syrano.encoder.ActivityUiTask;
import com.hjq.permissions.OnPermissionCallback;
import com.lanberen.qsw.activity.DeviceBleConnectWifiActivity;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;
import com.lanberen.qsw.activity.DeviceSettingStoreActivity;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.databinding.ActivityDevicePlayBackCloudBinding;
import com.lanberen.qsw.dialog.BaseCenterDialog;
import com.lanberen.qsw.dialog.SelectAlarmMsgCalendarDialog;
import com.lanberen.qsw.fragment.FragmentOrderCloud;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.AlarmMessageEntity;
import com.scwang.smart.refresh.layout.KernelAccess;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shared callback whose behaviour depends on {@code type}; {@code owner} holds the object it works on.
 */
public final class MultiCallback implements BleScanCallbackPro, OnPermissionCallback, ResultCallback, OnRefreshLoadMoreListener,
        ISoundAlertsConfigCallback, DialogActionListener, AdCallback, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory,
        CalendarView.OnCalendarSelectListener, ClickListener, BleWriteCallback2 {
    /**
     * The type picks the behaviour in onDialogDismiss, build(MultiModelLoaderFactory) and the
     * one-argument constructor. Every other method casts owner to one fixed class, so an owner of
     * another class throws ClassCastException at that cast.
     */
    public final int type;
    /**
     * Public and not final, so it can be reassigned after construction. No method checks its class
     * before casting it. The (int, boolean) constructor leaves it null, so it must be assigned
     * before any method that reads it runs.
     */
    public Object owner;

    /**
     * Stores only type. The boolean argument is not kept anywhere, and owner stays null.
     */
    public MultiCallback(int type, boolean flag) {
        this.type = type;
    }

    /** Builds the cache file name for a url; temporary files use the extension's temp name. */
    public static String cacheKey(String url, ExtensionType extension, boolean isTemp) {
        // The key is the fixed prefix, then the url with every run of non-word characters removed,
        // then either the extension's tempName() or its extension field.
        StringBuilder sb = new StringBuilder();
        sb.append("lottie_cache_");
        sb.append(url.replaceAll("\\W+", ""));
        sb.append(isTemp ? extension.tempName() : extension.extension);
        return sb.toString();
    }

    private final void reset() {
    }

    private final void release() {
    }

    /**
     * Returns the animator that KernelAccess builds to move the owner layout's spinner to
     * endSpinner, using the layout's own rebound interpolator and rebound duration. setState calls
     * this with 0 for the None state while the spinner is away from rest.
     */
    public ValueAnimator animSpinner(int endSpinner) {
        SmartRefreshLayout layout = (SmartRefreshLayout) this.owner;
        return KernelAccess.animSpinner(layout, endSpinner, 0, KernelAccess.reboundInterpolator(layout),
                KernelAccess.reboundDuration(layout));
    }

    /** Applies the trim paths in reverse order, skipping hidden ones. */
    public void apply(Path path) {
        // owner must be an ArrayList whose entries are TrimPathContent or null. An empty list
        // leaves path untouched.
        ArrayList contents = (ArrayList) this.owner;
        // The loop runs from the last index down to 0, so trims are applied to path in reverse
        // list order. Null and hidden entries are skipped.
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = (TrimPathContent) contents.get(i);
            if (trimPath != null && !trimPath.isHidden()) {
                // Start and end are held as percentages and offset as degrees, so they are scaled
                // to fractions. A start of 25, end of 75 and offset of 90 become 0.25, 0.75 and
                // 0.25.
                Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100.0F,
                        trimPath.getEnd().getValue() / 100.0F, trimPath.getOffset().getValue() / 360.0F);
            }
        }
    }

    @Override
    public DataFetcher build(Uri uri) {
        // Each call wraps the owner ContentResolver and the uri in a new Glide fetcher. The
        // default branch of build(MultiModelLoaderFactory) hands this same instance to UriLoader
        // as its fetcher factory, so that instance needs a ContentResolver owner.
        return new AssetFileDescriptorLocalUriFetcher((ContentResolver) this.owner, uri);
    }

    @Override
    public void onDialogDismiss(BaseCenterDialog dialog) {
        // Type 10 requests an SD format for the owner activity's camera. Every other type
        // batch-deletes the selected alarm messages of a message list activity.
        switch (this.type) {
            case 10: {
                DeviceSettingStoreActivity activity = (DeviceSettingStoreActivity) this.owner;
                // Without a camera model nothing happens at all, not even the loading indicator.
                if (activity.cameraModel != null) {
                    activity.showLoading();
                    // The control manager is looked up for this camera model. The format call gets
                    // the model's ddnsHost and uid, and an SdFormatCallback built with the
                    // activity receives the outcome.
                    IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance()
                            .getDeviceControlManager(activity.cameraModel);
                    GetDeviceListRes.CameraModel cameraModel = activity.cameraModel;
                    deviceControlManager.setCameraSdFormat(cameraModel.ddnsHost, cameraModel.uid,
                            new SdFormatCallback(activity));
                }
                return;
            }
            default: {
                // Ids of selected messages are joined with a comma after each one, trailing comma
                // included, so selected ids 7 and 9 produce "7,9,". That whole string is the
                // argument of the delete request.
                StringBuilder builder = new StringBuilder();
                MsgDetectActivity activity = (MsgDetectActivity) this.owner;
                boolean selected = false;
                for (AlarmMessageEntity.AlarmMessage message
                        : activity.messages) {
                    if (message.isSelected()) {
                        builder.append(message.getDeviceAlarmMessageId());
                        builder.append(",");
                        selected = true;
                    }
                }
                // When no message is selected only a toast appears and no request is sent.
                if (!selected) {
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u6d88\u606f");
                } else {
                    // The loading indicator is shown before the request. MsgDetectObserver, built
                    // with the activity and 2, receives the result.
                    activity.showLoading();
                    String ids = builder.toString();
                    // The request is subscribed on the io scheduler and observed on the Android
                    // main thread, so the observer can touch the activity's views.
                    HttpClientManager.getRequestService().alarmMessageBatchDelete(ids).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new MsgDetectObserver(activity, 2));
                }
                return;
            }
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Type 14 builds a ResourceLoader over the factory's Uri-to-AssetFileDescriptor loader,
        // using the owner Resources. Every other type returns a UriLoader that uses this instance
        // as its fetcher factory, so build(Uri) then casts owner to ContentResolver.
        switch (this.type) {
            case 14: {
                ModelLoader modelLoader = factory.build(Uri.class, AssetFileDescriptor.class);
                Resources resources = (Resources) this.owner;
                return new ResourceLoader(resources, modelLoader);
            }
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendarDay, boolean isClick) {
        // Parts are not zero-padded: a month of 3 and a day of 5 appear as "3" and "5", not "03"
        // and "05".
        String date = calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay();
        // The picked day is only stored on the owner dialog, as text and as start year, month and
        // day. isClick is ignored, so any selection event overwrites them.
        SelectAlarmMsgCalendarDialog selectAlarmMsgCalendarDialog = (SelectAlarmMsgCalendarDialog) this.owner;
        selectAlarmMsgCalendarDialog.dateText = date;
        selectAlarmMsgCalendarDialog.startYear = calendarDay.getYear();
        selectAlarmMsgCalendarDialog.startMonth = calendarDay.getMonth();
        selectAlarmMsgCalendarDialog.startDay = calendarDay.getDay();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before loading, so each load-more asks for the next page. onRefresh
        // resets the page to 1.
        FragmentOrderCloud fragmentOrderCloud = (FragmentOrderCloud) this.owner;
        fragmentOrderCloud.page++;
        fragmentOrderCloud.loadOrders();
    }

    @Override
    public void onDialogConfirm() {
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
        Log.d("TAG", "onCalendarOutOfRange: ");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging to the first page and turns load-more back on before reloading, so paging
        // works again after a pull-down refresh.
        FragmentOrderCloud fragmentOrderCloud = (FragmentOrderCloud) this.owner;
        fragmentOrderCloud.page = 1;
        fragmentOrderCloud.binding.refreshLayout.setEnableLoadMore(true);
        fragmentOrderCloud.loadOrders();
    }

    /** Returns the network cache directory, replacing a plain file of the same name. */
    public File parentDir() {
        // owner must be a Context, and the folder sits under its cache directory.
        Context provider = (Context) this.owner;
        File file = new File(provider.getCacheDir(), "lottie_network_cache");
        // A plain file with the folder's name is deleted first, because mkdirs cannot create a
        // directory where a file of that name exists.
        if (file.isFile()) {
            file.delete();
        }
        // The return values of delete and mkdirs are not checked. The File is returned either way.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public void teardown() {
    }

    public File writeTempCacheFile(String url, InputStream stream, ExtensionType extension) throws IOException {
        // Uses the temporary name from cacheKey with isTemp true. Calling parentDir() also creates
        // the folder when needed. A file already at that path is overwritten by FileOutputStream.
        String fileName = cacheKey(url, extension, true);
        File file = new File(parentDir(), fileName);
        // The outer finally closes the input stream even when opening or writing the output fails.
        // The inner finally closes the output. Any IOException still reaches the caller.
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in chunks of up to 1024 bytes until read returns -1. Only the count
                // actually read is written, so a final read of 300 bytes writes exactly 300.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        // Only when every requested permission is granted is an ActivityUiTask, built with this
        // instance and 18, posted to the executor. A partial grant does nothing, and so does
        // onDenied.
        if (allGranted) {
            CallbackAdapter.postToExecutor(new ActivityUiTask(this, 18));
        }
    }

    @Override
    public void onScanFinished() {
        // The log is written even when the activity is gone. The BleSearchTask built with 0 runs
        // on the UI thread only while the owner activity reports itself alive.
        Logger.log("startScan onScanFinished");
        DeviceBleConnectWifiActivity activity = (DeviceBleConnectWifiActivity) this.owner;
        if (activity.isActivityAlive()) {
            activity.runOnUiThread(new BleSearchTask(this, 0));
        }
    }

    @Override
    public void onScanStarted(boolean success) {
        // Unlike onScanFinished, this method logs only while the activity is alive. It then posts
        // a BleWifiTaskRunnable built with 1.
        DeviceBleConnectWifiActivity activity = (DeviceBleConnectWifiActivity) this.owner;
        if (activity.isActivityAlive()) {
            Logger.log("startScan onScanStarted");
            activity.runOnUiThread(new BleWifiTaskRunnable(1));
        }
    }

    @Override
    public void onScanning(BleDevice device, String name) {
        // Every scan result is logged while the activity is alive, whatever its name.
        DeviceBleConnectWifiActivity activity = (DeviceBleConnectWifiActivity) this.owner;
        if (activity.isActivityAlive()) {
            Logger.log("\u641c\u7d22\u5230\u8bbe\u5907 " + name);
            // Only a device whose name exactly equals uid gets connected; other
            // results are only logged.
            if (name.equals(activity.uid)) {
                Logger.log("startScan onScanning --> \u641c\u7d22\u5230\u6307\u5b9a\u8bbe\u5907".concat(name));
                // connecting is set before the connect call starts. BleConnectCallback gets both
                // the activity and the matched device, and a BleSearchTask built with 1 is then
                // posted to the UI thread.
                activity.connecting = true;
                Logger.log("\u542f\u52a8\u84dd\u7259\u8fde\u63a5");
                BleManagerPro.getInstance().connect(device, new BleConnectCallback(activity, device));
                activity.runOnUiThread(new BleSearchTask(this, 1));
            }
        }
    }

    @Override
    public void onSuccess(SoundAlertsConfigModel model) {
        // A null model, config or time list leaves the label as it was.
        if (model != null && model.getSound_alerts_config() != null
                && model.getSound_alerts_config().getSound_alerts_time() != null) {
            DeviceSettingDetectActivity activity = (DeviceSettingDetectActivity) this.owner;
            // Periods are scanned in order. The first value of 0 in any period sets the first
            // label text and returns. If no period holds a 0, the second text is set after the
            // loop. For periods {8,20} and {0,24}, the second period stops the scan.
            for (int[] period : model.getSound_alerts_config().getSound_alerts_time()) {
                for (int value : period) {
                    if (value == 0) {
                        activity.binding.alertTimeText.setText("\u81ea\u5b9a\u4e49\u65f6\u6bb5");
                        return;
                    }
                }
                Logger.log("\u5927\u5faa\u73af");
            }
            activity.binding.alertTimeText.setText("\u5168\u65f6\u6bb5");
        }
    }

    /** Moves the spinner of the refresh layout, updating state, content, header and footer. */
    public void moveSpinner(int spinner, boolean isDragging) {
        // owner must be the SmartRefreshLayout. Every read and write of its spinner, state,
        // header, footer and content goes through KernelAccess.
        SmartRefreshLayout layout = (SmartRefreshLayout) this.owner;
        // An unchanged value is skipped, unless the header's or the footer's
        // isSupportHorizontalDrag() check passes.
        if (KernelAccess.spinner(layout) == spinner) {
            RefreshComponent header = KernelAccess.header(layout);
            if (header == null || !((SimpleComponent) header).isSupportHorizontalDrag()) {
                RefreshComponent footer = KernelAccess.footer(layout);
                if (footer == null || !((SimpleComponent) footer).isSupportHorizontalDrag()) {
                    return;
                }
            }
        }
        // oldSpinner is read before the new value is stored, so later steps can handle moves that
        // cross zero. A move from 40 to -10 still updates the header, which then sees offset 0.
        int oldSpinner = KernelAccess.spinner(layout);
        KernelAccess.setSpinner(layout, spinner);
        // States are chosen only while dragging and while the vice state is dragging or opening.
        // Other moves keep the current state.
        if (isDragging) {
            RefreshState viceState = KernelAccess.viceState(layout);
            if (viceState.isDragging || viceState.isOpening) {
                // A rate below 10 is a multiple of the header height, and a rate of 10 or more is
                // used as pixels. Rate 1.0 with header height 100 needs spinner above 100, while
                // rate 150 needs spinner above 150.
                float headerTriggerRate = KernelAccess.headerTriggerRate(layout);
                if (spinner > (headerTriggerRate < 10.0F ? headerTriggerRate * KernelAccess.headerHeight(layout) : headerTriggerRate)) {
                    // Past the header threshold, ReleaseToRefresh is set unless the layout is
                    // already in ReleaseToTwoLevel. The state goes through the kernel, not through
                    // this class's setState.
                    if (KernelAccess.state(layout) != RefreshState.ReleaseToTwoLevel) {
                        KernelAccess.kernel(layout).setState(RefreshState.ReleaseToRefresh);
                    }
                } else {
                    // Below the header threshold, a pull up past the footer threshold gives
                    // ReleaseToLoad. A smaller pull up gives PullUpToLoad, and a pull down gives
                    // PullDownToRefresh. Both footer states are skipped while footerNoMoreData is
                    // set, and a spinner of 0 sets no state.
                    float footerTriggerRate = KernelAccess.footerTriggerRate(layout);
                    if (-spinner > (footerTriggerRate < 10.0F ? footerTriggerRate * KernelAccess.footerHeight(layout) : footerTriggerRate)
                            && !KernelAccess.footerNoMoreData(layout)) {
                        KernelAccess.kernel(layout).setState(RefreshState.ReleaseToLoad);
                    } else if (spinner < 0 && !KernelAccess.footerNoMoreData(layout)) {
                        KernelAccess.kernel(layout).setState(RefreshState.PullUpToLoad);
                    } else if (spinner > 0) {
                        KernelAccess.kernel(layout).setState(RefreshState.PullDownToRefresh);
                    }
                }
            }
        }
        // contentSpinner is where the content goes and moveContent says whether it moves. On a
        // pull down the content follows the spinner when header translation is enabled. Otherwise
        // it is moved to 0 only when coming back from a pull up.
        RefreshContent content = KernelAccess.content(layout);
        SpinnerStyle translate = SpinnerStyle.Translate;
        if (content != null) {
            int contentSpinner;
            boolean moveContent;
            if (spinner >= 0) {
                if (KernelAccess.isEnableTranslationContent(layout,
                        KernelAccess.enableHeaderTranslationContent(layout), KernelAccess.header(layout))) {
                    contentSpinner = spinner;
                    moveContent = true;
                } else if (oldSpinner >= 0) {
                    contentSpinner = 0;
                    moveContent = false;
                } else {
                    contentSpinner = 0;
                    moveContent = true;
                }
            } else {
                contentSpinner = 0;
                moveContent = false;
            }
            // A spinner of 0 enters both checks, so the footer check overrides the header result.
            // With footer translation off but a positive old spinner, the content is moved to the
            // contentSpinner left above, which is 0.
            if (spinner <= 0) {
                if (KernelAccess.isEnableTranslationContent(layout,
                        KernelAccess.enableFooterTranslationContent(layout), KernelAccess.footer(layout))) {
                    contentSpinner = spinner;
                    moveContent = true;
                } else if (oldSpinner > 0) {
                    moveContent = true;
                }
            }
            if (moveContent) {
                KernelAccess.content(layout).moveSpinner(contentSpinner,
                        KernelAccess.headerTranslationViewId(layout), KernelAccess.footerTranslationViewId(layout));
                // When no-more-data is set and effective, footer-follow is on, the footer uses the
                // Translate style and load-more is enabled, the footer's translation follows the
                // content but is clamped at 0. A content spinner of -30 puts it at 0, and 20 puts
                // it at 20.
                if (KernelAccess.footerNoMoreData(layout) && KernelAccess.footerNoMoreDataEffective(layout)
                        && KernelAccess.enableFooterFollowWhenNoMoreData(layout)) {
                    RefreshComponent footer = KernelAccess.footer(layout);
                    if (footer != null && footer.getSpinnerStyle() == translate
                            && KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableLoadMore(layout))) {
                        KernelAccess.footer(layout).getView().setTranslationY(Math.max(0, contentSpinner));
                    }
                }
                SpinnerStyle fixedBehind = SpinnerStyle.FixedBehind;
                // By operator precedence, each flag is true either for a clipped FixedBehind
                // component, or whenever that side has a background color, whatever the clip
                // option says.
                boolean headerBehind = KernelAccess.enableClipHeaderWhenFixedBehind(layout)
                        && KernelAccess.header(layout) != null
                        && KernelAccess.header(layout).getSpinnerStyle() == fixedBehind
                        || KernelAccess.headerBackgroundColor(layout) != 0;
                boolean footerBehind = KernelAccess.enableClipFooterWhenFixedBehind(layout)
                        && KernelAccess.footer(layout) != null
                        && KernelAccess.footer(layout).getSpinnerStyle() == fixedBehind
                        || KernelAccess.footerBackgroundColor(layout) != 0;
                // The layout redraws only when a behind-drawn header may be affected (content at
                // or above 0, or coming back from a pull down), or likewise for the footer.
                if (headerBehind && (contentSpinner >= 0 || oldSpinner > 0)
                        || footerBehind && (contentSpinner <= 0 || oldSpinner < 0)) {
                    layout.invalidate();
                }
            }
        }
        // The header is processed for a pull down and also when returning from one, so it is told
        // about reaching 0.
        if ((spinner >= 0 || oldSpinner > 0) && KernelAccess.header(layout) != null) {
            // offset is the visible pull and never negative. The max drag and percent use the same
            // rate rule as the trigger threshold. With header height 100, max drag rate 2.5 and
            // trigger rate 1.0, a spinner of 50 gives offset 50, maxDragHeight 250 and percent
            // 0.5.
            int offset = Math.max(spinner, 0);
            int headerHeight = KernelAccess.headerHeight(layout);
            float headerMaxDragRate = KernelAccess.headerMaxDragRate(layout);
            int maxDragHeight = (int) (headerMaxDragRate < 10.0F ? headerMaxDragRate * headerHeight : headerMaxDragRate);
            float headerTriggerRate = KernelAccess.headerTriggerRate(layout);
            float percent = offset * 1.0F
                    / (headerTriggerRate < 10.0F ? headerTriggerRate * headerHeight : headerTriggerRate);
            // The header is updated when refresh is enabled, or after a finished refresh when not
            // dragging.
            if (KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableRefresh(layout))
                    || KernelAccess.state(layout) == RefreshState.RefreshFinish && !isDragging) {
                // mSpinner already holds the new value, so this is a change test against
                // oldSpinner.
                if (oldSpinner != KernelAccess.spinner(layout)) {
                    // Translate shifts the header view by the spinner. The layout redraws for a
                    // background color only when the content does not translate with the header,
                    // and only once a Paint exists.
                    if (KernelAccess.header(layout).getSpinnerStyle() == translate) {
                        KernelAccess.header(layout).getView().setTranslationY(KernelAccess.spinner(layout));
                        if (KernelAccess.headerBackgroundColor(layout) != 0 && KernelAccess.paint(layout) != null
                                && !KernelAccess.isEnableTranslationContent(layout,
                                KernelAccess.enableHeaderTranslationContent(layout), KernelAccess.header(layout))) {
                            layout.invalidate();
                        }
                    } else if (KernelAccess.header(layout).getSpinnerStyle().scale) {
                        View view = KernelAccess.header(layout).getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        // Layout params without margins fall back to
                        // KernelAccess.defaultMarginLP().
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = KernelAccess.defaultMarginLP();
                        }
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(Math.max(KernelAccess.spinner(layout) - params.bottomMargin
                                        - params.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int leftMargin = params.leftMargin;
                        int top = params.topMargin + KernelAccess.headerInsetStart(layout);
                        view.layout(leftMargin, top, view.getMeasuredWidth() + leftMargin,
                                view.getMeasuredHeight() + top);
                    }
                    ((SimpleComponent) KernelAccess.header(layout)).onMoving(isDragging, percent, offset, headerHeight, maxDragHeight);
                }
                // Horizontal drag is reported on every dragging call, even when the spinner did
                // not change. A layout width of 0 divides by 1, so percentX then equals the raw
                // touch x instead of infinity.
                if (isDragging && ((SimpleComponent) KernelAccess.header(layout)).isSupportHorizontalDrag()) {
                    int offsetX = (int) KernelAccess.lastTouchX(layout);
                    int width = layout.getWidth();
                    float percentX = KernelAccess.lastTouchX(layout) / (width == 0 ? 1 : width);
                    ((SimpleComponent) KernelAccess.header(layout)).onHorizontalDrag(percentX, offsetX, width);
                }
            }
        }
        // The footer mirrors the header with the sign flipped. Spinner -60 gives offset 60, and
        // with footer height 120 and trigger rate 0.5 the percent is 1.0.
        if ((spinner <= 0 || oldSpinner < 0) && KernelAccess.footer(layout) != null) {
            int offset = -Math.min(spinner, 0);
            int footerHeight = KernelAccess.footerHeight(layout);
            float footerMaxDragRate = KernelAccess.footerMaxDragRate(layout);
            int maxDragHeight = (int) (footerMaxDragRate < 10.0F ? footerMaxDragRate * footerHeight : footerMaxDragRate);
            float footerTriggerRate = KernelAccess.footerTriggerRate(layout);
            float percent = offset * 1.0F
                    / (footerTriggerRate < 10.0F ? footerTriggerRate * footerHeight : footerTriggerRate);
            // The footer is updated when load-more is enabled, or after a finished load when not dragging.
            if (KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableLoadMore(layout))
                    || KernelAccess.state(layout) == RefreshState.LoadFinish && !isDragging) {
                if (oldSpinner != KernelAccess.spinner(layout)) {
                    // Translate shifts the footer by the raw spinner, which is negative while
                    // pulling up.
                    if (KernelAccess.footer(layout).getSpinnerStyle() == translate) {
                        KernelAccess.footer(layout).getView().setTranslationY(KernelAccess.spinner(layout));
                        if (KernelAccess.footerBackgroundColor(layout) != 0 && KernelAccess.paint(layout) != null
                                && !KernelAccess.isEnableTranslationContent(layout,
                                KernelAccess.enableFooterTranslationContent(layout), KernelAccess.footer(layout))) {
                            layout.invalidate();
                        }
                    } else if (KernelAccess.footer(layout).getSpinnerStyle().scale) {
                        View view = KernelAccess.footer(layout).getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = KernelAccess.defaultMarginLP();
                        }
                        // The height is the upward pull minus the vertical margins, clamped at 0.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(Math.max(-KernelAccess.spinner(layout) - params.bottomMargin
                                        - params.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int leftMargin = params.leftMargin;
                        int topMargin = params.topMargin;
                        // The footer is anchored at its bottom edge: the layout's measured height
                        // plus the top margin minus the footer inset. A larger pull therefore
                        // makes it grow upward.
                        int bottom = layout.getMeasuredHeight() + topMargin - KernelAccess.footerInsetStart(layout);
                        view.layout(leftMargin, bottom - view.getMeasuredHeight(), view.getMeasuredWidth() + leftMargin,
                                bottom);
                    }
                    ((SimpleComponent) KernelAccess.footer(layout)).onMoving(isDragging, percent, offset, footerHeight, maxDragHeight);
                }
                // As with the header, horizontal drag is reported whenever dragging, with width 0
                // treated as 1 in the division.
                if (isDragging && ((SimpleComponent) KernelAccess.footer(layout)).isSupportHorizontalDrag()) {
                    int offsetX = (int) KernelAccess.lastTouchX(layout);
                    int width = layout.getWidth();
                    float percentX = KernelAccess.lastTouchX(layout) / (width == 0 ? 1 : width);
                    ((SimpleComponent) KernelAccess.footer(layout)).onHorizontalDrag(percentX, offsetX, width);
                }
            }
        }
    }

    /**
     * Sets the owner playback activity's isPaused flag on touch down. onTouchUp leaves it set, and
     * onPlayTimeSelected clears it at the end of every path.
     */
    @Override
    public void onTouchDown() {
        ((DevicePlayBackCloudActivity) this.owner).isPaused = true;
    }

    @Override
    public void onRangeChanged(long from, long to) {
    }

    @Override
    public void onTouchUp() {
    }

    @Override
    public void onScrollIdle() {
    }

    /**
     * owner must be the SmartRefreshLayout. A Paint is created the first time a nonzero color is
     * requested, so color 0 with no Paint leaves it null. moveSpinner checks both the color and
     * the Paint before it redraws.
     */
    public void requestDrawBackground(SimpleComponent component, int color) {
        SmartRefreshLayout layout = (SmartRefreshLayout) this.owner;
        if (KernelAccess.paint(layout) == null && color != 0) {
            KernelAccess.setPaint(layout, new Paint());
        }
        // The color goes to the header slot when the component equals the header, otherwise to the
        // footer slot when it equals the footer. Any other component is ignored.
        if (component.equals(KernelAccess.header(layout))) {
            KernelAccess.setHeaderBackgroundColor(layout, color);
            return;
        }
        if (component.equals(KernelAccess.footer(layout))) {
            KernelAccess.setFooterBackgroundColor(layout, color);
        }
    }

    /** Plays the recording at the time where the time shaft bar stopped, or the nearest one after it. */
    @Override
    public void onPlayTimeSelected(Calendar calendar) {
        // The calendar is cloned so later changes to the passed instance do not move
        // playCalendar.
        Calendar stopCalendar = (Calendar) calendar.clone();
        // owner must be the cloud playback activity. Its playCalendar, selectedPosition,
        // playProgress, readiness flags and players are all updated below.
        DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity) this.owner;
        activity.playCalendar = stopCalendar;
        Logger.log("onTimerShaftBarStop()\u5f53\u524d\u65f6\u95f4=" + activity.playCalendar.getTime());
        // taskRecordFileModels0 feeds the main player. Lists 1 and 2 feed the second and third
        // channels, and they are used only for double or three screen cameras per CameraModelHelp,
        // and only when they are long enough for the selected position.
        List<CloudRecordFileModel> recordFiles = activity.taskRecordFileModels0;
        // An empty main list clears the selection and shows a toast. A non-empty list without bar
        // items changes nothing except clearing isPaused at the end.
        if (recordFiles.size() > 0) {
            ArrayList<TimeShaftItem> items = activity.binding.timeShaftBar.getmTimeShaftItems();
            if (items != null && items.size() > 0) {
                Calendar current = activity.playCalendar;
                int index = com.bumptech.glide.d.indexOfItemContaining(items, current);
                Calendar startCalendar = items.get(index).startCalendar;
                Calendar endCalendar = items.get(index).endCalendar;
                Log.d("PlayCloudVideoFragment",
                        androidx.activity.a_2.builderAround(index, "isInVideoArea: ", "startCalendar ")
                                .append(startCalendar.getTimeInMillis())
                                .append("endCalendar").append(endCalendar.getTimeInMillis()).toString());
                List<CloudRecordFileModel> recordFiles2 = activity.taskRecordFileModels2;
                List<CloudRecordFileModel> recordFiles1 = activity.taskRecordFileModels1;
                // Both bounds are strict, so a stop exactly at a clip's start or end takes the
                // nearest-clip branch below.
                if (current.getTimeInMillis() < endCalendar.getTimeInMillis()
                        && current.getTimeInMillis() > startCalendar.getTimeInMillis()) {
                    // prePosition keeps the previous selection, so a stop inside the same clip can
                    // seek instead of reloading.
                    int prePosition = activity.selectedPosition;
                    activity.selectedPosition = com.bumptech.glide.d.indexOfItemContaining(items, activity.playCalendar);
                    Calendar start = items.get(activity.selectedPosition).startCalendar;
                    Calendar end = items.get(activity.selectedPosition).endCalendar;
                    long begTime = start.getTimeInMillis();
                    long endTime = end.getTimeInMillis();
                    long totalTime = end.getTimeInMillis() - start.getTimeInMillis();
                    long currentTime = activity.playCalendar.getTimeInMillis() - start.getTimeInMillis();
                    // Progress is the elapsed share of the clip in whole percent. A 60000 ms clip
                    // stopped 15000 ms in gives 25.
                    activity.playProgress = (int) (100L * currentTime / totalTime);
                    Logger.log(androidx.activity.a_2.builderAround(prePosition, "onCardActionStop prePosition = ",
                            ", currentPosition = ").append(activity.selectedPosition).toString());
                    // In the same clip, the main player's state decides the action. A completed
                    // player is reloaded, a playing one seeks, and a paused or buffering-paused
                    // one is restarted.
                    if (activity.selectedPosition == prePosition) {
                        Logger.log("onCardActionStop \u540c\u4e00\u4e2a\u7247\u6bb5\u76f4\u63a5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek");
                        if (!activity.binding.videoPlayer.isBufferingPaused() && !activity.binding.videoPlayer.isPaused()) {
                            if (activity.binding.videoPlayer.isCompleted()) {
                                Logger.log("onCardActionStop \u540c\u4e00\u4e2a\u7247\u6bb5\u76f4\u63a5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek \u64ad\u653e\u5b8c\u6210\u72b6\u6001");
                                // A completed player is released and set up again with the clip's
                                // m3u8 path before start, rather than seeking.
                                activity.binding.videoPlayer.releasePlayer();
                                activity.binding.videoPlayer.setUp(recordFiles.get(activity.selectedPosition).getM3u8Path(),
                                        null);
                                StringBuilder builder = new StringBuilder("onCardActionStop isCompleted begTime = ");
                                builder.append(begTime);
                                androidx.exifinterface.media.a_2.appendAround(builder, ",endTime = ", endTime, ",totalTime = ");
                                Logger.log(builder.append(totalTime).append(",currentTime = ").append(currentTime)
                                        .toString());
                                activity.binding.videoPlayer.start();
                                activity.binding.ivPlayPause.setSelected(false);
                                if ((CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                        || CameraModelHelp.isRealThreeScreen(activity.cameraModel))
                                        && recordFiles1.size() > activity.selectedPosition) {
                                    activity.binding.videoPlayer2.releasePlayer();
                                    activity.binding.videoPlayer2.setUp(
                                            recordFiles1.get(activity.selectedPosition).getM3u8Path(), null);
                                    StringBuilder builder2 = new StringBuilder("onCardActionStop isCompleted 2 begTime = ");
                                    builder2.append(begTime);
                                    androidx.exifinterface.media.a_2.appendAround(builder2, ",endTime = ", endTime,
                                            ",totalTime = ");
                                    Logger.log(builder2.append(totalTime).append(",currentTime = ").append(currentTime)
                                            .toString());
                                    activity.binding.videoPlayer2.start();
                                }
                                if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)
                                        && recordFiles2.size() > activity.selectedPosition) {
                                    StringBuilder builder2 = androidx.exifinterface.media.a_2.builderAround(begTime,
                                            "onCardActionStop isCompleted 3 begTime = ", ",endTime = ");
                                    builder2.append(endTime);
                                    androidx.exifinterface.media.a_2.appendAround(builder2, ",totalTime = ", totalTime,
                                            ",currentTime = ");
                                    Logger.log(builder2.append(currentTime).toString());
                                }
                            } else {
                                Logger.log("onCardActionStop \u540c\u4e00\u4e2a\u7247\u6bb5\u76f4\u63a5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek \u64ad\u653e\u72b6\u6001");
                                NiceVideoPlayer player = activity.binding.videoPlayer;
                                // The seek multiplies before dividing, so no precision is lost to
                                // whole percents. Duration 60000, currentTime 15000 and totalTime
                                // 60000 seek to 15000.
                                player.seekTo(player.getDuration() * currentTime / totalTime);
                                activity.binding.ivPlayPause.setSelected(false);
                                if (CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                        || CameraModelHelp.isRealThreeScreen(activity.cameraModel)) {
                                    ActivityDevicePlayBackCloudBinding binding = activity.binding;
                                    // The second player seeks using the main player's duration,
                                    // not its own.
                                    binding.videoPlayer2.seekTo(binding.videoPlayer.getDuration() * currentTime / totalTime);
                                }
                                CameraModelHelp.isRealThreeScreen(activity.cameraModel);
                            }
                        } else {
                            Logger.log("onCardActionStop \u540c\u4e00\u4e2a\u7247\u6bb5\u76f4\u63a5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek \u6682\u505c\u72b6\u6001");
                            // Paused and buffering-paused players are restarted and the play
                            // button is unselected. No seek to the stop position is made on this
                            // path.
                            activity.binding.videoPlayer.restart();
                            activity.binding.ivPlayPause.setSelected(false);
                            if ((CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                    || CameraModelHelp.isRealThreeScreen(activity.cameraModel))
                                    && recordFiles1.size() > activity.selectedPosition) {
                                StringBuilder builder = androidx.exifinterface.media.a_2.builderAround(begTime,
                                        "onCardActionStop isPaused 2 begTime = ", ",endTime = ");
                                builder.append(endTime);
                                androidx.exifinterface.media.a_2.appendAround(builder, ",totalTime = ", totalTime, ",currentTime = ");
                                Logger.log(builder.append(currentTime).toString());
                                activity.binding.videoPlayer2.restart();
                            }
                            if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)
                                    && recordFiles2.size() > activity.selectedPosition) {
                                StringBuilder builder = androidx.exifinterface.media.a_2.builderAround(begTime,
                                        "onCardActionStop isPaused 3 begTime = ", ",endTime = ");
                                builder.append(endTime);
                                androidx.exifinterface.media.a_2.appendAround(builder, ",totalTime = ", totalTime, ",currentTime = ");
                                Logger.log(builder.append(currentTime).toString());
                            }
                        }
                    } else {
                        Logger.log("onCardActionStop \u4e0d\u540c\u7247\u6bb5,start(position)\u5e26\u8fdb\u5ea6\u503c\u64ad\u653e");
                        // A different clip reloads the main player only when the main list reaches
                        // the selected position. It also sets isTimeAxisReady.
                        if (recordFiles.size() > activity.selectedPosition) {
                            activity.binding.videoPlayer.releasePlayer();
                            // prepareM3u8 is called before setUp reads the path, for each record
                            // without one.
                            if (!recordFiles.get(activity.selectedPosition).isHasM3u8Path()) {
                                activity.prepareM3u8(recordFiles.get(activity.selectedPosition));
                            }
                            activity.binding.videoPlayer.setUp(recordFiles.get(activity.selectedPosition).getM3u8Path(),
                                    null);
                            StringBuilder builder = new StringBuilder("onCardActionStop begTime = ");
                            builder.append(begTime);
                            androidx.exifinterface.media.a_2.appendAround(builder, ",endTime = ", endTime, ",totalTime = ");
                            Logger.log(builder.append(totalTime).append(",currentTime = ").append(currentTime).toString());
                            activity.binding.videoPlayer.start();
                            activity.binding.ivPlayPause.setSelected(false);
                            activity.isTimeAxisReady = true;
                            if (CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                    || CameraModelHelp.isRealThreeScreen(activity.cameraModel)) {
                                // The second channel is reloaded the same way and marked ready
                                // only when its list reaches the position. Otherwise it is just
                                // logged.
                                if (recordFiles1.size() > activity.selectedPosition) {
                                    Logger.log("onCardActionStop \u4e0d\u540c\u7247\u6bb5,taskRecordFileModels1.size() > currentPosition");
                                    activity.binding.videoPlayer2.releasePlayer();
                                    if (!recordFiles1.get(activity.selectedPosition).isHasM3u8Path()) {
                                        activity.prepareM3u8(recordFiles1.get(activity.selectedPosition));
                                    }
                                    Logger.log("onCardActionStop \u4e0d\u540c\u7247\u6bb5,url = "
                                            + recordFiles1.get(activity.selectedPosition).getM3u8Path());
                                    activity.binding.videoPlayer2.setUp(
                                            recordFiles1.get(activity.selectedPosition).getM3u8Path(), null);
                                    activity.binding.videoPlayer2.start();
                                    activity.isChannel2Ready = true;
                                } else {
                                    Logger.log("onCardActionStop \u4e0d\u540c\u7247\u6bb5,taskRecordFileModels1.size() <= currentPosition");
                                }
                            }
                            // The third channel gets no player here. Only its m3u8 is prepared
                            // when missing, and isChannel3Ready is set.
                            if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)) {
                                int size = recordFiles2.size();
                                int position = activity.selectedPosition;
                                if (size > position) {
                                    if (!recordFiles2.get(position).isHasM3u8Path()) {
                                        activity.prepareM3u8(recordFiles2.get(activity.selectedPosition));
                                    }
                                    activity.isChannel3Ready = true;
                                }
                            }
                        }
                    }
                } else {
                    // Outside every clip, the nearest clip is chosen instead, and playback is
                    // moved to its start.
                    int prePosition = activity.selectedPosition;
                    Calendar target = activity.playCalendar;
                    int position;
                    if (items.size() == 0) {
                        position = -1;
                    } else {
                        // the first item starting after the target time, or the last item
                        long targetMillis = target.getTimeInMillis();
                        // lastBefore ends at the last item whose start lies before the target.
                        // With starts at 10, 20 and 30, a target of 5 picks 0, 15 picks 1, 25
                        // picks 2, and 35 stays on the last index, 2.
                        int lastBefore = -1;
                        for (int i = 0; i < items.size(); i++) {
                            if (targetMillis > items.get(i).startCalendar.getTimeInMillis()) {
                                lastBefore = i;
                            }
                        }
                        position = lastBefore == -1 ? 0
                                : lastBefore == items.size() - 1 ? items.size() - 1 : lastBefore + 1;
                    }
                    activity.selectedPosition = position;
                    Logger.log(androidx.activity.a_2.builderAround(prePosition,
                            "onCardActionStop \u5bfb\u627e\u6700\u8fd1\u4e00\u6761 prePosition = ",
                            ", currentPosition = ").append(activity.selectedPosition).toString());
                    // If the main list does not reach the chosen position, only a toast is shown.
                    if (recordFiles.size() > activity.selectedPosition) {
                        if (activity.binding.timeShaftBar.getmTimeShaftItems().size() > activity.selectedPosition) {
                            // The item start is cloned so snapping does not alter the bar's item.
                            // playCalendar moves to the clip start, which makes currentTime and
                            // progress 0 below when the bar item exists.
                            Calendar itemStart = (Calendar) activity.binding.timeShaftBar.getmTimeShaftItems()
                                    .get(activity.selectedPosition).startCalendar.clone();
                            itemStart.set(Calendar.SECOND, Math.toIntExact(itemStart.get(Calendar.SECOND)));
                            Logger.log("calendar:" + itemStart.getTimeInMillis());
                            // The time bar is snapped to the same cloned clip start.
                            activity.binding.timeShaftBar.setPlayCalendarDirect(itemStart);
                            activity.playCalendar = itemStart;
                        }
                        Calendar start = items.get(activity.selectedPosition).startCalendar;
                        Calendar end = items.get(activity.selectedPosition).endCalendar;
                        long begTime = start.getTimeInMillis();
                        long endTime = end.getTimeInMillis();
                        long totalTime = end.getTimeInMillis() - start.getTimeInMillis();
                        long currentTime = activity.playCalendar.getTimeInMillis() - start.getTimeInMillis();
                        // After the snap, a same-clip seek below goes to position 0.
                        activity.playProgress = (int) (100L * currentTime / totalTime);
                        Logger.log(androidx.activity.a_2.builderAround(prePosition, "onCardActionStop prePosition = ",
                                ", currentPosition = ").append(activity.selectedPosition).toString());
                        // The same three player-state cases as inside a clip follow here, each
                        // with its own log text.
                        if (activity.selectedPosition == prePosition) {
                            Logger.log("onCardActionStop \u4e0d\u5728\u64ad\u653e\u533a\u57df \u540c\u4e00\u4e2a\u7247\u6bb5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek");
                            if (!activity.binding.videoPlayer.isBufferingPaused()
                                    && !activity.binding.videoPlayer.isPaused()) {
                                if (activity.binding.videoPlayer.isCompleted()) {
                                    Logger.log("onCardActionStop \u4e0d\u5728\u64ad\u653e\u533a\u57df \u540c\u4e00\u4e2a\u7247\u6bb5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek \u64ad\u653e\u5b8c\u6210\u72b6\u6001");
                                    activity.binding.videoPlayer.releasePlayer();
                                    activity.binding.videoPlayer.setUp(
                                            recordFiles.get(activity.selectedPosition).getM3u8Path(), null);
                                    StringBuilder builder = new StringBuilder("onCardActionStop isCompleted begTime = ");
                                    builder.append(begTime);
                                    androidx.exifinterface.media.a_2.appendAround(builder, ",endTime = ", endTime,
                                            ",totalTime = ");
                                    Logger.log(builder.append(totalTime).append(",currentTime = ").append(currentTime)
                                            .toString());
                                    activity.binding.videoPlayer.start();
                                    activity.binding.ivPlayPause.setSelected(false);
                                    if ((CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                            || CameraModelHelp.isRealThreeScreen(activity.cameraModel))
                                            && recordFiles1.size() > activity.selectedPosition) {
                                        activity.binding.videoPlayer2.releasePlayer();
                                        activity.binding.videoPlayer2.setUp(
                                                recordFiles1.get(activity.selectedPosition).getM3u8Path(), null);
                                        StringBuilder builder2 = new StringBuilder(
                                                "onCardActionStop isCompleted 2 begTime = ");
                                        builder2.append(begTime);
                                        androidx.exifinterface.media.a_2.appendAround(builder2, ",endTime = ", endTime,
                                                ",totalTime = ");
                                        Logger.log(builder2.append(totalTime).append(",currentTime = ")
                                                .append(currentTime).toString());
                                        activity.binding.videoPlayer2.start();
                                    }
                                    if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)
                                            && recordFiles2.size() > activity.selectedPosition) {
                                        StringBuilder builder2 = androidx.exifinterface.media.a_2.builderAround(begTime,
                                                "onCardActionStop isCompleted 3 begTime = ", ",endTime = ");
                                        builder2.append(endTime);
                                        androidx.exifinterface.media.a_2.appendAround(builder2, ",totalTime = ", totalTime,
                                                ",currentTime = ");
                                        Logger.log(builder2.append(currentTime).toString());
                                    }
                                } else {
                                    Logger.log("onCardActionStop \u4e0d\u5728\u64ad\u653e\u533a\u57df \u540c\u4e00\u4e2a\u7247\u6bb5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek \u64ad\u653e\u72b6\u6001");
                                    NiceVideoPlayer player = activity.binding.videoPlayer;
                                    player.seekTo(player.getDuration() * currentTime / totalTime);
                                    activity.binding.ivPlayPause.setSelected(false);
                                    if (CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                            || CameraModelHelp.isRealThreeScreen(activity.cameraModel)) {
                                        ActivityDevicePlayBackCloudBinding binding = activity.binding;
                                        binding.videoPlayer2.seekTo(
                                                binding.videoPlayer.getDuration() * currentTime / totalTime);
                                    }
                                    CameraModelHelp.isRealThreeScreen(activity.cameraModel);
                                }
                            } else {
                                Logger.log("onCardActionStop \u4e0d\u5728\u64ad\u653e\u533a\u57df \u540c\u4e00\u4e2a\u7247\u6bb5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek \u6682\u505c\u72b6\u6001");
                                activity.binding.videoPlayer.restart();
                                activity.binding.ivPlayPause.setSelected(false);
                                if ((CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                        || CameraModelHelp.isRealThreeScreen(activity.cameraModel))
                                        && recordFiles1.size() > activity.selectedPosition) {
                                    StringBuilder builder = androidx.exifinterface.media.a_2.builderAround(begTime,
                                            "onCardActionStop isPaused 2 begTime = ", ",endTime = ");
                                    builder.append(endTime);
                                    androidx.exifinterface.media.a_2.appendAround(builder, ",totalTime = ", totalTime,
                                            ",currentTime = ");
                                    Logger.log(builder.append(currentTime).toString());
                                    activity.binding.videoPlayer2.restart();
                                }
                                if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)
                                        && recordFiles2.size() > activity.selectedPosition) {
                                    StringBuilder builder = androidx.exifinterface.media.a_2.builderAround(begTime,
                                            "onCardActionStop isPaused 3 begTime = ", ",endTime = ");
                                    builder.append(endTime);
                                    androidx.exifinterface.media.a_2.appendAround(builder, ",totalTime = ", totalTime,
                                            ",currentTime = ");
                                    Logger.log(builder.append(currentTime).toString());
                                }
                            }
                        } else {
                            Logger.log("onCardActionStop \u4e0d\u5728\u64ad\u653e\u533a\u57df \u4e0d\u540c\u7247\u6bb5,start(position)\u5e26\u8fdb\u5ea6\u503c\u64ad\u653e");
                            // Reloading a different clip repeats the steps used inside a clip,
                            // including prepareM3u8 before setUp and the ready flags.
                            if (recordFiles.size() > activity.selectedPosition) {
                                activity.binding.videoPlayer.releasePlayer();
                                if (!recordFiles.get(activity.selectedPosition).isHasM3u8Path()) {
                                    activity.prepareM3u8(recordFiles.get(activity.selectedPosition));
                                }
                                activity.binding.videoPlayer.setUp(
                                        recordFiles.get(activity.selectedPosition).getM3u8Path(), null);
                                StringBuilder builder = new StringBuilder("onCardActionStop begTime = ");
                                builder.append(begTime);
                                androidx.exifinterface.media.a_2.appendAround(builder, ",endTime = ", endTime, ",totalTime = ");
                                Logger.log(builder.append(totalTime).append(",currentTime = ").append(currentTime)
                                        .toString());
                                activity.binding.videoPlayer.start();
                                activity.binding.ivPlayPause.setSelected(false);
                                activity.isTimeAxisReady = true;
                                if ((CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                        || CameraModelHelp.isRealThreeScreen(activity.cameraModel))
                                        && recordFiles1.size() > activity.selectedPosition) {
                                    activity.binding.videoPlayer2.releasePlayer();
                                    if (!recordFiles1.get(activity.selectedPosition).isHasM3u8Path()) {
                                        activity.prepareM3u8(recordFiles1.get(activity.selectedPosition));
                                    }
                                    activity.binding.videoPlayer2.setUp(
                                            recordFiles1.get(activity.selectedPosition).getM3u8Path(), null);
                                    activity.binding.videoPlayer2.start();
                                    activity.isChannel2Ready = true;
                                }
                                if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)) {
                                    int size = recordFiles2.size();
                                    int currentPosition = activity.selectedPosition;
                                    if (size > currentPosition) {
                                        if (!recordFiles2.get(currentPosition).isHasM3u8Path()) {
                                            activity.prepareM3u8(recordFiles2.get(activity.selectedPosition));
                                        }
                                        activity.isChannel3Ready = true;
                                    }
                                }
                            }
                        }
                    } else {
                        // This toast uses the same text as the one for an empty main list.
                        ToastUtil.showToast("\u8be5\u65f6\u95f4\u70b9\u6ca1\u6709\u5f55\u50cf");
                    }
                }
            }
        } else {
            // -1 marks that no clip is selected when there are no main records.
            activity.selectedPosition = -1;
            ToastUtil.showToast("\u8be5\u65f6\u95f4\u70b9\u6ca1\u6709\u5f55\u50cf");
        }
        // Cleared on every path, pairing with onTouchDown setting it.
        activity.isPaused = false;
    }

    /** Switches the refresh layout to the given state, keeping it as vice state where it may not apply yet. */
    public void setState(RefreshState state) {
        // Each case handles the state its body names, matched by ordinal, so reordering the
        // RefreshState constants would break the mapping.
        int ordinal = state.ordinal();
        SmartRefreshLayout layout = (SmartRefreshLayout) this.owner;
        switch (ordinal) {
            case 0: {
                // None applies at once only when the spinner is at rest and the state differs.
                // Otherwise only the animation back to 0 starts here, and an already-None layout
                // at rest is left alone.
                RefreshState currentState = KernelAccess.state(layout);
                RefreshState none = RefreshState.None;
                if (currentState != none && KernelAccess.spinner(layout) == 0) {
                    KernelAccess.notifyStateChanged(layout, none);
                    break;
                }
                if (KernelAccess.spinner(layout) != 0) {
                    animSpinner(0);
                }
                break;
            }
            case 1:
                // Header states apply at once only when the current state is not opening and refresh
                // is enabled; otherwise they are kept as the vice state.
                if (!KernelAccess.state(layout).isOpening
                        && KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableRefresh(layout))) {
                    KernelAccess.notifyStateChanged(layout, RefreshState.PullDownToRefresh);
                    break;
                }
                KernelAccess.setViceState(layout, RefreshState.PullDownToRefresh);
                break;
            case 2:
                if (KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableLoadMore(layout))) {
                    RefreshState currentState = KernelAccess.state(layout);
                    // Footer states are also held back while finishing, and whenever no-more-data, its
                    // effect and footer-follow are all set.
                    if (!currentState.isOpening && !currentState.isFinishing
                            && (!KernelAccess.footerNoMoreData(layout)
                            || !KernelAccess.enableFooterFollowWhenNoMoreData(layout)
                            || !KernelAccess.footerNoMoreDataEffective(layout))) {
                        KernelAccess.notifyStateChanged(layout, RefreshState.PullUpToLoad);
                        break;
                    }
                }
                KernelAccess.setViceState(layout, RefreshState.PullUpToLoad);
                break;
            case 3:
                if (!KernelAccess.state(layout).isOpening
                        && KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableRefresh(layout))) {
                    // Canceled states are announced and then followed at once by setState(None),
                    // which either resets to None or animates the spinner back.
                    KernelAccess.notifyStateChanged(layout, RefreshState.PullDownCanceled);
                    setState(RefreshState.None);
                    break;
                }
                KernelAccess.setViceState(layout, RefreshState.PullDownCanceled);
                break;
            case 4:
                // Unlike PullUpToLoad and ReleaseToLoad, PullUpCanceled does not check
                // isFinishing.
                if (KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableLoadMore(layout))
                        && !KernelAccess.state(layout).isOpening
                        && (!KernelAccess.footerNoMoreData(layout)
                        || !KernelAccess.enableFooterFollowWhenNoMoreData(layout)
                        || !KernelAccess.footerNoMoreDataEffective(layout))) {
                    KernelAccess.notifyStateChanged(layout, RefreshState.PullUpCanceled);
                    setState(RefreshState.None);
                    break;
                }
                KernelAccess.setViceState(layout, RefreshState.PullUpCanceled);
                break;
            case 5:
                if (!KernelAccess.state(layout).isOpening
                        && KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableRefresh(layout))) {
                    KernelAccess.notifyStateChanged(layout, RefreshState.ReleaseToRefresh);
                    break;
                }
                KernelAccess.setViceState(layout, RefreshState.ReleaseToRefresh);
                break;
            case 6:
                if (KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableLoadMore(layout))) {
                    RefreshState currentState = KernelAccess.state(layout);
                    if (!currentState.isOpening && !currentState.isFinishing
                            && (!KernelAccess.footerNoMoreData(layout)
                            || !KernelAccess.enableFooterFollowWhenNoMoreData(layout)
                            || !KernelAccess.footerNoMoreDataEffective(layout))) {
                        KernelAccess.notifyStateChanged(layout, RefreshState.ReleaseToLoad);
                        break;
                    }
                }
                KernelAccess.setViceState(layout, RefreshState.ReleaseToLoad);
                break;
            case 7:
                if (!KernelAccess.state(layout).isOpening
                        && KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableRefresh(layout))) {
                    KernelAccess.notifyStateChanged(layout, RefreshState.ReleaseToTwoLevel);
                    break;
                }
                KernelAccess.setViceState(layout, RefreshState.ReleaseToTwoLevel);
                break;
            case 9:
                if (!KernelAccess.state(layout).isOpening
                        && KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableRefresh(layout))) {
                    KernelAccess.notifyStateChanged(layout, RefreshState.RefreshReleased);
                    break;
                }
                KernelAccess.setViceState(layout, RefreshState.RefreshReleased);
                break;
            case 10:
                // LoadReleased checks only isOpening and load-more. The no-more-data settings do
                // not hold it back.
                if (!KernelAccess.state(layout).isOpening
                        && KernelAccess.isEnableRefreshOrLoadMore(layout, KernelAccess.enableLoadMore(layout))) {
                    KernelAccess.notifyStateChanged(layout, RefreshState.LoadReleased);
                    break;
                }
                KernelAccess.setViceState(layout, RefreshState.LoadReleased);
                break;
            case 11:
                // Refreshing and loading are delegated with true instead of going through notifyStateChanged.
                KernelAccess.setStateRefreshing(layout, true);
                break;
            case 12:
                // Loading likewise goes through setStateLoading with true instead of
                // notifyStateChanged.
                KernelAccess.setStateLoading(layout, true);
                break;
            default:
                // Any state without its own case, such as ordinal 8 or any above 12, is notified
                // directly with no gating.
                KernelAccess.notifyStateChanged(layout, state);
                break;
        }
    }

    /**
     * Binds the given owner, which must be of the class the invoked methods cast to.
     */
    public MultiCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    public MultiCallback(int type) {
        this.type = type;
        // Type 19 uses the ConstantsHolder instance, type 20 a new empty ArrayList, and any other
        // type a new empty ArrayDeque. With the empty ArrayList, apply(Path) changes nothing until
        // entries are added.
        switch (type) {
            case 19:
                this.owner = ConstantsHolder.INSTANCE;
                return;
            case 20:
                this.owner = new ArrayList<>();
                return;
            default:
                this.owner = new ArrayDeque<>();
                return;
        }
    }
}
