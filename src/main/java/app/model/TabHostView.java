/*
 * Tab host whose tabs are built from PaymentFields. Each tab gets an inflated indicator view with
 * an upper-cased title and a content description, and shows TabContentFragment.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class TabHostView extends BaseTabHost {
    public TabHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabHostView(Context context) {
        super(context);
    }

    /**
     * The empty body means TabHost's own handling of touch mode changes never runs.
     */
    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
    }

    public final void addTab(PaymentFields paymentFields) {
        final TabWidget tabWidget = getTabWidget();

        View homeButton = LayoutInflater.from(getContext()).
                inflate(2131558809, tabWidget, false);
        homeButton.setPadding(0, 0, 0, 0);

        final TextView tabTextView = (TextView) homeButton.findViewById(android.R.id.title);
        String title = getContext().getString(paymentFields.titleRes);
        // Upper-cases with the locale from DutchTextFormatter, not the device default; the content
        // description below keeps the title's original case.
        tabTextView.setText(title != null ? title.toUpperCase(DutchTextFormatter.getLocale()) : null);
        homeButton.setContentDescription(getContext().getString(2131887550, title));

        if (paymentFields.tag != null) {
            tabTextView.setTag(paymentFields.tag);
        }

        // Add the homeButton to the new tab
        TabHost.TabSpec tspec = newTabSpec(paymentFields.tabTag);
        tspec.setIndicator(homeButton);
        addFragmentTab(tspec, TabContentFragment.class, null);
    }
}
