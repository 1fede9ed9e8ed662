/*
 * Tells the listener which sound in a list was picked, by index.
 */
package app.support;

/**
 * 提示音列表的选择回调
 */
public interface ActionListener {
    void onSoundSelected(int index);
}
