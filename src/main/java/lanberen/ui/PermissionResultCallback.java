package lanberen.ui;

/**
 * Called by DragRelativeLayout when its view is clicked without a drag.
 */
public interface PermissionResultCallback {
    public void onPermissionGranted();
}
