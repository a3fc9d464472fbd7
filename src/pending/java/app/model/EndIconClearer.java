/*
 * End-icon behavior whose detach removes both the click listener and the long-click listener from
 * the inherited inputLayout's end icon.
 */
package app.model;

final class EndIconClearer extends EndIconBehavior {
    EndIconClearer(final AlteredCharSequence endIconDelegate) {
        super(endIconDelegate);
    }

    @Override
    public final void detach() {
        inputLayout.setEndIconOnClickListener(null);
        inputLayout.setEndIconOnLongClickListener(null);
    }
}
