/*
 * Finds a subscriber class's public one-argument methods annotated with @Subscribe, taking thread
 * mode, priority and sticky flag from the annotation. findInSingleClass scans the class held in a
 * FindState's subscriberClass, so that field must be set first. moveToSuperclass then steps it up
 * the hierarchy until it is null. collectMethods copies out the methods found and returns the
 * state to a pool of four, which obtain draws from.
 */
package app.model;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Finds the event handler methods of a subscriber class: public methods with one parameter that
 * carry the @Subscribe annotation.
 */
public final class Navigator {
    public static final Map<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();
    private static final int POOL_SIZE = 4;
    /**
     * Up to four recycled FindState objects, shared across threads under a lock on this array.
     */
    private static final FindState[] FIND_STATE_POOL = new FindState[POOL_SIZE];
    public final List<StateListAnimator.SubscriberInfo> subscriberInfoIndexes;
    public final boolean ignoreGeneratedIndex;

    public Navigator(List<StateListAnimator.SubscriberInfo> subscriberInfoIndexes, boolean ignoreGeneratedIndex) {
        this.subscriberInfoIndexes = subscriberInfoIndexes;
        this.ignoreGeneratedIndex = ignoreGeneratedIndex;
    }

    public static final class FindState {
        public final List<SubscriberMethod> subscriberMethods = new ArrayList<>();
        final Map<String, Class<?>> subscriberClassByMethodKey = new HashMap<>();
        public Class<?> subscriberClass;
        public Class<?> clazz;
        public boolean subscriberInfoChecked;
        public StateListAnimator.SubscriberInfo subscriberInfo;

        /**
         * False when a subclass already handles the event with a method of this name.
         */
        public final boolean checkAdd(Method method, Class<?> eventType) {
            // The key joins the method name and the event class name, so handlers for different
            // event types are tracked apart.
            String methodKey = method.getName() + '>' + eventType.getName();
            Class<?> methodClass = method.getDeclaringClass();
            Class<?> previous = subscriberClassByMethodKey.put(methodKey, methodClass);
            // Classes are scanned subclass first: with Child.onEvent(E) stored, Parent.onEvent(E)
            // fails here because Child is not assignable from Parent, so the parent method is
            // rejected.
            if (previous == null || previous.isAssignableFrom(methodClass)) {
                return true;
            }
            // Puts the earlier class back, because the put above overwrote it.
            subscriberClassByMethodKey.put(methodKey, previous);
            return false;
        }

        /**
         * Stops at the platform's and libraries' own classes.
         */
        public final void moveToSuperclass() {
            subscriberClass = subscriberClass.getSuperclass();
            if (subscriberClass != null) {
                String name = subscriberClass.getName();
                if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                        || name.startsWith("androidx.")) {
                    // Setting null ends the walk, so handlers declared in platform or library
                    // superclasses are not scanned.
                    subscriberClass = null;
                }
            }
        }

        /**
         * Clears everything so a pooled state carries nothing over from its last use.
         */
        final void recycle() {
            subscriberMethods.clear();
            subscriberClassByMethodKey.clear();
            subscriberClass = null;
            clazz = null;
            subscriberInfoChecked = false;
            subscriberInfo = null;
        }
    }

    public static FindState obtain() {
        synchronized (FIND_STATE_POOL) {
            // Takes the first filled slot and empties it so no two callers get the same state;
            // with every slot empty a new state is made.
            for (int i = 0; i < POOL_SIZE; i++) {
                FindState state = FIND_STATE_POOL[i];
                if (state != null) {
                    FIND_STATE_POOL[i] = null;
                    return state;
                }
            }
        }
        return new FindState();
    }

    /**
     * Returns the methods found and puts the state back in the pool.
     */
    public static List<SubscriberMethod> collectMethods(FindState findState) {
        // Copied before recycle, since recycle clears the list this would otherwise return.
        List<SubscriberMethod> subscriberMethods = new ArrayList<>(findState.subscriberMethods);
        findState.recycle();
        synchronized (FIND_STATE_POOL) {
            for (int i = 0; i < POOL_SIZE; i++) {
                if (FIND_STATE_POOL[i] == null) {
                    FIND_STATE_POOL[i] = findState;
                    // Only the first free slot is filled; with all four taken the state is
                    // dropped.
                    break;
                }
            }
        }
        return subscriberMethods;
    }

    public final void findInSingleClass(FindState findState) {
        for (Method method : findState.subscriberClass.getDeclaredMethods()) {
            // Skips non-public, bridge and synthetic methods and any method not taking exactly one
            // parameter; that parameter's type is the event type.
            if ((method.getModifiers() & Modifier.PUBLIC) == 0 || method.isBridge() || method.isSynthetic()
                    || method.getParameterTypes().length != 1) {
                continue;
            }
            ThreadMode threadMode;
            int priority;
            boolean sticky;
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null) {
                threadMode = subscribe.threadMode();
                priority = subscribe.priority();
                sticky = subscribe.sticky();
            } else {
                // Methods without @Subscribe are skipped even when public with one parameter.
                continue;
            }
            Class<?> eventType = method.getParameterTypes()[0];
            if (findState.checkAdd(method, eventType)) {
                findState.subscriberMethods.add(new SubscriberMethod(method, eventType, threadMode, priority, sticky));
            }
        }
    }
}
