/*
 * Passes executors through a static ExecutorProvider, which by default returns the given executor
 * unchanged.
 */
package app.model;

import java.util.concurrent.Executor;

public final class ExecutorWrapper {
    private static final ExecutorProvider IDENTITY = ExecutorWrapper::identity;
    /**
     * Starts as the identity provider; wrap reads this field on every call.
     */
    private static ExecutorProvider provider = IDENTITY;

    static final Executor identity(Executor executor) {
        return executor;
    }

    public static Executor wrap(Executor executor) {
        return provider.wrap(executor);
    }
}
