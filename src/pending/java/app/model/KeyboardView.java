/*
 * A task that, unless StorageManagerInternal says to defer, resets the window's delay to 0 and
 * flushes it if it had pending work; when deferred it resubmits itself to the executor from
 * getBatteryManager.
 */
package app.model;

final class KeyboardView implements java.lang.Runnable {
    final SoftInputWindow window;
    final FileUriExposedException manager;

    KeyboardView(SoftInputWindow window, FileUriExposedException manager) {
        this.window = window;
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.getStorageManagerInternal();
        // Hand this task back to the executor instead of running it now.
        if (StorageManagerInternal.shouldDefer()) {
            this.manager.getBatteryManager().execute(this);
            return;
        }
        // Read before setDelay runs, so the flush decision reflects the state before the reset.
        boolean hasPending = this.window.hasPending();
        SoftInputWindow.setDelay(this.window, 0L);
        if (hasPending) {
            this.window.flush();
        }
    }
}
