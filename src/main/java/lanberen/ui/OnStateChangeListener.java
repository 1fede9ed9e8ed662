/*
 * Declares one callback that receives a boolean isScrolling flag.
 */
package lanberen.ui;

public interface OnStateChangeListener {
    public void onStateChanged(boolean isScrolling);
}
