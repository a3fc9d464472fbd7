/*
 * Moves a CompletionListener onto an Executor. onComplete only queues a ListenerRunner that
 * carries this holder and the finished task, and the executor decides when and where it runs.
 */
package app.model;

import java.util.concurrent.Executor;

final class CompleteListenerHolder<TResult> implements CompletionListener<TResult> {
    final Object lock = new Object();
    final Executor executor;
    CompletionListener<TResult> listener;

    CompleteListenerHolder(Executor executor, CompletionListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(BaseTask<TResult> task) {
        this.executor.execute(new ListenerRunner(this, task));
    }
}
