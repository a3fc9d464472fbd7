package app.model;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Builds executors; ExecutorFactoryHolder hands out DefaultExecutorFactory as the default.
 */
public interface ExecutorFactory {
  /** Creates a new {@link ExecutorService} for the specified {@link ThreadFactory}. */
  ExecutorService createExecutor(int threads, ThreadFactory threadFactory, int processes);

  /**
   * Creates a new single-threaded {@link ExecutorService} for the specified
   * {@link ThreadFactory}.
   */
  ExecutorService newExecutor(ThreadFactory threadFactory, int processes);
}
