/*
 * Holds direct references to the views of the account details layout, so code can reach them
 * without looking them up by id. A concrete subclass resolves the views and passes them to the
 * single constructor, which stores each one in a public final field that is set once and never
 * reassigned.
 */
package app.model;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AccountDetailsBindingBase extends ViewDataBinding {
    /**
     * The parameter order differs from the field order: accountName, accountNumber and accountRole
     * come after depositEndDate. Many parameters share the InfoRow type, so a subclass that passes
     * views out of this sequence compiles but silently swaps rows.
     */
    protected AccountDetailsBindingBase(final Object bindingComponent, final View root, final InfoRow accountBic, final LinearLayout accountContainer, final InfoRow creditInterest, final RelativeLayout creditInterestContainer, final ProgressBar creditInterestProgress, final InfoRow creditLimit, final Button creditLimitButton, final InfoRow creditPercentage, final InfoRow debitInterest, final RelativeLayout debitInterestContainer, final ProgressBar debitInterestProgress, final TextView debitInterestRemissionText, final InfoRow debitPercentage, final InfoRow depositEndDate, final InfoRow accountName, final InfoRow accountNumber, final InfoRow accountRole, final ProgressBar progressBar, final TextView titleText) {
        // The third argument to ViewDataBinding is the count of observable local fields; zero
        // means this binding tracks none.
        super(bindingComponent, root, 0);
        this.accountBic = accountBic;
        this.accountContainer = accountContainer;
        this.creditInterest = creditInterest;
        this.creditInterestContainer = creditInterestContainer;
        this.creditInterestProgress = creditInterestProgress;
        this.creditLimit = creditLimit;
        this.creditLimitButton = creditLimitButton;
        this.creditPercentage = creditPercentage;
        this.debitInterest = debitInterest;
        this.debitInterestContainer = debitInterestContainer;
        this.debitInterestProgress = debitInterestProgress;
        this.debitInterestRemissionText = debitInterestRemissionText;
        this.debitPercentage = debitPercentage;
        this.depositEndDate = depositEndDate;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.accountRole = accountRole;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    public final InfoRow accountBic;

    public final InfoRow accountName;

    public final InfoRow accountNumber;

    public final InfoRow accountRole;

    public final LinearLayout accountContainer;

    public final InfoRow creditInterest;

    public final RelativeLayout creditInterestContainer;

    public final ProgressBar creditInterestProgress;

    public final InfoRow creditLimit;

    public final Button creditLimitButton;

    public final InfoRow creditPercentage;

    public final InfoRow debitInterest;

    public final RelativeLayout debitInterestContainer;

    public final ProgressBar debitInterestProgress;

    public final TextView debitInterestRemissionText;

    public final InfoRow debitPercentage;

    public final InfoRow depositEndDate;

    /**
     * Of the three ProgressBar fields, this is the one not tied to the credit or debit interest
     * container.
     */
    public final ProgressBar progressBar;

    public final TextView titleText;
}
