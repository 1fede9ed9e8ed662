package lifecycle;

/**
 * A screen that wants to know when the whole app goes to the background.
 */
public interface DeviceCallbackListener {
    void onBecameBackground();
}
