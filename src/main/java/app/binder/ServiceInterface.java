/*
 * Marker interface over IInterface, implemented by both RemoteProxy and Stub.
 */
package app.binder;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
