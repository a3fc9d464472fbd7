/*
 * Runs a savings form with an amount field and a date field. The amount must lie between minAmount
 * and maxAmount. The date must lie minDays to maxDays days ahead, with day boundaries in the
 * Europe/Amsterdam time zone. Edits flow through AmountChangeListener and DateChangeListener into
 * requirements and selectedDate, and the binders fill the fields back from this fragment. The
 * error presenter hands requirements to the parent fragment, which must implement Host.
 * onViewCreated uses amountRow right after super.onViewCreated, so addFields must have run by
 * then.
 */
package app.model;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import nl.snsbank.snsbankieren.R;

public final class SavingsProductFeatureFragment extends ControlledFragment<TextViewField<?>> {
    /**
     * Read from the bundle with getInt, so a missing key gives 0.
     */
    private int minAmount, maxAmount;
    int minDays, maxDays;
    private Host host;
    DateRecord requirements;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement Host or this cast throws ClassCastException. The
        // reference is cleared again in onDetach.
        host = (Host) getParentFragment();
    }
    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The initial values come from the fragment arguments. onSaveInstanceState writes the same
        // keys that restoreState reads.
        restoreState(getArguments());
    }
    @Override
    public void restoreState(Bundle inState) {
        super.restoreState(inState);
        // A null bundle leaves the current values: 0 for the bounds and null for requirements.
        if (inState != null) {
            requirements = inState.getParcelable("EXTRA_PRODUCT_FEATURE_COLLECTION_ORDER");
            minAmount = inState.getInt("EXTRA_MIN_AMOUNT");
            maxAmount = inState.getInt("EXTRA_MAX_AMOUNT");
            minDays = inState.getInt("EXTRA_MIN_DAYS");
            maxDays = inState.getInt("EXTRA_MAX_DAYS");
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("EXTRA_PRODUCT_FEATURE_COLLECTION_ORDER", requirements);
        outState.putInt("EXTRA_MIN_AMOUNT", minAmount);
        outState.putInt("EXTRA_MAX_AMOUNT", maxAmount);
        outState.putInt("EXTRA_MIN_DAYS", minDays);
        outState.putInt("EXTRA_MAX_DAYS", maxDays);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void addFields(final View parent, List<TextViewField<?>> fields) {
        amountRow = parent.findViewById(R.id.view_signup_product_feature_savings_amount_textView);
        final EditText amountEditText = parent.findViewById(R.id.view_signup_product_feature_savings_amount_editText);
        TextViewField fc = new TextViewField<>(amountEditText, amountRow.mainText);
        // Compares the converted integer amount with minAmount and maxAmount. The message
        // arguments are added as min then max, so bounds of 100 and 5000 give the arguments "100"
        // and "5000" in that order.
        Validator2 fo = new RangeValidator<>(new IntegerConverter(), minAmount, maxAmount);
        fo.errorResId = 2131887275;
        if (fo.messageArgs == null) {
            fo.messageArgs = new ArrayList<>();
        }
        fo.messageArgs.add(String.valueOf(this.minAmount));
        if (fo.messageArgs == null) {
            fo.messageArgs = new ArrayList<>();
        }
        fo.messageArgs.add(String.valueOf(this.maxAmount));
        fc.validators.add(fo);
        fc.validators.add(new RequiredValidator());
        fc.listeners.add(new AmountChangeListener(this));
        // The binder receives this fragment and fills the amount field from it.
        fc.binder = new EditTextBinder(this);
        fields.add(fc);
        final EditText dateEditText = parent.findViewById(R.id.view_signup_product_feature_savings_date_editText);
        fc = new TextViewField<>(
                dateEditText,
                parent.findViewById(R.id.view_signup_product_feature_savings_date_textView)
        );
        // Both date bounds use this zone and the formatter's locale, so day starts and ends follow
        // this zone and not the device's.
        TimeZone zone = TimeZone.getTimeZone("Europe/Amsterdam");
        Calendar min = Calendar.getInstance(zone, DutchTextFormatter.getLocale());
        min.setTimeZone(zone);
        // Now is shifted by DateUtils.millisOffset before the days are added. With minDays 1 and
        // maxDays 30 the window starts at the start of the day after the shifted now and ends at
        // the end of the thirtieth day.
        min.setTimeInMillis(min.getTimeInMillis() + DateUtils.millisOffset);
        min.add(Calendar.DAY_OF_YEAR, minDays);
        min = DateUtils.startOfDay(min);
        Calendar max = Calendar.getInstance(zone, DutchTextFormatter.getLocale());
        max.setTimeZone(zone);
        max.setTimeInMillis(max.getTimeInMillis() + DateUtils.millisOffset);
        max.add(Calendar.DAY_OF_YEAR, maxDays);
        max = DateUtils.endOfDay(max);
        // The date text is converted to a Calendar by CalendarTextConverter and checked against
        // the min and max bounds.
        fo = new RangeValidator<>(new CalendarTextConverter(), min, max);
        // The bounds are formatted with the NUMERIC pattern, in the same locale and zone, to
        // become the error message arguments, min first.
        DateFormat df = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(),
                DutchTextFormatter.getLocale());
        df.setTimeZone(zone);
        String minStr = df.format(min.getTime());
        df = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(),
                DutchTextFormatter.getLocale());
        df.setTimeZone(zone);
        String maxStr = df.format(max.getTime());
        fo.errorResId = 2131887276;
        if (fo.messageArgs == null) {
            fo.messageArgs = new ArrayList<>();
        }
        fo.messageArgs.add(minStr);
        if (fo.messageArgs == null) {
            fo.messageArgs = new ArrayList<>();
        }
        fo.messageArgs.add(maxStr);
        // For the date field the required check is added before the range check. The amount field
        // has them in the opposite order.
        fc.validators.add(new RequiredValidator());
        fc.validators.add(fo);
        fc.listeners.add(new DateChangeListener(this));
        fc.binder = new DateTextBinder(this);
        fields.add(fc);
        // The presenter shows no error per field. showErrors only passes the current requirements
        // to the host, which is null after onDetach.
        setErrorPresenter(
                new FormErrorPresenter() {
                    @Override
                    public void showErrors(List<? extends TextViewField<?>> fields) {
                        host.setRequirements(requirements);
                    }
                    @Override
                    public BottomNavActivity getActivity() {
                        // The hosting activity must be a BottomNavActivity or this cast throws
                        // ClassCastException.
                        return (BottomNavActivity) SavingsProductFeatureFragment.this.getActivity();
                    }
                }
        );
    }
    @Override
    public int getTitleRes() {
        return 2131888088;
    }
    @Override
    public int getLayoutRes() {
        return 2131558561;
    }
    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);
        // The sub text is formatted with minAmount and maxAmount, on the row that addFields looked
        // up.
        amountRow.setSubText(getString(2131887243, minAmount, maxAmount));
        dateEditText = parent.findViewById(R.id.view_signup_product_feature_savings_date_editText);
        dateEditText.setHint(getString(2131887673));
        // Tapping the date field is handled by DatePickerClickListener rather than by typing. The
        // set listener is created alongside it and kept in a package-visible field.
        dateEditText.setOnClickListener(new DatePickerClickListener(this));
        dateSetListener = new DateSetListener(this);
    }
    /**
     * The contract the parent fragment must meet: it receives the requirements record when errors
     * are shown.
     */
    public interface Host extends NestedItemsFragment.Callback {
        void setRequirements(DateRecord record);
    }
    private SettingRowView amountRow;
    EditText dateEditText;
    /**
     * Set by DateChangeListener, and it is the same Calendar object as requirements.date.
     */
    Calendar selectedDate;
    DatePickerDialog.OnDateSetListener dateSetListener;
}
