/*
 * A country picker wired to a host activity that implements this class's Host interface. The code
 * the picker starts from comes from getContentHeight, and a picked pair of values goes to
 * onContentChanged. The host is set in onAttach and cleared in onDetach, so both callbacks need
 * the fragment attached.
 */
package app.model;

import android.content.Context;

import nl.snsbank.snsbankieren.R;

public final class TitledFragment extends CountryPickerFragment {

    private Host host;

    public static TitledFragment newInstance() {
        return new TitledFragment();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement Host.
        host = (Host) context;
    }

    @Override
    public final void onDetach() {
        host = null;
        super.onDetach();
    }

    @Override
    protected final String getNationalityCode() {
        // The host is read on each call rather than cached, so the picker sees the host's current
        // value.
        return host.getContentHeight();
    }

    @Override
    protected final void onCountrySelected(final String purposeOfTransaction, final String countryOfTransaction) {
        // Both arguments are passed through in the order they arrive.
        host.onContentChanged(purposeOfTransaction, countryOfTransaction);
    }

    @Override
    public final void updateTitle() {
        // updateTitle shows a named string after the base call, while getTitleRes reports the
        // literal resource id below.
        super.updateTitle();
        setTitle(R.string.view_transaction_provision_method_purpose_and_country_header_OR_title);
    }

    @Override
    public final int getTitleRes() {
        return 2131888107;
    }

    public interface Host {

        void onContentChanged(String contentHeight, String purposeOfTransaction);

        String getContentHeight();

    }

}
