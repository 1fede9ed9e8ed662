// Stand-in for the Xiaomi MiPush SDK's NetworkStatusReceiver
// (com.xiaomi.push.service.receivers): the SDK watches connectivity with it; nothing is done here.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusReceiver extends BroadcastReceiver {
    public NetworkStatusReceiver() {
    }

    public NetworkStatusReceiver(Object unused) {
    }

    /** The SDK's network check after a change; nothing is done here either. */
    public static void a(NetworkStatusReceiver receiver, Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
