/*
 * Lets the user split a total amount over a number of people and shows each person's share. The
 * amount arrives as a string argument, is parsed in onCreate and put into the amount input once
 * the views exist. While the fragment is resumed, edits to the amount input or to the people field
 * both call updateResult. updateResult checks both values, gets the share from amountPerPerson,
 * adds it to the people label and turns the save button on or off. Listeners are attached in
 * onResume and removed in onPause, so no updates run while the fragment is paused.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

/**
 * Implementing ValueChangedListener lets the amount input call onValueChanged, which ignores the
 * cents it receives and rereads the amount from the input in updateResult.
 */
public final class PaymentRequestCalculatorFragment extends BaseFragment implements TextInputView.ValueChangedListener {
    private EditText peopleEditText;
    private PeopleTextWatcher peopleTextWatcher;
    private Button saveButton;
    private BigDecimal amount;
    private AmountInputView amountInput;
    PaymentRequestCalculatorFragment.Listener listener;
    private TextView peopleTextView;

    /**
     * A null amount leaves the bundle without the key, so onCreate reads it back as null and no
     * initial value is set.
     */
    public static PaymentRequestCalculatorFragment newInstance(BigDecimal bigDecimal) {
        PaymentRequestCalculatorFragment paymentRequestCalculatorFragment = new PaymentRequestCalculatorFragment();
        Bundle bundle = new Bundle();
        if (bigDecimal != null) {
            bundle.putString("EXTRA_AMOUNT", bigDecimal.toString());
        }
        paymentRequestCalculatorFragment.setArguments(bundle);
        return paymentRequestCalculatorFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (Listener) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The string written by newInstance is parsed back here, so a value such as 12.50
            // keeps its scale of two.
            this.amount = arguments.getString("EXTRA_AMOUNT") != null ? new BigDecimal(arguments.getString("EXTRA_AMOUNT")) : null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.amountInput = view.findViewById(R.id.view_payment_request_calculator_amount);
        EditText editText = view.findViewById(R.id.view_payment_request_calculator_people_editText);
        this.peopleEditText = editText;
        TextView textView = view.findViewById(R.id.view_payment_request_calculator_people_textView);
        this.peopleTextView = textView;
        Button button = view.findViewById(R.id.view_payment_request_calculator_save_button);
        this.saveButton = button;
        button.setOnClickListener(new ResultClickListener(this));
        BigDecimal initialAmount = this.amount;
        if (initialAmount != null) {
            this.amountInput.setValue(initialAmount);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!isShownInDialog()) {
            this.setTitle(2131886589);
            // The fragment's own action bar is hidden in favour of the activity's title
            View actionBar = this.getView().findViewById(R.id.fragment_actionBar_linearLayout);
            if (actionBar != null) {
                actionBar.setVisibility(View.GONE);
            }
        }

        this.amountInput.setFocus();
        this.amountInput.setValueChangedListener(this);
        PeopleTextWatcher watcher = new PeopleTextWatcher();
        // The watcher is kept in a field so onPause can remove this same instance; without that,
        // each resume would add one more watcher.
        this.peopleTextWatcher = watcher;
        this.peopleEditText.addTextChangedListener(watcher);
        // People restored after a recreation came before the watcher, so the share is worked out here too.
        this.updateResult();
    }

    @Override
    public final void onValueChanged(int amountInCents) {
        this.updateResult();
    }

    // Appends the share per person to the label and enables saving once amount and number of people are valid
    private void updateResult() {
        String label = this.getString(2131886587);
        SpannableString result = new SpannableString(label);
        String people = this.peopleEditText.getText().toString();
        boolean isEmpty = people == null || people.isEmpty();
        boolean isEmptyOrZero = isEmpty || people.matches("^0+$");
        // Rejecting all-zero counts here stops amountPerPerson from dividing by zero. The digit-only pattern
        // lets the text be parsed as a BigDecimal.
        boolean isValid = this.amountInput.hasPositiveAmount() && !isEmptyOrZero && people.matches("^[0-9]+$");
        if (isValid) {
            String currency = this.getString(2131886588);
            String formattedAmount = DutchTextFormatter.formatAmount(this.amountPerPerson(), true, true);
            // The share and the currency string are put in parentheses after the label, and the
            // colour span covers only that added part, from the label's end to the text's end.
            String text = label.concat(" (" + formattedAmount + ' ' + currency + ')');
            result = new SpannableString(text);
            int color = ColorHelper.getColor(this.getContext(), 2131100065);
            int start = label.length();
            int end = text.length();
            result.setSpan(new ForegroundColorSpan(color), start, end, 33);
        }

        this.peopleTextView.setText(result);
        this.saveButton.setEnabled(isValid);
    }

    final BigDecimal amountPerPerson() {
        BigDecimal total = this.amountInput.getAmount();
        // The text must already be a digit string that is not all zeros. Any length of digits
        // parses here.
        BigDecimal people = new BigDecimal(this.peopleEditText.getText().toString());
        // Rounding mode 0 is BigDecimal.ROUND_UP and the result keeps the total's scale: 10.00
        // over 3 people is 3.3333, rounded up to 3.34, so the shares never add up to less than the
        // total.
        return total.divide(people, 0);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Activity activity = this.getActivity();
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                InputHelper.hideKeyboard(activity, currentFocus);
            }
        }

        (this.amountInput).setValueChangedListener(null);
        // Removing both listeners here matches onResume, so text changes made while paused do not
        // call updateResult.
        this.peopleEditText.removeTextChangedListener(this.peopleTextWatcher);
    }

    @Override
    public final int getStyleRes() {
        return 2131887930;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558503;
    }

    /**
     * The host context must implement this, because onAttach casts it and stores it in the
     * package-visible listener field.
     */
    public interface Listener {
        void onAmountCalculated(BigDecimal amount);
    }

    final class PeopleTextWatcher implements TextWatcher {
        /**
         * Holds the enclosing fragment so afterTextChanged can reach its private updateResult.
         */
        private PaymentRequestCalculatorFragment fragment = PaymentRequestCalculatorFragment.this;

        @Override
        public final void afterTextChanged(Editable s) {
            // The people text is formatted in place before the share is worked out, so
            // updateResult reads the formatted text.
            DutchTextFormatter.formatEditable(s);
            this.fragment.updateResult();
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
