/*
 * An expandable radio row that summarises a payment from session data. setPayment builds a title
 * from the formatted amount and destination account and fills the from, to and amount rows.
 * setTransactionReversal does the same, then swaps in a sender-based title. getTitle returns the
 * stored title, and setScrollView ties visibility changes to scrolling the content into view.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import nl.snsbank.snsbankieren.R;

/**
 * Row with payment summary, showing the origin, destination and amount of a payment.
 */
public class PaymentSummaryView2 extends ExpandableRadioButton {

    protected InfoRow fromRow;
    protected InfoRow toRow;
    protected InfoRow amountRow;

    protected String title;

    public PaymentSummaryView2(Context aContext) {
        super(aContext);
        // Each constructor runs initRows after the superclass constructor, so the three row fields
        // are set however the view is made.
        initRows();
    }

    public PaymentSummaryView2(Context aContext, AttributeSet attrs) {
        super(aContext, attrs);
        initRows();
    }

    public PaymentSummaryView2(Context aContext, AttributeSet attrs, int defStyle) {
        super(aContext, attrs, defStyle);
        initRows();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_payment_summary_2;
    }

    private void initRows() {
        fromRow = findViewById(R.id.view_payment_summary_from);
        toRow = findViewById(R.id.view_payment_summary_to);
        amountRow = findViewById(R.id.view_payment_summary_amount);
    }

    public void setPayment(SessionData session) {
        String name = DutchTextFormatter.formatAmount(session.getAmount(), true, true);
        String tAN = session.getFromAccountNumber();
        String account = DutchTextFormatter.formatAccountNumber(session.getToAccountNumber());

        // With formatted amount A and account B, the title reads "A naar B". The same B goes to
        // the to row, while the from row gets the unformatted from account number.
        title = String.format("%1$s naar %2$s", name, account);
        setMainText(title);
        setMainTextVisibility(true);
        
        fromRow.setSubText(session.getFromName());
        fromRow.setSubText2Visibility(true);
        fromRow.setSubText2(tAN);
        toRow.setSubText(session.getToName());
        toRow.setSubText2Visibility(true);
        toRow.setSubText2(account);
        amountRow.setSubText(name);
    }

    public void setTransactionReversal(SessionData session) {
        setPayment(session);

        String formatName = DutchTextFormatter.formatAmount(session.getAmount(), true, true);
        // setPayment has already filled the rows, so only the title changes, e.g. to "A van <from
        // name>". The amount is formatted again with the same flags.
        title = String.format("%1$s van %2$s", formatName, session.getFromName());
        setMainText(title);
    }

    @Override 
    protected final String getTitle() {
        return title;
    }

    public final void setScrollView(ScrollView scrollView) {
        setViewStateChangedListener(isVisible -> scrollIfVisible(scrollView, isVisible));
    }

    public final void scrollIfVisible(ScrollView scrollView, boolean z) {
        if (z) {
            ViewGroup param = contentView;
            if (scrollView == null) {
                return;
            }
            // A null scroll view ends the call above with nothing posted. Posting defers the
            // scroll to a later turn of the UI thread's message queue.
            scrollView.post(new ViewUtils.ScrollToViewTask(80, param, scrollView));
        }
    }
}
