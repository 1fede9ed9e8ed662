package app.callback2;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 * A subscriber object with one of its subscriber methods: the owner of a queued PooledEntry.
 */
public final class EventSubscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;

    public EventSubscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }
}
