/*
 * Passes a banner click to the banner's listener with its type, then calls ViewUtils.trackBanner
 * with false; the banner attaches this only when its listener is non-null.
 */
package app.model;

import android.view.View;

// This class handles clicking on the notification banner.
public final class BannerClickListener implements View.OnClickListener {

    private NotificationBannerView banner;


    public BannerClickListener(NotificationBannerView banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        final NotificationBannerView bannerView = banner;
        bannerView.listener.onBannerClick(bannerView.type);
        ViewUtils.trackBanner(bannerView.getContext(), bannerView.parent, false, bannerView.tracker);
    }
}
