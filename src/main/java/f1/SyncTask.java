package f1;

/**
 * A job another thread waits for (DispatchTask kind 22 opens the condition after it).
 */
public interface SyncTask {
    void run();
}
