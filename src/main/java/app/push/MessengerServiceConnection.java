/*
 * Ties a MessengerPushClient to its remote service. On connect it installs a Messenger over the
 * binder and flushes the messages the client queued while binding. On disconnect it drops the
 * Messenger.
 */
package app.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

import logging.PushLog;

public final class MessengerServiceConnection implements ServiceConnection {
    public final MessengerPushClient owner;

    public MessengerServiceConnection(MessengerPushClient client) {
        this.owner = client;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // Code that also locks the client cannot add to the queue between the flush and the clear
        // below.
        synchronized (this.owner) {
            this.owner.messenger = new Messenger(binder);
            MessengerPushClient client = this.owner;
            client.binding = false;
            // Deliver the messages queued while the service was not bound yet.
            Iterator<Message> it = ((ArrayList<Message>) client.pendingMessages).iterator();
            while (it.hasNext()) {
                try {
                    client.messenger.send(it.next());
                } catch (RemoteException e) {
                    PushLog.error(e);
                }
            }
            client.pendingMessages.clear();
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        MessengerPushClient client = this.owner;
        // Both fields are reset, so the client has no Messenger and no bind in progress.
        client.messenger = null;
        client.binding = false;
    }
}
