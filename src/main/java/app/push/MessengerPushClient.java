package app.push;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.xiaomi.push.f5_2;
import com.xiaomi.push.g4_2;
import com.xiaomi.push.g5;

import java.util.ArrayList;
import java.util.List;

import logging.PushLog;

/**
 * Client side of the push service (one per process). Messages go to the service's messenger; while
 * it is not bound they wait in pendingMessages (MessengerServiceConnection delivers them).
 */
public final class MessengerPushClient {
    private static MessengerPushClient instance;
    public final Context context;
    public Messenger messenger;
    public boolean binding;
    public final List<Message> pendingMessages = new ArrayList<>();
    /** Register state: -1 not registered. */
    public int status = -1;

    private MessengerPushClient(Context context) {
        this.context = context;
    }

    public static synchronized MessengerPushClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerPushClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public int getStatus() {
        return status;
    }

    public void applyStatus(int status) {
        this.status = status;
    }

    public void resetRegisterState(int status, int reason) {
        this.status = status;
    }

    /** Offline messages can be pulled once the service is bound. */
    public boolean canPullNotification() {
        return messenger != null;
    }

    public void register(g5 request, boolean envChanged) {
        post(request, null);
    }

    public void sendToService(f5_2 request, g4_2 type, boolean encrypt, Object target) {
        post(request, type);
    }

    public void sendToServiceWithOptions(f5_2 request, g4_2 type, boolean encrypt, boolean requireAck, Object target, boolean cache, String packageName, String appId, boolean toast, boolean addToList, String action) {
        post(request, type);
    }

    /** Client info goes with the next message; nothing is sent on its own. */
    public void syncClientInfo(Context context) {
    }

    private synchronized void post(Object payload, g4_2 type) {
        PendingMessage pending = new PendingMessage();
        pending.payload = payload;
        pending.type = type;
        Message message = Message.obtain();
        message.obj = pending;
        if (messenger == null) {
            pendingMessages.add(message);
            return;
        }
        try {
            messenger.send(message);
            pending.sent = true;
        } catch (RemoteException e) {
            PushLog.error(e);
        }
    }
}
