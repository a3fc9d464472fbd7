/*
 * Turns activity lifecycle callbacks into app-level events: the foreground and background moves,
 * the resumed activity, and each touch on that activity's window. A counter of
 * started-but-not-stopped activities decides the moves. The first start publishes Maximizing then
 * Maximized, and the last stop publishes Minimizing then Minimized. On resume the window's
 * callback is wrapped in a dynamic proxy that publishes a TouchEvent and then forwards the call.
 * The proxy is recorded so release can restore the original. track seeds the counter for an
 * activity already showing and publishes no maximize pair.
 */
package com.meltatec.client.android.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import com.meltatec.client.android.sdk.events.ActivityChangedEvent;
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent;
import com.meltatec.client.android.sdk.events.ApplicationMaximizingEvent;
import com.meltatec.client.android.sdk.events.ApplicationMinimizedEvent;
import com.meltatec.client.android.sdk.events.ApplicationMinimizingEvent;
import com.meltatec.client.android.sdk.events.interactionEvents.TouchEvent;
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Publishes the app's move to the foreground (first activity started) and to the background (last
 * one stopped), the resumed activity, and every touch its window receives.
 */
public final class ApplicationStateTracker implements Application.ActivityLifecycleCallbacks {
    private final EventBusService eventBusService;
    /**
     * Weak keys let a window that is no longer used be collected; each value is the callback the
     * window had before wrapping, which release puts back.
     */
    private final Map<Window, Window.Callback> hookedWindows = new WeakHashMap<>();
    /**
     * Started minus stopped activities; 0 means the app is in the background.
     */
    private int startedActivities;
    private Activity currentActivity;

    public ApplicationStateTracker(EventBusService eventBusService) {
        this.eventBusService = eventBusService;
    }

    public final Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Starts from an activity that is already showing when the library starts.
     */
    public final void track(Activity activity) {
        // Counts the activity as started without the maximize events, so its later stop brings the
        // count from 1 to 0 and publishes the minimize pair.
        startedActivities++;
        onActivityResumed(activity);
    }

    /**
     * Gives every hooked window back its own callback.
     */
    public final void release() {
        for (Map.Entry<Window, Window.Callback> entry : hookedWindows.entrySet()) {
            entry.getKey().setCallback(entry.getValue());
        }
        hookedWindows.clear();
    }

    private void hookTouches(Window window) {
        final Window.Callback original = window.getCallback();
        // A window already in the map is not wrapped again; otherwise its proxy would become the
        // "original" of a second proxy and every touch would be published twice.
        if (original == null || hookedWindows.containsKey(window)) {
            return;
        }
        hookedWindows.put(window, original);
        // The proxy implements only Window.Callback, so every callback method goes through invoke
        // below.
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[] {Window.Callback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if ("dispatchTouchEvent".equals(method.getName())) {
                            // Published before forwarding, so the touch is reported even when the
                            // original callback consumes it.
                            eventBusService.publish(new TouchEvent((MotionEvent) args[0]));
                        }
                        try {
                            return method.invoke(original, args);
                        } catch (InvocationTargetException e) {
                            // Rethrows the original callback's own exception instead of the
                            // reflection wrapper.
                            throw e.getCause();
                        }
                    }
                }));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Post-increment compares the count before this start: from 0 the events are published and
        // the count becomes 1; a second activity starting from 1 publishes nothing.
        if (startedActivities++ == 0) {
            eventBusService.publish(new ApplicationMaximizingEvent());
            eventBusService.publish(new ApplicationMaximizedEvent());
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        hookTouches(activity.getWindow());
        eventBusService.publish(new ActivityChangedEvent(activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below 0 when a stop arrives for an activity that
        // was never counted; from 1 it drops to 0 and publishes.
        if (startedActivities > 0 && --startedActivities == 0) {
            eventBusService.publish(new ApplicationMinimizingEvent());
            eventBusService.publish(new ApplicationMinimizedEvent());
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared only for the current activity, so destroying an older one leaves a newer resumed
        // activity in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
