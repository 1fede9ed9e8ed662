package listener;

/**
 * Told when the thing it listens to is dismissed.
 */
public interface ClickListener {
    void onDismiss();
}
