/*
 * Drives a signing flow that cancels a domestic payment. newInstance stores a debit account
 * reference, a set number and a sequence number in the arguments Bundle, read copies them into
 * fields, and startNewSigning and submitNewSigning repack them into Bundles passed to
 * ToolbarCallbacks.submit. Each Bundle key and each action string returned to SigningActivity is
 * built at run time by buildString from a seed and an offset computed through platform calls.
 * onAttach binds the host Context as PaymentDialog.Application and onDetach clears it, so
 * onSigningResult depends on running between those two calls. Most methods also advance the static
 * counters, which choose between the two buildString paths in the string-returning methods.
 */
package app.model;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.model.TracingController;

public class PaymentDialog extends SigningActivity {
    // opCounter and stateCounter only drive the obfuscator's opaque branches
    private static int opCounter = 0;
    /**
     * maskLong, maskInt and xorChar are XORed into every character buildString emits, so changing
     * any of them changes every key and action string this class derives.
     */
    private static long maskLong = 0;
    private static char xorChar = '\u6aef';
    private static int stateCounter = 1;
    private static int maskInt;
    /**
     * Set in onAttach by casting the Context and reset to null in onDetach; it is usable only
     * while the fragment is attached.
     */
    private PaymentDialog.Application application;
    /**
     * Filled only by read; Bundle.getString yields null when the argument was never stored.
     */
    private String sequenceNumber;
    private String setNumber;
    /**
     * Bundle.getInt falls back to 0 when DEBIT_ACCOUNT_REF_EXTRA is absent.
     */
    private int debitAccountRef;

    /**
     * Use this factory instead of the constructor so the three values travel in the arguments
     * Bundle. The *_EXTRA keys written here must match the ones read looks up.
     */
    public static BaseFragment newInstance(final int debitAccountRef, final String setNumber, final String sequenceNumber) {
        final PaymentDialog paymentDialog = new PaymentDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt("DEBIT_ACCOUNT_REF_EXTRA", debitAccountRef);
        bundle.putString("SET_NUMBER_EXTRA", setNumber);
        bundle.putString("SEQUENCE_NUMBER_EXTRA", sequenceNumber);
        paymentDialog.setArguments(bundle);
        final int next = PaymentDialog.opCounter + 33;
        PaymentDialog.stateCounter = next % 128;
        return paymentDialog;
    }

    @Override
    public void read(Bundle bundle) {
        final int first = PaymentDialog.opCounter + 121;
        PaymentDialog.stateCounter = first % 128;
        super.read(bundle);
        this.debitAccountRef = this.getArguments().getInt("DEBIT_ACCOUNT_REF_EXTRA");
        this.setNumber = this.getArguments().getString("SET_NUMBER_EXTRA");
        this.sequenceNumber = this.getArguments().getString("SEQUENCE_NUMBER_EXTRA");
        final int second = PaymentDialog.opCounter + 61;
        PaymentDialog.stateCounter = second % 128;
    }

    @Override
    public void onAttach(final Context context) {
        final int first = PaymentDialog.opCounter + 107;
        PaymentDialog.stateCounter = first % 128;
        if (first % 2 == 0) {
            super.onAttach(context);
            this.application = (Application) context;
            final int trap = 61 / 0;
        } else {
            super.onAttach(context);
            this.application = (Application) context;
        }
        final int second = PaymentDialog.opCounter + 53;
        PaymentDialog.stateCounter = second % 128;
    }

    @Override
    public final ActionType getActionType() {
        final int first = PaymentDialog.stateCounter + 11;
        PaymentDialog.opCounter = first % 128;
        final ActionType cancel_DOMESTIC_PAYMENT = ActionType.CANCEL_DOMESTIC_PAYMENT;
        final int second = PaymentDialog.stateCounter + 125;
        PaymentDialog.opCounter = second % 128;
        if (second % 2 != 0) {
            final int trap = 28 / 0;
        }
        return cancel_DOMESTIC_PAYMENT;
    }

    @Override
    public final SigningActivity.Summary summary() {
        final SigningActivity.Summary instance = addPaymentRows(new SigningActivity.Summary(2131886220), true);
        final int next = PaymentDialog.stateCounter + 117;
        PaymentDialog.opCounter = next % 128;
        return instance;
    }

    @Override
    protected final void startNewSigning(final ToolbarCallbacks session) {
        final Bundle bundle = new Bundle();
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign test makes seed 0.
        // Gravity.getAbsoluteGravity(0, 0) returns 0, so offset is -1565765886.
        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        final char seed = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        final int offset = -1565765886 + Gravity.getAbsoluteGravity(0, 0);
        final Object[] out = new Object[1];
        buildString(new char[]{}, new char[]{}, seed, new char[]{}, offset, out);
        bundle.putString(((String) out[0]).intern(), this.setNumber);

        // The tap timeout is well under 65536 ms, so the shift yields 0 and seed2 is 9486.
        final char seed2 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 9486);
        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        final int offset2 = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
        final Object[] out2 = new Object[1];
        buildString(new char[]{}, new char[]{}, seed2, new char[]{}, offset2, out2);
        bundle.putString(((String) out2[0]).intern(), this.sequenceNumber);

        session.submit(bundle);
        final int next = PaymentDialog.opCounter + 51;
        PaymentDialog.stateCounter = next % 128;
    }

    @Override
    protected final void submitNewSigning(final ToolbarCallbacks session, final AccountKey signingData) {
        final Bundle bundle = new Bundle();
        final char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        final int offset = -1565765886 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        final Object[] out = new Object[1];
        buildString(new char[]{}, new char[]{}, seed, new char[]{}, offset, out);
        bundle.putString(((String) out[0]).intern(), this.setNumber);

        // TextUtils.indexOf over an empty range finds nothing and returns -1, so seed2 is 9485 -
        // (-1) = 9486.
        final char seed2 = (char) (9485 - TextUtils.indexOf("", '0', 0, 0));
        // resolveSizeAndState with spec 0, which is UNSPECIFIED with size 0, returns the requested
        // size 0, so offset2 is 0.
        final int offset2 = View.resolveSizeAndState(0, 0, 0);
        final Object[] out2 = new Object[1];
        buildString(new char[]{}, new char[]{}, seed2, new char[]{}, offset2, out2);
        bundle.putString(((String) out2[0]).intern(), this.sequenceNumber);

        final char seed3 = (char) (KeyEvent.keyCodeFromString("") + 49404);
        final int offset3 = ViewConfiguration.getLongPressTimeout() >> 16;
        final Object[] out3 = new Object[1];
        buildString(new char[]{}, new char[]{}, seed3, new char[]{}, offset3, out3);
        bundle.putInt(((String) out3[0]).intern(), this.debitAccountRef);

        final char seed4 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        // For packed position 0L the type bit is clear, so getPackedPositionType returns
        // PACKED_POSITION_TYPE_GROUP, which is 0, and offset4 is 0.
        final int offset4 = ExpandableListView.getPackedPositionType(0L);
        final Object[] out4 = new Object[1];
        buildString(new char[]{}, new char[]{}, seed4, new char[]{}, offset4, out4);
        bundle.putParcelable(((String) out4[0]).intern(), (android.os.Parcelable) signingData);

        session.submit(bundle);
        final int next = PaymentDialog.opCounter + 57;
        PaymentDialog.stateCounter = next % 128;
        if (next % 2 == 0) {
            final int trap = 42 / 0;
        }
    }

    @Override
    protected final void onSigningResult() {
        final int first = PaymentDialog.opCounter + 63;
        PaymentDialog.stateCounter = first % 128;
        this.application.onShowNotice();
        final int second = PaymentDialog.stateCounter + 119;
        PaymentDialog.opCounter = second % 128;
    }

    @Override
    public void onDetach() {
        final int first = PaymentDialog.stateCounter + 57;
        PaymentDialog.opCounter = first % 128;
        this.application = null;
        super.onDetach();
        final int second = PaymentDialog.opCounter + 87;
        PaymentDialog.stateCounter = second % 128;
    }

    // Decodes an encrypted string into out[0]
    private static void buildString(final char[] key, final char[] data, final char seed, final char[] state,
            final int offset, final Object[] out) {
        // Works on clones of key and state, so the caller's arrays are left unchanged. The seed is
        // XORed into state slot 0 and the offset is added to key slot 2 before the loop. The
        // output has data.length characters.
        String s;
        // The loop index and the scratch value are static fields of TracingController. Running the
        // whole decode under the lock on TracingController.read keeps concurrent callers of this
        // method from overwriting each other's counter.
        synchronized (TracingController.read) {
            final char[] stateCopy = state.clone();
            final char[] keyCopy = key.clone();
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            keyCopy[2] += (char) offset;
            final int length = data.length;
            final char[] result = new char[length];
            TracingController.RemoteActionCompatParcelizer = 0;
            while (TracingController.RemoteActionCompatParcelizer < length) {
                // The slots rotate over four positions. For i = 0, first is 2 and second is 3; for
                // i = 1, first is 3 and second is 0. Each step reads key slot first and rewrites
                // slot second in both arrays.
                final int first = (TracingController.RemoteActionCompatParcelizer + 2) % 4;
                final int second = (TracingController.RemoteActionCompatParcelizer + 3) % 4;
                // Each step is a multiply-with-carry update. The remainder of stateCopy[i % 4] *
                // 32718 + keyCopy[first] modulo 65535 becomes the new state value. The quotient
                // computed from the old stateCopy[second] becomes the new carry in
                // keyCopy[second]. That quotient must be computed before stateCopy[second] is
                // overwritten on the next line.
                TracingController.IconCompatParcelizer = (char) ((stateCopy[TracingController.RemoteActionCompatParcelizer % 4]
                        * 32718 + keyCopy[first]) % 65535);
                keyCopy[second] = (char) ((stateCopy[second] * 32718 + keyCopy[first]) / 65535);
                stateCopy[second] = TracingController.IconCompatParcelizer;
                final int index = TracingController.RemoteActionCompatParcelizer;
                final char current = data[TracingController.RemoteActionCompatParcelizer];
                // XORs the fresh state value with the input char and the three static masks, then
                // narrows the long result back to char, keeping its low 16 bits.
                result[index] = (char) (int) (stateCopy[second] ^ current ^ maskLong ^ maskInt ^ xorChar);
                TracingController.RemoteActionCompatParcelizer++;
            }
            s = new String(result);
        }
        // The string is built inside the lock and published to out[0] only after the lock is
        // released.
        out[0] = s;
    }

    @Override
    protected final String signingAction() {
        final int first = PaymentDialog.opCounter + 89;
        PaymentDialog.stateCounter = first % 128;
        final Object[] out = new Object[1];
        if (first % 2 != 0) {
            // lastIndexOf on the empty string returns -1, so seed is 0. complexToFraction(0, 0, 0)
            // is 0.0, so offset is 1078744737.
            final char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            final int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1078744737;
            buildString(new char[]{}, new char[]{}, seed, new char[]{}, offset, out);
        } else {
            // lastIndexOf again returns -1, so the shift is -1 << -1. Java masks the count to 31,
            // giving Integer.MIN_VALUE, whose low 16 bits make seed 0. complexToFraction(1, 0, 2)
            // is also 0.0, so the offset stays 1078744737 and both branches pass the same pair.
            final char seed = (char) (-1 << TextUtils.lastIndexOf("", '}', 1));
            final float fraction = TypedValue.complexToFraction(1, 0.0F, 2.0F);
            final int offset = 1078744737 >> (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            buildString(new char[]{}, new char[]{}, seed, new char[]{}, offset, out);
        }
        return ((String) out[0]).intern();
    }

    @Override
    protected final String signingErrorAction() {
        final int first = PaymentDialog.opCounter + 55;
        PaymentDialog.stateCounter = first % 128;
        final Object[] out = new Object[1];
        if (first % 2 != 0) {
            // A child packed position sets the top type bit, so the value is negative and the sign
            // test gives -1. seed becomes -1 - (-1) = 0. The fading-edge length is far below
            // 65536, so the shift makes offset 0.
            final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            final char seed = (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            final int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
            buildString(new char[]{}, new char[]{}, seed, new char[]{}, offset, out);
        } else {
            final long packedPosition = ExpandableListView.getPackedPositionForChild(1, 1);
            final char seed = (char) (-1 >> (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1));
            final int offset = ViewConfiguration.getFadingEdgeLength() >> 28;
            buildString(new char[]{}, new char[]{}, seed, new char[]{}, offset, out);
        }
        final String s = ((String) out[0]).intern();
        final int second = PaymentDialog.stateCounter + 29;
        PaymentDialog.opCounter = second % 128;
        if (second % 2 != 0) {
            ((PaymentDialog) null).superHashCode();
        }
        return s;
    }

    @Override
    protected final String resultAction() {
        final int first = PaymentDialog.opCounter + 125;
        PaymentDialog.stateCounter = first % 128;
        final Object[] out = new Object[1];
        if (first % 2 == 0) {
            final char seed = (char) (KeyEvent.normalizeMetaState(1) + 2955);
            final int offset = -1717793951 / TextUtils.indexOf("", "", 1, 1);
            buildString(new char[]{}, new char[]{}, seed, new char[]{}, offset, out);
        } else {
            // normalizeMetaState(0) is 0, so seed is 29709. indexOf with an empty needle returns
            // the start index 0, so offset is -1717793951.
            final char seed = (char) (KeyEvent.normalizeMetaState(0) + 29709);
            final int offset = -1717793951 - TextUtils.indexOf("", "", 0, 0);
            buildString(new char[]{}, new char[]{}, seed, new char[]{}, offset, out);
        }
        final String s = ((String) out[0]).intern();
        final int second = PaymentDialog.stateCounter + 55;
        PaymentDialog.opCounter = second % 128;
        return s;
    }

    @Override
    public final int getTitleResId() {
        final int first = PaymentDialog.stateCounter + 61;
        PaymentDialog.opCounter = first % 128;
        final int second = PaymentDialog.opCounter + 47;
        PaymentDialog.stateCounter = second % 128;
        return 2131887603;
    }

    @Override
    protected final String resultErrorAction() {
        final int first = PaymentDialog.opCounter + 119;
        PaymentDialog.stateCounter = first % 128;
        final Object[] out = new Object[1];
        if (first % 2 == 0) {
            final char seed = (char) (1 / ImageFormat.getBitsPerPixel(1));
            final long uptime = SystemClock.uptimeMillis();
            final int offset = 0 >>> (uptime < 1L ? -1 : uptime == 1L ? 0 : 1);
            buildString(new char[]{}, new char[]{}, seed, new char[]{}, offset, out);
        } else {
            // getBitsPerPixel returns -1 for format 0, an unknown format, so seed is 0.
            // uptimeMillis is positive once the device is running, so the sign test gives 1 and
            // offset is 1 - 1 = 0.
            final char seed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            final long uptime = SystemClock.uptimeMillis();
            final int offset = 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            buildString(new char[]{}, new char[]{}, seed, new char[]{}, offset, out);
        }
        final String s = ((String) out[0]).intern();
        final int second = PaymentDialog.opCounter + 109;
        PaymentDialog.stateCounter = second % 128;
        return s;
    }

    @Override
    protected final boolean requiresLogin() {
        final int first = PaymentDialog.stateCounter + 119;
        PaymentDialog.opCounter = first % 128;
        final int second = PaymentDialog.opCounter + 79;
        PaymentDialog.stateCounter = second % 128;
        return true;
    }

    /**
     * Contract the host Context must implement for onAttach's cast. onShowNotice is called once
     * per onSigningResult call.
     */
    public interface Application
    {
        void onShowNotice();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
