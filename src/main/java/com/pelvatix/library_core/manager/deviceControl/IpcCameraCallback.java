/*
 * Single-method callback through which camera events arrive as Android Message objects, keyed by
 * msg.what.
 */
package com.pelvatix.library_core.manager.deviceControl;

import android.os.Message;

public interface IpcCameraCallback {

    void handleMessage(Message msg);
}
