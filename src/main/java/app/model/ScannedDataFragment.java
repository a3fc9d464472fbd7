package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.Arrays;
import nl.snsbank.snsbankieren.R;

/**
 * ScannedDataFragment allows the user to view all read data and determine whether it looks ok or
 * not with instructions relevant to that user.
 */
public final class ScannedDataFragment extends AbstractDeleteListFragment {

    ScannedDataListener listener;

    public ScannedDataFragment() {
        // Empty, default constructor required for framework
    }

    /**
     * Creates a new instance of the scanned data fragment.
     *
     * @param applicant   The applicant with which to initialize this fragment.
     * @param metaData    The metadata for the applicant with the overview of fetched/nonfetched
     *                    fields.
     * @param productName The name of the product.
     * @param hideEmpty   True if empty values should be hidden, false otherwise.
     * @param buttonMode  The mode for the buttons shown in this fragment.
     *
     * @return A new instance of scanned data fragment with the given parameters.
     */
    public static ScannedDataFragment newInstance(Applicant applicant, AccountInfo metaData,
            String productName, boolean hideEmpty, AbstractDeleteListFragment.DeleteFunction buttonMode) {
        ScannedDataFragment fragment = new ScannedDataFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_CURRENT_APPLICANT", applicant);
        args.putParcelable("EXTRA_APPLICANT_METADATA", metaData);
        args.putString("EXTRA_APPLICANT_PRODUCT_NAME", productName);
        args.putBoolean("EXTRA_HIDE_EMPTY", hideEmpty);
        args.putParcelable("EXTRA_DELETE_BUTTON_FUNCTION", buttonMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The hosting context must implement ScannedDataListener, otherwise attaching throws
        // ClassCastException.
        listener = (ScannedDataListener) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InstructionDialogView instructionView = (InstructionDialogView) view
                .findViewById(R.id.instructionRelativeLayout);
        // Partner parts are passed as null because SURNAME formats only the applicant's own name.
        String displayName = DutchTextFormatter.formatName(currentApplicant.lastName,
                currentApplicant.namePrefix, currentApplicant.partnerName, null, null,
                SurnameFormat.SURNAME);
        // Account holders get a fixed instruction. Other roles get a resource string with their
        // display name filled in.
        if (currentApplicant.type == ApplicantType.REKENINGHOUDER) {
            requireContext();
            instructionView.setText("Toets op een veld om je gegevens te wijzigen.");
        } else {
            instructionView.setText(requireContext().getString(
                    2131887213, displayName));
        }

        listView = (ListView) view.findViewById(android.R.id.list);

        adapter = new SignupAdapter(getHostActivity(), currentApplicant, this.metadata,
                hideEmpty);

        // The adapter's item order sets the positions that onItemSelected maps back to items and
        // details.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                onItemSelected(position);
            }
        });

        Button buttonOne = (Button) view.findViewById(R.id.view_signup_personal_buttonOne);
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.saveApplicant();
            }
        });
        Button buttonTwo = (Button) view.findViewById(R.id.view_signup_personal_buttonTwo);
        // Only CANCEL mode shows the second button, replaces both button texts and overwrites the
        // role instruction based on the scan result. Other modes keep the layout defaults.
        if (deleteFunction == AbstractDeleteListFragment.DeleteFunction.CANCEL) {
            buttonTwo.setText(getString(2131887145));
            buttonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ScannedDataFragment.this.listener.cancelEditing();
                }
            });

            buttonOne.setText(getString(2131887144));
            view.findViewById(R.id.buttondivider).setVisibility(View.VISIBLE);
            buttonTwo.setVisibility(View.VISIBLE);

            AccountInfo applicantMetadata = this.metadata;
            // A null list is replaced with an empty one so containsAll and isEmpty below cannot
            // throw. This writes into the shared metadata object.
            if (applicantMetadata.personalData == null) {
                applicantMetadata.personalData = new ArrayList<>();
            }
            // The full-scan check must come before the non-empty check, because a complete list is
            // also non-empty. All five fields give the success text, some fields give the partial
            // text, and none gives the photo check text.
            if (applicantMetadata.personalData.containsAll(
                    Arrays.asList(PersonalDataField.NAME, PersonalDataField.BIRTHDATE,
                            PersonalDataField.GENDER, PersonalDataField.NATIONALITY,
                            PersonalDataField.CRS))) {
                requireContext();
                instructionView.setText(
                        "De scan is gelukt. Controleer goed alle gegevens en de foto('s). We "
                                + "gebruiken de foto('s) om je identiteit vast te stellen. Toets op een "
                                + "veld om te wijzigen of aan te vullen.");
                return;
            }
            applicantMetadata = this.metadata;
            if (applicantMetadata.personalData == null) {
                applicantMetadata.personalData = new ArrayList<>();
            }
            if (!applicantMetadata.personalData.isEmpty()) {
                requireContext();
                instructionView.setText(
                        "We hebben niet alle gegevens kunnen inlezen. Controleer goed alle gegevens "
                                + "en de foto('s). We gebruiken de foto('s) om je identiteit vast te "
                                + "stellen. Toets op een veld om te wijzigen en aan te vullen. Of scan "
                                + "opnieuw.");
                return;
            }
            requireContext();
            instructionView.setText("Controleer hier of alle gegevens van het ID-bewijs goed "
                    + "leesbaar zijn op de foto('s). We gebruiken de foto('s) om je identiteit "
                    + "vast te stellen. Ga akkoord en verder of probeer opnieuw.");
        }
    }

    /**
     * Positions past the adapter items index into currentApplicant.details. With 5 items, position 7
     * selects details.get(2), while position 3 reports the itemId of item 3.
     */
    public void onItemSelected(int position) {
        SignupAdapter adapter = (SignupAdapter) listView.getAdapter();
        int i = position - adapter.getFields().length;
        if (i >= 0) {
            listener.openBitmap(currentApplicant.documents.get(i));
        } else {
            // The item's itemId is passed, not the raw list position.
            listener.onFieldSelected(adapter.getFields()[position].code);
        }
    }

    @Override
    public void setupTitle() {
        super.setupTitle();
        setTitle(2131887134);
    }

    @Override
    public int getTitleResId() {
        return 2131888110;
    }

    /**
     * The interface implemented by the container of the ScannedDataFragment.
     */
    public interface ScannedDataListener {

        /**
         * Called when the user selects a detail by position.
         *
         * @param position The position of the detail.
         */
        void onFieldSelected(int position);

        /**
         * Called when the user selects a detail by record.
         *
         * @param record The record of the detail.
         */
        void openBitmap(ContactInfo record);

        void cancelEditing();

        void saveApplicant();
    }
}
