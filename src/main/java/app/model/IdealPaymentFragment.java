/*
 * Signing screen for a payment. newInstance stores the payment in the arguments bundle and
 * onCreate reads it back. summary() builds the confirmation title and one row per field from
 * fieldValues(). When signing completes, onSigningResult passes the action id from the arguments
 * to the Listener that the host context implements.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import java.util.Arrays;
import java.util.Map;

public class IdealPaymentFragment extends SigningActivity {
    /**
     * Set in onAttach and cleared in onDestroy, so onSigningResult needs the fragment to be
     * attached.
     */
    private Listener listener;
    private ProfileRecord2 payment;

    public interface Listener {
        void onActionSelected(String actionId);
    }

    /**
     * The payment goes into the same bundle that argumentsWithAction builds, under the key onCreate
     * reads back.
     */
    public static IdealPaymentFragment newInstance(ProfileRecord2 payment, ParcelableWrapper<Route> parcelableWrapper, String value) {
        Bundle arguments = argumentsWithAction(parcelableWrapper, value);
        arguments.putParcelable("IDEAL_PAYMENT_EXTRA", payment);
        IdealPaymentFragment idealPaymentFragment = new IdealPaymentFragment();
        idealPaymentFragment.setScreenArguments(arguments);
        return idealPaymentFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // Reads the payment under the same key that newInstance wrote, and casts it back to
        // ProfileRecord2.
        this.payment = (ProfileRecord2) getFragmentArguments().getParcelable("IDEAL_PAYMENT_EXTRA");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (Listener) context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Clearing drops any items the superclass added, so only this screen's menu resource is
        // shown.
        menu.clear();
        menuInflater.inflate(2131623940, menu);
    }

    @Override
    protected final void submitNewSigning(ToolbarCallbacks toolbarCallbacks, AccountKey accountKey) {
    }

    @Override
    protected final void startNewSigning(ToolbarCallbacks toolbarCallbacks) {
    }

    @Override
    public final ActionType getActionType() {
        return ActionType.SUBMIT_IDEAL_PAYMENT;
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    public final SigningActivity.Summary summary() {
        SigningActivity.Summary summary = new SigningActivity.Summary(2131886494);
        Map<String, String> fields = fieldValues();
        // The title is formatted from the "Bedrag" and "Ontvanger" entries. A missing key passes
        // null into the format arguments.
        summary.title = getString(2131887763, new Object[]{fields.get("Bedrag"), fields.get("Ontvanger")});
        // Each field becomes a one-element list under its own key, visited in the map's keySet
        // order.
        for (String key : fields.keySet()) {
            summary.rows.put(key, Arrays.asList(fields.get(key)));
        }
        return summary;
    }

    @Override
    protected final void onSigningResult() {
        // The action id comes from the "ACTION_ID_EXTRA" argument and is null if that key is
        // absent.
        this.listener.onActionSelected(getFragmentArguments().getString("ACTION_ID_EXTRA"));
    }

    @Override
    public void onDestroy() {
        this.listener = null;
        super.onDestroy();
    }

    @Override
    protected final String signingErrorAction() {
        return null;
    }

    @Override
    protected final String signingAction() {
        return null;
    }

    @Override
    protected final String resultErrorAction() {
        return null;
    }

    @Override
    public final int getTitleResId() {
        return 2131888075;
    }

    @Override
    protected final String resultAction() {
        return null;
    }
}
