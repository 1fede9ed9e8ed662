// Replacement for LitePal's UpdateOrDeleteCallback (org.litepal.guolindev:core, not served).
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
