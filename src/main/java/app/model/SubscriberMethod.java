/*
 * Immutable record of one subscriber handler: the reflected method, the event class it takes, its
 * ThreadMode, priority and sticky flag, all fixed at construction. The constructor takes eventType
 * before threadMode, unlike the field order.
 */
package app.model;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/**
 * An event handler method found on a subscriber class.
 */
public final class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }
}
