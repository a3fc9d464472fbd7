/*
 * A first-in first-out queue of QueuedEvent whose methods share one lock, so several threads may
 * offer and poll.
 */
package app.model;

import java.util.ArrayDeque;

final class EventQueue {
    private final ArrayDeque<QueuedEvent> queue = new ArrayDeque<>();

    synchronized void offer(QueuedEvent queued) {
        queue.offer(queued);
    }

    // Null when empty.
    synchronized QueuedEvent poll() {
        return queue.poll();
    }
}
