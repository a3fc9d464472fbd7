/*
 * Keeps a shared pool of reusable event-and-value holders: obtain takes the most recently released
 * holder, or builds one when the pool is empty, and fills it; release clears a holder and returns
 * it.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

// An event waiting for delivery; released ones are reused.
final class QueuedEvent {
    private static final List<QueuedEvent> POOL = new ArrayList<>();

    EventTarget event;
    Object value;

    static QueuedEvent obtain(EventTarget event, Object value) {
        QueuedEvent queued = null;
        // The pool is shared across threads, so taking and returning holders both happen under its
        // lock; a new holder is built outside the lock.
        synchronized (POOL) {
            if (!POOL.isEmpty()) {
                queued = POOL.remove(POOL.size() - 1);
            }
        }
        if (queued == null) {
            queued = new QueuedEvent();
        }
        queued.event = event;
        queued.value = value;
        return queued;
    }

    static void release(QueuedEvent queued) {
        queued.event = null;
        queued.value = null;
        synchronized (POOL) {
            // Caps the pool at 100 holders; past that, a released holder is dropped for the
            // garbage collector.
            if (POOL.size() < 100) {
                POOL.add(queued);
            }
        }
    }
}
