/*
 * Single-method callback that receives a selected integer index.
 */
package app.support;

public interface IndexCallback {
    void onIndexSelected(int index);
}
