// Stands in for XXPermissions' OnPermissionPageCallback (com.hjq.permissions): the outcome of
// sending the user to the permission settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
