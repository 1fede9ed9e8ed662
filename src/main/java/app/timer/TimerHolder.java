package app.timer;

/**
 * Holds the TimerController that a DelayedTaskRunnable starts or stops.
 */
public final class TimerHolder {
    public final TimerController controller;

    public TimerHolder(TimerController controller) {
        this.controller = controller;
    }
}
