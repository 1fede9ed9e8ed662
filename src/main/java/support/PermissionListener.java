package support;

/**
 * Marker type of PopSharePermission's listener: a DispatchingCallback whose target is a DeviceShareActivity.
 */
public interface PermissionListener {
}
