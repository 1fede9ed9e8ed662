/*
 * Receives a Task when notified of its completion.
 */
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
