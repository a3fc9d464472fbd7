/*
 * Turns the outcomes of a payment flow into intents sent through IntentContext, picking the
 * "ideal" or "ideal_qr" label from the enabled flag. Each public entry point first checks for a
 * BaseJsonEntity: if one is given, the entity is attached to an intent and sent; if not, it builds
 * a ProfileRecord2 for the session, sends a result intent, or sends a plain cancel intent. Result
 * intents carry the title, message and action of a PaymentMethod. Intent actions and extra keys
 * come from two static string decoders, each of which keeps its working state in static fields
 * under a lock.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.math.BigDecimal;
import java.util.Calendar;

public final class PaymentPresenter extends IntentRouter implements PresenterContract {
    /**
     * Key for decodeIndexed: each decoded char is XORed with the low 16 bits of offset times this
     * key.
     */
    private static long indexedKey = 8965734478991872604L;
    /**
     * Key for decodeXor, XORed into every char after the position-times-seed term.
     */
    private static long xorKey = 6388978132514795458L;
    /**
     * Boxed flag that is unboxed by dispatch, sendResult, paymentMethodFor and cancel, so
     * setEnabled must be given a non-null value.
     */
    private Boolean enabled = Boolean.FALSE;

    public PaymentPresenter(IntentContext context) {
        super(context);
    }

    public final void setEnabled(Boolean bool) {
        this.enabled = bool;
    }

    @Override
    public final void flush() {
        // Delegates to the inherited release.
        release();
    }

    @Override
    public final void submit(BigDecimal amount, String transactionId, String entranceCode, String issuerId, String consumerName, String consumerIban, String consumerBic, Calendar date, String description, ChildModel status, String note, BaseJsonEntity baseJsonEntity) {
        // Same as submitWithReference with a null reference, so dispatch leaves the record's
        // reference field as buildRecord left it.
        dispatch(amount, transactionId, entranceCode, issuerId, consumerName, consumerIban, consumerBic, date, description, status, note, null, baseJsonEntity);
    }

    @Override
    public final void submitWithReference(BigDecimal amount, String transactionId, String entranceCode, String issuerId, String consumerName, String consumerIban, String consumerBic, Calendar date, String description, ChildModel status, String note, String reference, BaseJsonEntity baseJsonEntity) {
        dispatch(amount, transactionId, entranceCode, issuerId, consumerName, consumerIban, consumerBic, date, description, status, note, reference, baseJsonEntity);
    }

    private void dispatch(BigDecimal amount, String transactionId, String entranceCode, String issuerId, String consumerName, String consumerIban, String consumerBic, Calendar date, String description, ChildModel status, String note, String reference, BaseJsonEntity baseJsonEntity) {
        // An entity short-circuits the flow: no transaction record is made and only the entity
        // intent is sent.
        if (baseJsonEntity != null) {
            Intent intent = new Intent(decodeIndexed(Gravity.getAbsoluteGravity(0, 0), new char[0]));
            intent.putExtra(decodeIndexed(ViewConfiguration.getWindowTouchSlop() >> 8, new char[0]), this.enabled.booleanValue() ? "ideal_qr" : "ideal");
            attachEntity(baseJsonEntity, intent);
            IntentContext.send(this.context, intent);
            return;
        }
        // The record is appended to the session before the intent is sent, so whatever handles the
        // intent can already find it there.
        ProfileRecord2 buildRecord = buildRecord(amount, transactionId, entranceCode, issuerId, consumerName, consumerIban, consumerBic, date, description, status);
        // A null reference keeps any value the record already has instead of overwriting it.
        if (reference != null) {
            buildRecord.reference = reference;
        }
        this.context.getSession().transactions.add(buildRecord);
        Intent intent2 = new Intent(decodeXor(9587 - View.combineMeasuredStates(0, 0), new char[0]));
        IntentContext.send(this.context, intent2);
    }

    @Override
    public final void open(Route route, String payload, BaseJsonEntity baseJsonEntity) {
        // Payload extras are built first and then passed with two decoded strings to the inherited
        // navigate.
        Bundle extras = buildExtras(payload);
        navigate(route, extras, baseJsonEntity, decodeXor(Color.rgb(0, 0, 0) + 16836213, new char[0]), decodeXor((KeyEvent.getMaxKeyCode() >> 16) + 62459, new char[0]));
    }

    @Override
    public final void sendResult(ChildModel childModel, String message, BaseJsonEntity baseJsonEntity) {
        Intent intent;
        PaymentMethod paymentMethod;
        // Three cases: an entity yields an error-code result; otherwise FAILURE yields a failure
        // result and any other status a cancel result.
        if (baseJsonEntity != null) {
            int intValue;
            // The error code is read through a class that is only resolved at runtime.
            try {
                // Calls a no-argument "write" method found by reflection on the resolved class and
                // casts its return value to Integer. A non-Integer result throws
                // ClassCastException, which the catch below rethrows.
                intValue = ((Integer) ((Class<?>) ClassResolver.resolve(3 - TextUtils.lastIndexOf("", '0', 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 697, (char) View.resolveSizeAndState(0, 0, 0))).getMethod("write", new Class[0]).invoke(baseJsonEntity, new Object[0])).intValue();
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown by the target method, so the cause is
                // rethrown when present to surface the original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            paymentMethod = paymentMethodFor(intValue);
            intent = new Intent(decodeIndexed(View.getDefaultSize(0, 0), new char[0]));
        } else {
            // childModel must be non-null here, or equals throws.
            if (childModel.equals(ChildModel.FAILURE)) {
                paymentMethod = PaymentMethod.Factory.failure(message, this.enabled);
                intent = new Intent(decodeIndexed(ViewConfiguration.getDoubleTapTimeout() >> 16, new char[0]));
            } else {
                paymentMethod = this.enabled.booleanValue() ? PaymentMethod.QrCancel.INSTANCE : PaymentMethod.IdealCancel.INSTANCE;
                intent = new Intent(decodeIndexed(TextUtils.getOffsetBefore("", 0), new char[0]));
            }
        }
        // The sign of the max volume (1, 0 or -1) is added to the seed; a positive volume gives 1
        // and a seed of 48779.
        float maxVolume = AudioTrack.getMaxVolume();
        intent.putExtra(decodeXor((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 48778, new char[0]), paymentMethod.getTitle(this.context));
        intent.putExtra(decodeIndexed(ExpandableListView.getPackedPositionGroup(0L), new char[0]), paymentMethod.getMessage(this.context));
        intent.putExtra(decodeXor(19739 - TextUtils.getTrimmedLength(""), new char[0]), (Parcelable) paymentMethod.getAction());
        IntentContext.send(this.context, intent);
        // Marked finished only after the intent is sent; an exception above leaves the flag
        // unchanged.
        this.context.getSession().transactions.finished = true;
    }

    @Override
    public final void notifyResult(ChildModel childModel, String message, BaseJsonEntity baseJsonEntity) {
        sendResult(childModel, message, baseJsonEntity);
    }

    @Override
    public final void cancel(BaseJsonEntity baseJsonEntity) {
        if (baseJsonEntity != null) {
            Intent intent = new Intent(decodeIndexed(ViewConfiguration.getTapTimeout() >> 16, new char[0]));
            intent.putExtra(decodeIndexed(View.resolveSizeAndState(0, 0, 0), new char[0]), this.enabled.booleanValue() ? "ideal_qr" : "ideal");
            attachEntity(baseJsonEntity, intent);
            IntentContext.send(this.context, intent);
            return;
        }
        IntentContext.send(this.context, new Intent(decodeIndexed(Drawable.resolveOpacity(0, 0), new char[0])));
    }

    private PaymentMethod paymentMethodFor(int errorCode) {
        // The returned array must hold at least two entries: index 0 is the title and index 1 the
        // message.
        String[] messages = this.context.getMessages().forError(errorCode, this.enabled ? "ideal_qr" : "ideal");
        // QR errors always close the app; the other branch picks its action from the error code.
        if (this.enabled) {
            return new PaymentMethod.Failure.Qr.Error(messages[0], messages[1], ErrorAction.CLOSE_APP);
        }
        return new PaymentMethod.Rejected.Ideal.Error(messages[0], messages[1], errorFor(errorCode));
    }

    private static ErrorAction errorFor(int errorCode) {
        // Only 534 and 535 go to the landing page; any other code, such as 500, goes to the
        // merchant.
        if (errorCode == 534 || errorCode == 535) {
            return ErrorAction.ERROR_TO_LANDING_PAGE;
        }
        return ErrorAction.ERROR_TO_MERCHANT;
    }

    private static ProfileRecord2 buildRecord(BigDecimal amount, String transactionId, String entranceCode, String issuerId, String consumerName, String consumerIban, String consumerBic, Calendar date, String description, ChildModel status) {
        // Copies the fields one for one; reference is not set here.
        ProfileRecord2 profileRecord2 = new ProfileRecord2();
        profileRecord2.amount = amount;
        profileRecord2.transactionId = transactionId;
        profileRecord2.entranceCode = entranceCode;
        profileRecord2.issuerId = issuerId;
        profileRecord2.consumerName = consumerName;
        profileRecord2.consumerIban = consumerIban;
        profileRecord2.consumerBic = consumerBic;
        profileRecord2.date = date;
        profileRecord2.description = description;
        profileRecord2.status = status;
        return profileRecord2;
    }

    // Decodes an obfuscated string; the first four chars key the rest and are dropped.
    private static String decodeIndexed(int seed, char[] data) {
        String result;
        // Position and offset are shared static fields, so the lock keeps concurrent calls from
        // interleaving.
        synchronized (IndexedCipher.lock) {
            // The expanded array's first four chars form the rolling key for the rest.
            char[] chars = IndexedCipher.expand(indexedKey, data, seed);
            IndexedCipher.position = 4;
            while (IndexedCipher.position < chars.length) {
                IndexedCipher.offset = IndexedCipher.position - 4;
                // At position 5 the offset is 1, so the char becomes chars[5] ^ chars[1] ^
                // indexedKey, truncated to its low 16 bits.
                chars[IndexedCipher.position] = (char) (int) (chars[IndexedCipher.position] ^ chars[IndexedCipher.position % 4]
                        ^ IndexedCipher.offset * indexedKey);
                IndexedCipher.position++;
            }
            // A result shorter than four chars would make the length negative and throw.
            result = new String(chars, 4, chars.length - 4);
        }
        // Interning lets equal decoded strings share one instance.
        return result.intern();
    }

    // Decodes an obfuscated string by XOR with the position, the seed and a fixed key.
    private static String decodeXor(int seed, char[] data) {
        String result;
        synchronized (XorCipher.lock) {
            // The seed is kept in a static field as well, so it is set inside the lock.
            XorCipher.seed = seed;
            char[] chars = new char[data.length];
            XorCipher.position = 0;
            while (XorCipher.position < data.length) {
                // At position 0 the seed term is zero, so the char is data[0] XOR the low 16 bits
                // of xorKey.
                chars[XorCipher.position] = (char) (int) (data[XorCipher.position]
                        ^ XorCipher.position * XorCipher.seed ^ xorKey);
                XorCipher.position++;
            }
            result = new String(chars);
        }
        return result.intern();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked exceptions pass through unchecked, and the
        // RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
