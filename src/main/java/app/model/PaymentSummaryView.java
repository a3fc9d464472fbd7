/*
 * Fills a payment summary layout from a payment record. The constructors look up the date,
 * description, reference and transaction-id rows and read a show-details flag from XML attributes.
 * setPayment then writes formatted texts into those rows and into rows inherited from
 * PaymentSummaryView2. The flag adds the time to the date and controls the reference and
 * transaction-id rows.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import nl.snsbank.snsbankieren.R;

public class PaymentSummaryView extends PaymentSummaryView2
{
    private InfoRow referenceRow;
    private InfoRow descriptionRow;
    private InfoRow dateRow;
    private boolean showDetails;
    private InfoRow transactionIdRow;
    
    public PaymentSummaryView(final Context context) {
        super(context);
        this.initViews(context, null, 0);
    }
    
    public PaymentSummaryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context, attrs, 0);
    }
    
    public PaymentSummaryView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context, attrs, defStyleAttr);
    }
    
    private void initViews(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this.dateRow = (InfoRow)this.findViewById(R.id.view_payment_summary_date);
        this.descriptionRow = (InfoRow)this.findViewById(R.id.view_payment_summary_description);
        this.referenceRow = (InfoRow)this.findViewById(R.id.view_payment_summary_reference);
        this.transactionIdRow = (InfoRow)this.findViewById(R.id.view_payment_summary_transactionId);
        // Views built in code have no attributes, so showDetails stays false.
        if (attrs != null) {
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.Views.paymentSummary, defStyleAttr, 0);
            // Index 0 is the first attribute of the paymentSummary styleable, and an absent value
            // means false.
            this.showDetails = obtainStyledAttributes.getBoolean(0, false);
            obtainStyledAttributes.recycle();
        }
    }
    
    @Override
    public void setPayment(final SessionData sessionData) {
        // Callers must pass a ProfileRecord2; any other SessionData type throws
        // ClassCastException.
        final ProfileRecord2 profileRecord2 = (ProfileRecord2)sessionData;
        this.getContext();
        // The amount and account texts are formatted once and reused in the title and in the
        // amount and to rows, so the three always match.
        final String amountText = DutchTextFormatter.formatAmount(profileRecord2.amount, true, true);
        this.getContext();
        final String accountText = DutchTextFormatter.formatAccount(profileRecord2.toAccount, false, profileRecord2.toAccountFormat);
        // For amountText A and accountText B the title is A naar B; it is kept in the inherited
        // title field and also shown as the main text.
        this.title = String.format("%1$s naar %2$s", amountText, accountText);
        this.setMainText(this.title);
        this.setMainTextVisibility(true);
        this.fromRow.setSubText(profileRecord2.fromAccount);
        this.fromRow.setSubText2(profileRecord2.fromName);
        this.fromRow.setSubText2Visibility(true);
        this.toRow.setSubText(accountText);
        this.toRow.setSubText2(profileRecord2.toName);
        this.toRow.setSubText2Visibility(true);
        this.dateRow.setSubText(this.showDetails ? DateUtils.format(profileRecord2.date, DateUtils.FormatPattern.NUMERIC_INCLUDING_TIME) : DateUtils.format(profileRecord2.date, DateUtils.FormatPattern.NUMERIC));
        this.amountRow.setSubText(amountText);
        this.descriptionRow.setSubText(profileRecord2.description);
        // In compact mode the reference and transaction-id rows keep whatever text and visibility
        // they already had.
        if (this.showDetails) {
            final String reference = profileRecord2.reference;
            this.referenceRow.setSubText(reference);
            final String transactionId = profileRecord2.transactionId;
            this.transactionIdRow.setSubText(transactionId);
            final InfoRow referenceRow = this.referenceRow;
            int visibility;
            // A null value hides its row as GONE, which frees its space, instead of showing it
            // empty; the transaction id below follows the same rule.
            if (reference != null) {
                visibility = android.view.View.VISIBLE;
            }
            else {
                visibility = android.view.View.GONE;
            }
            referenceRow.setVisibility(visibility);
            final InfoRow transactionIdRow = this.transactionIdRow;
            int visibility2;
            if (transactionId != null) {
                visibility2 = android.view.View.VISIBLE;
            }
            else {
                visibility2 = android.view.View.GONE;
            }
            transactionIdRow.setVisibility(visibility2);
        }
    }
    
    @Override
    protected final int getLayoutId() {
        // Layout resource id given to the superclass; initViews expects the four row ids to be in
        // it.
        return 2131558750;
    }
}
