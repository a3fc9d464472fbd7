/*
 * Shows one applicant's fields and attached documents in a list, with instruction text and a
 * header picked from the applicant's type, and reports user actions to a host that implements
 * Callbacks. newInstance packs the applicant, its account info, a product name, a hide-empty flag
 * and the delete-button mode into a bundle passed to setCheckable. RemoteActionCompatParcelizer
 * stores the host and Keep clears it. The item, edit and delete-confirmation paths all reach the
 * host through the actionBar field, so they need it set when they fire.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import nl.snsbank.snsbankieren.R;

/**
 * Shows the details of an applicant.
 */
public final class ApplicantDetailFragment extends AbstractDeleteListFragment {

    /**
     * Set from the context in RemoteActionCompatParcelizer and nulled in Keep, and read by
     * onItemClicked, EditClickListener and DeleteDialogClickListener at click time.
     */
    ApplicantDetailFragment.Callbacks actionBar;

    /**
     * Constructs this fragment.
     *
     * @param date The product's name.
     * @param showEmpty Whether or not to hide the empty fields.
     * @param buttons The buttons' function to show.
     *
     * @return An {@link ApplicantDetailFragment} instance.
     */
    public static ApplicantDetailFragment newInstance(
            final Applicant applicant,
            final AccountInfo accountInfo,
            final String date,
            final boolean showEmpty,
            final AbstractDeleteListFragment.DeleteFunction buttons) {
        // Despite its javadoc, date is stored under the product-name key, and showEmpty is stored
        // under the hide-empty key unchanged.
        ApplicantDetailFragment fragment = new ApplicantDetailFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("EXTRA_CURRENT_APPLICANT",
                applicant);
        bundle.putParcelable("EXTRA_APPLICANT_METADATA",
                accountInfo);
        bundle.putString("EXTRA_APPLICANT_PRODUCT_NAME", date);
        bundle.putBoolean("EXTRA_HIDE_EMPTY", showEmpty);
        bundle.putParcelable("EXTRA_DELETE_BUTTON_FUNCTION", buttons);

        fragment.setCheckable(bundle);

        return fragment;
    }

    @Override
    public final void RemoteActionCompatParcelizer(final Context context) {
        super.RemoteActionCompatParcelizer(context);
        // The attaching context must implement Callbacks, or this cast throws ClassCastException.
        actionBar = (ApplicantDetailFragment.Callbacks) context;
    }

    @Override
    public final void Keep() {
        // Callbacks that read actionBar after this point see null.
        actionBar = null;
        super.Keep();
    }

    @Override
    public final void IconCompatParcelizer(final View view, final Bundle savedInstanceState) {
        super.IconCompatParcelizer(view, savedInstanceState);

        InstructionDialogView instructionRelativeLayout = view.findViewById(R.id.instructionRelativeLayout);

        String fullname;

        // fullname stays empty only when both first and last name are null or empty. If either is
        // present, both branches call formatName the same way, so a null first name with a last
        // name is still formatted.
        if (currentApplicant.firstName == null || currentApplicant.firstName.isEmpty()) {
            if (currentApplicant.lastName == null || currentApplicant.lastName.isEmpty()) {
                fullname = "";
            } else {
                fullname = DutchTextFormatter.formatName(currentApplicant.firstName,
                currentApplicant.middleName, currentApplicant.lastName,
                        null, null, SurnameFormat.SURNAME);
            }
        } else {
            fullname = DutchTextFormatter.formatName(currentApplicant.firstName,
                    currentApplicant.middleName, currentApplicant.lastName,
                    null, null, SurnameFormat.SURNAME);
        }

        // Account holders get a fixed instruction line. Every other type gets a string formatted
        // with fullname, which is empty when both names are missing.
        if (currentApplicant.type == ApplicantType.REKENINGHOUDER) {
            setTitleOptional();
            instructionRelativeLayout.setText("Toets op een veld om je gegevens te wijzigen.");
        } else {
            instructionRelativeLayout.setText(
                    setTitleOptional().getString(
                            2131887213, fullname));
        }

        HeaderView2 headerIconTextView =
                view.findViewById(R.id.view_header);
        headerIconTextView.setHeaderText(
                currentApplicant.type.value);
        headerIconTextView.setVisibility(View.VISIBLE);

        listView = view.findViewById(android.R.id.list);
        // onItemClicked reads this adapter back from the list and uses its getFields() to split
        // positions into field rows and document rows.
        adapter =
                new SignupAdapter(setCheckable()
                , currentApplicant, metadata, hideEmpty);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ApplicantItemClickListener(this));

        Button buttonOne = view.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_personal_buttonOne);
        buttonOne.setOnClickListener(new EditClickListener(this));

        Button buttonTwo = view.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_personal_buttonTwo);

        // Only in DELETE mode does the second button get a listener and become visible together
        // with its divider. In any other mode both keep the visibility the layout gives them.
        if (deleteFunction == AbstractDeleteListFragment.DeleteFunction.DELETE) {
            buttonTwo.setOnClickListener(new DeleteClickListener(this));

            view.findViewById(nl.snsbank.snsbankieren.R.id.buttondivider).setVisibility(
                    View.VISIBLE);

            buttonTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards a click on a list item to the callbacks.
     *
     * @param listPosition The item's index in listview.
     */
    public final void onItemClicked(final int listPosition) {
        // Positions below the field count select a field, and its code goes to onFieldSelected.
        // Later positions index into the applicant's documents. Example: with 5 fields, position 3
        // sends fields[3].code, and position 7 opens documents.get(2).
        SignupAdapter adapter = (SignupAdapter) listView.getAdapter();

        // Rows after the adapter's fixed rows are the applicant's contact details.
        int index = listPosition - adapter.getFields().length;

        if (index >= 0) {
            // A position past the end of the documents list makes get throw
            // IndexOutOfBoundsException.
            actionBar.openBitmap(this.currentApplicant.documents.get(index));
        } else {
            actionBar.onFieldSelected(adapter.getFields()[listPosition].code);
        }
    }

    /**
     * Show alert dialog when the delete button is clicked.
     */
    public final void showDeleteDialog() {
        // Confirming calls the host's deleteApplicant through DeleteDialogClickListener.
        DialogInterface.OnClickListener positiveButtonListener = new DeleteDialogClickListener(this);

        String message = getString(2131887214,
                        DutchTextFormatter.formatName(
                                currentApplicant.firstName,
                                currentApplicant.middleName, currentApplicant.lastName,
                                null, null,
                                SurnameFormat.SURNAME));

        androidx.fragment.app.FragmentActivity builderUtils = setCheckable();

        DialogHelper.DialogBuilder dialogBuilder =
                DialogHelper.create(builderUtils,
                        getString(2131887674),
                        message, true);

        // DialogHelper fills either platformBuilder or compatBuilder, and this same check picks
        // which builder receives each button.
        if (dialogBuilder.platformBuilder != null) {
            dialogBuilder.platformBuilder.setPositiveButton(
                    2131887764,
                    positiveButtonListener);
        } else {
            dialogBuilder.compatBuilder.RemoteActionCompatParcelizer(
                    2131887764,
                    positiveButtonListener);
        }

        if (dialogBuilder.platformBuilder != null) {
            // With a null listener, the negative button only dismisses the dialog.
            dialogBuilder.platformBuilder.setNegativeButton(2131887719, null);
        } else {
            dialogBuilder.compatBuilder.setNegativeButton(2131887719,
                    null);
        }

        DialogHelper.show(builderUtils, dialogBuilder);
    }

    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        setScreenTitle(2131887215);
    }

    @Override
    public final int getScreenNameRes() {
        return 2131888121;
    }

    /**
     * Implemented by the hosting context, which RemoteActionCompatParcelizer casts to this type.
     * onFieldSelected gets a field code, openBitmap gets one document, saveApplicant comes from
     * the edit button and deleteApplicant from the confirmed dialog.
     */
    public interface Callbacks {

        void onFieldSelected(int rowType);

        void openBitmap(ContactInfo contact);

        void saveApplicant();

        void deleteApplicant();
    }
}
