/*
 * Feeds touch events from the bus into a gesture detector and passes its long presses to the
 * single current listener. The bus subscription lives only while a listener is set: setting the
 * first subscribes, removing the current one unsubscribes.
 */
package com.meltatec.client.android.sdk.collection.collectors.gestures;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meltatec.client.android.sdk.events.EventsSubscriber;
import com.meltatec.client.android.sdk.events.IEventHandler;
import com.meltatec.client.android.sdk.events.interactionEvents.TouchEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Finds long presses in the touches published on the event bus while a listener is set.
 */
public final class LongPressEventEmitter implements ILongPressEventEmitter, IEventHandler<TouchEvent> {
    private final EventsSubscriber eventsSubscriber;
    private final GestureDetector gestureDetector;
    /**
     * Volatile because it is written by set and remove and read on the main thread in the detector
     * callback.
     */
    private volatile ILongPressEventListener listener;

    public LongPressEventEmitter(Context context, EventsSubscriber eventsSubscriber) {
        this.eventsSubscriber = eventsSubscriber;
        // The detector's long-press timer runs on the main looper, the same thread handle is
        // called on.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // Read once into a local so a concurrent remove cannot null it between the check
                // and the call.
                ILongPressEventListener current = listener;
                if (current != null) {
                    current.onLongPress(e);
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    @Override
    public final void setEventListener(ILongPressEventListener listener) {
        // Subscribes only for the first listener; swapping one listener for another keeps the one
        // subscription.
        if (this.listener == null) {
            eventsSubscriber.subscribe(this);
        }
        this.listener = listener;
    }

    @Override
    public final void removeEventListener(ILongPressEventListener listener) {
        // Only the current listener removes itself; passing any other is a no-op.
        if (this.listener == listener) {
            this.listener = null;
            eventsSubscriber.unsubscribe(this);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handle(TouchEvent event) {
        gestureDetector.onTouchEvent(event.getEvent());
    }
}
