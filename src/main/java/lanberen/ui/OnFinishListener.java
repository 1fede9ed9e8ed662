/*
 * Declares onFinish, a no-argument callback for implementers to supply.
 */
package lanberen.ui;

public interface OnFinishListener {
    public void onFinish();
}
