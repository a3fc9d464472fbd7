/*
 * Shows up to three limit rows, each labelled with a formatted account number from the toolbar's
 * chat settings, and forwards taps on them to the hosting activity through Host. onAttach casts
 * the context to Host, so the activity must implement it before onViewCreated wires the rows. The
 * second and third rows are hidden when their settings entry is null. Rows are looked up through a
 * per-view cache that onDestroyView empties.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

public final class LimitsFragment extends BaseFragment {
    /**
     * Implemented by the activity the fragment attaches to; each method answers taps on one row.
     */
    public interface Host {
        void onMobilePincodeLimitClick();

        void onDigipassLimitClick();

        void onBrowserCodeLimitClick();
    }

    // Views looked up by id, kept until the view is destroyed.
    private HashMap viewCache;
    /**
     * Set in onAttach; the row click handlers read it through getHost only when tapped.
     */
    private Host host;

    static {
        new Companion((byte) 0);
    }

    public static final LimitsFragment newInstance() {
        return new LimitsFragment();
    }

    /**
     * Static accessor that the anonymous click handlers use to reach host.
     */
    public static final Host getHost(LimitsFragment fragment) {
        return fragment.host;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558544;
    }

    @Override
    public final int getTitleResId() {
        return 2131888157;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the attaching context does not implement Host.
        this.host = (LimitsFragment.Host) context;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.setTitleRes(2131886934);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ChatSettings settings = (this.getToolbarCallbacks()).getSettings();

        // primary is dereferenced without a null check, so it must be set; secondary and tertiary
        // may be null.
        String primaryAccount = DutchTextFormatter.formatAccount(settings.primary.number, false, true);
        String secondaryNumber;
        if (settings.secondary != null) {
            secondaryNumber = settings.secondary.number;
        } else {
            secondaryNumber = null;
        }

        // When secondary is null, a null number still goes to formatAccount, and the row that
        // would show it is hidden below.
        String secondaryAccount = DutchTextFormatter.formatAccount(secondaryNumber, false, true);
        String tertiaryNumber;
        if (settings.tertiary != null) {
            tertiaryNumber = settings.tertiary.number;
        } else {
            tertiaryNumber = null;
        }

        String tertiaryAccount = DutchTextFormatter.formatAccount(tertiaryNumber, false, true);

        ((SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.mobilePincodeLimit)).setSubText(this.getString(2131886933, primaryAccount));
        ((SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.mobilePincodeLimit)).setSubTextVisibility(true);
        ((SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.mobilePincodeLimit)).setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // host is read at tap time, not when the handler is wired.
                LimitsFragment.getHost(LimitsFragment.this).onMobilePincodeLimitClick();
            }
        }));

        SettingRowView digipassLimit = (SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.digipassLimit);
        // The row is visible only when a secondary entry exists; GONE also removes its space from
        // the layout.
        digipassLimit.setVisibility((settings.secondary != null) == true ? View.VISIBLE : View.GONE);
        ((SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.digipassLimit)).setSubText(this.getString(2131886932, secondaryAccount));
        ((SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.digipassLimit)).setSubTextVisibility(true);
        ((SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.digipassLimit)).setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                LimitsFragment.getHost(LimitsFragment.this).onDigipassLimitClick();
            }
        }));

        SettingRowView tertiaryLimit = (SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.browserCodeLimit);
        // The same rule applies to the tertiary entry and the browser-code row.
        tertiaryLimit.setVisibility((settings.tertiary != null) == true ? View.VISIBLE : View.GONE);
        ((SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.browserCodeLimit)).setSubText(this.getString(2131886933, tertiaryAccount));
        ((SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.browserCodeLimit)).setSubTextVisibility(true);
        ((SettingRowView) this.findCachedView(nl.snsbank.snsbankieren.R.id.browserCodeLimit)).setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                LimitsFragment.getHost(LimitsFragment.this).onBrowserCodeLimitClick();
            }
        }));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache stays null when no lookup happened during this view's life.
        if (this.viewCache != null) {
            // Clearing makes the next view's onViewCreated look ids up again instead of reusing
            // views from the destroyed hierarchy.
            this.viewCache.clear();
        }
    }

    /**
     * Creates the cache lazily, then returns the cached view for viewId, or finds it in the root
     * view and stores it. It returns null without caching when the fragment has no view yet. A
     * null found view is stored, but it counts as a miss, so the next call searches again.
     */
    private View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View fragView = this.getView();
            if (fragView == null) {
                return null;
            }

            view = fragView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Has no members beyond its constructors; the byte constructor only delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
