/*
 * Gives DeepLinkActivity fixed message, title and header resource ids. It shares the message id
 * with AisBankingServicesSigningSplashActivity and the header id with other splash screens.
 */
package nl.sydatro.bankieren.unbranded.activity.webcontainer;

import app.model.DeepLinkActivity;

public final class AisSigningSplashActivity extends DeepLinkActivity {

    @Override
    public final int getMessageResId() {
        return 2131887568;
    }

    @Override
    public final int getTitleResId() {
        return 2131887567;
    }

    @Override
    public final int getHeaderResId() {
        return 2131887783;
    }
}
