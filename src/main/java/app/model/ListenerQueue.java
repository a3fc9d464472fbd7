/*
 * Collects completion listeners and runs them against a finished task, with only one thread
 * draining at a time. The running flag keeps a second drain from starting while the first is still
 * invoking listeners; listeners added meanwhile are picked up by that same loop.
 */
package app.model;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue<TResult> {
    private final Object lock = new Object();
    private Queue<CompletionListener<TResult>> queue;
    private boolean running;

    public final void enqueue(CompletionListener<TResult> listener) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque<>();
            }
            this.queue.add(listener);
        }
    }

    public final void drain(BaseTask<TResult> task) {
        synchronized (this.lock) {
            // Nothing was ever enqueued, or another thread is already draining.
            if (this.queue == null || this.running) {
                return;
            }
            this.running = true;
        }
        while (true) {
            CompletionListener<TResult> listener;
            synchronized (this.lock) {
                listener = this.queue.poll();
                if (listener == null) {
                    this.running = false;
                    return;
                }
            }
            // Called outside the lock, so a listener may enqueue further listeners without
            // blocking on it.
            listener.onComplete(task);
        }
    }
}
