// Part of the XXPermissions stand-in (com.hjq.permissions): a headless fragment that opens the
// settings pages of the special permissions, then asks the runtime ones, and reports the result.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_SETTINGS = 1025;
    private static final int REQUEST_RUNTIME = 1026;

    private List<String> permissions;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private final List<String> pendingSpecial = new ArrayList<>();

    static void request(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        for (String permission : permissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)) {
                fragment.pendingSpecial.add(permission);
            }
        }
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    static void openSettings(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.pageCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // Recreated by the system without its request: nothing to finish.
            detach();
            return;
        }
        if (pageCallback != null) {
            startActivityForResult(XXPermissions.settingsIntent(getActivity(), permissions), REQUEST_SETTINGS);
        } else {
            next();
        }
    }

    /** One settings page per special permission, then the runtime dialog for the rest. */
    private void next() {
        if (!pendingSpecial.isEmpty()) {
            List<String> one = new ArrayList<>();
            one.add(pendingSpecial.remove(0));
            startActivityForResult(XXPermissions.settingsIntent(getActivity(), one), REQUEST_SETTINGS);
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (XXPermissions.isSpecial(permission) || XXPermissions.isGranted(getActivity(), permission)) {
                continue;
            }
            for (String name : XXPermissions.runtimeNames(permission)) {
                if (!runtime.contains(name)) {
                    runtime.add(name);
                }
            }
        }
        if (runtime.isEmpty()) {
            finish();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SETTINGS) {
            return;
        }
        if (pageCallback != null) {
            OnPermissionPageCallback page = pageCallback;
            boolean granted = XXPermissions.isGranted(getActivity(), permissions);
            detach();
            if (granted) {
                page.onGranted();
            } else {
                page.onDenied();
            }
            return;
        }
        next();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        if (requestCode == REQUEST_RUNTIME) {
            finish();
        }
    }

    private void finish() {
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!XXPermissions.isSpecial(permission)) {
                    for (String name : XXPermissions.runtimeNames(permission)) {
                        doNotAskAgain |= !activity.shouldShowRequestPermissionRationale(name);
                    }
                }
            }
        }
        OnPermissionCallback result = callback;
        detach();
        if (!granted.isEmpty()) {
            result.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            result.onDenied(denied, doNotAskAgain);
        }
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
