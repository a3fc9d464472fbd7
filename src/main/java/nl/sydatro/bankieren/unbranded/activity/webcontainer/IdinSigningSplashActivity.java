/*
 * Gives DeepLinkActivity fixed message, title and header resource ids. Its header id matches the
 * one used by the Ais and Emandates splash screens.
 */
package nl.sydatro.bankieren.unbranded.activity.webcontainer;

import app.model.DeepLinkActivity;

public final class IdinSigningSplashActivity extends DeepLinkActivity {

    @Override
    public final int getMessageResId() {
        return 2131887853;
    }

    @Override
    public final int getTitleResId() {
        return 2131887855;
    }

    @Override
    public final int getHeaderResId() {
        return 2131887783;
    }
}
