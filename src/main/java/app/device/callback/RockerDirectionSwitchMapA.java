/*
 * Lookup table from a RockerEvent ordinal to index 1 to 4 for up, left, down and right; any
 * entries not set stay 0.
 */
package app.device.callback;

import com.lanberen.qsw.weight.RockerView;

// Maps each rocker direction's ordinal to its switch case index.
public abstract class RockerDirectionSwitchMapA {
    public static final int[] MAP = new int[RockerView.RockerEvent.values().length];

    static {
        // Each entry has its own try, so a direction missing from the enum at runtime skips only
        // that entry.
        try {
            MAP[RockerView.RockerEvent.DIRECTION_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MAP[RockerView.RockerEvent.DIRECTION_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MAP[RockerView.RockerEvent.DIRECTION_DOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MAP[RockerView.RockerEvent.DIRECTION_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
