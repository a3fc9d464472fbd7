/*
 * Callback that forwards each accepted value, cast to PrinterInfo.TaskDescription, to its
 * RapporEncoder and ignores completion.
 */
package app.model;

final class XmlConfigSource implements AppGlobals.StateListAnimator {
    final RapporEncoder encoder;

    @Override
    public final void onComplete() {
    }

    XmlConfigSource(RapporEncoder rapporEncoder) {
        this.encoder = rapporEncoder;
    }

    @Override
    public final void accept(java.lang.Object obj) {
        this.encoder.onResult((PrinterInfo.TaskDescription) obj);
    }
}
