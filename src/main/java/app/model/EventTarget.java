/*
 * Pairs a subscriber object with one of its methods for event delivery; two targets are equal when
 * they hold the very same subscriber object and equal Method objects.
 */
package app.model;

// One subscriber method of one subscriber; inactive once unsubscribed.
public final class EventTarget {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    /**
     * Volatile, so a thread that clears it is seen by threads delivering events.
     */
    public volatile boolean active = true;

    public EventTarget(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EventTarget)) {
            return false;
        }
        EventTarget target = (EventTarget) other;
        return subscriber == target.subscriber && subscriberMethod.method.equals(target.subscriberMethod.method);
    }

    @Override
    public final int hashCode() {
        return subscriber.hashCode() + subscriberMethod.method.hashCode();
    }
}
