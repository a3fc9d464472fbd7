/*
 * When run, prepares debug.handler, then reports the button through onEmpty if its task result is
 * null and through onResult otherwise.
 */
package app.model;

final class BatteryStats implements Runnable {
    final Debug debug;
    final ExtractButton button;

    @Override
    public final void run() {
        debug.handler.prepare();
        if (button.task.getResult() == null) {
            debug.handler.onEmpty(button);
            return;
        }
        debug.handler.onResult(button);
    }

    BatteryStats(Debug debug, ExtractButton button) {
        this.debug = debug;
        this.button = button;
    }

}
