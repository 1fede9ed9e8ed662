package app.wheel;

import java.util.ArrayList;

/**
 * Builds a header list: names and values alternate in items. DispatchHandler(ArrayWheelAdapter)
 * turns it into the finished headers.
 */
public final class ArrayWheelAdapter {
    public final ArrayList items = new ArrayList(20);

    public final int kind;

    public ArrayWheelAdapter(int kind) {
        this.kind = kind;
    }
}
