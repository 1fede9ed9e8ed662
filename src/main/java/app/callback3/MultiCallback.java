package app.callback3;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import animation.TrimPathContent;
import api.RefreshComponent;
import api.RefreshFooter;
import api.RefreshHeader;
import app.callbacks2.CallbackAdapter;
import app.device.callback.BleConnectCallback;
import app.device.callback.BleSearchTask;
import app.device.callback.BleWifiTaskRunnable;
import app.device.callback.MsgDetectObserver;
import app.device.callback.SdFormatCallback;
import app.support.DialogActionListener;
import app.support.PagingCallback;
import app.util.Logger;
import app.util.ToastUtil;
import appservice.AdCallback;
import calendar.CalendarDay;
import calendar.OnCalendarRangeListener;
import calendar.OnCalendarSelectListener;
import config.ConstantsHolder;
import constant.RefreshState;
import constant.SpinnerStyle;
import impl.RefreshContent;
import listener.ClickListener;
import loader.LocalUriFetcherFactory;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.MultiModelLoaderFactory;
import loader.ResourceLoader;
import loader.UriLoader;
import timeshaft.ResultCallback;
import timeshaft.TimeShaftItem;
import utils.Utils;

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
import com.bumptech.glide.load.data.DataFetcher;
import com.bytedance.sdk.openadsdk.api.plugin.yp_2;
import com.clj.fastble.data.BleDevice;
import com.syrano.encoder.ActivityUiTask;
import com.hjq.permissions.OnPermissionCallback;
import com.lanberen.qsw.activity.DeviceBleConnectWifiActivity;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;
import com.lanberen.qsw.activity.DeviceSettingStoreActivity;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.databinding.ActivityDevicePlayBackCloudBinding;
import com.lanberen.qsw.databinding.FragmentOrderCloudBinding;
import com.lanberen.qsw.dialog.BaseCenterDialog;
import com.lanberen.qsw.dialog.SelectAlarmMsgCalendarDialog;
import com.lanberen.qsw.fragment.FragmentOrderCloud;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.AlarmMessageEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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
public final class MultiCallback implements BleScanCallbackPro, OnPermissionCallback, ResultCallback, PagingCallback,
        ISoundAlertsConfigCallback, DialogActionListener, AdCallback, ModelLoaderFactory, LocalUriFetcherFactory,
        OnCalendarSelectListener, ClickListener, OnCalendarRangeListener {
    /**
     * The type picks the behaviour in onConfirm, build(MultiModelLoaderFactory) and the
     * one-argument constructor. Every other method casts owner to one fixed class, so an owner of
     * another class throws ClassCastException at that cast.
     */
    public final int type;
    public Object owner;

    /**
     * The flag is ignored, and owner stays null until something assigns it.
     */
    public MultiCallback(int type, boolean flag) {
        this.type = type;
    }

    /** Builds the cache file name for a url; temporary files use the extension's temp name. */
    public static String cacheKey(String url, ExtensionType extension, boolean isTemp) {
        StringBuilder sb = new StringBuilder();
        sb.append("lottie_cache_");
        sb.append(url.replaceAll("\\W+", ""));
        // Temporary and final names for the same url differ only in this suffix.
        sb.append(isTemp ? extension.tempName() : extension.extension);
        return sb.toString();
    }

    private final void reset() {
    }

    private final void release() {
    }

    public ValueAnimator animSpinner(int endSpinner) {
        // Owner must be a SmartRefreshLayout here.
        SmartRefreshLayout layout = (SmartRefreshLayout) this.owner;
        return layout.g(endSpinner, 0, layout.z, layout.f);
    }

    /** Applies the trim paths in reverse order, skipping hidden ones. */
    public void apply(Path path) {
        // Owner must be an ArrayList of TrimPathContent, like the empty list the type 20
        // constructor creates. Null entries are skipped.
        ArrayList contents = (ArrayList) this.owner;
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = (TrimPathContent) contents.get(i);
            if (trimPath != null && !trimPath.hidden) {
                // Start and end are percentages and offset is in degrees, so each is scaled to a
                // fraction. For example, 25, 75 and 90 become 0.25, 0.75 and 0.25.
                Utils.applyTrimPathIfNeeded(path, trimPath.startAnimation.getValue() / 100.0F,
                        trimPath.endAnimation.getValue() / 100.0F, trimPath.offsetAnimation.getValue() / 360.0F);
            }
        }
    }

    @Override
    public DataFetcher build(Uri uri) {
        // Owner must be a ContentResolver for this factory.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.owner, uri, 1);
    }

    @Override
    public void onConfirm(BaseCenterDialog dialog) {
        // Type 10 formats the SD card from the store settings screen. Any other type treats owner
        // as a MsgDetectActivity and batch-deletes the selected messages.
        switch (this.type) {
            case 10: {
                DeviceSettingStoreActivity activity = (DeviceSettingStoreActivity) this.owner;
                // Without a camera model nothing happens, and no loading indicator is shown.
                if (activity.cameraModel != null) {
                    activity.showLoading();
                    IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance()
                            .getDeviceControlManager(activity.cameraModel);
                    GetDeviceListRes.CameraModel cameraModel = activity.cameraModel;
                    deviceControlManager.setCameraSdFormat(cameraModel.ddnsHost, cameraModel.uid,
                            new SdFormatCallback(activity));
                }
                return;
            }
            default: {
                StringBuilder builder = new StringBuilder();
                MsgDetectActivity activity = (MsgDetectActivity) this.owner;
                boolean selected = false;
                // Selected ids are joined with a trailing comma, so messages 12 and 34 give
                // "12,34,".
                for (AlarmMessageEntity.AlarmMessage message
                        : (ArrayList<AlarmMessageEntity.AlarmMessage>) activity.alarmMessages) {
                    if (message.isSelected()) {
                        builder.append(message.getDeviceAlarmMessageId());
                        builder.append(",");
                        selected = true;
                    }
                }
                // The request is sent only when at least one message is selected; otherwise a
                // message is shown and nothing is deleted.
                if (!selected) {
                    ToastUtil.showMessage("\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u6d88\u606f");
                } else {
                    activity.showLoading();
                    String ids = builder.toString();
                    // The request runs on the io scheduler and its result is observed on the main
                    // thread, so the observer may touch views.
                    HttpClientManager.getRequestService().alarmMessageBatchDelete(ids).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new MsgDetectObserver(activity, 2));
                }
                return;
            }
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        switch (this.type) {
            // Type 14 wraps the Uri-to-AssetFileDescriptor loader with the Resources held in
            // owner.
            case 14: {
                ModelLoader modelLoader = factory.build(Uri.class, AssetFileDescriptor.class);
                Resources resources = (Resources) this.owner;
                return new ResourceLoader(resources, modelLoader);
            }
            default:
                // Any other type passes this object as the fetcher factory, so build(Uri) then
                // needs owner to be a ContentResolver.
                return new UriLoader(this);
        }
    }

    @Override
    public void onDateSelected(CalendarDay calendarDay) {
        // The parts are not zero-padded, so month 3 and day 5 give "...-3-5".
        String date = calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay();
        SelectAlarmMsgCalendarDialog selectAlarmMsgCalendarDialog = (SelectAlarmMsgCalendarDialog) this.owner;
        selectAlarmMsgCalendarDialog.selectedDate = date;
        selectAlarmMsgCalendarDialog.year = calendarDay.getYear();
        selectAlarmMsgCalendarDialog.month = calendarDay.getMonth();
        selectAlarmMsgCalendarDialog.day = calendarDay.getDay();
    }

    @Override
    public void loadMore() {
        FragmentOrderCloud fragmentOrderCloud = (FragmentOrderCloud) this.owner;
        // The page is advanced before loadData, so the request reads the new page.
        fragmentOrderCloud.page++;
        fragmentOrderCloud.loadData();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onCalendarOutOfRange() {
        Log.d("TAG", "onCalendarOutOfRange: ");
    }

    @Override
    public void onRefresh() {
        FragmentOrderCloud fragmentOrderCloud = (FragmentOrderCloud) this.owner;
        // The page goes back to 1 before loading, so a refresh always starts from the first page.
        fragmentOrderCloud.page = 1;
        ((FragmentOrderCloudBinding) fragmentOrderCloud.binding).refreshLayout.r(true);
        fragmentOrderCloud.loadData();
    }

    /** Returns the network cache directory, replacing a plain file of the same name. */
    public File parentDir() {
        com.bytedance.adsdk.lottie.n provider = (com.bytedance.adsdk.lottie.n) this.owner;
        File file = new File(yp_2.yp(provider.a), "lottie_network_cache");
        // A plain file with this name would stop mkdirs from creating the directory, so it is
        // deleted first. The result of mkdirs is not checked.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public void teardown() {
    }

    /**
     * Copies the stream into a temporary cache file and returns that file. A file with the same
     * name is overwritten, and the stream is closed by this method whether or not the copy
     * succeeds.
     */
    public File writeTempCacheFile(String url, InputStream stream, ExtensionType extension) throws IOException {
        String fileName = cacheKey(url, extension, true);
        File file = new File(parentDir(), fileName);
        try {
            // The output is closed in the inner finally and the input in the outer one, so both
            // close even when a read or write throws.
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    // Only -1 ends the loop. A short read writes just the bytes it returned.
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
        // The task is posted only when every requested permission was granted; a partial grant
        // does nothing.
        if (allGranted) {
            CallbackAdapter.postToExecutor(new ActivityUiTask(this, 18));
        }
    }

    @Override
    public void onScanFinished() {
        Logger.log("startScan onScanFinished");
        DeviceBleConnectWifiActivity activity = (DeviceBleConnectWifiActivity) this.owner;
        // Scan callbacks can arrive after the screen is gone, so UI work is posted only while the
        // activity is alive.
        if (activity.isActivityAlive()) {
            activity.runOnUiThread(new BleSearchTask(this, 0));
        }
    }

    @Override
    public void onScanStarted(boolean success) {
        DeviceBleConnectWifiActivity activity = (DeviceBleConnectWifiActivity) this.owner;
        if (activity.isActivityAlive()) {
            Logger.log("startScan onScanStarted");
            activity.runOnUiThread(new BleWifiTaskRunnable(1));
        }
    }

    @Override
    public void onScanning(BleDevice device, String name) {
        DeviceBleConnectWifiActivity activity = (DeviceBleConnectWifiActivity) this.owner;
        if (activity.isActivityAlive()) {
            Logger.log("\u641c\u7d22\u5230\u8bbe\u5907 " + name);
            // Only a device whose name exactly equals targetDeviceName gets connected; other
            // results are only logged.
            if (name.equals(activity.targetDeviceName)) {
                Logger.log("startScan onScanning --> \u641c\u7d22\u5230\u6307\u5b9a\u8bbe\u5907".concat(name));
                activity.foundDevice = true;
                Logger.log("\u542f\u52a8\u84dd\u7259\u8fde\u63a5");
                BleManagerPro.getInstance().connect(device, new BleConnectCallback(activity, device));
                activity.runOnUiThread(new BleSearchTask(this, 1));
            }
        }
    }

    @Override
    public void onSuccess(SoundAlertsConfigModel model) {
        // A null model, config or time list leaves the label unchanged.
        if (model != null && model.getSound_alerts_config() != null
                && model.getSound_alerts_config().getSound_alerts_time() != null) {
            DeviceSettingDetectActivity activity = (DeviceSettingDetectActivity) this.owner;
            // Any zero in any period selects the first label and returns at once. The second label
            // is set only when no zero appears at all, which includes an empty list.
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
        SmartRefreshLayout layout = (SmartRefreshLayout) this.owner;
        // An unchanged value is skipped, unless the header's or the footer's g() check passes.
        if (layout.b == spinner) {
            RefreshHeader header = layout.r0;
            if (header == null || !((SimpleComponent) header).g()) {
                RefreshFooter footer = layout.s0;
                if (footer == null || !((SimpleComponent) footer).g()) {
                    return;
                }
            }
        }
        // The old value is kept for the comparisons below: state changes, content movement, and
        // whether the header or footer needs relayout.
        int oldSpinner = layout.b;
        layout.b = spinner;
        if (isDragging) {
            RefreshState viceState = layout.y0;
            // State changes only while dragging, and only when the vice state is dragging or
            // opening.
            if (viceState.isDragging || viceState.isOpening) {
                float headerTriggerRate = layout.o0;
                // Rates below 10 multiply the header height; larger rates are absolute pixels.
                // With height 100, rate 1.0 gives a threshold of 100, while rate 150 gives 150.
                if (spinner > (headerTriggerRate < 10.0F ? headerTriggerRate * layout.g0 : headerTriggerRate)) {
                    if (layout.x0 != RefreshState.ReleaseToTwoLevel) {
                        layout.w0.setState(RefreshState.ReleaseToRefresh);
                    }
                } else {
                    float footerTriggerRate = layout.p0;
                    // The footer side compares the negated value. For example, -130 with footer
                    // height 100 and rate 1.2 gives 130 > 120, so ReleaseToLoad.
                    if (-spinner > (footerTriggerRate < 10.0F ? footerTriggerRate * layout.i0 : footerTriggerRate)
                            && !layout.T) {
                        layout.w0.setState(RefreshState.ReleaseToLoad);
                    } else if (spinner < 0 && !layout.T) {
                        layout.w0.setState(RefreshState.PullUpToLoad);
                    } else if (spinner > 0) {
                        layout.w0.setState(RefreshState.PullDownToRefresh);
                    }
                }
            }
        }
        RefreshContent content = layout.t0;
        SpinnerStyle translate = SpinnerStyle.Translate;
        if (content != null) {
            int contentSpinner;
            boolean moveContent;
            // The header side decides first. The footer block below may override it for values of
            // 0 or less, since 0 enters both blocks.
            if (spinner >= 0) {
                if (layout.n(layout.F, layout.r0)) {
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
            if (spinner <= 0) {
                if (layout.n(layout.G, layout.s0)) {
                    contentSpinner = spinner;
                    moveContent = true;
                } else if (oldSpinner > 0) {
                    moveContent = true;
                }
            }
            if (moveContent) {
                layout.t0.moveSpinner(contentSpinner, layout.s, layout.t);
                if (layout.T && layout.U && layout.H) {
                    RefreshComponent footer = layout.s0;
                    if (footer != null && footer.getSpinnerStyle() == translate && layout.m(layout.C)) {
                        // Clamping at 0 keeps the footer from being translated upward.
                        layout.s0.getView().setTranslationY(Math.max(0, contentSpinner));
                    }
                }
                SpinnerStyle fixedBehind = SpinnerStyle.FixedBehind;
                // A redraw is requested only when a side that is behind, or has a colour from
                // requestDrawBackground, is touched by this move.
                boolean headerBehind = layout.D && layout.r0 != null && layout.r0.getSpinnerStyle() == fixedBehind
                        || layout.A0 != 0;
                boolean footerBehind = layout.E && layout.s0 != null && layout.s0.getSpinnerStyle() == fixedBehind
                        || layout.B0 != 0;
                if (headerBehind && (contentSpinner >= 0 || oldSpinner > 0)
                        || footerBehind && (contentSpinner <= 0 || oldSpinner < 0)) {
                    layout.invalidate();
                }
            }
        }
        if ((spinner >= 0 || oldSpinner > 0) && layout.r0 != null) {
            // The header offset is clamped at 0, because negative values belong to the footer.
            int offset = Math.max(spinner, 0);
            int headerHeight = layout.g0;
            float headerMaxDragRate = layout.m0;
            // The same rate rule applies: rate 2.5 with height 100 gives a maximum drag of 250.
            int maxDragHeight = (int) (headerMaxDragRate < 10.0F ? headerMaxDragRate * headerHeight : headerMaxDragRate);
            float headerTriggerRate = layout.o0;
            // A percent of 1.0 means the trigger point is reached. Offset 50 with trigger 100
            // gives 0.5, and the value may exceed 1.
            float percent = offset * 1.0F
                    / (headerTriggerRate < 10.0F ? headerTriggerRate * headerHeight : headerTriggerRate);
            // The header is updated when m(B) passes, or after a finished refresh when not
            // dragging.
            if (layout.m(layout.B) || layout.x0 == RefreshState.RefreshFinish && !isDragging) {
                // layout.b already holds the new value, so this is a change test against
                // oldSpinner.
                if (oldSpinner != layout.b) {
                    if (layout.r0.getSpinnerStyle() == translate) {
                        layout.r0.getView().setTranslationY(layout.b);
                        if (layout.A0 != 0 && layout.u0 != null && !layout.n(layout.F, layout.r0)) {
                            layout.invalidate();
                        }
                    } else if (layout.r0.getSpinnerStyle().scale) {
                        View view = layout.r0.getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            // This fallback is used when the view carries no margin parameters.
                            params = SmartRefreshLayout.L0;
                        }
                        // The height is the value minus the vertical margins, never below 0. For
                        // example, 120 with margins of 10 and 10 gives 100.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(Math.max(layout.b - params.bottomMargin
                                        - params.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int leftMargin = params.leftMargin;
                        int top = params.topMargin + layout.k0;
                        view.layout(leftMargin, top, view.getMeasuredWidth() + leftMargin,
                                view.getMeasuredHeight() + top);
                    }
                    ((SimpleComponent) layout.r0).onMoving(isDragging, percent, offset, headerHeight, maxDragHeight);
                }
                if (isDragging && ((SimpleComponent) layout.r0).g()) {
                    int offsetX = (int) layout.j;
                    int width = layout.getWidth();
                    // A width of 0 is replaced by 1 so percentX stays finite.
                    float percentX = layout.j / (width == 0 ? 1 : width);
                    ((SimpleComponent) layout.r0).h(offsetX, percentX, width);
                }
            }
        }
        if ((spinner <= 0 || oldSpinner < 0) && layout.s0 != null) {
            // The footer offset is the positive distance pulled up, so -80 gives 80.
            int offset = -Math.min(spinner, 0);
            int footerHeight = layout.i0;
            float footerMaxDragRate = layout.n0;
            int maxDragHeight = (int) (footerMaxDragRate < 10.0F ? footerMaxDragRate * footerHeight : footerMaxDragRate);
            float footerTriggerRate = layout.p0;
            float percent = offset * 1.0F
                    / (footerTriggerRate < 10.0F ? footerTriggerRate * footerHeight : footerTriggerRate);
            // The footer is updated when m(C) passes, or after a finished load when not dragging.
            if (layout.m(layout.C) || layout.x0 == RefreshState.LoadFinish && !isDragging) {
                if (oldSpinner != layout.b) {
                    if (layout.s0.getSpinnerStyle() == translate) {
                        layout.s0.getView().setTranslationY(layout.b);
                        if (layout.B0 != 0 && layout.u0 != null && !layout.n(layout.G, layout.s0)) {
                            layout.invalidate();
                        }
                    } else if (layout.s0.getSpinnerStyle().scale) {
                        View view = layout.s0.getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = SmartRefreshLayout.L0;
                        }
                        // Same height rule as the header, using the negated value.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(Math.max(-layout.b - params.bottomMargin
                                        - params.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int leftMargin = params.leftMargin;
                        int topMargin = params.topMargin;
                        // The footer's bottom edge stays fixed, so its top rises as its height
                        // grows.
                        int bottom = layout.getMeasuredHeight() + topMargin - layout.l0;
                        view.layout(leftMargin, bottom - view.getMeasuredHeight(), view.getMeasuredWidth() + leftMargin,
                                bottom);
                    }
                    ((SimpleComponent) layout.s0).onMoving(isDragging, percent, offset, footerHeight, maxDragHeight);
                }
                if (isDragging && ((SimpleComponent) layout.s0).g()) {
                    int offsetX = (int) layout.j;
                    int width = layout.getWidth();
                    float percentX = layout.j / (width == 0 ? 1 : width);
                    ((SimpleComponent) layout.s0).h(offsetX, percentX, width);
                }
            }
        }
    }

    @Override
    public void onTimerShaftBarStart() {
        ((DevicePlayBackCloudActivity) this.owner).dragging = true;
    }

    @Override
    public void onTimerShaftBarMove(long from, long to) {
    }

    /**
     * Stores a background colour for the header or the footer. The Paint is created lazily and
     * only for a non-zero colour, and a colour of 0 is still stored. Components matching neither
     * are ignored.
     */
    public void requestDrawBackground(SimpleComponent component, int color) {
        SmartRefreshLayout layout = (SmartRefreshLayout) this.owner;
        if (layout.u0 == null && color != 0) {
            layout.u0 = new Paint();
        }
        // The header is checked first, so a component equal to both only updates the header
        // colour.
        if (component.equals(layout.r0)) {
            layout.A0 = color;
            return;
        }
        if (component.equals(layout.s0)) {
            layout.B0 = color;
        }
    }

    /** Plays the recording at the time where the time shaft bar stopped, or the nearest one after it. */
    @Override
    public void onTimerShaftBarStop(Calendar calendar) {
        // The calendar is cloned so later changes to the passed instance do not move
        // currentCalendar.
        Calendar stopCalendar = (Calendar) calendar.clone();
        DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity) this.owner;
        activity.currentCalendar = stopCalendar;
        Logger.log("onTimerShaftBarStop()\u5f53\u524d\u65f6\u95f4=" + activity.currentCalendar.getTime());
        List<CloudRecordFileModel> recordFiles = activity.taskRecordFileModels;
        // With no records, the position becomes -1 and a message is shown.
        if (recordFiles.size() > 0) {
            ArrayList<TimeShaftItem> items = activity.binding.timeShaftBar.getmTimeShaftItems();
            // With no bar items, only the dragging flag is reset below.
            if (items != null && items.size() > 0) {
                Calendar current = activity.currentCalendar;
                int index = com.bumptech.glide.d.j(items, current);
                Calendar startCalendar = items.get(index).startCalendar;
                Calendar endCalendar = items.get(index).endCalendar;
                Log.d("PlayCloudVideoFragment",
                        androidx.activity.a_2.w(index, "isInVideoArea: ", "startCalendar ")
                                .append(startCalendar.getTimeInMillis())
                                .append("endCalendar").append(endCalendar.getTimeInMillis()).toString());
                List<CloudRecordFileModel> recordFiles2 = activity.taskRecordFileModels2;
                List<CloudRecordFileModel> recordFiles1 = activity.taskRecordFileModels1;
                // The bounds are strict, so a time equal to a start or end takes the nearest-clip
                // branch. Inside this branch totalTime is therefore positive.
                if (current.getTimeInMillis() < endCalendar.getTimeInMillis()
                        && current.getTimeInMillis() > startCalendar.getTimeInMillis()) {
                    int prePosition = activity.currentPosition;
                    activity.currentPosition = com.bumptech.glide.d.j(items, activity.currentCalendar);
                    Calendar start = items.get(activity.currentPosition).startCalendar;
                    Calendar end = items.get(activity.currentPosition).endCalendar;
                    long begTime = start.getTimeInMillis();
                    long endTime = end.getTimeInMillis();
                    long totalTime = end.getTimeInMillis() - start.getTimeInMillis();
                    long currentTime = activity.currentCalendar.getTimeInMillis() - start.getTimeInMillis();
                    // Progress is a whole percentage: currentTime 30 000 of totalTime 120 000
                    // gives 25.
                    activity.progress = (int) (100L * currentTime / totalTime);
                    Logger.log(androidx.activity.a_2.w(prePosition, "onCardActionStop prePosition = ",
                            ", currentPosition = ").append(activity.currentPosition).toString());
                    // In the same clip the player seeks in place instead of reloading, unless
                    // playback has completed.
                    if (activity.currentPosition == prePosition) {
                        Logger.log("onCardActionStop \u540c\u4e00\u4e2a\u7247\u6bb5\u76f4\u63a5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek");
                        if (!activity.binding.videoPlayer.isBufferingPaused() && !activity.binding.videoPlayer.isPaused()) {
                            if (activity.binding.videoPlayer.isCompleted()) {
                                Logger.log("onCardActionStop \u540c\u4e00\u4e2a\u7247\u6bb5\u76f4\u63a5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek \u64ad\u653e\u5b8c\u6210\u72b6\u6001");
                                activity.binding.videoPlayer.releasePlayer();
                                activity.binding.videoPlayer.setUp(recordFiles.get(activity.currentPosition).getM3u8Path(),
                                        null);
                                StringBuilder builder = new StringBuilder("onCardActionStop isCompleted begTime = ");
                                builder.append(begTime);
                                androidx.exifinterface.media.a_2.B(builder, ",endTime = ", endTime, ",totalTime = ");
                                Logger.log(builder.append(totalTime).append(",currentTime = ").append(currentTime)
                                        .toString());
                                activity.binding.videoPlayer.start();
                                activity.binding.ivPlayPause.setSelected(false);
                                if ((CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                        || CameraModelHelp.isRealThreeScreen(activity.cameraModel))
                                        && recordFiles1.size() > activity.currentPosition) {
                                    activity.binding.videoPlayer2.releasePlayer();
                                    activity.binding.videoPlayer2.setUp(
                                            recordFiles1.get(activity.currentPosition).getM3u8Path(), null);
                                    StringBuilder builder2 = new StringBuilder("onCardActionStop isCompleted 2 begTime = ");
                                    builder2.append(begTime);
                                    androidx.exifinterface.media.a_2.B(builder2, ",endTime = ", endTime,
                                            ",totalTime = ");
                                    Logger.log(builder2.append(totalTime).append(",currentTime = ").append(currentTime)
                                            .toString());
                                    activity.binding.videoPlayer2.start();
                                }
                                if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)
                                        && recordFiles2.size() > activity.currentPosition) {
                                    StringBuilder builder2 = androidx.exifinterface.media.a_2.r(begTime,
                                            "onCardActionStop isCompleted 3 begTime = ", ",endTime = ");
                                    builder2.append(endTime);
                                    androidx.exifinterface.media.a_2.B(builder2, ",totalTime = ", totalTime,
                                            ",currentTime = ");
                                    Logger.log(builder2.append(currentTime).toString());
                                }
                            } else {
                                Logger.log("onCardActionStop \u540c\u4e00\u4e2a\u7247\u6bb5\u76f4\u63a5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek \u64ad\u653e\u72b6\u6001");
                                NiceVideoPlayer player = activity.binding.videoPlayer;
                                // The seek is proportional. Duration 60 000 with 30 000 of 120 000
                                // gives 15 000. Multiplying first keeps integer division from
                                // truncating to 0.
                                player.seekTo(player.getDuration() * currentTime / totalTime);
                                activity.binding.ivPlayPause.setSelected(false);
                                if (CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                        || CameraModelHelp.isRealThreeScreen(activity.cameraModel)) {
                                    ActivityDevicePlayBackCloudBinding binding = activity.binding;
                                    // The second player seeks using the first player's duration.
                                    binding.videoPlayer2.seekTo(binding.videoPlayer.getDuration() * currentTime / totalTime);
                                }
                                CameraModelHelp.isRealThreeScreen(activity.cameraModel);
                            }
                        } else {
                            // When paused or paused for buffering, playback is restarted instead
                            // of seeking.
                            Logger.log("onCardActionStop \u540c\u4e00\u4e2a\u7247\u6bb5\u76f4\u63a5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek \u6682\u505c\u72b6\u6001");
                            activity.binding.videoPlayer.restart();
                            activity.binding.ivPlayPause.setSelected(false);
                            if ((CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                    || CameraModelHelp.isRealThreeScreen(activity.cameraModel))
                                    && recordFiles1.size() > activity.currentPosition) {
                                StringBuilder builder = androidx.exifinterface.media.a_2.r(begTime,
                                        "onCardActionStop isPaused 2 begTime = ", ",endTime = ");
                                builder.append(endTime);
                                androidx.exifinterface.media.a_2.B(builder, ",totalTime = ", totalTime, ",currentTime = ");
                                Logger.log(builder.append(currentTime).toString());
                                activity.binding.videoPlayer2.start();
                            }
                            if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)
                                    && recordFiles2.size() > activity.currentPosition) {
                                StringBuilder builder = androidx.exifinterface.media.a_2.r(begTime,
                                        "onCardActionStop isPaused 3 begTime = ", ",endTime = ");
                                builder.append(endTime);
                                androidx.exifinterface.media.a_2.B(builder, ",totalTime = ", totalTime, ",currentTime = ");
                                Logger.log(builder.append(currentTime).toString());
                            }
                        }
                    } else {
                        Logger.log("onCardActionStop \u4e0d\u540c\u7247\u6bb5,start(position)\u5e26\u8fdb\u5ea6\u503c\u64ad\u653e");
                        // A clip is loaded only when a record exists at the new position.
                        if (recordFiles.size() > activity.currentPosition) {
                            activity.binding.videoPlayer.releasePlayer();
                            // A missing path is loaded before setUp reads it.
                            if (!recordFiles.get(activity.currentPosition).isHasM3u8Path()) {
                                activity.loadM3u8Path(recordFiles.get(activity.currentPosition));
                            }
                            activity.binding.videoPlayer.setUp(recordFiles.get(activity.currentPosition).getM3u8Path(),
                                    null);
                            StringBuilder builder = new StringBuilder("onCardActionStop begTime = ");
                            builder.append(begTime);
                            androidx.exifinterface.media.a_2.B(builder, ",endTime = ", endTime, ",totalTime = ");
                            Logger.log(builder.append(totalTime).append(",currentTime = ").append(currentTime).toString());
                            activity.binding.videoPlayer.start();
                            activity.binding.ivPlayPause.setSelected(false);
                            // No seek happens here for a new clip; the needSeek flags are set
                            // instead.
                            activity.needSeek = true;
                            if (CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                    || CameraModelHelp.isRealThreeScreen(activity.cameraModel)) {
                                if (recordFiles1.size() > activity.currentPosition) {
                                    Logger.log("onCardActionStop \u4e0d\u540c\u7247\u6bb5,taskRecordFileModels1.size() > currentPosition");
                                    activity.binding.videoPlayer2.releasePlayer();
                                    if (!recordFiles1.get(activity.currentPosition).isHasM3u8Path()) {
                                        activity.loadM3u8Path(recordFiles1.get(activity.currentPosition));
                                    }
                                    Logger.log("onCardActionStop \u4e0d\u540c\u7247\u6bb5,url = "
                                            + recordFiles1.get(activity.currentPosition).getM3u8Path());
                                    activity.binding.videoPlayer2.setUp(
                                            recordFiles1.get(activity.currentPosition).getM3u8Path(), null);
                                    activity.binding.videoPlayer2.start();
                                    activity.needSeek1 = true;
                                } else {
                                    Logger.log("onCardActionStop \u4e0d\u540c\u7247\u6bb5,taskRecordFileModels1.size() <= currentPosition");
                                }
                            }
                            if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)) {
                                int size = recordFiles2.size();
                                int position = activity.currentPosition;
                                if (size > position) {
                                    if (!recordFiles2.get(position).isHasM3u8Path()) {
                                        activity.loadM3u8Path(recordFiles2.get(activity.currentPosition));
                                    }
                                    activity.needSeek2 = true;
                                }
                            }
                        }
                    }
                } else {
                    // The stop time lies outside every clip, so the nearest clip is chosen.
                    int prePosition = activity.currentPosition;
                    Calendar target = activity.currentCalendar;
                    int position;
                    if (items.size() == 0) {
                        position = -1;
                    } else {
                        // the first item starting after the target time, or the last item
                        long targetMillis = target.getTimeInMillis();
                        // For starts 10, 20 and 30: target 25 gives lastBefore 1 and position 2,
                        // target 5 gives 0, and target 35 stays at the last index, 2.
                        int lastBefore = -1;
                        for (int i = 0; i < items.size(); i++) {
                            if (targetMillis > items.get(i).startCalendar.getTimeInMillis()) {
                                lastBefore = i;
                            }
                        }
                        position = lastBefore == -1 ? 0
                                : lastBefore == items.size() - 1 ? items.size() - 1 : lastBefore + 1;
                    }
                    activity.currentPosition = position;
                    Logger.log(androidx.activity.a_2.w(prePosition,
                            "onCardActionStop \u5bfb\u627e\u6700\u8fd1\u4e00\u6761 prePosition = ",
                            ", currentPosition = ").append(activity.currentPosition).toString());
                    // Records and bar items are indexed in parallel, so both sizes are checked
                    // before indexing.
                    if (recordFiles.size() > activity.currentPosition) {
                        if (activity.binding.timeShaftBar.getmTimeShaftItems().size() > activity.currentPosition) {
                            // The item start is cloned so snapping does not alter the bar's item.
                            // currentCalendar moves to the clip start, which makes currentTime and
                            // progress 0 below when the bar item exists.
                            Calendar itemStart = (Calendar) activity.binding.timeShaftBar.getmTimeShaftItems()
                                    .get(activity.currentPosition).startCalendar.clone();
                            itemStart.set(Calendar.SECOND, Math.toIntExact(itemStart.get(Calendar.SECOND)));
                            Logger.log("calendar:" + itemStart.getTimeInMillis());
                            activity.binding.timeShaftBar.setPlayCalendarDirect(itemStart);
                            activity.currentCalendar = itemStart;
                        }
                        Calendar start = items.get(activity.currentPosition).startCalendar;
                        Calendar end = items.get(activity.currentPosition).endCalendar;
                        long begTime = start.getTimeInMillis();
                        long endTime = end.getTimeInMillis();
                        long totalTime = end.getTimeInMillis() - start.getTimeInMillis();
                        long currentTime = activity.currentCalendar.getTimeInMillis() - start.getTimeInMillis();
                        activity.progress = (int) (100L * currentTime / totalTime);
                        Logger.log(androidx.activity.a_2.w(prePosition, "onCardActionStop prePosition = ",
                                ", currentPosition = ").append(activity.currentPosition).toString());
                        if (activity.currentPosition == prePosition) {
                            Logger.log("onCardActionStop \u4e0d\u5728\u64ad\u653e\u533a\u57df \u540c\u4e00\u4e2a\u7247\u6bb5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek");
                            if (!activity.binding.videoPlayer.isBufferingPaused()
                                    && !activity.binding.videoPlayer.isPaused()) {
                                if (activity.binding.videoPlayer.isCompleted()) {
                                    Logger.log("onCardActionStop \u4e0d\u5728\u64ad\u653e\u533a\u57df \u540c\u4e00\u4e2a\u7247\u6bb5,\u8ba1\u7b97\u8fdb\u5ea6\u503c\u76f4\u63a5seek \u64ad\u653e\u5b8c\u6210\u72b6\u6001");
                                    activity.binding.videoPlayer.releasePlayer();
                                    activity.binding.videoPlayer.setUp(
                                            recordFiles.get(activity.currentPosition).getM3u8Path(), null);
                                    StringBuilder builder = new StringBuilder("onCardActionStop isCompleted begTime = ");
                                    builder.append(begTime);
                                    androidx.exifinterface.media.a_2.B(builder, ",endTime = ", endTime,
                                            ",totalTime = ");
                                    Logger.log(builder.append(totalTime).append(",currentTime = ").append(currentTime)
                                            .toString());
                                    activity.binding.videoPlayer.start();
                                    activity.binding.ivPlayPause.setSelected(false);
                                    if ((CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                            || CameraModelHelp.isRealThreeScreen(activity.cameraModel))
                                            && recordFiles1.size() > activity.currentPosition) {
                                        activity.binding.videoPlayer2.releasePlayer();
                                        activity.binding.videoPlayer2.setUp(
                                                recordFiles1.get(activity.currentPosition).getM3u8Path(), null);
                                        StringBuilder builder2 = new StringBuilder(
                                                "onCardActionStop isCompleted 2 begTime = ");
                                        builder2.append(begTime);
                                        androidx.exifinterface.media.a_2.B(builder2, ",endTime = ", endTime,
                                                ",totalTime = ");
                                        Logger.log(builder2.append(totalTime).append(",currentTime = ")
                                                .append(currentTime).toString());
                                        activity.binding.videoPlayer2.start();
                                    }
                                    if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)
                                            && recordFiles2.size() > activity.currentPosition) {
                                        StringBuilder builder2 = androidx.exifinterface.media.a_2.r(begTime,
                                                "onCardActionStop isCompleted 3 begTime = ", ",endTime = ");
                                        builder2.append(endTime);
                                        androidx.exifinterface.media.a_2.B(builder2, ",totalTime = ", totalTime,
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
                                        && recordFiles1.size() > activity.currentPosition) {
                                    StringBuilder builder = androidx.exifinterface.media.a_2.r(begTime,
                                            "onCardActionStop isPaused 2 begTime = ", ",endTime = ");
                                    builder.append(endTime);
                                    androidx.exifinterface.media.a_2.B(builder, ",totalTime = ", totalTime,
                                            ",currentTime = ");
                                    Logger.log(builder.append(currentTime).toString());
                                    activity.binding.videoPlayer2.restart();
                                }
                                if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)
                                        && recordFiles2.size() > activity.currentPosition) {
                                    StringBuilder builder = androidx.exifinterface.media.a_2.r(begTime,
                                            "onCardActionStop isPaused 3 begTime = ", ",endTime = ");
                                    builder.append(endTime);
                                    androidx.exifinterface.media.a_2.B(builder, ",totalTime = ", totalTime,
                                            ",currentTime = ");
                                    Logger.log(builder.append(currentTime).toString());
                                }
                            }
                        } else {
                            Logger.log("onCardActionStop \u4e0d\u5728\u64ad\u653e\u533a\u57df \u4e0d\u540c\u7247\u6bb5,start(position)\u5e26\u8fdb\u5ea6\u503c\u64ad\u653e");
                            if (recordFiles.size() > activity.currentPosition) {
                                activity.binding.videoPlayer.releasePlayer();
                                if (!recordFiles.get(activity.currentPosition).isHasM3u8Path()) {
                                    activity.loadM3u8Path(recordFiles.get(activity.currentPosition));
                                }
                                activity.binding.videoPlayer.setUp(
                                        recordFiles.get(activity.currentPosition).getM3u8Path(), null);
                                StringBuilder builder = new StringBuilder("onCardActionStop begTime = ");
                                builder.append(begTime);
                                androidx.exifinterface.media.a_2.B(builder, ",endTime = ", endTime, ",totalTime = ");
                                Logger.log(builder.append(totalTime).append(",currentTime = ").append(currentTime)
                                        .toString());
                                activity.binding.videoPlayer.start();
                                activity.binding.ivPlayPause.setSelected(false);
                                activity.needSeek = true;
                                if ((CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel)
                                        || CameraModelHelp.isRealThreeScreen(activity.cameraModel))
                                        && recordFiles1.size() > activity.currentPosition) {
                                    activity.binding.videoPlayer2.releasePlayer();
                                    if (!recordFiles1.get(activity.currentPosition).isHasM3u8Path()) {
                                        activity.loadM3u8Path(recordFiles1.get(activity.currentPosition));
                                    }
                                    activity.binding.videoPlayer2.setUp(
                                            recordFiles1.get(activity.currentPosition).getM3u8Path(), null);
                                    activity.binding.videoPlayer2.start();
                                    activity.needSeek1 = true;
                                }
                                if (CameraModelHelp.isRealThreeScreen(activity.cameraModel)) {
                                    int size = recordFiles2.size();
                                    int currentPosition = activity.currentPosition;
                                    if (size > currentPosition) {
                                        if (!recordFiles2.get(currentPosition).isHasM3u8Path()) {
                                            activity.loadM3u8Path(recordFiles2.get(activity.currentPosition));
                                        }
                                        activity.needSeek2 = true;
                                    }
                                }
                            }
                        }
                    } else {
                        // This is reached only when no record exists at the chosen position.
                        ToastUtil.show("\u8be5\u65f6\u95f4\u70b9\u6ca1\u6709\u5f55\u50cf");
                    }
                }
            }
        } else {
            activity.currentPosition = -1;
            ToastUtil.show("\u8be5\u65f6\u95f4\u70b9\u6ca1\u6709\u5f55\u50cf");
        }
        // Cleared on every path, pairing with onTimerShaftBarStart setting it.
        activity.dragging = false;
    }

    /** Switches the refresh layout to the given state, keeping it as vice state where it may not apply yet. */
    public void setState(RefreshState state) {
        // The switch is tied to RefreshState declaration order, so reordering the constants
        // changes which case runs. Ordinal 8 and anything above 12 are applied directly.
        int ordinal = state.ordinal();
        SmartRefreshLayout layout = (SmartRefreshLayout) this.owner;
        switch (ordinal) {
            case 0: {
                RefreshState currentState = layout.x0;
                RefreshState none = RefreshState.None;
                // At offset 0, None is applied now. Otherwise the offset is animated back to 0 and
                // no state is set here.
                if (currentState != none && layout.b == 0) {
                    layout.p(none);
                    break;
                }
                if (layout.b != 0) {
                    animSpinner(0);
                }
                break;
            }
            case 1:
                // Header states apply at once only when the current state is not opening and m(B)
                // passes; otherwise they are kept as the vice state.
                if (!layout.x0.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.PullDownToRefresh);
                    break;
                }
                layout.setViceState(RefreshState.PullDownToRefresh);
                break;
            case 2:
                if (layout.m(layout.C)) {
                    RefreshState currentState = layout.x0;
                    // Footer states are also held back while finishing, and whenever T, H and U
                    // are all set.
                    if (!currentState.isOpening && !currentState.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                        layout.p(RefreshState.PullUpToLoad);
                        break;
                    }
                }
                layout.setViceState(RefreshState.PullUpToLoad);
                break;
            case 3:
                if (!layout.x0.isOpening && layout.m(layout.B)) {
                    // Canceled states are passed through at once: they are applied, then
                    // setState(None) sets None or animates back.
                    layout.p(RefreshState.PullDownCanceled);
                    setState(RefreshState.None);
                    break;
                }
                layout.setViceState(RefreshState.PullDownCanceled);
                break;
            case 4:
                if (layout.m(layout.C) && !layout.x0.isOpening && (!layout.T || !layout.H || !layout.U)) {
                    layout.p(RefreshState.PullUpCanceled);
                    setState(RefreshState.None);
                    break;
                }
                layout.setViceState(RefreshState.PullUpCanceled);
                break;
            case 5:
                if (!layout.x0.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.ReleaseToRefresh);
                    break;
                }
                layout.setViceState(RefreshState.ReleaseToRefresh);
                break;
            case 6:
                if (layout.m(layout.C)) {
                    RefreshState currentState = layout.x0;
                    if (!currentState.isOpening && !currentState.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                        layout.p(RefreshState.ReleaseToLoad);
                        break;
                    }
                }
                layout.setViceState(RefreshState.ReleaseToLoad);
                break;
            case 7:
                if (!layout.x0.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.ReleaseToTwoLevel);
                    break;
                }
                layout.setViceState(RefreshState.ReleaseToTwoLevel);
                break;
            case 9:
                if (!layout.x0.isOpening && layout.m(layout.B)) {
                    layout.p(RefreshState.RefreshReleased);
                    break;
                }
                layout.setViceState(RefreshState.RefreshReleased);
                break;
            case 10:
                if (!layout.x0.isOpening && layout.m(layout.C)) {
                    layout.p(RefreshState.LoadReleased);
                    break;
                }
                layout.setViceState(RefreshState.LoadReleased);
                break;
            case 11:
                // Refreshing and loading are delegated with true instead of going through p.
                layout.setStateRefreshing(true);
                break;
            case 12:
                layout.setStateLoading(true);
                break;
            default:
                layout.p(state);
                break;
        }
    }

    public MultiCallback(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    /**
     * Default owners: type 19 gets the shared holder instance, type 20 an empty ArrayList (the
     * shape apply expects), and every other type an empty ArrayDeque.
     */
    public MultiCallback(int type) {
        this.type = type;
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
