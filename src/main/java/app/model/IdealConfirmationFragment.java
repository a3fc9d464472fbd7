/*
 * Shows the outcome of an iDEAL payment as a confirmation or error screen and lets the user have a
 * confirmation emailed before finishing. newInstance packs the payment, error flag, title, message
 * and ErrorAction into arguments, and the view setup reads them back to fill the state panel,
 * payment summary and finish button. The email field is filled from saved instance state if
 * present, otherwise from the first row of an address loader. A local broadcast receiver,
 * registered only between onResume and onPause, restarts that loader. When validation passes,
 * clearErrors hands the result to the host activity through ConfirmCallback, which onAttach
 * requires the activity to implement.
 */
package app.model;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.text.HtmlCompat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import nl.snsbank.snsbankieren.R;

/**
 * Form fragment whose only validated field is the email input; its loader callbacks deliver
 * address cursors.
 */
public final class IdealConfirmationFragment extends FormButtonFragment<ValidatedField<? extends View>> implements LoaderManager.LoaderCallbacks {

    // Masks applied by decodeString.
    private static int cipherMaskInt;
    private static char cipherMaskChar;
    private static long cipherMaskLong = 4683891788156958486L;

    // Branch counters; evenCounter stays even and oddCounter stays odd, so the parity checks on them never trip.
    private static int evenCounter;
    private static int oddCounter = 1;

    /**
     * Host activity cast in onAttach and cleared in onDetach, so a detached fragment keeps no
     * reference to the activity.
     */
    private ConfirmCallback callback;
    /**
     * Created once in onCreate and registered or unregistered with the same instance on each
     * resume or pause.
     */
    private ConfirmationReceiver confirmReceiver;
    /**
     * Filter for the single action string that decodeString produces in onCreate.
     */
    private IntentFilter confirmFilter;
    /**
     * Email text restored from saved state; when non-null, restoreEmailAddress uses it instead of
     * starting the loader.
     */
    private String savedEmailAddress;
    /**
     * Email input view, set in setupEmailInput and then written by restoreEmailAddress,
     * bindAddress and onEmailToggled.
     */
    private EmailInputView getEmailInput;
    /**
     * Toggle row whose checked state decides whether an email is sent; null until setupEmailToggle
     * runs in onViewCreated.
     */
    private SettingRowView settingRow;

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        int i = oddCounter + 59;
        evenCounter = i % 128;
        int i2 = i % 2 != 0 ? 0 : 1;
        // The loader returns a Cursor; bindAddress copies its first address into the email field.
        bindAddress((Cursor) data);
        if (i2 != 1) {
            int length = ((Object[]) null).length;
        }
        int i3 = oddCounter + 59;
        evenCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Every value stored here is read back by key from getArguments(), so the key strings must
     * match those in getTitle, getMessage, getErrorAction, isErrorState and setupSummary.
     */
    public static BaseFragment newInstance(ProfileRecord2 payment, boolean showErrorState, String title, String message, ErrorAction errorAction) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("IDEAL_PAYMENT_EXTRA", payment);
        bundle.putBoolean("SHOW_ERROR_STATE_EXTRA", showErrorState);
        bundle.putString("TITLE_EXTRA", title);
        bundle.putString("MESSAGE_EXTRA", message);
        bundle.putSerializable("BUTTON_EXTRA", errorAction);
        IdealConfirmationFragment idealConfirmationFragment = new IdealConfirmationFragment();
        idealConfirmationFragment.setArguments(bundle);
        int i = evenCounter + 53;
        oddCounter = i % 128;
        if (i % 2 != 0) {
            return idealConfirmationFragment;
        }
        int i1 = 61 / 0;
        return idealConfirmationFragment;
    }

    @Override
    public final void onAttach(Context context) {
        int i = oddCounter + 11;
        evenCounter = i % 128;
        int i1 = i % 2;
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement ConfirmCallback.
        this.callback = (ConfirmCallback) context;
        int i2 = evenCounter + 89;
        oddCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        int i = oddCounter + 63;
        evenCounter = i % 128;
        super.onCreateOptionsMenu(menu, menuInflater);
        // Removes any items already added so that only the help menu is shown.
        menu.clear();
        menuInflater.inflate(R.menu.help, menu);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void addFields(final View view, List<ValidatedField<? extends View>> list) {
        // Registers the email field first so the error presenter below has a field to report on.
        setupEmailInput(view, list);
        setErrorPresenter(new NestedItemsFragment.ErrorListener<ValidatedField<? extends View>>() {
            @Override
            public final void showErrors(List<? extends ValidatedField<? extends View>> fields) {
                // Only the first failing field is reported, and only its first error.
                ValidatedField field = fields.get(0);
                // The first error pairs a string resource id (key) with a collection of format
                // arguments (value); for example, one argument fills a single %s in the resource
                // text.
                List args = new ArrayList<>((Collection) field.firstError().getValue());
                String message = String.format(IdealConfirmationFragment.this.getActivity()
                        .getString(((Integer) field.firstError().getKey()).intValue()), args.toArray());
                // Focuses the failing field and asks for the soft keyboard so the user can correct
                // it right away.
                if (field.value instanceof View) {
                    View fieldView = (View) field.value;
                    fieldView.requestFocus();
                    ((InputMethodManager) IdealConfirmationFragment.this.getActivity()
                            .getSystemService("input_method")).showSoftInput(fieldView, InputMethodManager.SHOW_IMPLICIT);
                }
                HostActivity activity = IdealConfirmationFragment.this.getHostActivity();
                DialogHelper.DialogBuilder dialog = DialogHelper.create(activity,
                        IdealConfirmationFragment.this.getString(2131887683), message, false);
                AlertDialog.Builder builder = dialog.platformBuilder;
                // The dialog holds either a platform or a compat builder, so the OK button with no
                // listener is set on whichever one exists.
                if (builder != null) {
                    builder.setPositiveButton(2131887726, null);
                } else {
                    dialog.compatBuilder.setPositiveButton(2131887726, null);
                }
                DialogHelper.show(activity, dialog);
            }

            @Override
            public final void clearErrors(List<? extends ValidatedField<? extends View>> fields) {
                ((Button) view.findViewById(R.id.fragment_ideal_confirmation_finishButton)).setEnabled(false);
                ErrorAction.Target target = getErrorAction().target;
                // The trimmed email is sent only when the toggle is on; otherwise null is passed.
                // The second argument is true for the success state and false for the error state.
                if (settingRow.toggle.isChecked()) {
                    callback.onConfirm(getEmailInput.editText.getText().toString().trim(), !isErrorState(), target);
                    return;
                }
                callback.onConfirm(null, !isErrorState(), target);
            }
        });
        int i = oddCounter + 47;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void setupEmailInput(View view, List<ValidatedField<? extends View>> list) {
        EmailInputView emailInputView = (EmailInputView) view.findViewById(R.id.fragment_ideal_email_input);
        this.getEmailInput = emailInputView;
        // The field checks the input's EditText: it must not be empty and must be in the expected
        // format.
        ValidatedField validatedField = new ValidatedField<>(emailInputView.editText);
        validatedField.validators.add(new RequiredValidator());
        validatedField.validators.add(new FormatValidator());
        validatedField.condition = new TextFieldChecker(this);
        list.add(validatedField);
        // Must run after getEmailInput is assigned, because restoring writes into that view.
        restoreEmailAddress();
        int i = oddCounter + 89;
        evenCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public final boolean isEmailDisabled() {
        int i = evenCounter + 3;
        oddCounter = i % 128;
        int i1 = i % 2;
        // True when the toggle is off; throws NullPointerException if called before onViewCreated
        // has set settingRow.
        boolean disabled = !this.settingRow.toggle.isChecked();
        int i2 = oddCounter + 47;
        evenCounter = i2 % 128;
        int i3 = i2 % 2;
        return disabled;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // Inputs to decodeString, which builds the broadcast action string used for confirmFilter.
        char[] mixInit = {'\uf716', '\ud776', '\u86c3', '\u4100'};
        char[] encoded = {'\u42d9', '\u2071', '\u8caa', '\ub9fb', '\u6a57', '\u9268', '\uc1ea', '\u28cd', '\u6134',
                '\uca9d', '\u0ecc', '\u7160', '\u0d43', '\ufd07', '\u5ed2', '\ud66d', '\ub497', '\uc554', '\u6be9',
                '\uce9d', '\u1374', '\ua1f9', '\u1d3e', '\uc7ed', '\uacf7', '\u6a15', '\u3797', '\uce30', '\u58b9',
                '\u92ad', '\u46c3', '\uacde', '\u149d', '\u756c', '\u8bd6', '\ubb6c', '\u75f1', '\u2c75', '\uf090',
                '\u0f1c', '\u35bb', '\ub7f4', '\u1c70', '\ua48c', '\u8ccf'};
        char seed = (char) (22125 - Color.blue(0));
        char[] stateInit = {'\u053c', '\ud3cb', '\u6d87', '\u9656'};
        int offset = -2016163067 - TextUtils.getTrimmedLength("");
        Object[] out = new Object[1];
        decodeString(mixInit, encoded, seed, stateInit, offset, out);
        // Interning lets every fragment instance share one copy of the action string.
        String action = ((String) out[0]).intern();
        this.confirmFilter = new IntentFilter(action);
        this.confirmReceiver = new ConfirmationReceiver();
        // Once registered in onResume, a matching local broadcast restarts the address loader
        // through ConfirmationReceiver.
        if (bundle != null) {
            // The bundle is non-null only when the fragment is recreated, and onSaveInstanceState
            // always stores a non-null string, so an empty saved field still blocks the loader.
            int i1 = oddCounter + 99;
            evenCounter = i1 % 128;
            int i2 = i1 % 2;
            this.savedEmailAddress = bundle.getString("EMAIL_ADDRESS");
            int i3 = oddCounter + 103;
            evenCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    private void restoreEmailAddress() {
        int i = evenCounter + 73;
        oddCounter = i % 128;
        int i1 = i % 2;
        String address = this.savedEmailAddress;
        // A restored value wins, even an empty one, so the address loader runs only on the first
        // creation.
        if (address != null) {
            this.getEmailInput.setEmailAddress(address);
            return;
        }
        // Loader id 0 is the one ConfirmationReceiver restarts; initLoader reuses an existing
        // loader with that id, and its result reaches onLoadFinished.
        getLoaderManager().initLoader(0, null, this);
        int i2 = evenCounter + 117;
        oddCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final Button findContinueButton(View view) {
        int i = oddCounter + 5;
        evenCounter = i % 128;
        // Also used by bindFinishText, so the same button gets both the disable logic and the
        // label.
        Button button = (Button) view.findViewById(R.id.fragment_ideal_confirmation_finishButton);
        if (i % 2 != 0) {
            int i1 = 48 / 0;
        }
        int i2 = evenCounter + 65;
        oddCounter = i2 % 128;
        int i3 = i2 % 2;
        return button;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int i = oddCounter + 111;
        evenCounter = i % 128;
        // Order matters: setupEmailToggle must set settingRow before anything calls
        // isEmailDisabled or clearErrors, and bindFinishText looks up the button through
        // findContinueButton.
        super.onViewCreated(view, bundle);
        addStateView(view);
        setupSummary(view);
        setupEmailToggle(view);
        bindFinishText(view);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        int i = evenCounter + 77;
        oddCounter = i % 128;
        super.onSaveInstanceState(bundle);
        // Saves the current text even when the toggle is off, so the entered address survives
        // recreation.
        bundle.putString("EMAIL_ADDRESS", this.getEmailInput.editText.getText().toString().trim());
        if (i % 2 == 0) {
            ((IdealConfirmationFragment) null).hashCode();
        }
    }

    @Override
    public final void onResume() {
        int i = oddCounter + 85;
        evenCounter = i % 128;
        int i1 = i % 2;
        super.onResume();
        // Paired with the unregister call in onPause, so broadcasts reload the address only while
        // the fragment is resumed.
        LocalBroadcasts.getInstance(getActivity()).registerReceiver(this.confirmReceiver, this.confirmFilter);
        // The toolbar title follows the error flag in the arguments.
        setToolbarTitle(getString(stateTitleResId()));
        int i2 = evenCounter + 47;
        oddCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private int stateTitleResId() {
        int i = oddCounter + 9;
        evenCounter = i % 128;
        int titleResId;
        if (i % 2 != 0) {
            boolean error = isErrorState();
            int i1 = 84 / 0;
            // Chooses between the error and success title resources by the error flag.
            titleResId = error ? 2131886478 : 2131886479;
        } else {
            titleResId = isErrorState() ? 2131886478 : 2131886479;
        }
        int i2 = evenCounter + 81;
        oddCounter = i2 % 128;
        int i3 = i2 % 2;
        return titleResId;
    }

    @Override
    public final void onPause() {
        int i = oddCounter + 61;
        evenCounter = i % 128;
        int i1 = i % 2;
        super.onPause();
        // Must use the same LocalBroadcasts instance and receiver object that onResume registered.
        LocalBroadcasts.getInstance(getActivity()).unregisterReceiver(this.confirmReceiver);
        int i2 = evenCounter + 117;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 47 / 0;
        }
    }

    @Override
    public final void onDetach() {
        int i = evenCounter + 41;
        oddCounter = i % 128;
        int i1 = i % 2;
        // Cleared before super.onDetach, so a late callback invocation hits null rather than a
        // departed activity.
        this.callback = null;
        super.onDetach();
        int i2 = oddCounter + 53;
        evenCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private void addStateView(View view) {
        int i = oddCounter + 1;
        evenCounter = i % 128;
        int i1 = i % 2;
        // Inflated with no parent; InstructionDialogView takes ownership of it through
        // setContainerView.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ideal_confirmation_fragment_state, null);
        ((ImageView) inflate.findViewById(R.id.ideal_state_icon)).setImageResource(getIconResId());
        ((TextView) inflate.findViewById(R.id.ideal_state_message_title)).setText(getTitle());
        TextView textView = (TextView) inflate.findViewById(R.id.ideal_state_message_body);
        // The message is parsed as HTML in legacy mode (flag 0), and LinkMovementMethod makes any
        // links in it tappable.
        textView.setText(HtmlCompat.fromHtml(getMessage(), 0));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        ((InstructionDialogView) view.findViewById(R.id.fragment_ideal_confirmation_info)).setContainerView(inflate, true);
        int i2 = evenCounter + 37;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private int getIconResId() {
        int i = oddCounter + 49;
        evenCounter = i % 128;
        int i1 = i % 2;
        boolean error = isErrorState();
        // Starts with the error icon and switches to the success icon only when the error flag is
        // false.
        int iconResId = R.drawable.ideal_error;
        if (!error) {
            iconResId = R.drawable.ideal_confirmation_success;
            int i4 = evenCounter + 125;
            oddCounter = i4 % 128;
            int i5 = i4 % 2;
        } else {
            int i4 = evenCounter + 75;
            oddCounter = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 50 / 0;
            }
        }
        return iconResId;
    }

    private String getTitle() {
        int i = evenCounter + 91;
        oddCounter = i % 128;
        // Returns null if newInstance was given a null title.
        String string = getArguments().getString("TITLE_EXTRA");
        if (i % 2 == 0) {
            int i2 = 40 / 0;
        }
        return string;
    }

    private String getMessage() {
        int i = oddCounter + 109;
        evenCounter = i % 128;
        int i1 = i % 2;
        String string = getArguments().getString("MESSAGE_EXTRA");
        int i2 = evenCounter + 75;
        oddCounter = i2 % 128;
        int i3 = i2 % 2;
        return string;
    }

    private ErrorAction getErrorAction() {
        int i = evenCounter + 7;
        oddCounter = i % 128;
        // Used both for the finish button label and for the target passed to onConfirm.
        ErrorAction errorAction = (ErrorAction) getArguments().getSerializable("BUTTON_EXTRA");
        if (i % 2 == 0) {
            int i1 = 25 / 0;
        }
        int i2 = evenCounter + 43;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 34 / 0;
        }
        return errorAction;
    }

    private boolean isErrorState() {
        int i = evenCounter + 77;
        oddCounter = i % 128;
        int i1 = i % 2;
        // Defaults to false, the success state, if the key is absent.
        boolean errorState = getArguments().getBoolean("SHOW_ERROR_STATE_EXTRA");
        int i2 = evenCounter + 25;
        oddCounter = i2 % 128;
        int i3 = i2 % 2;
        return errorState;
    }

    private void setupSummary(View view) {
        int i = evenCounter + 49;
        oddCounter = i % 128;
        ProfileRecord2 profileRecord2 = (ProfileRecord2) getArguments().getParcelable("IDEAL_PAYMENT_EXTRA");
        PaymentSummaryView2 paymentSummaryView = (PaymentSummaryView2) view.findViewById(R.id.fragment_ideal_confirmation_summary);
        paymentSummaryView.setPayment(profileRecord2);
        // Casts the root view, so the layout's root must be a ScrollView or this throws
        // ClassCastException.
        paymentSummaryView.setScrollView((ScrollView) view);
        if (i % 2 == 0) {
            ((IdealConfirmationFragment) null).hashCode();
        }
    }

    private void setupEmailToggle(View view) {
        SettingRowView settingRowView = (SettingRowView) view.findViewById(R.id.fragment_ideal_email_onoff);
        this.settingRow = settingRowView;
        // The toggle's listener receives this fragment, so it can reach onEmailToggled.
        settingRowView.setOnCheckedChangeListener(new BackgroundToggleListener(this));
        int i = oddCounter + 107;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void onEmailToggled(boolean enabled) {
        int i = oddCounter + 5;
        evenCounter = i % 128;
        // Shows or hides the email input according to the toggle, then swaps the row's subtext
        // between two string resources.
        ViewAnimations.animate(this.getEmailInput, enabled);
        SettingRowView settingRowView = this.settingRow;
        if (i % 2 != 0) {
            int i1 = 42 / 0;
        }
        settingRowView.setSubText(enabled ? 2131886471 : 2131886470);
        int i2 = oddCounter + 69;
        evenCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private void bindFinishText(View view) {
        int i = evenCounter + 117;
        oddCounter = i % 128;
        int i1 = i % 2;
        // The button label comes from the ErrorAction passed to newInstance.
        findContinueButton(view).setText(getErrorAction().label);
        int i2 = evenCounter + 27;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((IdealConfirmationFragment) null).hashCode();
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Queries every row and column of the addresses content URI with no selection or sort
        // order; the id and bundle arguments are not used.
        androidx.loader.content.CursorLoader cursorLoader = new androidx.loader.content.CursorLoader(getActivity(), ProviderContract2.Addresses.contentUri(), null, null, null, null);
        int i1 = evenCounter + 11;
        oddCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return cursorLoader;
    }

    private void bindAddress(Cursor cursor) {
        int i = oddCounter + 79;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // A null or empty cursor leaves the email field as it is.
        if (cursor == null) {
            return;
        }
        int i1 = oddCounter + 103;
        evenCounter = i1 % 128;
        boolean moveToFirst = cursor.moveToFirst();
        if (i1 % 2 != 0) {
            int i2 = 96 / 0;
        }
        if (!moveToFirst) {
            return;
        }
        // Only the first row's addressValue column is used; any further rows are ignored.
        String string = cursor.getString(cursor.getColumnIndex("addressValue"));
        this.getEmailInput.setEmailAddress(string);
        int i3 = evenCounter + 35;
        oddCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(char[] mixInit, char[] encoded, char seed, char[] stateInit, int offset, Object[] out) {
        String decoded;
        // DecoderState's index and current are shared static fields, so decoding is serialised on
        // its lock.
        synchronized (DecoderState.lock) {
            // Working copies, so the caller's arrays stay unchanged and repeated calls give the
            // same output.
            char[] state = stateInit.clone();
            char[] mix = mixInit.clone();
            state[0] = (char) (seed ^ state[0]);
            mix[2] += (char) offset;
            int length = encoded.length;
            char[] result = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                int i1 = (DecoderState.index + 2) % 4;
                int i2 = (DecoderState.index + 3) % 4;
                // Each step derives a new state char from the current state word multiplied by
                // 32718 plus a mix word, modulo 65535, and updates the next mix word from the same
                // product divided by 65535.
                DecoderState.current = (char) ((state[DecoderState.index % 4] * 32718 + mix[i1]) % 65535);
                mix[i2] = (char) ((state[i2] * 32718 + mix[i1]) / 65535);
                state[i2] = DecoderState.current;
                int i3 = DecoderState.index;
                char c1 = encoded[DecoderState.index];
                // Each output char is the matching input char XORed with the freshly updated state
                // char and the three static masks.
                result[i3] = (char) (int) (state[i2] ^ c1 ^ cipherMaskLong ^ cipherMaskInt ^ cipherMaskChar);
                DecoderState.index++;
            }
            decoded = new String(result);
        }
        // Returned through the one-element array instead of a return value.
        out[0] = decoded;
    }

    @Override
    public final boolean isInterceptingBack() {
        int i = oddCounter + 87;
        evenCounter = i % 128;
        int i1 = i % 2;
        int i2 = evenCounter + 49;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((IdealConfirmationFragment) null).hashCode();
        }
        // Returns true on every path.
        return true;
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        int i = evenCounter + 3;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            ((IdealConfirmationFragment) null).hashCode();
        }
    }

    @Override
    public final int getToolbarTitleResId() {
        int i = oddCounter + 97;
        evenCounter = i % 128;
        int i1 = i % 2;
        int i2 = oddCounter + 59;
        evenCounter = i2 % 128;
        if (i2 % 2 == 0) {
            // Fixed payment title resource; onResume then replaces the toolbar title with the
            // state-specific one.
            return R.string.screen_title_payment;
        }
        int i3 = 30 / 0;
        return R.string.screen_title_payment;
    }

    @Override
    public final int getLayoutResId() {
        int i = oddCounter + 93;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i1 = evenCounter + 87;
        oddCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Root layout; setupSummary expects its root view to be a ScrollView.
        return R.layout.ideal_confirmation_fragment;
    }

    // Restarts the address loader when the broadcast arrives.
    final class ConfirmationReceiver extends BroadcastReceiver {

        /**
         * Instantiated only in onCreate.
         */
        private ConfirmationReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Discards the current address loader and queries again; the new first address
            // overwrites whatever is in the email field.
            IdealConfirmationFragment.this.getLoaderManager().restartLoader(0, null, IdealConfirmationFragment.this);
        }
    }

    /**
     * Implemented by the hosting activity; called from clearErrors once validation succeeds.
     */
    public interface ConfirmCallback {
        /**
         * email is null when the user turned the email toggle off; noError is false for the error
         * state.
         */
        void onConfirm(String email, boolean noError, ErrorAction.Target target);
    }
}
