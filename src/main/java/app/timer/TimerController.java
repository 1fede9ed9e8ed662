package app.timer;

/**
 * Report timer of the push SDK's client report (DelayedTaskRunnable kinds 2 and 3 start and stop
 * it); the reporting itself belongs to the push stand-in, so only the state is kept.
 */
public final class TimerController {
    public static int timerId;
    public boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
