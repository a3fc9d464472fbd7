/*
 * Enumerates the notification banner kinds, binding each constant to three resource IDs through
 * the private constructor: an illustration drawable, a title string and a button label string.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

/**
 * Identifies the type of the notification banner, so the NotificationBannerView
 * knows how to show it's contents.
 *
 */
public enum BannerType {
    SURVEY(R.drawable.survey_illustration,
            R.string.text_w9701,
            R.string.button_w171),
    SAFE_TO_SPEND_AVAILABLE(R.drawable.illustration_safetospend,
            R.string.onboarding_savings_goal_cta_title,
            R.string.ultra),

    /**
     * Dismissing this banner writes nothing to a store; DismissClickListener only calls
     * trackBanner for it, unlike the other two constants.
     */
    VALIDATE_CONTACT_DETAILS(R.drawable.icon_notification,
            R.string.notification_banner_message_contact_details_outdated,
            R.string.notification_banner_button_contact_details_outdated);

    private int iconRes;
    private int titleRes;
    private int buttonRes;


    private BannerType(int iconRes, int titleRes, int buttonRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.buttonRes = buttonRes;
    }
}
