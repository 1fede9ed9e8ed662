package app.state;

/**
 * A network state snapshot handed to NetworkListener: 1 after a network becomes available, 2
 * after it is lost.
 */
public final class DeviceStateInfo {

    public int state;

    public DeviceStateInfo(int state) {
        this.state = state;
    }
}
