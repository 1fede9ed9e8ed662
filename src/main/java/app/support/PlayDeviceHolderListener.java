package app.support;

/**
 * 云台弹窗的操作对象 (DevicePlayActivity2)
 */
public interface PlayDeviceHolderListener {
}
