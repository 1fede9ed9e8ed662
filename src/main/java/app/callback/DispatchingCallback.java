/*
 * Routes callbacks from many listener interfaces through one object. The `kind` value given at
 * construction picks which concrete screen `target` is cast to and which of its methods runs.
 * `onIndexSelected`, `apply`, `onRefresh` and `onGranted` switch on `kind`. The sound, `create`,
 * device-select and insets callbacks ignore it and cast `target` directly. A caller must pair each
 * `kind` with a `target` of the matching type, or the cast throws `ClassCastException` when the
 * callback fires.
 */
package app.callback;

import listener.CloudTabClickListener;
import support.PermissionListener;
import android.content.Intent;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import lanberen.ui.OnRefreshListener;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ICloudDownloadCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.manager.cloud.CloudManager;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.lanberen.qsw.activity.DeviceBindInfoActivity;
import com.lanberen.qsw.activity.DeviceConnectWifiActivity;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import com.lanberen.qsw.activity.DeviceSettingSoundActivity;
import com.lanberen.qsw.activity.DeviceSettingStandbyScreenActivity;
import com.lanberen.qsw.activity.DeviceSettingStoreActivity;
import com.lanberen.qsw.activity.IncomingCallActivity;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.activity.OrderDetaiActivity;
import com.lanberen.qsw.fragment.FragmentDeviceCoupon;
import com.lanberen.qsw.fragment.FragmentOrderCloud;
import com.lanberen.qsw.fragment.FragmentOrderFlow;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.SoundAlertsEntity;

import app.device.callback.SoundAlertsSaveCallback;

import java.util.ArrayList;
import java.util.List;

import app.support.IndexCallback;
import app.support.DeviceSelectListener;
import app.support.ActionListener;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import com.lanberen.qsw.fragment.FragmentCloudStorage;


// Shared callback whose behaviour is selected by "kind"
public final class DispatchingCallback implements EventListener.Factory, FFmpegSessionCompleteCallback, OnApplyWindowInsetsListener, OnPermissionCallback, CloudTabClickListener, IndexCallback, ActionListener, OnRefreshListener, DeviceSelectListener, PermissionListener {
    /**
     * The switches in this class test the values 1, 4, 5, 7, 11, 12, 14 and 15. Any other value
     * falls into the default branch of whichever method is called.
     */
    public final int kind;
    /**
     * Held as a plain `Object` and cast per callback, so nothing checks its type before a callback
     * fires.
     */
    public final Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onIndexSelected(int sel) {
        // Kind 7 drives the standby-screen options. Every other kind treats `target` as the
        // storage settings screen.
        switch (kind) {
            case 7: {
                final DeviceSettingStandbyScreenActivity host = (DeviceSettingStandbyScreenActivity) target;
                // Options 1 to 3 pass mode 0 with the fixed values 900, 1800 and 3600. Option 4
                // passes mode 1 with the host's own `durationSeconds`. Any other index changes
                // nothing.
                if (sel == 1) {
                    host.setScreenSaverOption(0, 900, host.selectedId);
                    return;
                } else if (sel == 2) {
                    host.setScreenSaverOption(0, 1800, host.selectedId);
                    return;
                } else if (sel == 3) {
                    host.setScreenSaverOption(0, 3600, host.selectedId);
                    return;
                } else if (sel == 4) {
                    host.setScreenSaverOption(1, host.durationSeconds, host.selectedId);
                    return;
                } else {
                    return;
                }
            }
            default: {
                final DeviceSettingStoreActivity host = (DeviceSettingStoreActivity) target;
                // The index-to-mode mapping is not the identity: 1 sends mode 2, 2 sends 3 and 3
                // sends 1. Other indexes are ignored.
                if (sel == 1) {
                    host.setStorageMode(2);
                    return;
                } else if (sel == 2) {
                    host.setStorageMode(3);
                    return;
                } else if (sel == 3) {
                    host.setStorageMode(1);
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void apply(FFmpegSession session) {
        // Only kind 1 hands the finished session to the result handler. All other kinds treat
        // `target` as a download callback.
        switch (kind) {
            case 1: {
                CloudManager.handleResultSession((IResultCallback) target, session);
                break;
            }
            default: {
                CloudManager.handleDownloadSession((ICloudDownloadCallback) target, session);
                break;
            }
        }
    }

    /** The sound list's row tap is the sound choice. */
    @Override
    public void onItemClick(int position) {
        onSoundSelected(position);
    }

    @Override
    public void onSoundSelected(final int sel) {
        // An index outside `alertItems` throws from `get` before any request is made.
        final DeviceSettingSoundActivity host = (DeviceSettingSoundActivity) target;
        ArrayList<SoundAlertsEntity> oldList = host.alertItems;
        // Tapping the entry that is already selected sends no request.
        if (oldList.get(sel).isSelected()) {
            return;
        }
        final SoundAlertsEntity selectedEntity = oldList.get(sel);
        // The save goes to the device with the entity's id and the host's `grid`. Follow-up work
        // after the save is left to `SoundAlertsSaveCallback`, which gets both the host and the
        // chosen entity.
        ZtAppSdk.getInstance().getDeviceControlManager(host.cameraModel).setSoundAlertsConfig(host.cameraModel.getDdnsHost(), host.cameraModel.getUid(), selectedEntity.getId(), host.grid, new SoundAlertsSaveCallback(host, selectedEntity));
    }

    @Override
    public EventListener create(Call call) {
        // Every call, for any `Call`, gets the same listener instance back.
        return (EventListener) target;
    }

    @Override
    public void onDeviceSelected(DeviceInfoEntity device) {
        // The picked device is bound in the cloud-storage screen.
        ((FragmentCloudStorage) target).bindDeviceInfo(device);
    }

    @Override
    public void onRefresh() {
        final FragmentDeviceCoupon host;
        switch (kind) {
            case 11: {
                ((MsgDetectActivity) target).loadMessages();
                return;
            }
            case 12: {
                ((OrderDetaiActivity) target).loadOrder();
                return;
            }
            case 14: {
                host = (FragmentDeviceCoupon) target;
                // The page is reset to 1 before reloading, so a pull-to-refresh starts from the
                // first page. `from == 1` loads the coupon list, and any other value loads the
                // flow list.
                host.page = 1;
                if (host.from == 1) {
                    host.loadCoupons();
                    return;
                } else {
                    host.loadCouponsFlow();
                    return;
                }
            }
            case 15: {
                ((FragmentOrderCloud) target).loadOrders();
                return;
            }
            default: {
                ((FragmentOrderFlow) target).loadFlowOrders();
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The padding goes on `target`, not on the view `v` the insets were dispatched to. Left
        // and right padding are forced to 0, and the insets are returned unchanged.
        int top = insets.getSystemWindowInsetTop();
        int bottom = insets.getSystemWindowInsetBottom();
        ((View) target).setPadding(0, top, 0, bottom);
        return insets;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        switch (kind) {
            case 4: {
                final DeviceBindInfoActivity host = (DeviceBindInfoActivity) target;
                // When `allGranted` is false, none of the branches does anything.
                if (allGranted) {
                    Intent intent = new Intent(host, DeviceConnectWifiActivity.class);
                    // The "data" extra is added only when the host has a device entity, so the
                    // next screen must cope with its absence.
                    intent.putExtra("uid", host.id);
                    DeviceInfoEntity deviceInfoEntity = host.deviceInfoEntity;
                    if (deviceInfoEntity != null) {
                        intent.putExtra("data", deviceInfoEntity);
                    }
                    host.startActivity(intent);
                }
                return;
            }
            case 5: {
                final DeviceConnectWifiActivity host = (DeviceConnectWifiActivity) target;
                if (allGranted) {
                    host.checkBluetoothAndConnect();
                }
                return;
            }
            default: {
                final IncomingCallActivity host = (IncomingCallActivity) target;
                if (allGranted) {
                    Intent intent = new Intent(host, DevicePlayCallActivity.class);
                    intent.putExtra("data", host.device);
                    intent.putExtra("from", 1);
                    host.startActivity(intent);
                    // The incoming-call screen finishes after launching the call screen, so Back
                    // does not return to it.
                    host.finish();
                }
                return;
            }
        }
    }
}
