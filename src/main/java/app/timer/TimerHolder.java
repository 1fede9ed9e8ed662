package app.timer;

/**
 * A scheduled upload of a TimerController: kind 0 uploads the event records, kind 1 the perf
 * records. DelayedTaskRunnable starts or stops its controller.
 */
public final class TimerHolder implements Runnable {
    public final TimerController controller;
    public final int kind;

    public TimerHolder(TimerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    /** The id the scheduler knows this upload by. */
    @Override
    public String toString() {
        return kind == 0 ? "100888" : "100889";
    }

    @Override
    public void run() {
        if (kind == 0) {
            controller.flushEvents();
        } else {
            controller.flushPerf();
        }
    }
}
