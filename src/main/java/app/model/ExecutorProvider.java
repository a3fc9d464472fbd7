/*
 * Hook that may replace or decorate an executor before use; ExecutorWrapper delegates to one.
 */
package app.model;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    Executor wrap(Executor executor);
}
