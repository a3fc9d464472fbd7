/*
 * Provides the signing step for inserting a recurring payment, built on SigningActivity's signing
 * flow. newInstance stores the RecurringPayment in the arguments bundle under a key produced by
 * decodeString, and onCreate reads it back under a key produced the same way. onAttach keeps the
 * host context as a StateListener, which onSigningResult uses to dismiss, and onDetach clears it.
 * The summary, the title and the action strings feed the base class, and both signing entry points
 * hand the stored payment to the toolbar callbacks.
 */
package app.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class DropdownState extends SigningActivity {

    /**
     * The host context must implement this interface, because onAttach casts the context to it.
     */
    public interface StateListener {
        void dismiss();
    }

    /**
     * Null until onCreate reads it from the arguments, so the start and submit methods rely on
     * onCreate having run first.
     */
    private RecurringPayment recurringPayment;

    /**
     * Held only between onAttach and onDetach.
     */
    private StateListener stateListener;


    @NonNull
    public static DropdownState newInstance(@NonNull ParcelableWrapper<Route> request,
                                            @NonNull RecurringPayment recurringPayment) {
        DropdownState instance = new DropdownState();
        Bundle args = argumentsFor(request);
        // The three decodeString arguments for the bundle key come from platform calls, and
        // onCreate must produce the same key or getParcelable returns nothing.
        int keyLength = 31 - TextUtils.indexOf("", '0', 0);
        double quartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        args.putParcelable(decodeString(keyLength, quartSecToDecDegrees > 0.0d ? 1 : quartSecToDecDegrees == 0.0d ? 0 : -1, (char) (ViewConfiguration.getTouchSlop() >> 8)).intern(), recurringPayment);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int keyLength = 32 - Color.blue(0);
        int defaultSize = View.getDefaultSize(0, 0);
        recurringPayment = (RecurringPayment) getArguments().getParcelable(decodeString(keyLength, defaultSize, (char) View.resolveSizeAndState(0, 0, 0)).intern());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement StateListener.
        stateListener = (StateListener) context;
    }

    @NonNull
    @Override
    public final ActionType getActionType() {
        return ActionType.INSERT_RECURRING_PAYMENT;
    }

    @NonNull
    @Override
    public final SigningActivity.Summary summary() {
        SigningActivity.Summary analyticsModel = new SigningActivity.Summary(R.string.v0_analytics_scopes_payments_recurring_title);
        // The payment rows are added before the recurring row, so that is the order the summary
        // receives them in.
        addPaymentRows(analyticsModel, false);
        addRecurringRow(analyticsModel);
        return analyticsModel;
    }

    @Override
    protected final void startNewSigning(@NonNull ToolbarCallbacks callbacks) {
        callbacks.showAccount(recurringPayment, false, -1, false);
    }

    @Override
    protected final void submitNewSigning(@NonNull ToolbarCallbacks callbacks,
                                              @NonNull AccountKey accountKeyExtra) {
        callbacks.showAccount(recurringPayment, accountKeyExtra);
    }

    @Override
    protected final void onSigningResult() {
        // Depends on onAttach having set the listener and onDetach not yet having cleared it.
        stateListener.dismiss();
    }

    @Override
    public void onDetach() {
        // Dropping the reference before detaching keeps this object from holding the old host
        // context.
        stateListener = null;
        super.onDetach();
    }

    @NonNull
    @Override
    protected final String signingErrorAction() {
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 48;
        int offset = 159 - TextUtils.getCapsMode("", 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The mask is 61166 shifted by the sign of the elapsed time, for example 61167 when the
        // value is positive.
        char mask = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 61166);
        return decodeString(length, offset, mask).intern();
    }

    @NonNull
    @Override
    protected final String signingAction() {
        int length = Drawable.resolveOpacity(0, 0) + 65;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // The sign of the fraction adjusts the offset, so a zero fraction leaves it at 94.
        int offset = 94 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // This mirrors the mask above: 29465 minus the timeout's sign, giving 29464 for a positive
        // timeout.
        char mask = (char) (29465 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        return decodeString(length, offset, mask).intern();
    }

    @NonNull
    @Override
    protected final String resultErrorAction() {
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 62;
        int offset = TextUtils.indexOf("", "") + 32;
        char mask = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        return decodeString(length, offset, mask).intern();
    }

    @StringRes
    @Override
    public final int getTitleResId() {
        return R.string.pay_options_one_time_or_recurring_payment_sign_in_message;
    }

    @NonNull
    @Override
    protected final String resultAction() {
        return decodeString((Process.myTid() >> 22) + 50, ExpandableListView.getPackedPositionGroup(0L) + 206,
                (char) View.resolveSize(0, 0)).intern();
    }

    @Override
    protected final boolean requiresLogin() {
        // Login is required before this signing flow can proceed.
        return true;
    }

    /**
     * This is the shared table that decodeString reads from, starting at the caller's offset.
     */
    private static char[] encodedChars = {};
    /**
     * Each decoded character mixes in this key multiplied by its position.
     */
    private static long decodeKey = 7563284317921718521L;

    // Decodes a string from the shared character table; the shared index is guarded by the decoder lock.
    private static String decodeString(int length, int offset, char mask) {
        String str;
        // The loop counter lives in StringDecoderState.index, a shared static, so the lock stops
        // concurrent calls from corrupting each other's position.
        synchronized (StringDecoderState.lock) {
            char[] chars = new char[length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < length) {
                // Character i is table[offset + i] XOR the low bits of i times the key, XOR the
                // mask, so at i = 0 the key term is zero and only the mask applies.
                chars[StringDecoderState.index] = (char) (encodedChars[StringDecoderState.index + offset] ^ (StringDecoderState.index * decodeKey) ^ mask);
                StringDecoderState.index++;
            }
            str = new String(chars);
        }
        return str;
    }
}
