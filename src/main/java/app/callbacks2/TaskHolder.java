package app.callbacks2;

/**
 * A task's running flag; DelayedTaskRunnable's default kind clears it.
 */
public final class TaskHolder {
    public boolean running;
}
