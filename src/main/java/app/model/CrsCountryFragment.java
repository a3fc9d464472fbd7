/*
 * Collects a user's tax-residency answers: whether they are resident inside NL and outside NL, a
 * list of up to five foreign countries with optional fiscal numbers, and a social security number.
 * It then hands the completed ToggleRecord to the host Listener. Country rows are built on the
 * fly. Each load of the foreign-country cursor goes through the LoaderManager with the names
 * already chosen as a filter, and the result is swapped into the last, still-open row. Picking a
 * country in that row locks it and can trigger another load that adds the next open row. Every
 * change is copied back into crsInfo, both on save and before validation completes. A local
 * broadcast receiver, registered in onStart and unregistered in onStop, enables the outside-NL
 * toggle or passes intents on.
 */
package app.model;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Process;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nl.snsbank.snsbankieren.R;

public final class CrsCountryFragment extends FormButtonFragment<ValidatedField<?>> implements LoaderManager.LoaderCallbacks {
    // Parameters of the string decoder
    private static int charOffset = -1115852801;
    private static int lengthOffset = 3;
    /**
     * Read by decodeString only when encodedBytes is null; otherwise the byte table is used.
     */
    private static short[] encodedShorts;
    private static int indexOffset = -1553582758;
    /**
     * Being non-null, this array selects the byte branch in decodeString for every lookup.
     */
    private static byte[] encodedBytes = {};

    /**
     * Set in onViewCreated when the saved record already has the outside-NL flag. It makes the
     * next finished load rebuild rows from crsInfo.countries instead of just opening a new row.
     */
    private boolean loadPending;

    /**
     * Shared record that syncCheckedState, syncStateToRecord and collectCountryEntries write into.
     * It is saved in onSaveInstanceState and passed to onCrsCompleted, so it must be synced before
     * either of those.
     */
    private ToggleRecord crsInfo;
    private SettingRowView insideSettingRow;
    private SettingRowView outsideSettingRow;
    private LinearLayout countryContainer;
    private TextViewField<EditText> ssnField;

    /**
     * Passed to SsnValidators so the SSN field can reject these numbers.
     */
    private ArrayList<String> excludedSocialSecurityNumbers;
    private Listener listener;
    private BroadcastReceiver countryFilterReceiver;
    private ApplicantType applicantRole;
    /**
     * Filled only by the SSN field's onValid callback or by restoreState; it is what
     * onCrsCompleted receives.
     */
    private String socialSecurityNumber;
    /**
     * Same list object the base class hands to addFields. Country rows append fields to it and
     * removeFieldFor deletes from it, so it must be assigned before any row is created.
     */
    private List<ValidatedField<?>> fieldList;

    /**
     * No load is pending until onViewCreated finds saved outside-NL countries.
     */
    public CrsCountryFragment() {
        loadPending = false;
    }

    /**
     * Host activity contract: onCrsCompleted receives the filled record after all fields validate,
     * and onAboutCrsRequested runs once country entries have been collected.
     */
    public interface Listener {
        void onCrsCompleted(ToggleRecord toggleRecord, String socialSecurityNumber);

        void onAboutCrsRequested();
    }

    /**
     * Loader results arrive untyped because the class uses the raw LoaderCallbacks, so the data is
     * cast to Cursor here.
     */
    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        onCountriesLoaded((Cursor) data);
    }

    /**
     * Builds the fragment with its record, SSN, excluded SSNs, applicant role and continue-button
     * text packed into the arguments bundle. Only arguments survive re-creation by the framework.
     */
    public static CrsCountryFragment newInstance(ToggleRecord crsInfo, String socialSecurityNumber,
                                                 ArrayList<String> excludedSocialSecurityNumbers, ApplicantType applicantRole, String formContinueButtonText) {
        CrsCountryFragment fragment = new CrsCountryFragment();
        Bundle arguments = createArguments(crsInfo, socialSecurityNumber, excludedSocialSecurityNumbers, applicantRole, formContinueButtonText);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The SSN excluded-list key is spelled SECUIRTY, and onCreate reads that same spelling; both
     * sides must change together.
     */
    private static Bundle createArguments(ToggleRecord crsInfo, String socialSecurityNumber, ArrayList<String> excludedSocialSecurityNumbers, ApplicantType applicantRole, String formContinueButtonText) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_CRS_INFORMATION", crsInfo);
        bundle.putString("EXTRA_REGISTRATION_SOCIAL_SECURITY_NUMBER", socialSecurityNumber);
        bundle.putParcelable("EXTRA_RESULT_CURRENT_APPLICANT_ROLE", applicantRole);
        bundle.putStringArrayList("EXTRA_REGISTRATION_EXCLUDED_SOCIAL_SECUIRTY_NUMBERS", excludedSocialSecurityNumbers);
        bundle.putString("EXTRA_FORM_CONTINUE_BUTTON_TEXT", formContinueButtonText);
        return bundle;
    }

    /**
     * Attaching context must implement Listener, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        listener = (Listener) context;
    }

    /**
     * Dropping the listener here means callbacks that reach it after detach would find it null.
     */
    @Override
    public final void onDetach() {
        listener = null;

        super.onDetach();
    }

    /**
     * crsInfo and socialSecurityNumber are read again through restoreState from the arguments
     * bundle, not from savedInstanceState, so the values stored by onSaveInstanceState are not
     * used here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        crsInfo = (ToggleRecord) getArguments().getParcelable("EXTRA_CRS_INFORMATION");
        excludedSocialSecurityNumbers = getArguments().getStringArrayList("EXTRA_REGISTRATION_EXCLUDED_SOCIAL_SECUIRTY_NUMBERS");
        applicantRole = (ApplicantType) getArguments().getParcelable("EXTRA_RESULT_CURRENT_APPLICANT_ROLE");

        restoreState(getArguments());
    }

    /**
     * A null bundle leaves the current crsInfo and socialSecurityNumber untouched. Otherwise both
     * are replaced from the bundle's keys.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            crsInfo = (ToggleRecord) savedInstanceState.getParcelable("EXTRA_CRS_INFORMATION");
            socialSecurityNumber = savedInstanceState.getString("EXTRA_REGISTRATION_SOCIAL_SECURITY_NUMBER");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Rows are read into crsInfo.countries first so the saved parcelable reflects what is on
        // screen.
        collectCountryEntries();
        outState.putParcelable("EXTRA_CRS_INFORMATION", crsInfo);
        outState.putString("EXTRA_REGISTRATION_SOCIAL_SECURITY_NUMBER", socialSecurityNumber);

        super.onSaveInstanceState(outState);
    }

    /**
     * Sets the two toggles from the record and wires their listeners. The outside row starts
     * disabled until CountryFilterReceiver enables it. The view then shows the country container
     * and marks a pending load if outside-NL was already true, and starts the first country load.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        insideSettingRow = (SettingRowView) view.findViewById(R.id.view_signup_registration_crs_inside_nl_SettingRow);
        outsideSettingRow = (SettingRowView) view.findViewById(R.id.view_signup_registration_crs_outside_nl_SettingRow);

        countryContainer = (LinearLayout) view.findViewById(R.id.view_signup_registration_crs_country_spinners);

        boolean insideCountryChecked = crsInfo.taxResidentInNl;
        insideSettingRow.setChecked(insideCountryChecked);
        insideSettingRow.setOnCheckedChangeListener(new BackgroundSwitchListener(this));

        // Enabled later only by the first action CountryFilterReceiver matches.
        outsideSettingRow.setEnabled(false);

        boolean outsideCountryChecked = crsInfo.taxResidentOutsideNl;
        outsideSettingRow.setChecked(outsideCountryChecked);
        outsideSettingRow.setOnCheckedChangeListener(new PaddingSwitchListener(this));
        // Restoring saved countries has to wait for the cursor, so loadPending makes
        // onCountriesLoaded rebuild the rows from crsInfo.countries.
        if (outsideCountryChecked) {
            outsideSettingRow.setBottomDividerVisibility(true);
            countryContainer.setVisibility(View.VISIBLE);
            loadPending = true;
        }

        SettingRowView aboutCrsRow = (SettingRowView) view.findViewById(R.id.view_signup_registration_about_crs);
        aboutCrsRow.setOnClickListener(new VerticalOffsetClickListener2(this));

        // The first load always runs. With loadPending false it adds the single open row; with it
        // true it restores saved rows.
        openCountryList();
    }

    /**
     * Checking inside-NL lowers the room from five rows to four, so checkCountryLimit enforces
     * that. Unchecking raises the room again, and reloading lets onCountriesLoaded add an open row
     * if one now fits.
     */
    public final void onInsideCheckedChanged(boolean isChecked) {
        if (isChecked) {
            checkCountryLimit();
        } else {
            openCountryList();
        }

        syncCheckedState();

        outsideSettingRow.setTopDividerVisibility(isChecked);
    }

    /**
     * Hiding the container keeps its rows. collectCountryEntries simply skips them while this
     * toggle is off.
     */
    public final void onOutsideCheckedChanged(boolean isChecked) {
        outsideSettingRow.setBottomDividerVisibility(isChecked);
        countryContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        syncStateToRecord();
    }

    /**
     * Entries are stored into crsInfo before the host takes over, so nothing typed is lost.
     */
    public final void onAboutCrsClicked() {
        collectCountryEntries();
        listener.onAboutCrsRequested();
    }

    /**
     * Runs when inside-NL becomes checked. With five rows (childCount > 4), an open row still on
     * its placeholder is dropped, leaving four, and the list is reloaded. If the fifth row already
     * holds a country and outside-NL is on, a dialog is shown and inside-NL is unchecked again.
     * With four or fewer rows nothing happens.
     */
    private void checkCountryLimit() {
        int childCount = countryContainer.getChildCount();
        View view = findLastCountryRow();

        boolean countryRowAvailable = view != null;
        if (!countryRowAvailable) return;

        boolean onlyFiveLinesAvailable = childCount > 4;
        if (onlyFiveLinesAvailable) {
            Spinner spinner = (Spinner) view.findViewById(R.id.signup_registration_crs_spinner);
            boolean placeholderSelected = isPlaceholderSelected(spinner);
            if (placeholderSelected) {
                countryContainer.removeView(view);

                openCountryList();

                return;
            }

            boolean outsideSettingRowChecked = outsideSettingRow.toggle.isChecked();
            if (outsideSettingRowChecked) {
                HostActivity activity = getHostActivity();
                DialogHelper.DialogBuilder builder = DialogHelper.create(activity, 2131886970, 2131886969, true);
                AlertDialog.Builder alertBuilder = builder.alertBuilder;
                if (alertBuilder != null) {
                    alertBuilder.setPositiveButton(2131887726, null);
                } else {
                    builder.compatBuilder.setPositiveButton(2131887726, null);
                }
                DialogHelper.show(activity, builder);

                insideSettingRow.setChecked(false);
            }
        }
    }

    /**
     * Delegates to the adapter's static isHeaderPosition, so only the spinner's selected position
     * matters.
     */
    private static boolean isPlaceholderSelected(Spinner spinner) {
        int selectedItemPosition = spinner.getSelectedItemPosition();
        CountrySpinnerAdapter adapter = (CountrySpinnerAdapter) spinner.getAdapter();

        return CountrySpinnerAdapter.isHeaderPosition(selectedItemPosition);
    }

    /**
     * The screen title is set, then two action names are decoded into an IntentFilter. The
     * receiver is registered with LocalBroadcasts, and onStop removes that same instance.
     */
    @Override
    public final void onStart() {
        super.onStart();
        setScreenTitle(2131886968);

        // Each decode argument is computed from platform calls and constants instead of being
        // written out directly.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int charBase = 1115852865 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int indexBase = 1553582758 - Color.alpha(0);
        short delta = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int length = 39 - Process.getGidForName("");
        byte mask = (byte) (Color.red(0) - 61);
        Object[] result = new Object[1];
        // decodeString writes its output into result[0], since a static void method has no return
        // value.
        decodeString(charBase, indexBase, delta, length, mask, result);
        IntentFilter filter = new IntentFilter(((String) result[0]).intern());

        int secondCharBase = Color.green(0) + 1115852866;
        int secondIndexBase = 1553582799 - TextUtils.indexOf("", '0');
        short secondDelta = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        int secondLength = 37 - View.MeasureSpec.getMode(0);
        byte secondMask = (byte) (Color.alpha(0) + 35);
        Object[] secondResult = new Object[1];
        decodeString(secondCharBase, secondIndexBase, secondDelta, secondLength, secondMask, secondResult);
        filter.addAction(((String) secondResult[0]).intern());

        // A new receiver is created on every start; the field keeps the one onStop must
        // unregister.
        countryFilterReceiver = new CountryFilterReceiver();
        LocalBroadcasts.getInstance(getHostActivity()).registerReceiver(countryFilterReceiver, filter);

        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Inflating with a non-null root attaches the layout to that root and returns the root. So
     * view is the wrapper LinearLayout, and that wrapper becomes a child of countryContainer. The
     * row's SSN-style field entries are added to fieldList and its spinner gets a fresh adapter.
     * The row has no cursor yet; the caller swaps one in.
     */
    private View addCountryRow() {
        final LinearLayout container = new LinearLayout(getHostContext());
        final View view = LayoutInflater.from(getHostContext()).inflate(2131558698, container);

        final Spinner spinner = (Spinner) view.findViewById(R.id.signup_registration_crs_spinner);
        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View spinnerView, int position, long id) {
                CountrySpinnerAdapter adapter = (CountrySpinnerAdapter) spinner.getAdapter();

                // A real country locks the row via fillCountryRow and may start a reload that
                // opens the next row. Entries are collected on every selection, placeholder or
                // not.
                boolean placeholderSelected = CountrySpinnerAdapter.isHeaderPosition(position);
                if (!placeholderSelected) {
                    fillCountryRow(view);
                    if (shouldAddCountryRow()) {
                        openCountryList();
                    }
                }

                collectCountryEntries();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Nothing needs to be done
            }
        });

        // Added before the adapter is built so the childCount check below counts this row.
        countryContainer.addView(view);

        final EditText fiscalNumberEditText = (EditText) view.findViewById(R.id.signup_registration_crs_fiscal_number_edit_text);
        fiscalNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the watcher while InputFormatter edits the Editable stops
                // afterTextChanged from firing again for its own change.
                fiscalNumberEditText.removeTextChangedListener(this);
                InputFormatter.format(s, TextPatterns.Kind.PLAIN_TEXT);
                fiscalNumberEditText.addTextChangedListener(this);
            }
        });

        Context context = getHostContext();
        // The flag is true from the second row on. For example, the first row sees childCount 1
        // and gets false, the second sees 2 and gets true. removeCountryRow later applies the same
        // rule through withSubtitle.
        boolean showPlaceholder = countryContainer.getChildCount() > 1;
        CountrySpinnerAdapter adapter = new CountrySpinnerAdapter(context, showPlaceholder);
        spinner.setAdapter(adapter);

        TextView countryLabel = (TextView) view.findViewById(R.id.signup_registration_country_name);
        addCountryField(countryLabel);

        ImageButton clearButton = (ImageButton) view.findViewById(R.id.signup_registration_crs_clear_button);
        clearButton.setOnClickListener(new ViewToggleClickListener(this, view));

        return view;
    }

    /**
     * After removal, the new last row's adapter flag is recomputed. With one row left it becomes
     * false, with two or more true. The list is then reloaded so the removed country is offered
     * again, entries are re-collected, and the row's fiscal-number field is dropped from
     * validation.
     */
    public final void removeCountryRow(View view) {
        countryContainer.removeView(view);
        boolean isLastRowSelected = countryContainer.getChildCount() < 2;

        // Update the placeholder visibility of the last row's spinner
        CountrySpinnerAdapter adapter = getCountrySpinnerAdapter();
        adapter.withSubtitle = !isLastRowSelected;
        adapter.notifyDataSetChanged();

        openCountryList();
        collectCountryEntries();
        removeFieldFor(view);
    }

    /**
     * Finds the TextViewField whose label is this row's fiscal-number label and removes the first
     * match. Breaking right after removal keeps the enhanced for loop from going on over a list it
     * just changed. A row whose country did not show a fiscal number has no match and leaves the
     * list as is.
     */
    private void removeFieldFor(View view) {
        TextView fiscalNumberLabel = (TextView) view.findViewById(R.id.signup_registration_crs_fiscal_number_text_view);
        for (ValidatedField<?> field : fieldList) {
            boolean isEditTextField = field instanceof TextViewField;
            if (!isEditTextField) continue;

            TextViewField<?> tvf = (TextViewField<?>) field;
            boolean labelForTextField = tvf.textView.equals(fiscalNumberLabel);
            if (!labelForTextField) continue;

            fieldList.remove(field);
            break;
        }
    }

    /**
     * Registers the row's country label as a required field with its own error message. It depends
     * on fieldList having been assigned in addFields.
     */
    private void addCountryField(TextView view) {

        ValidatedField<TextView> fc = new ValidatedField<>(view);
        Validator2 fo = new RequiredValidator2();
        fo.errorResId = 2131886957;
        fc.validators.add(fo);
        fc.condition = new TextValidator3(this);

        fieldList.add(fc);
    }

    /**
     * More than one row means at least one country has been picked, since only a picked last row
     * leads to another row. An unchecked outside-NL toggle makes countries unnecessary, so that
     * also counts as true.
     */
    public final boolean hasCountries() {
        int childCount = countryContainer.getChildCount();
        boolean countriesAvailable = childCount > 1;
        if (countriesAvailable) return true;

        return !outsideSettingRow.toggle.isChecked();
    }

    @Override
    public final Button findContinueButton(View view) {
        return (Button) view.findViewById(R.id.view_signup_registration_crs_normal_next_button);
    }

    /**
     * The SSN field is added first, then this list is kept so country rows can add and remove
     * their fields later. The error presenter shows the first invalid field, or on success checks
     * the toggles and row limit before completing.
     */
    @Override
    public final void addFields(View view, final List<ValidatedField<?>> fieldList) {
        addSsnField(view, fieldList);

        this.fieldList = fieldList;

        NestedItemsFragment.ErrorListener<ValidatedField<?>> builder = new NestedItemsFragment.ErrorListener<ValidatedField<?>>() {

            @Override
            public void showErrors(List<? extends ValidatedField<?>> invalidFields) {
                // Only the first invalid field is reported, even if several fail.
                ValidatedField<?> item = invalidFields.get(0);

                String errorTitle = getString(2131886958);

                List<Object> parameters = new ArrayList<>();

                // For labelled fields the label text replaces the default title and also becomes
                // the first format argument, ahead of the error's own arguments.
                if (item instanceof TextViewField) {
                    errorTitle = ((TextViewField<?>) item).textView.getText().toString();

                    parameters.add(errorTitle);
                }

                parameters.addAll((Collection<?>) item.firstError().getValue());

                // The first error's key is a string resource id used as the format pattern; its
                // value is the collection of remaining arguments.
                String errorMessage = String.format(getHostActivity().getString((Integer) item.firstError().getKey()), parameters.toArray());

                // If the field wraps a View, focus moves there and the soft keyboard is requested,
                // so the user lands on the bad input.
                if (item.value instanceof View) {
                    View errorView = (View) item.value;
                    errorView.requestFocus();

                    InputMethodManager imm = (InputMethodManager) getHostActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(errorView, InputMethodManager.SHOW_IMPLICIT);
                }

                HostActivity activity = getHostActivity();
                DialogHelper.DialogBuilder builder = DialogHelper.create(activity, errorTitle, errorMessage, false);
                AlertDialog.Builder alertBuilder = builder.alertBuilder;
                if (alertBuilder != null) {
                    alertBuilder.setPositiveButton(2131887726, null);
                } else {
                    builder.compatBuilder.setPositiveButton(2131887726, null);
                }
                DialogHelper.show(activity, builder);
            }

            // Runs once all fields are valid. The record is synced first. With neither toggle on,
            // a dialog asks for an answer. With both on and five rows, the four-country limit
            // dialog is shown and completion stops. Otherwise the host gets the record and the
            // SSN.
            @Override
            public void clearErrors(List<? extends ValidatedField<?>> validFields) {
                refreshState();

                Listener currentListener;
                if (insideSettingRow.toggle.isChecked() || outsideSettingRow.toggle.isChecked()) {
                    int childCount = countryContainer.getChildCount();
                    boolean onlyFiveLinesAvailable = childCount > 4;
                    if (onlyFiveLinesAvailable && insideSettingRow.toggle.isChecked() && outsideSettingRow.toggle.isChecked()) {
                        HostActivity activity = getHostActivity();
                        DialogHelper.DialogBuilder builder = DialogHelper.create(activity, 2131886970, 2131886969, true);
                        AlertDialog.Builder alertBuilder = builder.alertBuilder;
                        if (alertBuilder != null) {
                            alertBuilder.setPositiveButton(2131887726, null);
                        } else {
                            builder.compatBuilder.setPositiveButton(2131887726, null);
                        }
                        DialogHelper.show(activity, builder);

                        return;
                    }

                    currentListener = listener;
                    currentListener.onCrsCompleted(crsInfo, socialSecurityNumber);
                } else {
                    HostActivity activity = getHostActivity();
                    DialogHelper.DialogBuilder builder = DialogHelper.create(activity, 2131886965, 2131886964, true);
                    AlertDialog.Builder alertBuilder = builder.alertBuilder;
                    if (alertBuilder != null) {
                        alertBuilder.setPositiveButton(2131887726, null);
                    } else {
                        builder.compatBuilder.setPositiveButton(2131887726, null);
                    }
                    DialogHelper.show(activity, builder);
                }
            }
        };
        setErrorPresenter(builder);
    }

    /**
     * SSN validation comes from SsnValidators, fed with the excluded numbers and applicant role.
     */
    private void addSsnField(View view, List<ValidatedField<?>> fieldList) {
        EditText ssnEditText = (EditText) view.findViewById(R.id.view_signup_registration_ssn_editText);
        TextView txtError = (TextView) view.findViewById(R.id.view_signup_registration_ssn_label);
        ssnField = new TextViewField<>(ssnEditText, txtError);

        HostActivity activity = getHostActivity();
        List validators = SsnValidators.create(activity, excludedSocialSecurityNumbers, getString(2131887150), applicantRole);
        ssnField.validators.addAll(validators);
        ValidatedField.Listener statusListener = new ValidatedField.Listener() {
            @Override
            public void onInvalid(Object view) {
                final EditText editText = (EditText) view;
            }

            // A valid SSN is the only place socialSecurityNumber is updated from user input.
            @Override
            public void onValid(Object view) {
                final EditText editText = (EditText) view;

                socialSecurityNumber = editText.getText().toString();
            }
        };
        ssnField.listeners.add(statusListener);
        // The binder writes the stored number back into whatever view it is given.
        ssnField.binder = txtError1 -> {
            txtError1.setText(socialSecurityNumber);
        };

        fieldList.add(ssnField);
    }

    /**
     * Order matters only in that all three writes finish before crsInfo is handed on.
     */
    private void refreshState() {
        syncCheckedState();
        syncStateToRecord();
        collectCountryEntries();
    }

    private void syncCheckedState() {
        crsInfo.taxResidentInNl = insideSettingRow.toggle.isChecked();
    }

    private void syncStateToRecord() {
        crsInfo.taxResidentOutsideNl = outsideSettingRow.toggle.isChecked();
    }

    /**
     * Rebuilds crsInfo.countries from scratch on every call. A row counts only when outside-NL is
     * checked and its spinner position is above 0. Its countryISO2 column becomes the code, and
     * the fiscal number is set only when the text is not blank. For example, a row at position 3
     * with fiscal number "   " yields an entry with a code and no fiscal number.
     */
    private void collectCountryEntries() {
        List<ParcelableLabelItem> countryEntries = new ArrayList<>();
        for (int i = 0; i < countryContainer.getChildCount(); i++) {
            View view = countryContainer.getChildAt(i);

            Spinner spinner = (Spinner) view.findViewById(R.id.signup_registration_crs_spinner);
            EditText text = (EditText) view.findViewById(R.id.signup_registration_crs_fiscal_number_edit_text);
            int selectedPosition = spinner.getSelectedItemPosition();
            boolean showCountryAndTincode = outsideSettingRow.toggle.isChecked() && selectedPosition > 0;
            if (!showCountryAndTincode) continue;
            Cursor countryCursor = (Cursor) spinner.getAdapter().getItem(selectedPosition);

            CursorHolder wrapper = new CursorHolder(countryCursor);
            String countryAlpha2Code = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("countryISO2"));

            ParcelableLabelItem entry = new ParcelableLabelItem();
            entry.countryCode = countryAlpha2Code;
            String fiscalNumber = text.getText().toString();
            boolean emptyTincode = fiscalNumber == null || fiscalNumber.trim().length() == 0;
            if (!emptyTincode) {
                entry.fiscalNumber = fiscalNumber;
            }
            countryEntries.add(entry);
        }

        crsInfo.countries = countryEntries;
    }

    /**
     * Unregisters the receiver registered in onStart and hides the keyboard for whatever view has
     * focus, if any.
     */
    @Override
    public final void onStop() {
        LocalBroadcasts.getInstance(getHostActivity()).unregisterReceiver(countryFilterReceiver);

        Activity activity = getHostActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputHelper.hideKeyboard(activity, view);
            }
        }

        super.onStop();
    }

    /**
     * Replaces the spinner with a read-only label showing the chosen countryName and reveals the
     * clear button. Only when showTincode parses as true does it show the fiscal-number box. In
     * that case tincodeMandatory decides whether the number is required. Boolean.parseBoolean
     * treats anything but "true" (any case) as false.
     */
    private void fillCountryRow(View view) {
        Spinner spinner = (Spinner) view.findViewById(R.id.signup_registration_crs_spinner);
        spinner.setVisibility(View.GONE);

        int selectedPosition = spinner.getSelectedItemPosition();
        Cursor cursor = (Cursor) spinner.getAdapter().getItem(selectedPosition);

        CursorHolder wrapper = new CursorHolder(cursor);

        TextView countryNameTextView = (TextView) view.findViewById(R.id.signup_registration_country_name);
        countryNameTextView.setVisibility(View.VISIBLE);
        countryNameTextView.setText(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("countryName")));

        ImageButton deleteButton = (ImageButton) view.findViewById(R.id.signup_registration_crs_clear_button);
        deleteButton.setVisibility(View.VISIBLE);

        boolean showTincode = Boolean.parseBoolean(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("showTincode")));
        if (!showTincode) return;

        LinearLayout fiscalNumberLayout = (LinearLayout) view.findViewById(R.id.signup_registration_crs_fiscal_number_box);
        fiscalNumberLayout.setVisibility(View.VISIBLE);

        boolean tinMandatory = Boolean.parseBoolean(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("tincodeMandatory")));

        addFiscalNumberField(view, tinMandatory);
    }

    /**
     * Every shown fiscal number gets a validated field. The required check is added only for
     * mandatory ones.
     */
    private void addFiscalNumberField(View view, boolean tinMandatory) {

        EditText editText = (EditText) view.findViewById(R.id.signup_registration_crs_fiscal_number_edit_text);
        ValidatedField fc = new TextViewField<>(editText, (TextView) view.findViewById(R.id.signup_registration_crs_fiscal_number_text_view));
        if (tinMandatory) {
            Validator2 fo = new RequiredValidator();
            fo.errorResId = 2131886962;
            fc.validators.add(fo);
        }

        fc.condition = new EnabledPredicate(this);

        fieldList.add(fc);
    }

    public final boolean isOutsideUnchecked() {
        boolean outside = outsideSettingRow.toggle.isChecked();
        return !outside;
    }

    /**
     * Restarting loader 0 discards the previous query, so each call yields one fresh
     * onLoadFinished with the current names as the filter.
     */
    private void openCountryList() {
        Bundle args = new Bundle();
        String[] selectedCountries = getCountryNames();
        args.putStringArray("COUNTRY_FILTER", selectedCountries);

        getLoaderManager().restartLoader(0, args, this);
    }

    /**
     * One entry per row in container order, including a row whose label is still empty.
     */
    private String[] getCountryNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < countryContainer.getChildCount(); i ++) {
            TextView countryNameLabel = (TextView) countryContainer.getChildAt(i).findViewById(R.id.signup_registration_country_name);
            CharSequence countryName = countryNameLabel.getText();
            names.add(countryName.toString());
        }
        String[] selectedCountries = names.toArray(new String[names.size()]);

        return selectedCountries;
    }

    // Four foreign countries at most when also resident inside NL, five otherwise
    private boolean hasRoomForCountryRow() {
        // With inside-NL checked, three rows still leave room and four do not; unchecked, the
        // cutoff moves to five.
        if (insideSettingRow.toggle.isChecked()) {
            return countryContainer.getChildCount() < 4;
        }

        return countryContainer.getChildCount() < 5;
    }

    /**
     * The chosen names go in as selection arguments for the foreign-country URI, with countryName
     * as the selection text and no projection or sort.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] excludedCountries = args.getStringArray("COUNTRY_FILTER");

        return new CursorLoader(getHostActivity(), UriFactory.Countries.foreignUri(), null, "countryName", excludedCountries, null);
    }

    /**
     * On a pending restore, saved rows are rebuilt, the flag is cleared before reloading so the
     * next result takes the normal path, and that reload carries the restored names as the filter.
     * Normally a row is added only if the last one is filled and there is room, then the new
     * cursor goes to the last row.
     */
    private void onCountriesLoaded(Cursor cursor) {
        if (loadPending) {
            fillRows(cursor);
            loadPending = false;
            openCountryList();

            return;
        }

        boolean doAddRow = shouldAddCountryRow();
        if (doAddRow) {
            addCountryRow();
        }

        setLastRowCursor(cursor);
    }

    /**
     * Walks the saved entries in order. It reuses the row at the same index or adds one, gives it
     * the cursor, selects the matching country and locks the row. Finally it adds an open row if
     * there is room.
     */
    private void fillRows(Cursor cursor) {
        int index = 0;
        for (ParcelableLabelItem entry : crsInfo.countries) {
            View countryRow = countryContainer.getChildAt(index);
            if (countryRow == null) {
                countryRow = addCountryRow();
            }

            Spinner spinner = (Spinner) countryRow.findViewById(R.id.signup_registration_crs_spinner);
            CountrySpinnerAdapter adapter = (CountrySpinnerAdapter) spinner.getAdapter();
            adapter.swapCursor(cursor);

            String selectedCountryCode = entry.countryCode;
            adapter = (CountrySpinnerAdapter) spinner.getAdapter();
            CursorHolder wrapper = new CursorHolder(adapter.getDataCursor());
            // The comparison starts at the second cursor row, and countryIndex counts each step,
            // so the selection equals the cursor position of the match. For example, a code found
            // in the third row gives index 2. If nothing matches, countryIndex ends at the last
            // cursor position.
            wrapper.cursor.moveToFirst();
            int countryIndex = 0;
            while (wrapper.cursor.moveToNext()) {
                countryIndex++;
                if (selectedCountryCode.equals(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("countryISO2")))) {
                    break;
                }
            }
            spinner.setSelection(countryIndex);
            fillCountryRow(countryRow);

            String fiscalNumber = entry.fiscalNumber;
            EditText fiscalNumberInput = (EditText) countryRow.findViewById(R.id.signup_registration_crs_fiscal_number_edit_text);
            // A null fiscal number from the saved entry is passed straight to setText.
            fiscalNumberInput.setText(fiscalNumber);

            index ++;
        }

        boolean doAddRow = hasRoomForCountryRow();
        if (doAddRow) {
            addCountryRow();
        }
    }

    /**
     * Only the last row receives the new cursor; locked rows keep the one they were given.
     */
    private void setLastRowCursor(Cursor cursor) {
        View lastRow = findLastCountryRow();
        CountrySpinnerAdapter adapter;
        if (lastRow != null) {
            Spinner spin = (Spinner) lastRow.findViewById(R.id.signup_registration_crs_spinner);
            adapter = (CountrySpinnerAdapter) spin.getAdapter();
            adapter.swapCursor(cursor);
        }
    }

    /**
     * With no rows yet the last row counts as filled, so the very first load adds a row when there
     * is room.
     */
    private boolean shouldAddCountryRow() {
        View lastRow = findLastCountryRow();
        boolean hasLastRowText;
        if (lastRow != null) {
            TextView countrySpinnerView = (TextView) lastRow.findViewById(R.id.signup_registration_country_name);
            hasLastRowText = !TextUtils.isEmpty(countrySpinnerView.getText().toString());
        } else {
            hasLastRowText = true;
        }

        return hasLastRowText && hasRoomForCountryRow();
    }

    /**
     * Returns null when the container is empty; callers check for that before using the row.
     */
    private View findLastCountryRow() {
        View lastRow = null;
        int count = countryContainer.getChildCount();
        boolean rowsExist = count > 0;
        if (rowsExist) {
            lastRow = countryContainer.getChildAt(count - 1);
        }

        return lastRow;
    }

    /**
     * Returns the last row's adapter, or null when there are no rows.
     */
    private CountrySpinnerAdapter getCountrySpinnerAdapter() {
        CountrySpinnerAdapter adapter = null;
        View rowView = findLastCountryRow();
        if (rowView != null) {
            Spinner spinner = (Spinner) rowView.findViewById(R.id.signup_registration_crs_spinner);
            adapter = (CountrySpinnerAdapter) spinner.getAdapter();
        }

        return adapter;
    }

    // Decodes an obfuscated string from the encoded tables into result[0]
    private static void decodeString(int charBase, int indexBase, short delta, int length, byte mask, Object[] result) {
        // The whole decode holds StringDecoderState.lock because position, current, previous and
        // step are static and shared by all callers.
        String decoded;
        synchronized (StringDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int charCount = length + lengthOffset;
            int lengthFromTable;
            // A charCount of -1 means the length is stored in the table at indexOffset + indexBase
            // rather than passed in. The read position then moves one step further.
            if (charCount == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                if (encodedBytes != null) {
                    charCount = (byte) (encodedBytes[indexOffset + indexBase] + lengthOffset);
                } else {
                    charCount = (short) (encodedShorts[indexOffset + indexBase] + lengthOffset);
                }
            }
            // The first character comes straight from charBase + charOffset. Each following one
            // adds ((table value + delta) ^ mask) to the previous character, reading the table
            // backwards from position. A charCount of zero or less yields an empty string.
            if (charCount > 0) {
                StringDecoderState.position = indexBase + charCount - 2 + indexOffset + (lengthFromTable != 0 ? 1 : 0);
                StringDecoderState.current = (char) (charBase + charOffset);
                builder.append(StringDecoderState.current);
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.step = 1;
                while (StringDecoderState.step < charCount) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[StringDecoderState.position--];
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (value + delta) ^ mask));
                    } else {
                        short value = encodedShorts[StringDecoderState.position--];
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (value + delta) ^ mask));
                    }
                    builder.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.step++;
                }
            }
            decoded = builder.toString();
        }
        // Written outside the lock; only the local string is handed to the caller.
        result[0] = decoded;
    }

    /**
     * Nothing is released on reset; rows keep whatever cursor they last swapped in.
     */
    @Override
    public final void onLoaderReset(Loader loader) {
    }

    @Override
    public final int getTitleResId() {
        return 2131888102;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558570;
    }

    /**
     * Inner receiver that compares each incoming action with two decoded names. The first name
     * enables the outside-NL toggle; the second passes the intent to the fragment's handleIntent.
     */
    final class CountryFilterReceiver extends BroadcastReceiver {
        // Keys of the action decoder
        private static char keyChar = '\u05ef';
        private static long keyLong;
        private static int keyInt;

        /**
         * Holds the enclosing fragment so onReceive can reach its views.
         */
        private CrsCountryFragment fragment;
        
        private CountryFilterReceiver() {
            fragment = CrsCountryFragment.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            char[] firstSeed = {};
            char[] firstData = {};
            char firstKey = (char) (55481 - TextUtils.getOffsetBefore("", 0));
            char[] firstState = {};
            int firstShift = -1884190566 - TextUtils.indexOf("", '0');
            Object[] result = new Object[1];
            decodeChars(firstSeed, firstData, firstKey, firstState, firstShift, result);
            // A match enables the outside row and returns, so the second name is not checked for
            // this intent.
            boolean outsideUSSelected = ((String) result[0]).intern().equals(action);
            if (outsideUSSelected) {
                fragment.outsideSettingRow.setEnabled(true);

                return;
            }

            char[] secondSeed = {};
            char[] secondData = {};
            float maxVolume = AudioTrack.getMaxVolume();
            char secondKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 58971);
            char[] secondState = {};
            int secondShift = ViewConfiguration.getJumpTapTimeout() >> 16;
            Object[] secondResult = new Object[1];
            decodeChars(secondSeed, secondData, secondKey, secondState, secondShift, secondResult);
            boolean crsFilterReceived = ((String) secondResult[0]).intern().equals(action);
            if (crsFilterReceived) {
                fragment.handleIntent(intent);
            }
        }

        // Decodes an obfuscated action name into result[0]
        private static void decodeChars(char[] seed, char[] data, char key, char[] state, int shift,
                Object[] result) {
            // The lock is needed because CharDecoderState.index and value are static. The state
            // and seed arrays are cloned, so the callers' arrays stay unchanged. The key is XORed
            // into the first state slot and the shift added to the third seed slot before the
            // loop.
            String decoded;
            synchronized (CharDecoderState.lock) {
                char[] stateCopy = (char[]) state.clone();
                char[] seedCopy = (char[]) seed.clone();
                stateCopy[0] = (char) (key ^ stateCopy[0]);
                seedCopy[2] += (char) shift;
                int length = data.length;
                char[] output = new char[length];
                CharDecoderState.index = 0;
                // Each step mixes a state slot with a seed slot modulo 65535 and stores the
                // quotient as the new seed. For example, at index 0 it reads state[0] and seed[2]
                // and writes seed[3] and state[3], and at index 1 it reads state[1] and seed[3]
                // and writes slot 0. The fresh state value XORed with the data char and the three
                // keys gives the output char.
                while (CharDecoderState.index < length) {
                    int next = (CharDecoderState.index + 2) % 4;
                    int last = (CharDecoderState.index + 3) % 4;
                    CharDecoderState.value = (char) ((stateCopy[CharDecoderState.index % 4] * 32718 + seedCopy[next]) % 65535);
                    seedCopy[last] = (char) ((stateCopy[last] * 32718 + seedCopy[next]) / 65535);
                    stateCopy[last] = CharDecoderState.value;
                    int position = CharDecoderState.index;
                    char encoded = data[CharDecoderState.index];
                    output[position] = (char) (int) (stateCopy[last] ^ encoded ^ keyLong ^ keyInt ^ keyChar);
                    CharDecoderState.index++;
                }
                decoded = new String(output);
            }
            result[0] = decoded;
        }
    }
}
