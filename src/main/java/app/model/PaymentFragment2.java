/*
 * Signing screen, built on SigningActivity, for submitting a payment. newInstance packs the credit
 * account reference, the payment route and an optional execution date into the arguments. onCreate
 * copies them into fields that isOptionEnabled, summary and onViewClick read later. The host
 * Context must implement PaymentListener: a signing result calls onConfirm and a screen event
 * calls resetState.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import java.util.Calendar;
import nl.snsbank.snsbankieren.R;

public class PaymentFragment2 extends SigningActivity {
    private Calendar executionDate;
    private PaymentListener listener;
    private PaymentRoute paymentRoute;
    private int creditAccountRef;

    public interface PaymentListener {
        void resetState();

        void onConfirm();
    }

    public static BaseFragment newInstance(ParcelableWrapper<Route> parcelableWrapper, String actionId, int creditAccountRef, PaymentRoute paymentRoute2, Calendar calendar) {
        PaymentFragment2 paymentFragment2 = new PaymentFragment2();
        Bundle bundle = SigningActivity.argumentsWithAction(parcelableWrapper, actionId);
        bundle.putInt("CREDIT_ACCOUNT_REF_EXTRA", creditAccountRef);
        bundle.putParcelable("PAYMENT_ROUTE_EXTRA", paymentRoute2);
        // The date is stored as epoch milliseconds, and its key is left out of the bundle entirely
        // when calendar is null.
        if (calendar != null) {
            bundle.putLong("PAYMENT_EXECUTION_DATE_EXTRA", calendar.getTimeInMillis());
        }
        paymentFragment2.setArguments(bundle);
        return paymentFragment2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement PaymentListener, so the
        // fragment can only be attached to such hosts.
        this.listener = (PaymentListener) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        // getInt returns 0 for a missing key, but newInstance always writes this one, so the field
        // holds the caller's reference. That reference may be -1, which onViewClick tests for.
        this.creditAccountRef = bundle2.getInt("CREDIT_ACCOUNT_REF_EXTRA");
        this.paymentRoute = (PaymentRoute) bundle2.getParcelable("PAYMENT_ROUTE_EXTRA");
        this.executionDate = BundleUtils.getCalendar(bundle2, "PAYMENT_EXECUTION_DATE_EXTRA");
    }

    @Override
    public final boolean isOptionEnabled() {
        // The option stays disabled until a route is supplied, because the parcelable comes back
        // null when null was put.
        return this.paymentRoute != null;
    }

    @Override
    public final ActionType getActionType() {
        return ActionType.SUBMIT_PAYMENT;
    }

    @Override
    public final SigningActivity.Summary summary() {
        // Passes true here, where the recurring-payment screen passes false.
        return addPaymentRows(new SigningActivity.Summary(2131887294), true);
    }

    @Override
    protected final void onSigningResult() {
        this.listener.onConfirm();
    }

    @Override
    public final void onScreenEvent() {
        this.listener.resetState();
    }

    @Override
    public void onDetach() {
        // Cleared on detach, not with the view: a view made again from the back stack gets no new onAttach.
        this.listener = null;
        super.onDetach();
    }

    @Override
    public final void onViewClick(View view) {
        // The message is shown only when creditAccountRef is -1; any other reference leaves the
        // view as it is. If the layout has no such view, nothing happens.
        if (this.creditAccountRef == -1) {
            boolean instant = true;
            // instant is true only for the SCT_INSTANT_NTC route and is passed to setMessage along with
            // the execution date.
            if (this.paymentRoute != PaymentRoute.SCT_INSTANT_NTC) {
                instant = false;
            }
            CalendarMessageView calendarMessageView = (CalendarMessageView) view.findViewById(R.id.fragment_instant_payment_message);
            if (calendarMessageView != null) {
                calendarMessageView.setVisibility(View.VISIBLE);
                calendarMessageView.setMessage(instant, this.executionDate);
            }
        }
    }

    @Override
    protected final String signingErrorAction() {
        // All four action strings are null for this screen, and startNewSigning and
        // submitNewSigning below have empty bodies.
        return null;
    }

    @Override
    protected final String signingAction() {
        return null;
    }

    @Override
    protected final String resultErrorAction() {
        return null;
    }

    @Override
    public final int getTitleResId() {
        return 2131888143;
    }

    @Override
    protected final String resultAction() {
        return null;
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final void startNewSigning(ToolbarCallbacks toolbarCallbacks) {
    }

    @Override
    protected final void submitNewSigning(ToolbarCallbacks toolbarCallbacks, AccountKey accountKey) {
    }
}
