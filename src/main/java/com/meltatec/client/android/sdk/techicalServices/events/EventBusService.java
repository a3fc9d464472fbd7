/*
 * Adapts a TaskExecutor into a small publish/subscribe service. subscribe finds a subscriber's
 * handler methods, cached per class, files each under its event type in priority order and replays
 * stored sticky events to it; unsubscribe detaches every handler of that object; publish hands an
 * event to the executor's post. Registration and removal both lock on the executor, so they
 * serialize against each other.
 */
package com.meltatec.client.android.sdk.techicalServices.events;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.events.IEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import app.model.EventTarget;
import app.model.EventBusException;
import app.model.MainThreadSupport;
import app.model.Navigator;
import app.model.StateListAnimator;
import app.model.SubscriberMethod;
import app.model.TaskExecutor;

public final class EventBusService {
    /**
     * Subscription maps, sticky events and delivery all live in this executor; this class only
     * drives them.
     */
    private final TaskExecutor eventBus;

    /**
     * Registers every handler method of subscriber, throwing EventBusException if there are none
     * or one is already registered; handlers processed before a throw stay registered.
     */
    public final void subscribe(Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "");
        TaskExecutor taskExecutor = this.eventBus;
        Class subscriberClass = subscriber.getClass();
        Navigator navigator = taskExecutor.navigator;
        // Handler lists are cached per class, so the search below runs once per subscriber class
        // and later instances reuse it.
        List<SubscriberMethod> subscriberMethods = Navigator.METHOD_CACHE.get(subscriberClass);
        if (subscriberMethods == null) {
            // Reflection-only path: scans the subscriber's class and then each superclass until
            // moveToSuperclass leaves subscriberClass null.
            if (navigator.ignoreGeneratedIndex) {
                Navigator.FindState findState = Navigator.obtain();
                findState.subscriberClass = subscriberClass;
                findState.clazz = subscriberClass;
                findState.subscriberInfoChecked = false;
                findState.subscriberInfo = null;
                while (findState.subscriberClass != null) {
                    navigator.findInSingleClass(findState);
                    findState.moveToSuperclass();
                }
                subscriberMethods = Navigator.collectMethods(findState);
            } else {
                // Index path: per class, uses generated subscriber info when found and falls back
                // to reflection for classes without any.
                Navigator.FindState findState = Navigator.obtain();
                findState.subscriberClass = subscriberClass;
                findState.clazz = subscriberClass;
                findState.subscriberInfoChecked = false;
                findState.subscriberInfo = null;
                while (findState.subscriberClass != null) {
                    StateListAnimator.SubscriberInfo subscriberInfo;
                    // The labeled block picks this class's info; each break keeps the value just
                    // assigned, and falling out of the block yields null.
                    found: {
                        // Prefer the super info of the previous step when it describes the current class
                        if (findState.subscriberInfo != null && findState.subscriberInfo.getSuperSubscriberInfo() != null) {
                            subscriberInfo = findState.subscriberInfo.getSuperSubscriberInfo();
                            if (findState.subscriberClass == subscriberInfo.getSubscriberClass()) {
                                break found;
                            }
                        }
                        // Indexes are tried in list order and the first non-null match wins.
                        List<StateListAnimator.SubscriberInfo> indexes = navigator.subscriberInfoIndexes;
                        if (indexes != null) {
                            for (StateListAnimator.SubscriberInfo index : indexes) {
                                Class<?> currentClass = findState.subscriberClass;
                                subscriberInfo = index.findSubscriberInfo(currentClass);
                                if (subscriberInfo != null) {
                                    break found;
                                }
                            }
                        }
                        subscriberInfo = null;
                    }
                    findState.subscriberInfo = subscriberInfo;
                    if (findState.subscriberInfo != null) {
                        for (SubscriberMethod subscriberMethod : findState.subscriberInfo.getSubscriberMethods()) {
                            if (findState.checkAdd(subscriberMethod.method, subscriberMethod.eventType)) {
                                findState.subscriberMethods.add(subscriberMethod);
                            }
                        }
                    } else {
                        navigator.findInSingleClass(findState);
                    }
                    findState.moveToSuperclass();
                }
                subscriberMethods = Navigator.collectMethods(findState);
            }
            // An empty result throws before caching, so a class without handlers is searched again
            // on every attempt.
            if (subscriberMethods.isEmpty()) {
                StringBuilder builder = new StringBuilder().append("Subscriber ").append(subscriberClass)
                        .append(" and its super classes have no public methods with the @Subscribe annotation");
                throw new EventBusException(builder.toString());
            }
            Navigator.METHOD_CACHE.put(subscriberClass, subscriberMethods);
        }
        // Holds the executor's monitor, the same one unsubscribe takes, so the two never change
        // these maps at the same time.
        synchronized (taskExecutor) {
            for (SubscriberMethod subscriberMethod : subscriberMethods) {
                Class eventType = subscriberMethod.eventType;
                EventTarget event = new EventTarget(subscriber, subscriberMethod);
                // One copy-on-write list per event type, so code iterating it sees a snapshot
                // while this loop inserts.
                CopyOnWriteArrayList<EventTarget> subscriptions = taskExecutor.subscriptionsByEventType.get(eventType);
                if (subscriptions == null) {
                    subscriptions = new CopyOnWriteArrayList<>();
                    taskExecutor.subscriptionsByEventType.put(eventType, subscriptions);
                } else if (subscriptions.contains(event)) {
                    StringBuilder builder = new StringBuilder().append("Subscriber ").append(subscriber.getClass())
                            .append(" already registered to event ").append(eventType);
                    throw new EventBusException(builder.toString());
                }
                // Insert ordered by descending priority
                int size = subscriptions.size();
                // Strict > puts a new entry after existing ones of equal priority: with priorities
                // 5,3,1 a new 3 fails at 5 and at 3, succeeds at 1 and lands at index 2; i == size
                // appends when nothing is lower.
                for (int i = 0; i <= size; i++) {
                    if (i == size || subscriberMethod.priority > subscriptions.get(i).subscriberMethod.priority) {
                        subscriptions.add(i, event);
                        break;
                    }
                }
                // Remembers event types per subscriber so unsubscribe can find its lists; a type
                // is added once per handler for it.
                List subscribedTypes = taskExecutor.typesBySubscriber.get(subscriber);
                if (subscribedTypes == null) {
                    subscribedTypes = new ArrayList<>();
                    taskExecutor.typesBySubscriber.put(subscriber, subscribedTypes);
                }
                subscribedTypes.add(eventType);
                if (subscriberMethod.sticky) {
                    boolean eventInheritance = taskExecutor.eventInheritance;
                    boolean isMainThread = true;
                    // With event inheritance, every stored sticky event whose class is the
                    // handler's type or a subtype of it is delivered, not only an exact match.
                    if (eventInheritance) {
                        for (Map.Entry entry : taskExecutor.stickyEvents.entrySet()) {
                            if (eventType.isAssignableFrom((Class) entry.getKey())) {
                                Object value = entry.getValue();
                                if (value != null) {
                                    MainThreadSupport mainThreadSupport = taskExecutor.mainThreadSupport;
                                    // With no MainThreadSupport the caller counts as the main
                                    // thread.
                                    taskExecutor.checkPostStickyEventToSubscription(event, value, mainThreadSupport == null || mainThreadSupport.isMainThread());
                                }
                            }
                        }
                        // Skips the exact-type lookup below, which would otherwise deliver the
                        // same sticky event a second time.
                        continue;
                    }
                    // Without inheritance, only the sticky event stored under exactly this type is
                    // delivered.
                    Object stickyEvent = taskExecutor.stickyEvents.get(eventType);
                    if (stickyEvent != null) {
                        MainThreadSupport mainThreadSupport = taskExecutor.mainThreadSupport;
                        if (mainThreadSupport != null && !mainThreadSupport.isMainThread()) {
                            isMainThread = false;
                        }
                        taskExecutor.checkPostStickyEventToSubscription(event, stickyEvent, isMainThread);
                    }
                }
            }
        }
    }

    /**
     * Detaches every handler of subscriber; does nothing when the executor reports it as
     * unregistered.
     */
    public final void unsubscribe(Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "");
        if (!this.eventBus.isRegistered(subscriber)) {
            return;
        }
        TaskExecutor taskExecutor = this.eventBus;
        synchronized (taskExecutor) {
            List list = taskExecutor.typesBySubscriber.get(subscriber);
            if (list != null) {
                for (Class eventType : (List<Class>) list) {
                    List subscriptions = taskExecutor.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        // After removing index i, i-- and size-- make the next pass read the
                        // element that shifted into slot i and keep the bound matching the shorter
                        // list.
                        for (int i = 0; i < size; i++) {
                            EventTarget event = (EventTarget) subscriptions.get(i);
                            // Matches by identity, so a different but equal subscriber object is
                            // left in place.
                            if (event.subscriber == subscriber) {
                                event.active = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                // Dropping the type list afterwards lets the same object be subscribed again
                // later.
                taskExecutor.typesBySubscriber.remove(subscriber);
            } else {
                // Reached when isRegistered passed but no type list exists; logged as a warning
                // instead of thrown.
                taskExecutor.logger.log(Level.WARNING,
                        new StringBuilder().append("Subscriber to unregister was not registered before: ")
                        .append(subscriber.getClass()).toString());
            }
        }
    }

    /**
     * Keeps the given executor itself, so other holders of it share the same subscriptions.
     */
    public EventBusService(TaskExecutor taskExecutor) {
        Intrinsics.checkNotNullParameter(taskExecutor, "");
        this.eventBus = taskExecutor;
    }

    /**
     * Threading, ordering and sticky handling of the event are left to the executor's post.
     */
    public final void publish(IEvent event) {
        Intrinsics.checkNotNullParameter(event, "");
        this.eventBus.post(event);
    }
}
