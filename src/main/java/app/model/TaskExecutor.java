/*
 * post takes the event's class, its superclasses and interfaces, and reads each type's
 * subscription list under the instance lock. It passes every subscription to postToSubscription,
 * which reads the method's ThreadMode and either calls dispatch at once, queues it on the main
 * looper's Handler, or gives it to poster. dispatch invokes the subscriber method reflectively and
 * logs what that method throws. The maps are shared with the code that registers subscribers, so
 * reads of them are synchronized on this instance.
 */
package app.model;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An event bus: EventBusService fills the subscription maps, post hands an event to every
 * subscriber method of its type on the thread that method's ThreadMode asks for.
 */
public final class TaskExecutor {
    // Runs a task at once on the calling thread.
    public static final Executor immediate = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            runnable.run();
        }
    };

    /**
     * Event class to its subscriptions. A copy-on-write list lets post iterate outside the lock
     * while subscribers are added or removed.
     */
    public final Map<Class<?>, CopyOnWriteArrayList<EventTarget>> subscriptionsByEventType = new HashMap<>();
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    public final Navigator navigator = new Navigator(null, false);
    public final MainThreadSupport mainThreadSupport = new MainThreadSupport(Looper.getMainLooper());
    public final ExecutorService pool = Executors.newCachedThreadPool();
    public final Logger logger = Logger.getLogger("EventBus");
    /**
     * Because this is true, a subscriber to a supertype or interface also receives events of every
     * subclass.
     */
    public final boolean eventInheritance = true;
    /**
     * Takes BACKGROUND deliveries posted from the main thread, and every mode not named in the
     * switch.
     */
    private final EventPoster poster = new EventPoster(this);
    /**
     * Bound to the main looper, so Runnables posted here run on the main thread in the order they
     * were queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TaskExecutor() {
    }

    public final synchronized boolean isRegistered(Object subscriber) {
        return typesBySubscriber.containsKey(subscriber);
    }

    public final void post(Object event) {
        // Checked once per post, so every subscription of one event is routed by the same answer.
        boolean isMainThread = mainThreadSupport.isMainThread();
        boolean delivered = false;
        // For an event of class B extends A implements I, the order is B, I, A, then Object.
        // Subscribers of each type are reached in that order.
        for (Class<?> eventType : eventTypes(event.getClass())) {
            CopyOnWriteArrayList<EventTarget> subscriptions;
            // Only the map read is locked. Subscriber methods run outside the lock, so they can
            // post or register without deadlocking the bus.
            synchronized (this) {
                subscriptions = subscriptionsByEventType.get(eventType);
            }
            if (subscriptions != null) {
                for (EventTarget target : subscriptions) {
                    postToSubscription(target, event, isMainThread);
                    // Set as soon as a subscription exists, even when the call is only queued.
                    delivered = true;
                }
            }
        }
        // No subscriber for any type is not an error; it is only logged at FINE.
        if (!delivered) {
            logger.log(Level.FINE, "No subscribers registered for event " + event.getClass());
        }
    }

    /**
     * A null sticky event means none was stored, so nothing is delivered.
     */
    public final void checkPostStickyEventToSubscription(EventTarget target, Object stickyEvent, boolean isMainThread) {
        if (stickyEvent != null) {
            postToSubscription(target, stickyEvent, isMainThread);
        }
    }

    // Calls the subscriber method; what it throws is logged.
    public final void dispatch(EventTarget target, Object event) {
        try {
            // The subscriber method receives the event as its single argument.
            target.subscriberMethod.method.invoke(target.subscriber, event);
        } catch (InvocationTargetException e) {
            // getCause unwraps the subscriber's own exception. It is logged, and post goes on to
            // the remaining subscribers.
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + target.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            // Access failures become unchecked and propagate out of post.
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    private void postToSubscription(final EventTarget target, final Object event, boolean isMainThread) {
        switch (target.subscriberMethod.threadMode) {
            case POSTING:
                dispatch(target, event);
                break;
            case MAIN:
            case MAIN_ORDERED:
                // MAIN runs at once only when already on the main thread. MAIN_ORDERED is always
                // queued, so it runs after the current post returns.
                if (isMainThread && target.subscriberMethod.threadMode == org.greenrobot.eventbus.ThreadMode.MAIN) {
                    dispatch(target, event);
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            // active is read when the Runnable runs, so a subscriber deactivated
                            // while the call waited in the queue is skipped.
                            if (target.active) {
                                dispatch(target, event);
                            }
                        }
                    });
                }
                break;
            case BACKGROUND:
                // BACKGROUND from the main thread is moved off it. From any other thread it runs
                // in place on the posting thread.
                if (isMainThread) {
                    poster.onEvent(target, event);
                } else {
                    dispatch(target, event);
                }
                break;
            // Every other mode is always handed to poster, whatever thread posted.
            default:
                poster.onEvent(target, event);
                break;
        }
    }

    // The event's class, with its superclasses and interfaces when eventInheritance is on.
    private List<Class<?>> eventTypes(Class<?> eventClass) {
        if (!eventInheritance) {
            return Collections.<Class<?>>singletonList(eventClass);
        }
        List<Class<?>> types = new ArrayList<>();
        // Walks up the superclass chain until getSuperclass returns null past Object.
        for (Class<?> clazz = eventClass; clazz != null; clazz = clazz.getSuperclass()) {
            addWithInterfaces(types, clazz);
        }
        return types;
    }

    private static void addWithInterfaces(List<Class<?>> types, Class<?> type) {
        // The contains check keeps an interface reached through two paths to one entry and stops
        // the recursion there.
        if (!types.contains(type)) {
            types.add(type);
            for (Class<?> interfaceType : type.getInterfaces()) {
                addWithInterfaces(types, interfaceType);
            }
        }
    }
}
