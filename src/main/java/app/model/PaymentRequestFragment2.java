/*
 * Builds and drives a payment-request form: the factory packs an account reference and an absolute
 * amount into a Bundle, read unpacks them, and IconCompatParcelizer binds the amount, description,
 * account spinner and next button and prefills the amount. setDropDownBackgroundResource registers
 * this fragment as listener on the inputs and spinner, and setSupportBackgroundTintMode removes
 * those registrations, so callbacks arrive only between those two calls. The next button is
 * enabled only while isSubmitEnabled holds, and that check is rerun on every value change. The
 * attached context is kept as the nested Activity callback interface.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import java.math.BigDecimal;
import nl.snsbank.snsbankieren.R;

public final class PaymentRequestFragment2 extends BaseFragment implements TextInputView.ValueChangedListener, AccountSpinner.Listener {
    /**
     * Reference of the account to preselect in the spinner; -1 when the arguments hold none.
     */
    private int accountRef;
    AccountSpinner accountSpinner;
    Activity activity;
    android.widget.ImageButton calculatorButton;
    public AmountInputView amountInput;
    SettingRowView chooseAmountRow;
    public ValidatedEditText descriptionInput;
    android.widget.Button nextButton;
    /**
     * Prefill amount parsed from the arguments, or null when none was passed.
     */
    private BigDecimal amount;

    public static PaymentRequestFragment2 newInstance() {
        return new PaymentRequestFragment2();
    }

    /**
     * Stores the amount's absolute value as a string, so a negative amount such as -12.50 is
     * prefilled as 12.50.
     */
    public static PaymentRequestFragment2 newInstance(int i, BigDecimal bigDecimal) {
        PaymentRequestFragment2 paymentRequestFragment2 = new PaymentRequestFragment2();
        BigDecimal bigDecimal2 = bigDecimal.abs();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ACCOUNT_REF", i);
        if (bigDecimal2 != null) {
            bundle.putString("EXTRA_AMOUNT", bigDecimal2.toString());
        }
        paymentRequestFragment2.setCheckable(bundle);
        return paymentRequestFragment2;
    }

    @Override
    public final void read(Bundle bundle) {
        super.read(bundle);
        setHasOptionsMenu(true);
        Bundle popupCallback = setPopupCallback();
        if (popupCallback != null) {
            // A missing key yields -1, which matches no row in getSelectionIndex unless some
            // account has that reference.
            this.accountRef = popupCallback.getInt("EXTRA_ACCOUNT_REF", -1);
            // The amount travels as a string and is parsed back with new BigDecimal, which keeps
            // its scale: "12.50" comes back as 12.50, not 12.5.
            BigDecimal bigDecimal = popupCallback.getString("EXTRA_AMOUNT") != null ? new BigDecimal(popupCallback.getString("EXTRA_AMOUNT")) : null;
            this.amount = bigDecimal;
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        super.RemoteActionCompatParcelizer(context);
        // The host context must implement the nested Activity interface; any other context makes
        // this cast throw ClassCastException.
        this.activity = (Activity) context;
    }

    /**
     * Walks the cursor until a row's accountRef column equals accountRef and returns that row's
     * position; if no row matches, the result stays 0, the first row.
     */
    @Override
    public final int getSelectionIndex(CursorWrapper cursorWrapper) {
        cursorWrapper.hasRows();
        int i = 0;
        while (true) {
            if (cursorWrapper.cursor.moveToNext()) {
                if (this.accountRef == cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("accountRef"))) {
                    i = cursorWrapper.cursor.getPosition();
                    break;
                }
            } else {
                break;
            }
        }
        return i;
    }

    @Override
    public final void IconCompatParcelizer(View view, Bundle bundle) {
        super.IconCompatParcelizer(view, bundle);
        this.amountInput = (AmountInputView) view.findViewById(R.id.view_payment_request_amount);
        this.calculatorButton = (android.widget.ImageButton) view.findViewById(R.id.view_payment_request_calculator);
        this.chooseAmountRow = (SettingRowView) view.findViewById(R.id.view_payment_request_choose_amount);
        this.descriptionInput = (ValidatedEditText) view.findViewById(R.id.view_payment_request_description);
        this.accountSpinner = (AccountSpinner) view.findViewById(R.id.view_payment_request_debit_account);
        this.nextButton = (android.widget.Button) view.findViewById(R.id.view_payment_request_next_button);
        this.calculatorButton.setOnClickListener(new SubmitClickListener2(this));
        this.chooseAmountRow.setOnCheckedChangeListener(new EnabledToggleListener(this));
        this.nextButton.setOnClickListener(new TransactionClickListener(this));
        // Prefills only when an amount was passed; otherwise the input keeps its own default.
        BigDecimal bigDecimal = this.amount;
        if (bigDecimal != null) {
            this.amountInput.setValue(bigDecimal);
        }
    }

    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        setScreenTitle(2131886612);
        this.amountInput.setValueChangedListener(this);
        this.descriptionInput.setValueChangedListener(this);
        this.accountSpinner.setListener(this);
        // When an amount is already present, focus goes straight to the description, the other
        // required field.
        if (this.amountInput.hasPositiveAmount()) {
            this.descriptionInput.setFocus();
        } else {
            this.amountInput.setFocus();
        }
        // Sets the starting button state, because onValueChanged runs only on later edits.
        boolean isSubmitEnabled = isSubmitEnabled();
        android.widget.Button button = this.nextButton;
        if (button != null) {
            button.setEnabled(isSubmitEnabled);
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(Menu menu, MenuInflater menuInflater) {
        super.RemoteActionCompatParcelizer(menu, menuInflater);
        menuInflater.inflate(2131623954, menu);
    }

    @Override
    public final void setSupportBackgroundTintMode() {
        // Passes the host activity and its focused view to InputHelper before teardown; this step
        // is skipped when either is null.
        android.app.Activity checkable = setCheckable();
        if (checkable != null) {
            View currentFocus = checkable.getCurrentFocus();
            if (currentFocus != null) {
                InputHelper.IconCompatParcelizer(checkable, currentFocus);
            }
        }
        // Clearing the listeners stops value-change and spinner callbacks from reaching this
        // fragment after teardown.
        this.amountInput.setValueChangedListener(null);
        this.descriptionInput.setValueChangedListener(null);
        this.accountSpinner.setListener(null);
        super.setSupportBackgroundTintMode();
    }

    /**
     * Needs a description plus either a positive amount or the choose-amount row checked: amount 0
     * with the row checked and a description enables submit, while amount 10 with an empty
     * description does not.
     */
    final boolean isSubmitEnabled() {
        return (this.amountInput.hasPositiveAmount() || this.chooseAmountRow.Keep.isChecked()) && this.descriptionInput.hasValue();
    }

    @Override
    public final void onValueChanged(int i) {
        boolean isSubmitEnabled = isSubmitEnabled();
        android.widget.Button button = this.nextButton;
        if (button != null) {
            button.setEnabled(isSubmitEnabled);
        }
    }

    @Override
    public final int setDropDownWidth() {
        return 2131887931;
    }

    @Override
    public final int setLastBaselineToBottomHeight() {
        return 2131558502;
    }

    /**
     * Left empty, so cursor changes trigger no action in this fragment.
     */
    @Override
    public final void onCursorChanged(CursorWrapper cursorWrapper) {
    }

    /**
     * Callback the host context implements, taking amount updates and the finished request's
     * account reference, account number, amount and description.
     */
    public interface Activity {
        void onAmountChanged(BigDecimal bigDecimal);

        void onRequestSubmitted(int accountRef, String accountNumber, BigDecimal bigDecimal, String description);
    }
}
