/*
 * Runs on the holder's executor and calls onCanceled on its listener.
 */
package app.model;

final class ListenerNotifier implements Runnable {
    private final ListenerHolder holder;

    ListenerNotifier(ListenerHolder listenerHolder) {
        this.holder = listenerHolder;
    }

    @Override
    public final void run() {
        // The listener is checked again under the lock, since the field can change after
        // onComplete scheduled this runner; the callback itself runs while the lock is held.
        synchronized (this.holder.lock) {
            if (this.holder.listener != null) {
                this.holder.listener.onCanceled();
            }
        }
    }
}
