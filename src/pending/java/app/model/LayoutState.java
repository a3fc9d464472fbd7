/*
 * Holds the mutable cursor of a layout pass, checked by hasPosition and printed by toString,
 * beside separate static helpers for background work. callWithTimeout submits a callable and
 * blocks for a bounded time. PriorityThreadFactory builds threads that lower their own priority
 * once started. CallbackRunnable runs a callable and hands its result to a Handler's thread.
 */
package app.model;

import android.os.Handler;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Contains useful information about the current layout.
 * Also holds helpers that run callables on background threads.
 */
public final class LayoutState {
    public int mLayoutDirection;
    public int mItemDirection;
    public boolean mRecycle;
    /**
     * The position to be laid out.
     */
    public int mCurrentPosition;
    public boolean mInfinite;
    public int mAvailable;

    public LayoutState() {
        mEnabled = true;
        mStartLine = 0;
        mEndLine = 0;
    }

    public boolean mEnabled;

    public int mStartLine;
    public int mEndLine;

    /**
     * Returns whether the current position lies within the item count of the given state.
     */
    public final boolean hasPosition(ItemList.State state) {
        // Negative positions are always out of range; in pre-layout the bound is the previous
        // count minus removed items, so previousItemCount 10 and removedItemCount 3 accept
        // positions 0 to 6 but not 7; otherwise the bound is itemCount.
        return mCurrentPosition >= 0 && mCurrentPosition < (state.preLayout
                ? state.previousItemCount - state.removedItemCount : state.itemCount);
    }

    @Override
    public String toString() {
        return "LayoutState{"
                + "mAvailable=" + mAvailable
                + ", mCurrentPosition=" + mCurrentPosition
                + ", mItemDirection=" + mItemDirection
                + ", mLayoutDirection=" + mLayoutDirection
                + ", mStartLine=" + mStartLine
                + ", mEndLine=" + mEndLine
                + '}';
    }

    /**
     * Runs the callable on the executor and waits at most the given time for its result.
     */
    static <T> T callWithTimeout(ExecutorService executorService, Callable<T> callable, int timeoutMilliseconds) throws InterruptedException {
        // The callable is handed to the executor before waiting, so the timeout only bounds how
        // long this caller blocks.
        Future<T> future = executorService.submit(callable);
        try {
            return future.get(timeoutMilliseconds, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // A failure inside the callable is rethrown unchecked, with the ExecutionException as
            // its cause.
            throw new RuntimeException(e);
        } catch (java.lang.InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            // A timeout surfaces as an InterruptedException with the message "timeout", the same
            // checked type as a real interrupt.
            throw new java.lang.InterruptedException("timeout");
        }
    }

    static final class PriorityThreadFactory implements ThreadFactory {

        private String threadName;
        private int priority;

        PriorityThreadFactory(String threadName, int priority) {
            this.threadName = threadName;
            // Threads always run at background priority.
            this.priority = Process.THREAD_PRIORITY_BACKGROUND;
        }

        @Override
        public final Thread newThread(final Runnable r) {
            return new PriorityThread(r, threadName, priority);
        }

        static final class PriorityThread extends Thread {

            private final int priority;

            PriorityThread(Runnable r, String name, final int priority) {
                super(r, name);
                this.priority = priority;
            }

            @Override
            public final void run() {
                // Set here, not in the constructor, because Process.setThreadPriority without a
                // thread id changes the calling thread, which is this new thread only once run
                // starts.
                Process.setThreadPriority(priority);
                super.run();
            }
        }

    }

    /**
     * Runs the callable and posts its result, or null if it failed, to the callback
     * on the handler's thread.
     */
    static final class CallbackRunnable<T> implements Runnable {
        private Callable<T> callable;
        private ReplyCallback<T> callback;
        private Handler handler;

        CallbackRunnable(final Handler handler, final Callable<T> callable, final ReplyCallback<T> callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public final void run() {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                // Any exception becomes a null result, so the callback cannot tell a failure from
                // a callable that returned null.
                result = null;
            }

            final T finalResult = result;
            final ReplyCallback<T> target = callback;
            // The callable runs on whichever thread executes this runnable; only onReply moves to
            // the handler's thread.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    target.onReply(finalResult);
                }
            });
        }
    }

}
