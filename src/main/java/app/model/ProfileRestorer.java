/*
 * Restores a pending payment from a saved Bundle and sends it again. execute unpacks a
 * PendingPayment parcelable and three state values stored under decoded keys, then shows the
 * restored payment in the UI. It copies the payment's fields into a fresh PaymentRequest and sends
 * it through an API call made by reflection. That call receives a CallParams whose result fields,
 * together with the returned ApiMessage, go to the controller's listener after it is reset. Any
 * throwable inside execute is rethrown unchanged through sneakyThrow.
 */
package app.model;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.Calendar;

public final class ProfileRestorer extends ServiceCallTask {
    private static boolean decodeFromChars = true;
    private static int flowState = 1;
    private static int flowSeed;
    private static char[] decodeTable = {};
    private static boolean decodeFromBytes = true;
    private static int decodeOffset = 250;

    public ProfileRestorer(BundleService bundleService, Bundle bundle) {
        super(bundleService, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            int i = flowSeed + 39;
            flowState = i % 128;
            int i2 = i % 2;
            Object[] objArr = new Object[1];
            decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null, new byte[]{}, null, objArr);
            // A missing parcelable leaves pendingPayment null, so the next line throws
            // NullPointerException, which the outer catch rethrows.
            PendingPayment pendingPayment = (PendingPayment) bundle.getParcelable(((String) objArr[0]).intern());
            // Rounding mode 1 is BigDecimal.ROUND_DOWN, which truncates toward zero: 12.349
            // becomes 12.34 and -12.349 becomes -12.34.
            BigDecimal amount = pendingPayment.amount.setScale(2, 1);
            String name = pendingPayment.name;
            TextPatterns.Kind format = TextPatterns.Kind.PLAIN_TEXT;
            if (name != null) {
                // NFD splits accented letters into a base letter plus combining marks, and the
                // first replaceAll strips those marks, so "José" becomes "Jose". The second
                // replaceAll treats PLAIN_TEXT's string form as a regex and deletes its matches. A
                // null name skips both steps and stays null.
                name = Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(format.toString(), "");
            }
            String cleanName = name;
            String reference = pendingPayment.reference;
            int code = pendingPayment.code;
            PaymentType paymentType = pendingPayment.type;
            String detail = pendingPayment.detail;
            String extra = pendingPayment.extra;
            Calendar calendar = adjustForTimeZone(pendingPayment.getDate());
            String comment = pendingPayment.comment;
            String typeLabel = getCurrencyCode(paymentType);
            Object[] objArr2 = new Object[1];
            decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, new byte[]{}, null, objArr2);
            // Missing keys fall back to defaults: enabled to true, position to -1 and edited to
            // false.
            boolean enabled = bundle.getBoolean(((String) objArr2[0]).intern(), true);
            Object[] objArr3 = new Object[1];
            decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null, new byte[]{}, null, objArr3);
            int position = bundle.getInt(((String) objArr3[0]).intern(), -1);
            Object[] objArr4 = new Object[1];
            decode(127 - Color.red(0), null, new byte[]{}, null, objArr4);
            boolean edited = bundle.getBoolean(((String) objArr4[0]).intern(), false);
            Integer.valueOf(code);
            Boolean bool = Boolean.FALSE;
            Boolean.valueOf(enabled);
            Integer.valueOf(position);
            Boolean.valueOf(edited);
            boolean hasPosition;
            // -1 is also the default for position, so a bundle without a stored position yields
            // hasPosition false.
            if (position == -1) {
                hasPosition = false;
            } else {
                int i7 = flowSeed + 49;
                flowState = i7 % 128;
                int i8 = i7 % 2;
                hasPosition = true;
            }
            // The UI gets the restored payment before the request is sent, so it is updated even
            // if the calls below throw.
            this.context.getUi().restorePayment(reference, cleanName, hasPosition, edited, pendingPayment.options);
            CallController controller = this.context.getController();
            // Fields not taken from the pending payment are fixed: no alias and no schedule, an
            // empty note, and confirmed false.
            PaymentRequest request = new PaymentRequest();
            request.comment = comment;
            request.amount = amount;
            request.name = cleanName;
            request.reference = reference;
            request.alias = null;
            request.note = "";
            request.code = code;
            request.type = paymentType;
            request.detail = detail;
            request.extra = extra;
            request.confirmed = false;
            request.date = calendar;
            request.schedule = null;
            request.typeName = typeLabel;
            request.enabled = enabled;
            request.position = position;
            request.edited = edited;
            CallParams callParams = new CallParams();
            ApiHandle api = controller.client.getApi();
            // The API entry point is resolved reflectively; invocation failures rethrow their cause.
            Object endpoint;
            try {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, and rethrowing getCause hands on the target's own
                // exception. A failure with no cause, such as a missing method, is rethrown as it
                // is.
                endpoint = ((Class) ClassResolver.resolve(4 - (KeyEvent.getMaxKeyCode() >> 16), 692 - TextUtils.lastIndexOf("", '0'), (char) (ViewConfiguration.getTouchSlop() >> 8))).getMethod("read").invoke(api, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            ApiMessage response;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                // The second call takes an empty string, the request, callParams and 10000 to
                // match its String, ApiMessage, ApiMessage, int signature, and its return value is
                // cast to ApiMessage.
                response = (ApiMessage) ((Class) ClassResolver.resolve(5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), View.resolveSizeAndState(0, 0, 0) + 713, (char) (21961 - MotionEvent.axisFromString("")))).getMethod("read", String.class, ApiMessage.class, ApiMessage.class, Integer.TYPE).invoke(endpoint, new Object[]{"", request, callParams, 10000});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // reset runs before onPaymentResponse, and both run only when both reflective calls
            // returned normally.
            controller.listener.reset();
            controller.listener.onPaymentResponse(callParams.resultCode, callParams.resultMessage, callParams.resultData, response);
        } catch (Throwable undeclared) {
            // sneakyThrow throws by itself; writing throw in front lets this catch block end
            // execute without a return.
            throw sneakyThrow(undeclared);
        }
    }

    // Rebuilds an encoded string from the lookup table and stores it in objArr[0].
    private static void decode(int i, char[] cArr, byte[] bArr, int[] iArr, Object[] objArr) {
        char[] cArr2;
        Object obj = StringDecoderState.lock;
        synchronized (obj) {
            cArr2 = decodeTable;
            int i1 = decodeOffset;
            if (decodeFromBytes) {
                char[] cArr3 = new char[StringDecoderState.length = bArr.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    cArr3[StringDecoderState.index] = (char) (cArr2[bArr[(StringDecoderState.length + -1) - StringDecoderState.index] + i] - i1);
                    StringDecoderState.index++;
                }
                objArr[0] = new String(cArr3);
                return;
            } else if (decodeFromChars) {
                char[] cArr4 = new char[StringDecoderState.length = cArr.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    cArr4[StringDecoderState.index] = (char) (cArr2[cArr[(StringDecoderState.length + -1) - StringDecoderState.index] - i] - i1);
                    StringDecoderState.index++;
                }
                objArr[0] = new String(cArr4);
                return;
            } else {
                char[] cArr5 = new char[StringDecoderState.length = iArr.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    int i3 = StringDecoderState.index;
                    cArr5[i3] = (char) (cArr2[iArr[(StringDecoderState.length + -1) - StringDecoderState.index] - i] - i1);
                    StringDecoderState.index++;
                }
                objArr[0] = new String(cArr5);
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into no check at run time, so any throwable, checked or not,
        // leaves here unchanged and callers need not declare it.
        throw (T) thrown;
    }
}
