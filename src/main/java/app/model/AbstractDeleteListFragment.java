/*
 * Base for a list screen that hides the activity's action bar while its view exists and shows the
 * bar again when the view is destroyed. It keeps an applicant, its account info and a product name
 * across recreation. onCreate reads the hide-empty flag and delete function from the arguments
 * every time. It reads the three data values from saved state, or from the arguments on a first
 * start. onSaveInstanceState writes those same three keys back. setData hands new values to the
 * adapter and redraws the list, so the adapter must already be set when it is called.
 */
package app.model;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ListView;

/**
 * AbstractDeleteListFragment base class for minors list
 */
public abstract class AbstractDeleteListFragment extends BaseFragment {

    // ------------------------------------------------------------------------------------------------------------
    // CONSTANTS
    // ------------------------------------------------------------------------------------------------------------

    public enum DeleteFunction implements Parcelable {

        /**
         * Each constant stores an int equal to its ordinal, which createFromParcel relies on when
         * it indexes values() with the int it reads.
         */
        NONE(0),
        DELETE(1),
        CANCEL(2);

        private int value;

        DeleteFunction(int ordinal) {
            this.value = ordinal;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            // Only the int is written; for example CANCEL writes 2, and reading it back gives
            // values()[2], which is CANCEL.
            out.writeInt(value);
        }

        public static final Creator<DeleteFunction> CREATOR = new Creator<DeleteFunction>() {

            public DeleteFunction createFromParcel(final Parcel in) {
                int i = in.readInt();
                // An int outside 0..2, such as 5 or -1, gives null instead of throwing, so a
                // reader of a bad parcel gets no delete function.
                if (i >= 0 && i < DeleteFunction.values().length) {
                    return DeleteFunction.values()[i];
                } else {
                    return null;
                }
            }

            public DeleteFunction[] newArray(final int size) {
                return new DeleteFunction[size];
            }
        };
    }


    // ------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // ------------------------------------------------------------------------------------------------------------

    protected Applicant           currentApplicant;
    protected AccountInfo metadata;
    private String                  productName;

    protected ListView              listView;
    protected SignupAdapter         adapter;

    protected DeleteFunction        deleteFunction;

    /**
     * Read straight from the arguments in onCreate, not from saved state.
     */
    protected boolean hideEmpty;

    // ------------------------------------------------------------------------------------------------------------
    // LIFECYCLE
    // ------------------------------------------------------------------------------------------------------------

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once the activity exists, because getActivity() inside setToolbarVisible needs it;
        // the bar stays hidden for as long as the list is shown.
        setToolbarVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The page shown in the list's place (a field page) names itself in the bar.
        setToolbarVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view is set up in onViewCreated, which comes before onActivityCreated, so the
        // arguments are read here. A missing key gives false, and a missing delete function leaves
        // deleteFunction null.
        hideEmpty = getArguments().getBoolean("EXTRA_HIDE_EMPTY");
        deleteFunction = getArguments().getParcelable("EXTRA_DELETE_BUTTON_FUNCTION");
        // On a first start there is no saved state, so the values the creator put in the arguments
        // are read; after recreation the saved bundle takes precedence.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            currentApplicant = savedInstanceState.getParcelable("EXTRA_CURRENT_APPLICANT");
            metadata = savedInstanceState.getParcelable("EXTRA_APPLICANT_METADATA");
            productName = savedInstanceState.getString("EXTRA_APPLICANT_PRODUCT_NAME");
        }
        // BaseFragment gets the same bundle that was chosen above, which on a first start is the
        // arguments.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // These keys must match the ones onCreate reads, or the applicant data is lost on
        // recreation.
        savedInstanceState.putParcelable("EXTRA_CURRENT_APPLICANT", currentApplicant);
        savedInstanceState.putParcelable("EXTRA_APPLICANT_METADATA", metadata);
        savedInstanceState.putString("EXTRA_APPLICANT_PRODUCT_NAME", productName);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Only the adapter's copies change; the currentApplicant and metadata fields that
     * onSaveInstanceState writes keep the values read in onCreate.
     */
    public final void setData(final Applicant currentApplicant, final AccountInfo metadata) {
        this.adapter.applicant = currentApplicant;
        this.adapter.metadata = metadata;
        this.adapter.notifyDataSetChanged();
    }

    private void setToolbarVisible(boolean visible) {
        ActionBar actionBar = getActivity().getActionBar();
        // With no action bar nothing is shown or hidden, so a host activity without one is
        // tolerated.
        if (actionBar == null) {
            return;
        }
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    @Override
    public final int getLayoutResId() { return 2131558580; }
}
