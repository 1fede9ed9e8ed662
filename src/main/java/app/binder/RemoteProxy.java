/*
 * Implements ServiceInterface by returning the IBinder held in the public remote field.
 */
package app.binder;

import android.os.IBinder;

public final class RemoteProxy implements ServiceInterface {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
