package app.dialog;

/**
 * Called by a pay or auth task when its loading dialog is to be dismissed.
 */
public interface Dialog2 {

    void onDismissLoading();
}
