package app.support;

/**
 * Called from PopAlarmMessageAction with the action picked: 1 for delete, 2 for save picture.
 */
public interface AlarmMessageListener {
    void onMenuItemSelected(int action);
}
