/*
 * On selection, it takes the code at the stored index from the owner's model and applies it as the
 * account, unless it already equals the current alias.
 */
package app.model;

public final class ItemSelectionCallback implements MarketingApplication.Callback {
    private PinEntryFragment.Holder holder;
    private int index;

    public ItemSelectionCallback(PinEntryFragment.Holder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onItemSelected(ToolbarCallbacks callbacks) {
        PinEntryFragment.Holder holder = this.holder;
        int index = this.index;
        ChatSettings settings = callbacks.getSettings();
        String formatted = holder.owner.model.codes.get(index);
        // Equal strings skip applyAccount, so choosing the current alias again changes nothing; a
        // null code throws here.
        if (!formatted.equals(settings.getAlias(false))) {
            holder.owner.applyAccount(settings, formatted);
        }
    }
}
