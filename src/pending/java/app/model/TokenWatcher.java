/*
 * Subclass of SoftInputWindow whose write runs the observer's onDelayedRun hook, logs a start
 * message through the host component's logger, then starts the observer's uploader.
 */
package app.model;

final class TokenWatcher extends SoftInputWindow {
    final UEventObserver observer;
    
    TokenWatcher(UEventObserver delayedRunnable, FileUriExposedException runnable) {
        super(runnable);
        this.observer = delayedRunnable;
    }
    
    @Override
    public final void write() {
        this.observer.onDelayedRun();
        this.observer.host.getComponent().getLogger().log("Starting upload from DelayedRunnable");
        this.observer.uploader.start();
    }
}
