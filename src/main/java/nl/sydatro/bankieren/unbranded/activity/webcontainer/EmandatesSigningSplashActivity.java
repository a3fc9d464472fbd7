/*
 * Gives DeepLinkActivity fixed message, title and header resource ids. Its header id is the same
 * one used by the Ais and Idin splash screens.
 */
package nl.sydatro.bankieren.unbranded.activity.webcontainer;

import app.model.DeepLinkActivity;

public final class EmandatesSigningSplashActivity extends DeepLinkActivity {

    @Override
    public final int getMessageResId() {
        return 2131887795;
    }

    @Override
    public final int getTitleResId() {
        return 2131887796;
    }

    @Override
    public final int getHeaderResId() {
        return 2131887783;
    }
}
