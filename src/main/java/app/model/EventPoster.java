/*
 * Passes events from the caller's thread to a worker pool one at a time. Each onEvent call wraps
 * the event and its value in a queued record, appends it to the queue and submits this poster to
 * the executor's pool once. Each run then removes exactly one record and forwards it to the
 * executor's dispatch, but only while the event is still active.
 */
package app.model;

final class EventPoster implements Runnable, Subscriber {

    final TaskExecutor executor;
    final EventQueue queue;

    EventPoster(final TaskExecutor executor) {
        this.executor = executor;
        this.queue = new EventQueue();
    }

    @Override
    public final void onEvent(final EventTarget event, final Object value) {
        final QueuedEvent pendingPost = QueuedEvent.obtain(event, value);
        this.queue.offer(pendingPost);
        this.executor.pool.execute(this);
    }

    @Override
    public final void run() {
        final QueuedEvent pendingPost = queue.poll();
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }

        final TaskExecutor executor = this.executor;
        final Object value = pendingPost.value;
        final EventTarget event = pendingPost.event;
        // The event and value are copied into locals before the record is released, so dispatch
        // never reads the record after it has been handed back.
        QueuedEvent.release(pendingPost);
        if (event.active) {
            executor.dispatch(event, value);
        }
    }

}
