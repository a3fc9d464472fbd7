package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A fragment with the form to perform an outgoing bank transfer.
 */
public final class TransferFormFragment extends BaseFragment implements Redirect.Listener,
        PairConsumer, PaymentDialog.Listener, QueryHandler, AccountSelectionListener,
        TextInputView.Listener, AccountSpinner.Listener {

    // Counters that drive the opaque branch conditions in this class.
    private static int branchCounter = 1;
    /**
     * Both counters are only ever assigned a sum taken modulo 128, so after the first update each
     * lies in 0 to 127.
     */
    private static int branchState;
    private HtmlMessageView htmlMessage;
    private String titleText;
    private TextView amountView;
    private ImageButton clearButton;
    private ViewGroup containerView;
    private TextView titleView;
    private ValidatedEditText inputField;
    private Spinner spinner;
    private SettingRowView settingRow;
    private TextWatcher textWatcher;
    private ScrollView scrollView;

    final class IntentReceiver extends BroadcastReceiver {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private IntentReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            // Delegates to the static handler with the enclosing fragment.
            TransferFormFragment.onReceiveIntent(fragment, intent);
        }
    }

    final class RefreshClickListener implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private RefreshClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialog, int which) {
            // Every dialog button refreshes the form. The button index is ignored.
            fragment.refreshForm();
        }
    }

    final class ResetClickListener implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private ResetClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialog, int which) {
            // Every dialog button resets the form. The button index is ignored.
            TransferFormFragment.resetForm(fragment);
        }
    }

    /**
     * A null amount clears and hides the view (GONE). Otherwise the amount is formatted and
     * coloured by sign, with zero taking the same colour as positive amounts.
     */
    private void showAmount(BigDecimal amount) {
        int i = branchCounter + 35;
        branchState = i % 128;
        if ((i % 2 != 0 ? 2 : 21) != 2) {
            if (amount == null) {
                this.amountView.setText((CharSequence) null);
                this.amountView.setVisibility(8);
                return;
            }
        } else {
            ((TransferFormFragment) null).superHashCode();
            if (amount == null) {
                this.amountView.setText((CharSequence) null);
                this.amountView.setVisibility(8);
                return;
            }
        }
        int i2 = branchCounter + 19;
        branchState = i2 % 128;
        TextView textView;
        Context context;
        int colorRes;
        if ((i2 % 2 != 0 ? 34 : 74) != 74) {
            this.amountView.setText(DutchTextFormatter.formatAmount(amount, false, false));
            textView = this.amountView;
            context = textView.getContext();
            if ((amount.signum() != -1 ? 47 : 19) == 47) {
                colorRes = 2131100067;
            } else {
                colorRes = 2131100081;
            }
        } else {
            this.amountView.setText(DutchTextFormatter.formatAmount(amount, true, true));
            textView = this.amountView;
            context = textView.getContext();
            if (amount.signum() != -1) {
                colorRes = 2131100067;
            } else {
                colorRes = 2131100081;
            }
        }
        textView.setTextColor(ColorHelper.getColor(context, colorRes));
        this.amountView.setVisibility(0);
        int i4 = branchState + 103;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Clears the status text and hides the spinner.
     */
    private void updateSpinnerVisibility() {
        int i = branchCounter + 117;
        branchState = i % 128;
        View spinnerView;
        int visibility;
        if ((i % 2 != 0 ? 94 : 87) != 94) {
            setStatusText((String) null);
            spinnerView = this.spinner;
            visibility = 8;
        } else {
            setStatusText((String) null);
            spinnerView = this.spinner;
            visibility = 103;
        }
        spinnerView.setVisibility(visibility);
    }

    /**
     * Blank means null or empty once every character other than ASCII letters, digits and '&' is
     * removed, so a value of only spaces or dashes counts as blank.
     */
    private boolean isIbanBlank() {
        int i = branchCounter + 25;
        branchState = i % 128;
        int i1 = i % 2;
        String iban = getIbanText();
        if ((iban != null ? 40 : 51) != 51) {
            int i2 = branchState + 83;
            branchCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 0) {
                iban = iban.replaceAll("[^a-zA-Z0-9&]", "");
                ((TransferFormFragment) null).superHashCode();
            } else {
                iban = iban.replaceAll("[^a-zA-Z0-9&]", "");
            }
        }
        return TextUtils.isEmpty(iban);
    }

    /**
     * Looked up by container id in the inner fragment manager. The result is null when no fragment
     * is attached there.
     */
    private TransferFormCreditAccountFragment getCreditAccountRow() {
        int i = branchCounter + 77;
        branchState = i % 128;
        TransferFormCreditAccountFragment creditAccountRow;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            creditAccountRow = (TransferFormCreditAccountFragment) getInnerFragmentManager()
                    .findFragmentById(nl.snsbank.snsbankieren.R.id.view_transfer_credit_account_container);
            int trap = 84 / 0;
        } else {
            creditAccountRow = (TransferFormCreditAccountFragment) getInnerFragmentManager()
                    .findFragmentById(nl.snsbank.snsbankieren.R.id.view_transfer_credit_account_container);
        }
        int i1 = branchCounter + 91;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        return creditAccountRow;
    }

    public final HtmlMessageView getHtmlMessage() {
        int i = branchState + 15;
        branchCounter = i % 128;
        HtmlMessageView htmlMessageView;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            htmlMessageView = this.htmlMessage;
            ((TransferFormFragment) null).superHashCode();
        } else {
            htmlMessageView = this.htmlMessage;
        }
        return htmlMessageView;
    }

    /**
     * False only when the credit account row exists and has a clear button that is not VISIBLE. A
     * missing row or a missing clear button both count as valid.
     */
    private boolean isFormValid() {
        TransferFormCreditAccountFragment creditAccountRow = getCreditAccountRow();
        boolean z = false;
        checked: {
            if ((creditAccountRow != null ? 0 : 1) == 0) {
                int i = branchState + 109;
                branchCounter = i % 128;
                int i2 = i % 2;
                View rowClearButton = creditAccountRow.clearButton;
                int i3;
                if (rowClearButton != null && rowClearButton.getVisibility() != 0) {
                    int i4 = branchCounter + 55;
                    branchState = i4 % 128;
                    int i5 = i4 % 2;
                    i3 = 0;
                } else {
                    i3 = 1;
                }
                if ((i3 == 0 ? 79 : 55) != 55) {
                    int i4 = branchCounter + 73;
                    branchState = i4 % 128;
                    int i5 = i4 % 2;
                    break checked;
                }
            }
            z = true;
        }
        int i = branchCounter + 5;
        branchState = i % 128;
        if (i % 2 != 0) {
            ((TransferFormFragment) null).superHashCode();
            return z;
        }
        return z;
    }

    /**
     * Same lookup as the credit account row, for the date container.
     */
    private PaymentDialog getDateDialog() {
        int i = branchCounter + 105;
        branchState = i % 128;
        PaymentDialog dateDialog;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            dateDialog = (PaymentDialog) getInnerFragmentManager()
                    .findFragmentById(nl.snsbank.snsbankieren.R.id.view_transfer_date_container);
            int trap = 73 / 0;
        } else {
            dateDialog = (PaymentDialog) getInnerFragmentManager()
                    .findFragmentById(nl.snsbank.snsbankieren.R.id.view_transfer_date_container);
        }
        int i1 = branchCounter + 3;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        return dateDialog;
    }

    private void applyInputState() {
        int i = branchState + 125;
        branchCounter = i % 128;
        boolean checked;
        if ((i % 2 == 0 ? 94 : 96) == 96) {
            checked = (this.settingRow.toggle.isChecked() ? 44 : 62) == 44;
        } else {
            checked = this.settingRow.toggle.isChecked();
            Object[] objArr = null;
            int length = objArr.length;
        }
        // The setting is applied only while the toggle is checked and an amount is set.
        if (checked && isAmountSet()) {
            this.inputField.applySetting();
        }
        int i2 = branchCounter + 99;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            ((TransferFormFragment) null).superHashCode();
        }
    }

    /**
     * Order matters here. The row visibility is updated first because it may change the toggle
     * that applyInputState reads. The hint is computed afterwards, and the recurring argument is
     * saved last.
     */
    private void refreshAll() {
        int i = branchState + 39;
        branchCounter = i % 128;
        int i1 = i % 2;
        updateSettingVisibility();
        applyInputState();
        this.inputField.setHint(areInputsValid());
        saveRecurringArgument();
        int i2 = branchState + 83;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * With an initial value present, the date, missing-input and form checks are all skipped and
     * the result is true. Otherwise all three must pass. The result becomes the input field's hint
     * state.
     */
    private boolean areInputsValid() {
        int i = branchCounter + 33;
        branchState = i % 128;
        int i1 = i % 2;
        boolean z = false;
        boolean dateValid;
        boolean inputComplete;
        boolean formValid;
        evaluated: {
            if (i1 != 0) {
                boolean initialValue = hasInitialValue();
                Object[] objArr = null;
                int length = objArr.length;
                if (initialValue) {
                    dateValid = true;
                    inputComplete = true;
                    formValid = true;
                    break evaluated;
                }
            } else if ((!hasInitialValue() ? 0 : 1) != 0) {
                dateValid = true;
                inputComplete = true;
                formValid = true;
                break evaluated;
            }
            int i2 = branchState + 3;
            branchCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 64 : 26) != 64) {
                dateValid = isDateValid();
                inputComplete = !hasMissingInput();
            } else {
                dateValid = isDateValid();
                inputComplete = hasMissingInput() ^ false;
            }
            formValid = isFormValid();
        }
        if ((dateValid ? 42 : 2) != 2) {
            int i2 = branchState + 99;
            branchCounter = i2 % 128;
            if (i2 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
                if (!inputComplete) {
                    return z;
                }
            } else if (!inputComplete) {
                return z;
            }
            if (formValid) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void onInputChanged(int viewId) {
        int i1 = branchState + 111;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        // Only the main input field triggers the full refresh. Every input change refreshes the
        // form.
        if ((viewId == this.inputField.getId() ? 0 : 1) != 1) {
            refreshAll();
        }
        refreshForm();
        int i4 = branchCounter + 75;
        branchState = i4 % 128;
        if ((i4 % 2 != 0 ? 40 : 72) != 40) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    @Override
    public final void onSelectionChanged() {
        int i = branchCounter + 101;
        branchState = i % 128;
        if ((i % 2 != 0 ? 18 : 34) != 34) {
            refreshSelection();
            refreshAll();
            refreshForm();
            this.htmlMessage.setVisibility(97);
            updateButtonState(!isFormValid(), true);
        } else {
            // Selection is refreshed before the dependent state. The message is hidden, and the
            // button state follows the negated form validity.
            refreshSelection();
            refreshAll();
            refreshForm();
            this.htmlMessage.setVisibility(8);
            updateButtonState(!isFormValid(), false);
        }
    }

    /**
     * The recurring flag is written into the date dialog's arguments before the type spinner is
     * touched. For a one-off payment the spinner is reset to the UNKNOWN_PERIOD position and
     * disabled. For a recurring one it is only re-enabled.
     */
    private void saveRecurringArgument() {
        try {
            int i = branchCounter + 21;
            branchState = i % 128;
            int i1 = i % 2;
            PaymentDialog dateDialog = getDateDialog();
            boolean z = !isOneOff();
            dateDialog.getArgumentBundle().putBoolean("RECURRING_PAYMENTS_ARGUMENT", z);
            if ((!z ? 12 : 73) == 12) {
                int i2 = branchCounter + 89;
                branchState = i2 % 128;
                int i3 = i2 % 2;
                AdapterView<?> typeSpinner = dateDialog.typeSpinner;
                PaymentPeriod period = PaymentPeriod.UNKNOWN_PERIOD;
                int intValue;
                try {
                    intValue = (Integer) PaymentPeriod.class.getMethod("ordinal", (Class<?>[]) null)
                            .invoke(period, (Object[]) null);
                } catch (Throwable e) {
                    // Unwraps the reflective call's wrapper, so the caller sees the exception
                    // thrown by ordinal() itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                typeSpinner.setSelection(intValue);
            }
            dateDialog.typeSpinner.setEnabled(z);
        } catch (Throwable undeclared) {
            // Lets any throwable escape a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Shows the setting row only while an amount is set, and reacts only to a change of
     * visibility. The old visibility is read before it is overwritten so the transition can be
     * detected.
     */
    private void updateSettingVisibility() {
        int i = branchCounter + 27;
        branchState = i % 128;
        boolean amountSet;
        int visibility;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            amountSet = isAmountSet();
            visibility = this.settingRow.getVisibility();
            int trap = 68 / 0;
        } else {
            amountSet = isAmountSet();
            visibility = this.settingRow.getVisibility();
        }
        int newVisibility;
        if (amountSet) {
            int i2 = branchState + 89;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            newVisibility = 0;
        } else {
            int i2 = branchState + 97;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            newVisibility = 8;
        }
        this.settingRow.setVisibility(newVisibility);
        // Row going from visible to hidden: the setting is reverted only if it was on, and then
        // the toggle is cleared so a hidden row never stays checked.
        if (visibility == 0 && !amountSet) {
            if ((this.settingRow.toggle.isChecked() ? 43 : 15) == 43) {
                this.inputField.revertSetting();
            }
            this.settingRow.setChecked(false);
            return;
        }
        // Row going from hidden to visible: with an initial value and the toggle off, the IBAN
        // match decides the toggle. Otherwise the toggle is switched on.
        if ((amountSet ? 98 : 34) != 34 && (visibility == 8 ? 60 : 80) == 60) {
            if (hasInitialValue() && (!this.settingRow.toggle.isChecked() ? 92 : 42) == 92) {
                syncIban();
            } else {
                this.settingRow.setChecked(true);
            }
            ScrollView scrollView2 = this.scrollView;
            SettingRowView row = this.settingRow;
            // The scroll is posted rather than run inline, so it happens on a later pass of the UI
            // thread after the row has been made visible. It is skipped when there is no scroll
            // view.
            if (scrollView2 != null) {
                scrollView2.post(new ScrollIntoViewRunnable(80, row, scrollView2));
                int i2 = branchCounter + 1;
                branchState = i2 % 128;
                int i3 = i2 % 2;
            }
        }
        int i2 = branchState + 91;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Compares the entered IBAN with the session IBAN after stripping all whitespace from the
     * session value, so "AB12 3456" matches "AB123456". A match checks the toggle and applies the
     * setting. A mismatch, including a null session IBAN, unchecks it and reverts the setting.
     */
    private void syncIban() {
        String currentIban = getCurrentIban();
        String iban = getSessionData().getIban();
        if (iban != null) {
            int i1 = branchState + 15;
            branchCounter = i1 % 128;
            int i2 = i1 % 2;
            iban = iban.replaceAll("\\s+", "");
        }
        if ((!currentIban.equals(iban) ? 21 : 96) != 21) {
            this.settingRow.setChecked(false);
            this.inputField.revertSetting();
            return;
        }
        this.settingRow.setChecked(true);
        this.inputField.applySetting();
        int i1 = branchState + 23;
        branchCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 75 : 15) != 75) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
