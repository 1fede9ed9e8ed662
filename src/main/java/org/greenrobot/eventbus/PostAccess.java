package org.greenrobot.eventbus;

import app.callback2.PooledEntry;

/**
 * Own helper in EventBus's package: hands a queued entry to the bus the way its posters do
 * (EventBus keeps invokeSubscriber and Subscription package-private).
 */
public final class PostAccess {
    public static void deliver(EventBus bus, PooledEntry entry) {
        Object event = entry.payload;
        Subscription subscription = new Subscription(entry.owner.subscriber, entry.owner.subscriberMethod);
        // Like the library's PendingPost, the entry is cleared and pooled again before the call.
        entry.payload = null;
        entry.owner = null;
        entry.next = null;
        synchronized (PooledEntry.POOL) {
            if (PooledEntry.POOL.size() < 10000) {
                PooledEntry.POOL.add(entry);
            }
        }
        bus.invokeSubscriber(subscription, event);
    }
}
