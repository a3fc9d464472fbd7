/*
 * Executor wrapper that hands each command to the delegate inside a SafeRunnable, so an Exception
 * thrown by the command is logged under the tag "Executor" and not rethrown.
 */
package app.model;

final class SafeExecutor implements java.util.concurrent.Executor {

    private final java.util.concurrent.Executor delegate;

    SafeExecutor(final java.util.concurrent.Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(final java.lang.Runnable command) {
        delegate.execute(new SafeRunnable(command));
    }

    static final class SafeRunnable implements java.lang.Runnable {

        private final java.lang.Runnable delegate;

        SafeRunnable(final java.lang.Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void run() {
            try {
                delegate.run();
            } catch (final java.lang.Exception e) {
                Logs.error("Executor", "Background execution failure.", e);
            }
        }
    }
}
