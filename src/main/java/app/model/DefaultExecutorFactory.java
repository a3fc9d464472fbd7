package app.model;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class DefaultExecutorFactory implements ExecutorFactory {

  @Override
  public final ExecutorService createExecutor(int parallelism, ThreadFactory threadFactory, int processes) {
    // Fixed-size pool: core equals max, so extra tasks wait in the unbounded queue instead of
    // starting threads.
    ThreadPoolExecutor pool =
        new ThreadPoolExecutor(
            parallelism,
            parallelism,
            // Keep alive unused threads for up to 1 minute before being reclaimed
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            threadFactory);
    // Allow core threads to be reclaimed when they are idle
    pool.allowCoreThreadTimeOut(true);
    // Wrapped so callers cannot cast back and change the pool's size or timeout.
    return Executors.unconfigurableExecutorService(pool);
  }

  @Override
  public final ExecutorService newExecutor(ThreadFactory threadFactory, int processes) {
    // One thread, with the same idle timeout and unbounded queue.
    return createExecutor(1, threadFactory, processes);
  }
}
