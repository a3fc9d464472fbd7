/*
 * Produces an ExecutorService from a ThreadFactory and an int argument.
 */
package app.model;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface DeviceFilter {
    ExecutorService createExecutor(ThreadFactory threadFactory, int i);
}
