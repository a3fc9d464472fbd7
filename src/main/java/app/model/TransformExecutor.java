/*
 * Keeps one shared ExecutorService, created when the class is first initialised with threads named
 * "GAC_Transform", and returns that same instance from getExecutor.
 */
package app.model;

import java.util.concurrent.ExecutorService;

public final class TransformExecutor {
    private static final ExecutorService EXECUTOR;

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    static {
        EXECUTOR = ExecutorFactoryHolder.getFactory().newExecutor(new NamedThreadFactory("GAC_Transform", (byte) 0), ExecutorOptions.DEFAULT);
    }
}
