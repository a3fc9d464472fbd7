/*
 * Drives an address entry form with three layouts: postal code and house number only, street and
 * city found by a lookup, or street and city typed by hand. addFields builds the fields. Each
 * field's onValid listener copies its text into the shared address object, and that object's
 * resolutionState decides which fields count as active. When the form is submitted while the
 * address is unresolved, the error presenter starts a lookup. The lookup answer comes back as a
 * local broadcast, which onAddressLookupResult turns into a new state through setResolutionState.
 * Once the address is resolved, a submit passes it to the host Listener instead. Editing the
 * postal code or house number drops the state back to NOT_RESOLVED, so a changed address has to be
 * looked up again.
 */
package app.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import nl.snsbank.snsbankieren.R;

/**
 * Form for the registration address. Depending on the resolution state of the address it shows:
 * <ul>
 * <li>NOT_RESOLVED: the postal code, house number and house number suffix input, without the street and city.</li>
 * <li>RESOLVED_FOUND: the street and city that were found for the postal code and house number.</li>
 * <li>RESOLVED_NOT_FOUND: separate street and city inputs.</li>
 * </ul>
 */
public final class RegistrationForm extends FormButtonFragment<TextViewField<?>> {
    /**
     * Argument and saved-state keys. newInstance, readArguments and onSaveState all use the same
     * four keys, so a value written by one is found by the others.
     */
    private static final String EXTRA_CURRENT_ROLE = "EXTRA_CURRENT_ROLE";
    private static final String EXTRA_REGISTRATION_ADDRESS = "EXTRA_REGISTRATION_ADDRESS";
    private static final String EXTRA_REGISTRATION_ADDRESS_MAIN_ACCOUNT = "EXTRA_REGISTRATION_ADDRESS_MAIN_ACCOUNT";
    private static final String EXTRA_FORM_CONTINUE_BUTTON_TEXT = "EXTRA_FORM_CONTINUE_BUTTON_TEXT";

    /**
     * Encoded characters and key for the hidden strings
     */
    private static char[] encodedChars = {};
    /**
     * Multiplied by the character index and XORed into every character produced by decodeString.
     */
    private static long decodeKey = -8132793688694381590L;

    /**
     * Compared with ApplicantType.REKENINGHOUDER in restoreState; for that role the main account
     * address is never offered.
     */
    private ApplicantType role;
    /**
     * Written by every field's onValid listener and by setResolutionState, and read by the binders
     * and the inactive checks. Its resolutionState is the single source for which layout is shown.
     */
    private TransferRequest address;
    /**
     * May be null, in which case restoreState shows no dialog. Otherwise it is the source for
     * showMainAccountAddressDialog and fillMainAccountAddress.
     */
    private TransferRequest mainAccountAddress;

    /**
     * Text to show on the next button, null for the default text
     */
    private String continueButtonText;

    /**
     * Typed inputs. The street and city inputs are only active in RESOLVED_NOT_FOUND, while the
     * postal code and house number are used to start the lookup.
     */
    private TextViewField<EditText> postalCodeField;
    private TextViewField<EditText> houseNumberSuffixField;
    private TextViewField<EditText> houseNumberField;
    private TextViewField<EditText> streetInput;
    private TextViewField<EditText> cityInput;

    /**
     * Text views showing the found street and city
     */
    private TextViewField<TextView> streetField;
    /**
     * Read-only counterpart of cityInput, filled from a lookup result or from the main account
     * address.
     */
    private TextViewField<TextView> cityField;

    /**
     * Set from the attached context and cleared on detach, so onResolved can only be reached while
     * the form is attached.
     */
    private Listener callback;

    /**
     * Both layouts are looked up in onViewReady; setResolutionState toggles their visibility and
     * needs them to be set first.
     */
    private LinearLayout foundLayout;
    private LinearLayout notFoundLayout;

    /**
     * Created and registered in each onStart and unregistered in onStop. onDestroy unregisters it
     * again only if the reference is still held, then drops it.
     */
    private BroadcastReceiver receiver;

    /**
     * Receives the broadcasts of the address lookup
     */
    final class Receiver extends BroadcastReceiver {
        /**
         * decodeShiftedString adds the offset and then subtracts this value, so the net shift per
         * character is offset minus 144.
         */
        private static final int CHAR_OFFSET = 144;

        /**
         * Handles two actions. The first carries a lookup record in its extras and is routed to
         * onAddressLookupResult. The second is handed whole to handleIntent. An intent with any
         * other action is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            char[] resultActionChars = {};
            // Length, offset and rotation for the first action name are computed from platform
            // calls and passed to decodeShiftedString, which returns the name in resultAction[0].
            int resultActionLength = Color.green(0) + 41;
            long uptimeMillis = SystemClock.uptimeMillis();
            int resultActionOffset = 221 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            int resultActionRotation = TextUtils.indexOf("", '0', 0, 0) + 24;
            Object[] resultAction = new Object[1];
            decodeShiftedString(false, resultActionChars, resultActionLength, resultActionOffset, resultActionRotation, resultAction);
            // The action comparison is by string content; the early return stops the second action
            // check from running for a result broadcast.
            if (((String) resultAction[0]).intern().equals(action)) {
                Bundle bundle = intent.getExtras();
                char[] extraNameChars = {};
                int extraNameLength = TextUtils.getTrimmedLength("") + 30;
                int extraNameOffset = 222 - Gravity.getAbsoluteGravity(0, 0);
                int extraNameRotation = (ViewConfiguration.getScrollBarSize() >> 8) + 2;
                Object[] extraName = new Object[1];
                // Decodes the extra name under which the lookup record is stored in the intent's
                // bundle.
                decodeShiftedString(false, extraNameChars, extraNameLength, extraNameOffset, extraNameRotation, extraName);
                NamedCountRecord record = (NamedCountRecord) bundle.get(((String) extraName[0]).intern());
                onAddressLookupResult(record);
                return;
            }
            char[] otherActionChars = {};
            float complexToFloat = TypedValue.complexToFloat(0);
            // Same pattern as the first action: the arguments for the second action name come from
            // platform calls and the name comes back through otherAction[0].
            int otherActionLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 38;
            int otherActionOffset = TextUtils.lastIndexOf("", '0') + 221;
            int otherActionRotation = 10 - View.MeasureSpec.getMode(0);
            Object[] otherAction = new Object[1];
            decodeShiftedString(false, otherActionChars, otherActionLength, otherActionOffset, otherActionRotation, otherAction);
            if (((String) otherAction[0]).intern().equals(action)) {
                handleIntent(intent);
            }
        }

        /**
         * Shifts each of the first length characters of chars by offset minus CHAR_OFFSET. When
         * rotation is positive, it then rotates the array left by rotation places; for example
         * length 5 and rotation 2 turn "abcde" into "cdeab". When reverse is set it finally
         * reverses the order. The string is returned through result[0]. chars must hold at least
         * length entries, and rotation must not exceed length, or an arraycopy call throws.
         */
        private void decodeShiftedString(boolean reverse, char[] chars, int length, int offset, int rotation, Object[] result) {
            String composedString;
            // The index, current character and rotation live in static ShiftDecoderState fields
            // shared by all callers, so the whole decode runs under that lock.
            synchronized (ShiftDecoderState.lock) {
                char[] decoded = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    ShiftDecoderState.current = chars[ShiftDecoderState.index];
                    decoded[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                    decoded[ShiftDecoderState.index] -= CHAR_OFFSET;
                    ShiftDecoderState.index++;
                }
                if (rotation > 0) {
                    ShiftDecoderState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    // Moves the first rotation characters to the end; the next copy moves the rest
                    // to the front, which together make the left rotation.
                    System.arraycopy(copy, 0, decoded, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                    System.arraycopy(copy, ShiftDecoderState.rotation, decoded, 0, length - ShiftDecoderState.rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        reversed[ShiftDecoderState.index] = decoded[length - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    decoded = reversed;
                }
                composedString = new String(decoded);
            }
            result[0] = composedString;
        }
    }

    /**
     * Interface for callback
     */
    public interface Listener {
        /**
         * houseNumber arrives already converted to text, and resolutionState tells the listener
         * whether street and city came from the lookup or were typed.
         */
        void onResolved(String postalCode, String houseNumber, String houseNumberSuffix, String street,
                        String city, ResolutionState resolutionState);
    }

    /**
     * Factory
     *
     * @param role                  The current role for which this form is called
     * @param address               The registration address that is filled in by this form
     * @param mainAccountAddress    The address of the main account, offered to fill in the form
     * @param continueButtonText    The text to display on the continue button, null for normal text
     * @return the new form
     */
    public static RegistrationForm newInstance(ApplicantType role, TransferRequest address, TransferRequest mainAccountAddress,
                                               String continueButtonText) {
        // Everything is passed through the argument bundle, not fields, so readArguments can
        // rebuild the form after the fragment is recreated.
        RegistrationForm form = new RegistrationForm();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CURRENT_ROLE, role);
        bundle.putParcelable(EXTRA_REGISTRATION_ADDRESS, address);
        bundle.putParcelable(EXTRA_REGISTRATION_ADDRESS_MAIN_ACCOUNT, mainAccountAddress);
        bundle.putString(EXTRA_FORM_CONTINUE_BUTTON_TEXT, continueButtonText);
        form.setArguments(bundle);
        return form;
    }

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // The host context must implement Listener; any other context makes this cast throw
        // ClassCastException.
        this.callback = (Listener) context;
    }

    @Override
    public void onDetachContext() {
        // Cleared before the superclass detaches, so no onResolved call can reach a context that
        // is going away.
        this.callback = null;
        super.onDetachContext();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Reloads role, address, main account address and button text from the arguments,
        // replacing whatever the fields held before.
        readArguments(getArguments());
        /*
         * Offer the address of the main account when no postal code has been entered yet,
         * except for the account holder
         */
        if (role == ApplicantType.REKENINGHOUDER) {
            return;
        }
        // The offer is made only while the postal code is null or empty and a main account address
        // exists.
        if (address.postalCode == null || address.postalCode.isEmpty()) {
            if (mainAccountAddress == null) {
                return;
            }
            showMainAccountAddressDialog();
        }
    }

    /**
     * Retrieves the fragments parameters
     *
     * @param arguments The bundle with variables
     */
    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // With no arguments the four fields keep their previous values.
        if (arguments == null) {
            return;
        }
        this.role = arguments.getParcelable(EXTRA_CURRENT_ROLE);
        this.address = arguments.getParcelable(EXTRA_REGISTRATION_ADDRESS);
        this.mainAccountAddress = arguments.getParcelable(EXTRA_REGISTRATION_ADDRESS_MAIN_ACCOUNT);
        this.continueButtonText = arguments.getString(EXTRA_FORM_CONTINUE_BUTTON_TEXT);
    }

    /**
     * Saves the fragments arguments into the given bundle
     *
     * @param bundle The bundle with variables
     */
    @Override
    public void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);

        // Writes the current values under the argument keys, so the saved bundle has the same
        // shape as the arguments.
        bundle.putParcelable(EXTRA_CURRENT_ROLE, this.role);
        bundle.putParcelable(EXTRA_REGISTRATION_ADDRESS, this.address);
        bundle.putParcelable(EXTRA_REGISTRATION_ADDRESS_MAIN_ACCOUNT, this.mainAccountAddress);
        bundle.putString(EXTRA_FORM_CONTINUE_BUTTON_TEXT, this.continueButtonText);
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        this.foundLayout = (LinearLayout) view.findViewById(R.id.view_signup_registration_sub_linearLayout_found);
        this.notFoundLayout = (LinearLayout) view.findViewById(R.id.view_signup_registration_sub_linearLayout_notFound);
    }

    @Override
    public void addFields(View view, List<TextViewField<?>> fields) {
        // Fields are added to the list in this order, starting with postal code, house number and
        // suffix, then the typed and found street and city.
        addPostalCodeField(view, fields);
        addHouseNumberField(view, fields);
        addHouseNumberSuffixField(view, fields);
        addStreetInput(view, fields);
        addCityInput(view, fields);
        addStreetField(view, fields);
        addCityField(view, fields);

        // Adapts the error presenter to this form. On a successful validation it either starts a
        // lookup or hands the resolved address to the host.
        FormErrorPresenter formErrorPresenter = new FormErrorPresenter() {
            @Override
            public BottomNavActivity getActivity() {
                return (BottomNavActivity) getBaseActivity();
            }

            /**
             * Called with the valid fields. While the address is not resolved, the address is looked up
             * with the postal code and house number; otherwise the address is passed to the callback.
             *
             * @param field The fields that are valid
             */
            @Override
            public void clearErrors(List<? extends TextViewField<?>> field) {
                super.clearErrors(field);

                // Unresolved: a progress dialog is shown and the lookup is started with the typed
                // postal code and the house number parsed to an int. The progress dialog is
                // dismissed in onAddressLookupResult.
                if (address.resolutionState == ResolutionState.NOT_RESOLVED) {
                    BottomNavActivity bo1 = (BottomNavActivity) getBaseActivity();

                    DialogHelper.showProgress(bo1, bo1.getString(2131887708), bo1.getString(2131887058));

                    requestAddressLookup(((EditText) postalCodeField.value).getText().toString(), (Integer.parseInt(((EditText) houseNumberField.value).getText().toString())));
                } else {
                    // Resolved, found or not: the stored address goes to the listener, with the
                    // house number turned into text, for example 12 becoming "12".
                    callback.onResolved(address.postalCode, address.houseNumber + "", address.houseNumberSuffix, address.street, address.city, address.resolutionState);
                }
            }
        };
        setErrorPresenter(formErrorPresenter);
    }


    /**
     * City field (when resolved found)
     */
    private void addCityField(View view, List<TextViewField<?>> fields) {
        // The found city is shown in a plain TextView rather than an input, paired with a second
        // text view from the layout.
        this.cityField = new TextViewField<>((TextView) view.findViewById(R.id.view_signup_registration_city_textView_value),
                (TextView) view.findViewById(R.id.view_signup_registration_city_found_textView));
        FormField.FormValidator ev = new FormField.FormValidator() {
            @Override
            public void onValid(Object data) {
                TextView view = (TextView) data;
                // Copies the displayed city into the address, so a city from a lookup ends up in
                // the address that is passed to onResolved.
                address.city = view.getText().toString();
            }

            @Override
            public void onInvalid(Object data) {
            }
        };
        cityField.listeners.add(ev);
        cityField.condition = new CityFoundCondition(this);
        // loadCity fills the view from address.city when the field is bound.
        cityField.binder = this::loadCity;

        fields.add(cityField);
    }

    /**
     * True unless the address was found; clears the city while the address is not resolved.
     */
    public boolean isCityFoundInactive() {
        // Returns true unless the state is RESOLVED_FOUND. As a side effect it clears address.city
        // while NOT_RESOLVED, so a city from an earlier lookup does not outlive an edit. For
        // example, NOT_RESOLVED returns true and empties the city, RESOLVED_NOT_FOUND returns true
        // and keeps it, and RESOLVED_FOUND returns false.
        boolean inactive = address.resolutionState != ResolutionState.RESOLVED_FOUND;

        if (address.resolutionState == ResolutionState.NOT_RESOLVED) {
            address.city = "";
        }

        return inactive;
    }

    public void loadCity(TextView view) {
        view.setText(this.address.city);
    }

    /**
     * Street field (when resolved found)
     */
    private void addStreetField(View view, List<TextViewField<?>> fields) {
        this.streetField = new TextViewField<>((TextView) view.findViewById(R.id.view_signup_registration_street_textView_value), (TextView) view.findViewById(R.id.view_signup_registration_street_found_textView));

        // The negative lookahead is checked before every character, so any text containing
        // "postbus" in any letter case fails. The s flag makes the dot match line breaks as well.
        // "Postbus 12" is rejected and "Hoofdstraat" passes.
        PatternValidator vo = new PatternValidator("(?si)^((?!postbus).)*$");
        vo.errorResId = 2131887064;

        PatternValidator vo1 = new PatternValidator("");
        vo1.errorResId = 2131887064;

        streetField.validators.add(vo);
        streetField.validators.add(vo1);

        FormField.FormValidator ev = new FormField.FormValidator() {
            @Override
            public void onValid(Object data) {
                TextView view = (TextView) data;
                // Copies the found street into the address on successful validation, in the same
                // way as the found city.
                address.street = view.getText().toString();
            }

            @Override
            public void onInvalid(Object data) {
            }
        };
        streetField.listeners.add(ev);
        streetField.condition = new StreetFoundCondition(this);
        streetField.binder = value -> value.setText(address.street);

        fields.add(streetField);
    }

    /**
     * True unless the address was found; clears the street while the address is not resolved.
     */
    public boolean isStreetFoundInactive() {
        // Same rule as isCityFoundInactive, but for the street: it is active only in
        // RESOLVED_FOUND, and the street is cleared while NOT_RESOLVED.
        boolean inactive = address.resolutionState != ResolutionState.RESOLVED_FOUND;

        if (address.resolutionState == ResolutionState.NOT_RESOLVED) address.street = "";

        return inactive;
    }

    /**
     * City input (when resolved not found)
     */
    private void addCityInput(View view, List<TextViewField<?>> fields) {
        // Typed city, used only after a lookup has failed to find the address.
        this.cityInput = new TextViewField<>((EditText) view.findViewById(R.id.view_signup_registration_city_editText),
                (TextView) view.findViewById(R.id.view_signup_registration_city_textView));

        this.cityInput.condition = new CityInputCondition(this);

        PatternValidator vo = new PatternValidator("");
        vo.errorResId = 2131887050;
        this.cityInput.validators.add(vo);
        // Added after the pattern validator, so both a pattern match and a non-empty value are
        // required.
        this.cityInput.validators.add(new RequiredValidator());

        FormField.FormValidator ev = new FormField.FormValidator() {
            @Override
            public void onValid(Object data) {
                EditText text = (EditText) data;
                // Copies the typed city into the address on successful validation.
                address.city = text.getText().toString();
            }

            @Override
            public void onInvalid(Object data) {
            }
        };
        this.cityInput.listeners.add(ev);
        this.cityInput.binder = text -> text.setText(address.city);
        fields.add(cityInput);
    }

    /**
     * True unless the address was not found; clears the city while the address is not resolved.
     */
    public boolean isCityInputInactive() {
        // Mirror of isCityFoundInactive: the typed city is active only in RESOLVED_NOT_FOUND, and
        // it is cleared while NOT_RESOLVED.
        boolean inactive = address.resolutionState != ResolutionState.RESOLVED_NOT_FOUND;
        if (this.address.resolutionState == ResolutionState.NOT_RESOLVED) {
            this.address.city = "";
        }
        return inactive;
    }

    /**
     * Street input (when resolved not found)
     */
    private void addStreetInput(View view, List<TextViewField<?>> fields) {
        this.streetInput = new TextViewField<>((EditText) view.findViewById(R.id.view_signup_registration_street_editText),
                (TextView) view.findViewById(R.id.view_signup_registration_street_textView));

        this.streetInput.condition = new StreetInputCondition(this);

        PatternValidator vo = new PatternValidator("");
        vo.errorResId = 2131887061;
        // Same case-insensitive "postbus" rule and message resource as the found street, so typed
        // and looked-up streets are checked alike.
        PatternValidator validator2 = new PatternValidator("(?si)^((?!postbus).)*$");
        validator2.errorResId = 2131887064;

        PatternValidator vo2 = new PatternValidator("");
        vo2.errorResId = 2131887064;

        this.streetInput.validators.add(vo);
        this.streetInput.validators.add(validator2);
        this.streetInput.validators.add(vo2);
        // Required comes last, after the three pattern validators.
        this.streetInput.validators.add(new RequiredValidator());

        FormField.FormValidator ev = new FormField.FormValidator() {
            @Override
            public void onValid(Object data) {
                EditText text = (EditText) data;
                // Copies the typed street into the address on successful validation.
                address.street = text.getText().toString();
            }

            @Override
            public void onInvalid(Object data) {
            }
        };
        this.streetInput.listeners.add(ev);
        this.streetInput.binder = text -> text.setText(address.street);
        fields.add(streetInput);
    }

    /**
     * True unless the address was not found; clears the street while the address is not resolved.
     */
    public boolean isStreetInputInactive() {
        // The typed street is active only in RESOLVED_NOT_FOUND; its stored value is cleared while
        // NOT_RESOLVED.
        boolean inactive = this.address.resolutionState != ResolutionState.RESOLVED_NOT_FOUND;

        if (this.address.resolutionState == ResolutionState.NOT_RESOLVED) {
            this.address.street = "";
        }
        return inactive;
    }

    /**
     * House number suffix input
     */
    private void addHouseNumberSuffixField(View view, List<TextViewField<?>> fields) {
        // Unlike the postal code and house number, the suffix has no text watcher, so changing it
        // keeps the current resolution state.
        this.houseNumberSuffixField = new TextViewField<>((EditText) view.findViewById(R.id.view_signup_registration_houseNumberSuffix_editText),
                (TextView) view.findViewById(R.id.view_signup_registration_houseNumberSuffix_textView));

        PatternValidator vo = new PatternValidator("");
        vo.errorResId = 2131887054;

        this.houseNumberSuffixField.validators.add(vo);

        FormField.FormValidator ev = new FormField.FormValidator() {
            @Override
            public void onValid(Object data) {
                EditText text = (EditText) data;
                // The suffix is stored as typed, including an empty string when the field is left
                // blank.
                address.houseNumberSuffix = text.getText().toString();
            }

            @Override
            public void onInvalid(Object data) {
            }
        };
        this.houseNumberSuffixField.listeners.add(ev);
        this.houseNumberSuffixField.binder = this::loadHouseNumberSuffix;

        fields.add(this.houseNumberSuffixField);
    }

    /**
     * Binder for the suffix input; it fills the input from address.houseNumberSuffix.
     */
    public void loadHouseNumberSuffix(EditText text) {
        text.setText(this.address.houseNumberSuffix);
    }

    /**
     * House number input
     */
    private void addHouseNumberField(View view, List<TextViewField<?>> fields) {
        // House number input; it feeds both the lookup request and address.houseNumber.
        this.houseNumberField = new TextViewField<>((EditText) view.findViewById(R.id.view_signup_registration_houseNumber_editText),
                (TextView) view.findViewById(R.id.view_signup_registration_houseNumber_textView));

        ((EditText) this.houseNumberField.value).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Skips changes that start at position 0 without removing text, and changes that
                // replace as many characters as they insert. For example, typing "1" into an empty
                // field (start 0, before 0) does not reset the state, while typing a second digit
                // (start 1, before 0, count 1) or deleting one (before 1, count 0) does. Setting
                // "12" over "34" (before 2, count 2) is also skipped.
                if (!((start == 0) && (before == 0)) && !(count == before)) {
                    /* Set address field to not resolved */
                    setResolutionState(ResolutionState.NOT_RESOLVED);
                }
            }
        });

        // Requires a first digit from 1 to 9 followed by any digits, so "12" passes while "0",
        // "012" and "12a" fail; letters belong in the suffix field.
        PatternValidator vo1 = new PatternValidator("^[1-9]{1}([0-9])*$");
        vo1.errorResId = 2131887045;
        this.houseNumberField.validators.add(vo1);

        RequiredValidator vo2 = new RequiredValidator();
        this.houseNumberField.validators.add(vo2);

        FormField.FormValidator vo3 = new FormField.FormValidator() {
            @Override
            public void onValid(Object data) {
                EditText text = (EditText) data;
                // Parses the validated text into address.houseNumber.
                address.houseNumber = Integer.valueOf(text.getText().toString());
            }

            @Override
            public void onInvalid(Object data) {
            }
        };
        this.houseNumberField.listeners.add(vo3);

        // A stored house number of 0 is shown as an empty field, for example 0 becomes "" and 12
        // becomes "12".
        this.houseNumberField.binder = text -> text.setText(address.houseNumber != 0 ? String.valueOf(address.houseNumber) : "");
        fields.add(houseNumberField);
    }

    /**
     * Postal code input
     */
    private void addPostalCodeField(View view, List<TextViewField<?>> fields) {
        this.postalCodeField = new TextViewField<>((EditText) view.findViewById(R.id.view_signup_registration_postalCode_editText),
                (TextView) view.findViewById(R.id.view_signup_registration_postalCode_textView));

        // Postal code format and presence are both checked by validators.
        PostcodeValidator vo = new PostcodeValidator();
        RequiredValidator pa = new RequiredValidator();

        this.postalCodeField.validators.add(vo);
        this.postalCodeField.validators.add(pa);

        ((EditText) this.postalCodeField.value).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Only a 5-character text that does not end in a space is changed: a space is
                // inserted before the last character, so "1234A" becomes "1234 A". The insert
                // makes the text 6 long, so this watcher does not act on it again.
                if (s.length() > 4) {
                    if (s.length() < 6) {
                        if (s.charAt(s.length() - 1) != ' ') {
                            s.insert(s.length() - 1, " ");
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Uses the same skip rule as the house number watcher. At 7 characters, for
                // example "1234 ab", the text is upper-cased in the default locale and focus moves
                // to the house number. The text is only set again when the case actually changes,
                // and that same-length replacement is skipped by this check, so the watcher does
                // not loop.
                if (!(start == 0 && before == 0) && !(count == before)) {
                    if (charSequence.length() == 7) {
                        String existingPostalCode = ((EditText) postalCodeField.value).getText().toString();
                        String newPostalCode = ((EditText) postalCodeField.value).getText().toString().toUpperCase(Locale.getDefault());
                        if (!existingPostalCode.equals(newPostalCode)) {
                            ((EditText) postalCodeField.value).setText(newPostalCode);
                        }
                        ((EditText) houseNumberField.value).requestFocus();
                    }
                    /* Set address field to not resolved */
                    setResolutionState(ResolutionState.NOT_RESOLVED);
                }
            }
        });

        FormField.FormValidator vo2 = new FormField.FormValidator() {
            @Override
            public void onValid(Object data) {
                EditText text = (EditText) data;
                // Stores the postal code as shown, including the space inserted by the watcher.
                address.postalCode = text.getText().toString();
            }

            @Override
            public void onInvalid(Object data) {
            }
        };
        this.postalCodeField.listeners.add(vo2);
        // Binder that fills the postal code input from the stored address.
        this.postalCodeField.binder = value -> {
            value.setText(address.postalCode);
        };
        fields.add(postalCodeField);
    }

    /**
     * Stores the resolution state and shows the matching layouts and next button text.
     */
    private void setResolutionState(ResolutionState resolutionState) {
        /* Store the state */
        address.resolutionState = resolutionState;

        if (resolutionState == ResolutionState.NOT_RESOLVED) {
            /* Hide result, show search form */
            if (foundLayout.getVisibility() == View.VISIBLE || notFoundLayout.getVisibility() == View.VISIBLE) {
                foundLayout.setVisibility(View.GONE);
                notFoundLayout.setVisibility(View.GONE);
            }
            Button button = findContinueButton(getView());
            prepareNextButton();
            button.setText("Check adres");

        } else if (resolutionState == ResolutionState.RESOLVED_FOUND) { // FOUND

            /* Show view address found layout */
            if (foundLayout.getVisibility() == View.GONE) {
                foundLayout.setVisibility(View.VISIBLE);
            }
            if (notFoundLayout.getVisibility() == View.VISIBLE) {
                notFoundLayout.setVisibility(View.GONE);
            }

            // Without a custom text the default label is used after prepareNextButton. A custom
            // text is set directly on the button.
            if (continueButtonText == null) {
                Button button = findContinueButton(getView());
                prepareNextButton();
                button.setText("Volgende");
            } else {
                findContinueButton(getView()).setText(continueButtonText);
            }


        } else if (resolutionState == ResolutionState.RESOLVED_NOT_FOUND) { // NOT FOUND

            /* Show view address not found layout */
            if (foundLayout.getVisibility() == View.VISIBLE) {
                foundLayout.setVisibility(View.GONE);
            }
            if (notFoundLayout.getVisibility() == View.GONE) {
                notFoundLayout.setVisibility(View.VISIBLE);
            }

            if (continueButtonText == null) {
                Button button = findContinueButton(getView());
                prepareNextButton();
                button.setText("Volgende");
            } else {
                findContinueButton(getView()).setText(continueButtonText);
            }
        }
    }

    /**
     * The next button of the form
     *
     * @param view The form view
     * @return button
     */
    @Override
    public Button findContinueButton(View view) {
        // Must be given the form's root view; every caller passes getView().
        Button found = (Button) view.findViewById(R.id.view_signup_registration_address_normal_next_button);
        return found;
    }

    /**
     * Restores the state and registers the receiver for the address lookup
     */
    @Override
    public void onStart() {
        super.onStart();

        // Reapplies the stored state on every start, so the layouts and button label match the
        // address after the form is shown again.
        setTitle(2131887046);

        /* Restore state */
        setResolutionState(address.resolutionState);

        int firstActionLength = 41 - KeyEvent.keyCodeFromString("");
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int firstActionOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 84;
        char firstActionKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] firstAction = new Object[1];
        // The first action name for the filter is decoded and returned through firstAction[0].
        decodeString(firstActionLength, firstActionOffset, firstActionKey, firstAction);
        IntentFilter intentFilter = new IntentFilter(((String) firstAction[0]).intern());

        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        int secondActionLength = (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 37;
        int secondActionOffset = 126 - Color.argb(0, 0, 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        char secondActionKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] secondAction = new Object[1];
        // A second action is decoded and added to the same filter, so one receiver handles both
        // actions that Receiver.onReceive checks.
        decodeString(secondActionLength, secondActionOffset, secondActionKey, secondAction);
        intentFilter.addAction(((String) secondAction[0]).intern());

        this.receiver = new Receiver();
        // Registration and unregistration both go through the LocalBroadcasts instance obtained
        // for the base activity.
        LocalBroadcasts.getInstance(getBaseActivity()).registerReceiver(this.receiver, intentFilter);
    }

    @Override
    public void onStop() {
        // Unregisters on every stop, matching the registration in onStart.
        LocalBroadcasts.getInstance(getBaseActivity()).unregisterReceiver(this.receiver);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run safely after onStop or when onStart never ran.
        if (this.receiver != null) {
            LocalBroadcasts.getInstance(getBaseActivity()).unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        super.onDestroy();
    }

    /**
     * Starts the address lookup for the given postal code and house number.
     *
     * @param code        Postal code
     * @param houseNumber House no.
     */
    private void requestAddressLookup(String code, int houseNumber) {
        // Packs the house number as an int and the postal code as a string under two decoded keys,
        // then hands the bundle to requestSync of the toolbar callbacks. The answer is handled
        // when Receiver receives the lookup-result action.
        Bundle bundle = new Bundle();
        int houseNumberKeyLength = (KeyEvent.getMaxKeyCode() >> 16) + 43;
        int houseNumberKeyOffset = View.combineMeasuredStates(0, 0);
        char houseNumberKeyChar = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
        Object[] houseNumberKey = new Object[1];
        decodeString(houseNumberKeyLength, houseNumberKeyOffset, houseNumberKeyChar, houseNumberKey);
        bundle.putInt(((String) houseNumberKey[0]).intern(), houseNumber);

        float maxVolume = AudioTrack.getMaxVolume();
        int codeKeyLength = 43 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int codeKeyOffset = 43 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char codeKeyChar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1447);
        Object[] codeKey = new Object[1];
        decodeString(codeKeyLength, codeKeyOffset, codeKeyChar, codeKey);
        bundle.putString(((String) codeKey[0]).intern(), code);

        getToolbarCallbacks().requestSync(bundle);
    }

    /**
     * Handles the result of the address lookup.
     * <p>
     * Found: shows the found street and city. Not found: shows the separate street and city inputs and a dialog.
     */
    private void onAddressLookupResult(NamedCountRecord record) {
        // If the fragment is no longer added, the result is dropped and only the progress dialog
        // is dismissed at the end.
        if (isAdded()) {
            String street = record.street;
            String city = record.city;
            // The address counts as found only when both street and city are non-null. A record
            // with a street but a null city goes to the not-found path.
            if (street != null && city != null) {
                /* Show view address found layout */
                setResolutionState(ResolutionState.RESOLVED_FOUND);

                // The values are set after the state change that shows the found layout; the field
                // listeners later copy them into the address.
                streetField.value.setText(street);
                cityField.value.setText(city);
                Activity activity = getBaseActivity();
                if (activity != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        InputHelper.hideKeyboard(activity, currentFocus);
                    }
                }
                // Dismisses the progress dialog and returns, so the final dismiss is not reached a
                // second time.
                DialogHelper.dismissProgress(getBaseActivity(), false);
                return;
            }
            /* Show view address not found layout */
            setResolutionState(ResolutionState.RESOLVED_NOT_FOUND);

            // Clears both inputs so the user starts the manual entry from empty.
            streetInput.value.setText("");
            cityInput.value.setText("");
            // Posted so it runs after the state change has made the input layout visible. Flag 2
            // is InputMethodManager.SHOW_FORCED. If showSoftInput does not show the keyboard,
            // toggleSoftInput is tried instead.
            streetInput.value.post(() -> {
                this.streetInput.value.requestFocusFromTouch();
                Context context = getBaseActivity();
                View input = (EditText) streetInput.value;
                input.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                if (!inputMethodManager.showSoftInput(input, 2)) {
                    inputMethodManager.toggleSoftInput(2, 0);
                }
            });

            AppBaseActivity activity = getBaseActivity();
            // A dialog tells the user that the address was not found. Its single button has no
            // listener, so it only closes the dialog. Whichever of the two builders is non-null
            // gets the button.
            final DialogHelper.DialogBuilder dialog = DialogHelper.create(activity, 2131887063, 2131887062, true);
            AlertDialog.Builder builder = dialog.builder;
            if (builder == null) {
                dialog.compatBuilder.setPositiveButton(2131887726, null);
            } else {
                builder.setPositiveButton(2131887726, null);
            }
            DialogHelper.show(activity, dialog);
        }
        DialogHelper.dismissProgress(getBaseActivity(), false);
    }

    /**
     * Asks the user whether the address of the main account should be used.
     */
    private void showMainAccountAddressDialog() {
        // Both listeners receive this form, so their clicks can act on it.
        ConfirmListener confirmListener = new ConfirmListener(this);
        CancelListener cancelListener = new CancelListener(this);

        // Construct displayed address
        String houseNumberString = String.valueOf(mainAccountAddress.houseNumber);
        // The suffix is appended after a space only when it is non-blank; for example 12 with "A"
        // becomes "12 A", while 12 with "  " stays "12".
        if (mainAccountAddress.houseNumberSuffix == null || mainAccountAddress.houseNumberSuffix.trim().length() == 0) {
        } else {
            houseNumberString += " " + mainAccountAddress.houseNumberSuffix;
        }

        // Get dialog instance
        AppBaseActivity activity = getBaseActivity();
        // The message is formatted with street, house number text and city, in that order.
        final DialogHelper.DialogBuilder dialog = DialogHelper.create(activity, getStringResource(2131887044), getString(2131887043, mainAccountAddress.street, houseNumberString, mainAccountAddress.city), false);

        // Set buttons
        if (dialog.builder != null) {
            dialog.builder.setPositiveButton(2131887764, confirmListener);
        } else {
            dialog.compatBuilder.setPositiveButton(2131887764, confirmListener);
        }
        if (dialog.builder != null) {
            dialog.builder.setNegativeButton(2131887719, cancelListener);
        } else {
            dialog.compatBuilder.setNegativeButton(2131887719, cancelListener);
        }
        // Show dialog
        DialogHelper.show(activity, dialog);
    }

    /**
     * Fills the form with the address of the main account.
     */
    public void fillMainAccountAddress() {
        /* Fill postal code and house number */
        postalCodeField.value.setText(mainAccountAddress.postalCode);
        // Setting these texts can fire the postal code and house number watchers, which reset the
        // state to NOT_RESOLVED. That is why setResolutionState is called only after all the texts
        // are set.
        houseNumberField.value.setText(String.valueOf(mainAccountAddress.houseNumber));
        houseNumberSuffixField.value.setText(mainAccountAddress.houseNumberSuffix);

        // Fills whichever pair of views matches the main account's state. For NOT_RESOLVED the
        // typed inputs are emptied.
        switch (mainAccountAddress.resolutionState) {
            case NOT_RESOLVED: {
                /* Clear the street and city inputs */
                streetInput.value.setText("");
                cityInput.value.setText("");
                break;
            }
            case RESOLVED_FOUND: {
                /* Set the found street and city */
                streetField.value.setText(mainAccountAddress.street);
                cityField.value.setText(mainAccountAddress.city);
                break;
            }
            case RESOLVED_NOT_FOUND: {
                /* Set the street and city inputs */
                streetInput.value.setText(mainAccountAddress.street);
                cityInput.value.setText(mainAccountAddress.city);
                break;
            }
            default:
                break;
        }

        /* Show the layouts for the state of the address */
        setResolutionState(mainAccountAddress.resolutionState);
        postalCodeField.value.requestFocus();
    }

    /**
     * Clear all fields;
     * Hide address lookup fields for manual entry and show postal code, house number and 'check address'
     */
    public void clearAddress() {
        /* Reset all values */
        postalCodeField.value.setText("");
        houseNumberField.value.setText("");
        houseNumberSuffixField.value.setText("");
        streetInput.value.setText("");
        streetField.value.setText("");
        cityInput.value.setText("");
        cityField.value.setText("");
        /* Hide address lookup fields and show input and search */
        setResolutionState(ResolutionState.NOT_RESOLVED);

        /* Focus postal code field */
        postalCodeField.value.requestFocus();
    }

    @Override
    public int getTitleResId() {
        return 2131888098;
    }

    @Override
    public int getLayoutResId() {
        return 2131558566;
    }

    /**
     * Builds length characters. Character i is encodedChars[i + offset] XORed with i times
     * decodeKey and with key, keeping the low 16 bits. The string is returned through result[0].
     * offset + length must not exceed the size of encodedChars. The index is a shared static field
     * of StringDecodeState, so the loop runs under its lock.
     */
    private static void decodeString(int length, int offset, char key, Object[] result) {
        String composedString;
        synchronized (StringDecodeState.lock) {
            char[] decoded = new char[length];
            StringDecodeState.index = 0;
            while (StringDecodeState.index < length) {
                decoded[StringDecodeState.index] = (char) (int) (encodedChars[StringDecodeState.index + offset]
                        ^ StringDecodeState.index * decodeKey ^ key);
                StringDecodeState.index++;
            }
            composedString = new String(decoded);
        }
        result[0] = composedString;
    }
}
