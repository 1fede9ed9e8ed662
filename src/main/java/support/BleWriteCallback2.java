package support;

/**
 * Marker type of PopHourPick's time listener: a MultiCallback whose target is a DeviceSettingCruiseActivity.
 */
public interface BleWriteCallback2 {
}
