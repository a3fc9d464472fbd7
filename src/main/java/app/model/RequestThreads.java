/*
 * Runs work off the caller's thread. A factory names its threads and sets their Android priority.
 * A runnable computes a value and posts it to a consumer through a Handler. A blocking submit
 * waits for a result with a timeout and turns the failure cases into exceptions.
 */
package app.model;

import android.os.Handler;
import android.os.Process;
import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Threads for font requests. */
final class RequestThreads {

    /** Names its threads and runs them at the given priority. */
    static final class NamedThreadFactory implements ThreadFactory {
        private final String name;
        private final int priority;

        NamedThreadFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(() -> {
                // The priority is set inside the new thread's body because
                // Process.setThreadPriority acts on the calling thread. Setting it in newThread
                // itself would change the factory caller's priority instead.
                Process.setThreadPriority(priority);
                runnable.run();
            }, name);
        }
    }

    /** Runs the callable and hands its result to the consumer on the handler's thread. */
    static final class ReplyRunnable implements Runnable {
        private final Handler handler;
        private final Callable<?> callable;
        private final Consumer consumer;

        ReplyRunnable(Handler handler, Callable<?> callable, Consumer consumer) {
            this.handler = handler;
            this.callable = callable;
            this.consumer = consumer;
        }

        @Override
        public void run() {
            Object result;
            try {
                result = callable.call();
            } catch (Exception e) {
                // Any exception from the callable becomes a null result, so the consumer is still
                // called but can't tell a failure from a null value.
                result = null;
            }
            final Object reply = result;
            // The consumer runs on the handler's thread, not on the worker thread that computed
            // the result.
            handler.post(() -> consumer.accept(reply));
        }
    }

    /** The callable's result, waiting at most timeoutMillis; a timeout counts as an interruption. */
    static <T> T submitAndWait(ExecutorService executor, Callable<T> callable, int timeoutMillis) throws InterruptedException {
        Future<T> future = executor.submit(callable);
        try {
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // A failure inside the callable comes out unchecked, as a RuntimeException whose cause
            // is the ExecutionException.
            throw new RuntimeException(e);
        } catch (TimeoutException e) {
            // On timeout the future is left running and is not cancelled; only the wait ends.
            throw new InterruptedException("timeout");
        }
    }
}
