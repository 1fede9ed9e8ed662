/*
 * Declares onRefresh, a no-argument callback for implementers to supply.
 */
package lanberen.ui;

public interface OnRefreshListener {
    public void onRefresh();
}
