/*
 * Runnable that calls prepare on the Debug callback when run. It then adds the button with its
 * stats if the button's entry has no value, or updates it otherwise.
 */
package app.model;

final class Binder implements Runnable {
    final Debug debug;
    final ExtractButton button;
    final ProcessHealthStats stats;

    Binder(Debug debug, ExtractButton button, ProcessHealthStats stats) {
        this.debug = debug;
        this.button = button;
        this.stats = stats;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.debug.callback.prepare();
        if (this.button.entry.getValue() == null) {
            this.debug.callback.add(this.button, this.stats);
        } else {
            this.debug.callback.update(this.button, this.stats);
        }
    }
}
