/*
 * A country picker whose starting code comes from the host activity's getMotherland. A selected
 * pair of values is passed unchanged to onMotherlandChanged. The host is cast in onAttach and
 * cleared in onDetach, so both callbacks need the fragment attached, because host is null
 * otherwise.
 */
package app.model;

import android.content.Context;

import nl.snsbank.snsbankieren.R;

public final class PaddedFragment extends CountryPickerFragment {

    private Host host;

    public static PaddedFragment newInstance() {
        return new PaddedFragment();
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
        return host.getMotherland();
    }

    @Override
    protected final void onCountrySelected(final String padding, final String countryOfDeath) {
        // Both arguments are forwarded in the order they arrive.
        host.onMotherlandChanged(padding, countryOfDeath);
    }

    @Override
    public final void updateTitle() {
        // updateTitle shows a named string after the base call, while getTitleRes reports the
        // literal resource id below.
        super.updateTitle();
        setTitle(R.string.view_transaction_provision_method_anti_phising_header_OR_title);
    }

    @Override
    public final int getTitleRes() {
        return 2131888101;
    }

    public interface Host {

        void onMotherlandChanged(String padding, String countryOfDeath);

        String getMotherland();

    }

}
