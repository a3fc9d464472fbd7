/*
 * When run, delivers a result to the callback named by callbackId through the services reached
 * from the host's owner, wrapping tag, payload and id in a CallbackResult.
 */
package app.model;

final class CallbackRunnable implements Runnable {
    final String payload;
    final String callbackId;
    final String tag;
    final long id;
    final CallbackHost debug;

    @Override
    public final void run() {
        // Without a payload the callback is delivered with no result.
        if (this.payload == null) {
            this.debug.owner.getServices().getCallbacks().deliver(this.callbackId, null);
        } else {
            // The tag and id reach the callback only when a payload exists.
            this.debug.owner.getServices().getCallbacks().deliver(this.callbackId, new CallbackResult(this.tag, this.payload, this.id));
        }
    }

    CallbackRunnable(CallbackHost debug, String payload, String callbackId, String tag, long id) {
        this.debug = debug;
        this.payload = payload;
        this.callbackId = callbackId;
        this.tag = tag;
        this.id = id;
    }
}
