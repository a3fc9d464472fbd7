/*
 * Abstract list screen that shows applicant entries through WrappedListAdapter, where each
 * subclass decides through isEditable whether entries can be edited. Applicants and product name
 * come from saved state or the arguments, and are saved back. Edit and remove actions from the
 * adapter map the role by name to an ApplicantType and go to the host Callback. updateApplicant
 * relabels a matching entry and refreshes the list.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import nl.snsbank.snsbankieren.R;

public abstract class ProductFeatureFragment3 extends BaseListFragment implements AccountListAdapter2.ActionListener {
    private final String EXTRA_PRODUCT_NAME = "EXTRA_PRODUCT_NAME";
    private final String EXTRA_SHARE_ACCOUNT_ENTRIES = "EXTRA_SHARE_ACCOUNT_ENTRIES";
    /**
     * Null when neither bundle holds the key; it is passed to the adapter as is.
     */
    protected java.util.ArrayList<ActionInfo> applicants;
    private WrappedListAdapter adapter;
    protected Callback callback;
    protected android.widget.Button nextButton;
    private String productName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills applicants from the saved state, or else from the arguments, before onViewCreated
        // builds the adapter from them.
        restoreFromBundle(savedInstanceState != null ? savedInstanceState : getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Callback, or this cast throws ClassCastException.
        this.callback = (Callback) context;
    }

    @Override
    public void onDetach() {
        this.callback = null;
        super.onDetach();
    }

    @Override
    public void restoreFromBundle(Bundle savedInstanceState) {
        super.restoreFromBundle(savedInstanceState);
        if (savedInstanceState != null) {
            this.applicants = savedInstanceState.getParcelableArrayList(EXTRA_SHARE_ACCOUNT_ENTRIES);
            this.productName = savedInstanceState.getString(EXTRA_PRODUCT_NAME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(EXTRA_SHARE_ACCOUNT_ENTRIES, this.applicants);
        outState.putString(EXTRA_PRODUCT_NAME, this.productName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextButton = view.findViewById(R.id.view_signup_product_feature_normal_next_button);
        android.widget.ListView listView = view.findViewById(android.R.id.list);
        adapter = new WrappedListAdapter(getActivity(), applicants, this, isEditable());
        listView.setAdapter(adapter);
    }

    /**
     * Matches by enum constant name, so ApplicantType and AccountRole must share names. Only the
     * first match is relabelled; with no match, nothing changes and no refresh happens.
     */
    public final void updateApplicant(ApplicantType type, String value) {
        for (ActionInfo applicantEntry : this.applicants) {
            if (applicantEntry.role.name().equals(type.name())) {
                applicantEntry.label = value;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public final void onEdit(AccountRole role) {
        // ApplicantType.valueOf throws IllegalArgumentException if the role's name has no
        // ApplicantType constant.
        this.callback.onApplicantEdited(ApplicantType.valueOf(role.name()));
    }

    @Override
    public final void onRemove(AccountRole role) {
        this.callback.onApplicantSelected(ApplicantType.valueOf(role.name()));
    }

    protected abstract boolean isEditable();

    /**
     * Defaults to false; subclasses override it to show the action button.
     */
    protected boolean showsActionButton() {
        return false;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558577;
    }

    public interface Callback {
        void onApplicantEdited(ApplicantType applicantType);

        void onApplicantSelected(ApplicantType applicantType);

        void onContinue();
    }
}
