package app.support;

/**
 * Called from PopDeviceCall with the option picked: 1 for the first button, 2 for the second.
 */
public interface DeviceCallListener {
    void onOptionSelected(int option);
}
