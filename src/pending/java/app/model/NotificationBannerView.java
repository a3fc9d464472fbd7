/*
 * Top banner whose five-argument constructor stores its activity, parent, type, listener and
 * tracker, inflates the layout for the type into itself, and calls ViewUtils.trackBanner with
 * true. The click listeners read these package-private fields and are attached only when a
 * listener is given; the other constructors leave every field null.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import nl.snsbank.snsbankieren.R;

// This is a top-banner used to show notifications.
public final class NotificationBannerView extends RelativeLayout {

    BannerType type;
    BottomNavActivity activity;
    BannerActionListener listener;
    ViewGroup parent;

    AnalyticsTracker tracker;


    public NotificationBannerView(Context context) {
        this(context, null);
    }


    public NotificationBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationBannerView(BottomNavActivity activity, ViewGroup parent,
                                  BannerType type, BannerActionListener listener, AnalyticsTracker tracker) {
        // Chains to the two-argument constructor with null attributes and then to the
        // three-argument one with style 0, before any field is set.
        this(activity);
        this.activity = activity;
        this.parent = parent;
        this.listener = listener;
        this.type = type;
        this.tracker = tracker;
        LayoutInflater bannerInflater = LayoutInflater.from(getContext());
        // we've got 3 different layouts for now.
        int resId;
        if (type == BannerType.VALIDATE_CONTACT_DETAILS) {
            resId = R.layout.notification_banner_update_contact_details;
        } else if (type == BannerType.SAFE_TO_SPEND_AVAILABLE) {
            resId = R.layout.notification_banner_safe_to_spend;
        } else {
            // SURVEY, and any type not matched above, uses the survey layout.
            resId = R.layout.notification_banner_survey;
        }

        // Inflating with this as root attaches the layout as children and returns this view, so
        // findViewById searches the banner itself; each layout needs notification_dismiss_button
        // whenever a listener is given.
        View bannerView = bannerInflater.inflate(resId, this);
        final ImageView dismissView = bannerView.findViewById(R.id.notification_dismiss_button);

        if (listener != null) {
            dismissView.setOnClickListener(new DismissClickListener(this));
            setOnClickListener(new BannerClickListener(this));
        }
        ViewUtils.trackBanner(getContext(), this.parent, true, this.tracker);
    }


    public NotificationBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // notified when the banner is clicked
    public interface BannerActionListener {

        public void onBannerClick(BannerType type);
    }
}
