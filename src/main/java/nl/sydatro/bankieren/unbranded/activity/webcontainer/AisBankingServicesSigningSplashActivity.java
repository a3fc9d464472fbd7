package nl.sydatro.bankieren.unbranded.activity.webcontainer;

import app.model.DeepLinkActivity;

/**
 * Uses the same message resource as AisSigningSplashActivity, with its own title and header ids.
 * Its links open unchanged, without the "/online/" rewrite.
 */
public final class AisBankingServicesSigningSplashActivity extends DeepLinkActivity {

    @Override
    public final int getMessageResId() {
        return 2131887568;
    }

    @Override
    public final int getTitleResId() {
        return 2131887970;
    }

    @Override
    public final int getHeaderResId() {
        return 2131887592;
    }

    @Override
    public final boolean shouldEncodeUri() {
        return false;
    }
}
