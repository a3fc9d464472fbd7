/*
 * Thread pool that keeps no core threads and runs at most one worker.
 */
package app.model;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LimitedThreadPool extends ThreadPoolExecutor {
    public LimitedThreadPool(TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue) {
        // With core 0 and max 1, queued tasks run one after another, and the single thread stops
        // after 30 idle units of timeUnit.
        super(0, 1, 30L, timeUnit, blockingQueue);
    }
}
