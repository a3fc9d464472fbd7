/*
 * A list row that shows a title, a subtitle and a radio button for one account, and can switch
 * between a clickable and a greyed-out state. Callers set the row's texts and state through
 * setters, and they attach an OnCheckedListener that is told when the radio button's checked state
 * changes. Taps on the row container go to a RadioCheckClickListener built with this row.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

public final class AccountRowView2 extends RowLayout {
    /**
     * Kept only for use by classes in this package; the row's own code never reads it.
     */
    AccountInfo2 accountInfo;
    private RowLayout container;
    View divider;
    /**
     * Records the last state given to setRowState; nothing in this class reads it back.
     */
    private boolean rowEnabled = true;
    RadioButton radioButton;
    private TextView subTitle;
    private TextView title;

    public interface OnCheckedListener {
        void onStateChanged(AccountRowView2 accountRowView2);
    }

    public AccountRowView2(Context context) {
        this(context, null);
    }

    public AccountRowView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The other two constructors end here, so the layout inflation and view lookups below always
     * run.
     */
    public AccountRowView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(2131558681, this);
        this.container = (RowLayout) findViewById(R.id.container);
        this.title = (TextView) findViewById(R.id.title);
        this.subTitle = (TextView) findViewById(R.id.subTitle);
        this.radioButton = (RadioButton) findViewById(R.id.radioButton);
        this.divider = findViewById(R.id.divider);
        // The whole container reacts to taps, not only the radio button itself.
        this.container.setOnClickListener(new RadioCheckClickListener(this));
    }

    public final void setRadioButtonChecked(boolean checked) {
        this.radioButton.setChecked(checked);
    }

    /**
     * Turns off both the container and the radio button, so neither a row tap nor a button tap can
     * change the checked state.
     */
    public final void setRadioButtonDisabled() {
        this.container.setClickable(false);
        this.radioButton.setClickable(false);
        this.radioButton.setEnabled(false);
    }

    public final void setTitle(String title) {
        this.title.setText(title);
    }

    public final void setTitleColor(int colorRes) {
        this.title.setTextColor(getResources().getColor(colorRes));
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle.setText(subTitle);
    }

    /**
     * The radio button keeps one change listener, so each call replaces the previous one.
     */
    public final void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.radioButton.setOnCheckedChangeListener(new CheckChangeListener2(this, onCheckedListener));
    }

    /**
     * Enabling restores the title colour and both click paths. Disabling switches the title colour
     * and calls setRadioButtonDisabled.
     */
    public final void setRowState(boolean enabled) {
        this.rowEnabled = enabled;
        if (enabled) {
            setTitleColor(2131100067);
            this.container.setClickable(true);
            this.radioButton.setClickable(true);
            this.radioButton.setEnabled(true);
            return;
        }
        setTitleColor(2131100068);
        setRadioButtonDisabled();
    }

    public final void setSafeToSpendAccountInfo(AccountInfo2 accountInfo2) {
        this.accountInfo = accountInfo2;
    }
}
