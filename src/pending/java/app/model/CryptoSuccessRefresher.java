/*
 * When run with toolbar callbacks, shows the settings' alias (getAlias with false) on the status
 * view, passing true as the second argument.
 */
package app.model;

public final class CryptoSuccessRefresher implements MarketingApplication.Callback
{
    private ActivityCallbacks fragment;

    @Override
    public void onAction(ToolbarCallbacks callbacks) {
        fragment.statusView.showKey(callbacks.getSettings().getAlias(false), true);
    }

    public CryptoSuccessRefresher(ActivityCallbacks fragment){
        this.fragment = fragment;
    }
}
