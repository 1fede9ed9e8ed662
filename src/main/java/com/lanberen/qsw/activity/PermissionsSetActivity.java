/*
 * Shows a list of the app's permissions, each with an icon, a title and a reason, and tracks
 * whether each one is on. onCreate builds the list in a fixed order, adds two extra rows only on
 * xiaomi or vivo devices, fills in the states through refreshPermissionStates and then asks for
 * the notification permission. Tapping a row sends the user to system settings and sets
 * pendingRefresh, so onResume reads the states again when the user comes back. onCreate,
 * onItemClick and refreshPermissionStates all rely on the same row positions, so reordering the
 * list means changing all three.
 */
package com.lanberen.qsw.activity;

import app.util.Logger;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.PermissionsAdapter;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityPermissionsSetBinding;
import com.lanberen.qsw.model.PermissionsEntity;

import java.util.ArrayList;
import java.util.List;

import listener.CloudTabClickListener;

import result.PermissionResultCallback;

import app.phone.PhoneStateUtils;

import launcher.CallLauncher;

import permission.PermissionRequester;

public class PermissionsSetActivity extends BaseTitleActivity implements CloudTabClickListener {
    public ActivityPermissionsSetBinding binding;
    public PermissionsAdapter adapter;

    /**
     * Set by any row tap and never cleared in this class, so after the first tap every later
     * onResume reads the permission states again.
     */
    public boolean pendingRefresh = false;
    /**
     * The adapter uses this list directly. Indices 0 to 6 are always present, and 7 and 8 exist
     * only on xiaomi or vivo devices, which matches the brand guard in refreshPermissionStates.
     */
    public final ArrayList<PermissionsEntity> permissionList = new ArrayList<>();

    @Override
    public final void onItemClick(int position) {
        // Position 2 is the storage row, which opens the all-files access screen for this package.
        // Other rows, and any failure to start that screen, fall back to the general app settings
        // page.
        if (position == 2) {
            try {
                Intent intent =
                        new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                CallLauncher.openAppSettings(this);
            }
        } else {
            CallLauncher.openAppSettings(this);
        }
        // The row is marked on as soon as settings opens. The refresh in onResume turns it off
        // again only if the permission is still denied.
        permissionList.get(position).setOpen(true);
        pendingRefresh = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated and bound by hand. A missing list view fails at once with its
        // resource name, instead of causing a null dereference later.
        View view = getLayoutInflater().inflate(2131492966, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297938);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131297938);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout root = (RelativeLayout) view;
        binding = new ActivityPermissionsSetBinding(root, recyclerView);
        setActivityView(root);
        setTitleBarColor(getResources().getColor(R.color.white));
        setTitleText("系统权限");
        // The adapter holds this same list instance, so later changes to permissionList show on
        // screen after notifyDataSetChanged.
        adapter = new PermissionsAdapter(2131493069, permissionList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        Logger.debug("后台弹出服务=" + PhoneStateUtils.canBackgroundPopup(this));
        Logger.debug("锁屏=" + PhoneStateUtils.canShowOnLockScreen(this));
        // Every entry starts as on. refreshPermissionStates then turns off the ones that are
        // denied.
        PermissionsEntity permissionsEntity =
                new PermissionsEntity(
                        2131231490, "访问位置信息权限",
                        "在给设备配网的过程中，用于自动获取当前手机连接wifi的名称", true);
        PermissionsEntity permissionsEntity2 =
                new PermissionsEntity(
                        2131231488, "使用相机权限",
                        "在绑定设备过程中，用于扫描二维码以进行设备添加", true);
        PermissionsEntity permissionsEntity3 =
                new PermissionsEntity(
                        2131231491, "访问相册权限",
                        "用于在视频截图、视频录像、扫一扫等场景下，读写相册里面的照片和文件", true);
        PermissionsEntity permissionsEntity4 =
                new PermissionsEntity(
                        2131231493, "访问麦克风权限",
                        "在手机与设备进行语音对讲，视频通话场景中，通过麦克风来实现对设备的对讲功能", true);
        PermissionsEntity permissionsEntity5 =
                new PermissionsEntity(
                        2131231487, "蓝牙权限",
                        "用于连接设备以及对设备进行WIFI配网", true);
        PermissionsEntity permissionsEntity6 =
                new PermissionsEntity(
                        2131231492, "使用通知权限",
                        "用于接收设备触发的警报通知，呼叫通知，便于用户及时收到警告消息或呼叫", true);
        PermissionsEntity permissionsEntity7 =
                new PermissionsEntity(
                        2131231489, "悬浮框权限",
                        "用于接听视频呼叫", true);
        PermissionsEntity permissionsEntity8 =
                new PermissionsEntity(
                        2131231486, "后台弹出权限",
                        "用于在后台状态下接听视频呼叫", true);
        PermissionsEntity permissionsEntity9 =
                new PermissionsEntity(
                        2131231494, "锁屏显示权限",
                        "用于在锁屏状态下接听视频呼叫", true);
        permissionList.add(permissionsEntity);
        permissionList.add(permissionsEntity2);
        permissionList.add(permissionsEntity3);
        permissionList.add(permissionsEntity4);
        // Notification is added before bluetooth, so notification sits at index 4 and bluetooth at
        // index 5, which is the mapping refreshPermissionStates uses.
        permissionList.add(permissionsEntity6);
        permissionList.add(permissionsEntity5);
        permissionList.add(permissionsEntity7);
        // background popup and lock screen entries only exist on these brands
        if (PhoneStateUtils.isBrand("xiaomi") || PhoneStateUtils.isBrand("vivo")) {
            permissionList.add(permissionsEntity8);
            permissionList.add(permissionsEntity9);
        }
        refreshPermissionStates();
        adapter.notifyDataSetChanged();

        // The notification permission is requested each time this screen is created, whatever the
        // row states are.
        PermissionRequester.prepare(XXPermissions.with(this)
                .permission(Permission.POST_NOTIFICATIONS))
                .request(new PermissionResultCallback(13));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // States are read again only after a row tap, because that is the one path in this class
        // that leaves the app for settings.
        if (pendingRefresh) {
            refreshPermissionStates();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps each denied permission to its row index and turns that row off. For rows 0 to 6 it
     * never turns a row on, so they stay on unless a matching permission is denied. Several
     * permissions can share a row: any one of the three bluetooth permissions being denied turns
     * off row 5.
     */
    public final void refreshPermissionStates() {
        String[] permissionArray = new String[]{
                Permission.ACCESS_FINE_LOCATION,   // 位置权限
                Permission.CAMERA,
                // 存储权限
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.MANAGE_EXTERNAL_STORAGE,
                Permission.RECORD_AUDIO,
                Permission.BLUETOOTH_SCAN,         // 蓝牙扫描
                Permission.BLUETOOTH_CONNECT,      // 蓝牙连接
                Permission.BLUETOOTH_ADVERTISE,
                Permission.POST_NOTIFICATIONS,     // 通知权限
                Permission.SYSTEM_ALERT_WINDOW
        };
        // Only the permissions in this array that are not granted come back here. A null result
        // leaves rows 0 to 6 unchanged.
        List<String> denied = XXPermissions.getDenied(this, permissionArray);
        if (denied != null) {
            for (String s : denied) {
                Logger.debug("s=====" + s);
                if (Permission.ACCESS_FINE_LOCATION.equals(s)) {
                    permissionList.get(0).setOpen(false);
                } else if (Permission.CAMERA.equals(s)) {
                    permissionList.get(1).setOpen(false);
                } else if (Permission.WRITE_EXTERNAL_STORAGE.equals(s) ||
                        Permission.MANAGE_EXTERNAL_STORAGE.equals(s)) {
                    // Below Android 10, either storage permission being denied turns off row 2.
                    // From Android 10 on, only all-files access counts, so a denied
                    // WRITE_EXTERNAL_STORAGE alone leaves the row on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        permissionList.get(2).setOpen(false);
                    } else {
                        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(s)) {
                            permissionList.get(2).setOpen(false);
                        }
                    }

                } else if (Permission.RECORD_AUDIO.equals(s)) {
                    permissionList.get(3).setOpen(false);
                } else if (Permission.POST_NOTIFICATIONS.equals(s)) {
                    permissionList.get(4).setOpen(false);
                } else if (Permission.BLUETOOTH_SCAN.equals(s) ||
                        Permission.BLUETOOTH_CONNECT.equals(s) ||
                        Permission.BLUETOOTH_ADVERTISE.equals(s)) {
                    permissionList.get(5).setOpen(false);
                } else if (Permission.SYSTEM_ALERT_WINDOW.equals(s)) {
                    permissionList.get(6).setOpen(false);
                }
            }
        }
        // Rows 7 and 8 are set both ways from the phone's own checks, under the same brand test
        // used in onCreate. Without that test, index 7 would be out of range on other brands.
        if (PhoneStateUtils.isBrand("xiaomi") || PhoneStateUtils.isBrand("vivo")) {
            boolean b = PhoneStateUtils.canBackgroundPopup(this);
            permissionList.get(7).setOpen(b);
            boolean c = PhoneStateUtils.canShowOnLockScreen(this);
            permissionList.get(8).setOpen(c);
        }
    }

}
