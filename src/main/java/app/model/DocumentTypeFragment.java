package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import nl.snsbank.snsbankieren.R;

/**
 * The fragment that asks the user what document type should be scanned.
 */
public final class DocumentTypeFragment extends BaseFragment {

    /**
     * The applicant associated with this fragment.
     */
    private Applicant applicant;

    /**
     * The listener that can process the callbacks.
     */
    private DocumentTypeListener listener;

    public DocumentTypeFragment() {
        // Empty, default constructor required by framework.
    }

    /**
     * Creates a new instance of the document type fragment.
     *
     * @param applicant The applicant with which to initialize this fragment.
     * @return A new instance of document type fragment with the given parameters.
     */
    public static DocumentTypeFragment newInstance(Applicant applicant) {
        DocumentTypeFragment fragment = new DocumentTypeFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_CURRENT_APPLICANT", applicant);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The hosting context must implement DocumentTypeListener, otherwise attaching throws
        // ClassCastException.
        listener = (DocumentTypeListener) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stored under the same key as the argument, so readArguments can parse either bundle.
        outState.putParcelable("EXTRA_CURRENT_APPLICANT", applicant);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated dereferences applicant.role, so the arguments must always carry an
        // applicant.
        readArguments(getArguments());
    }

    @Override
    public void readArguments(final Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        if (savedInstanceState != null) {
            applicant = savedInstanceState.getParcelable("EXTRA_CURRENT_APPLICANT");
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Account holders keep the instruction from the layout. Other roles get their role text
        // inserted into the instruction string.
        if (applicant.role != AccountRole.REKENINGHOUDER) {
            InstructionDialogView instructionView = (InstructionDialogView) view
                    .findViewById(R.id.instructionRelativeLayout);
            getHostActivity();
            String authorisationString = FormatUtils
                    .describe(applicant.role);
            instructionView.setText(
                    requireContext().getString(2131887101,
                            authorisationString));
        }
        LinearLayout passportButton = (LinearLayout) view
                .findViewById(R.id.view_signup_registration_automatic_paspoort_button);
        LinearLayout idButton = (LinearLayout) view
                .findViewById(R.id.view_signup_registration_automatic_id_button);
        LinearLayout driversLicenseButton = (LinearLayout) view
                .findViewById(R.id.view_signup_registration_driverlicense_button);
        LinearLayout manualButton = (LinearLayout) view
                .findViewById(R.id.view_signup_registration_manual_button);
        // Each button carries its document type. NONE marks the manual entry button.
        passportButton
                .setOnClickListener(new DocumentTypeClickListener(DocumentType2.PASSPORT));
        idButton
                .setOnClickListener(new DocumentTypeClickListener(DocumentType2.IDCARD_FRONT));
        driversLicenseButton
                .setOnClickListener(
                        new DocumentTypeClickListener(DocumentType2.DRIVERS_LICENSE_FRONT));
        manualButton.setOnClickListener(new DocumentTypeClickListener(DocumentType2.NONE));
    }

    @Override
    public void setupTitle() {
        super.setupTitle();
        setTitle(2131887102);
    }

    @Override
    public int getTitleResId() {
        return 2131888104;
    }

    @Override
    public int getLayoutResId() {
        return 2131558564;
    }

    /**
     * A listener for the fragment.
     */
    public interface DocumentTypeListener {
        void onManualEntry();

        /**
         * Called by the fragment when the user selects a document type.
         *
         * @param documentType The selected document type.
         */
        void onDocumentTypeSelected(DocumentType2 documentType);
    }

    /**
     * A click listener for the four buttons.
     */
    final class DocumentTypeClickListener implements View.OnClickListener {

        /**
         * Holds the outer fragment. Its listener is read at click time, so it is null after
         * onDetach.
         */
        private DocumentTypeFragment fragment = DocumentTypeFragment.this;

        /**
         * The document type associated to this button.
         */
        private DocumentType2 documentType;

        /**
         * Creates a new instance of the click listener.
         *
         * @param type The type to associate with the buton.
         */
        public DocumentTypeClickListener(DocumentType2 type) {
            documentType = type;
        }

        @Override
        public void onClick(final View view) {
            // The three scan types are forwarded unchanged and NONE goes to onManualEntry. Any
            // other type is ignored.
            switch (documentType) {
                case PASSPORT:
                case IDCARD_FRONT:
                case DRIVERS_LICENSE_FRONT:
                    fragment.listener.onDocumentTypeSelected(documentType);
                    break;
                case NONE:
                    fragment.listener.onManualEntry();
                    break;
                default:
                    break;
            }
        }
    }
}
