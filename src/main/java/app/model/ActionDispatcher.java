/*
 * Turns the RecurringPayment and string extra read from the bundle into a Transaction2, runs it
 * through a method reached by reflection from the sync request's client key, and hands the
 * returned entity to the sync request's session. execute loads the payment id into the repository
 * before the request is built. Two reflective steps follow: the first gets a receiver object from
 * the ClientKey, and the second calls that receiver's four-argument read with an empty string, the
 * transaction, a new UpdateTransactionPayload and 10000. Any throwable leaves execute unchecked
 * through sneakyThrow, including a cause unwrapped from a reflective call.
 */
package app.model;

import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Calendar;

import app.model.WebSettings;

public final class ActionDispatcher extends ServiceCallTask {

    public ActionDispatcher(IntentContext intentContext, android.os.Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public void execute(android.os.Bundle bundle) {
        try {
            // Each payment field is copied into a local and then onto the transaction. The token
            // comes from getStringExtra and the detail is always DetailInfo.POV.
            RecurringPayment writeClient = getRecurringPayment(bundle);
            int i = writeClient.id;
            Calendar calendar = writeClient.startDate;
            Calendar calendar2 = writeClient.endDate;
            String description = writeClient.description;
            String currency = writeClient.currency;
            String frequency = writeClient.frequency;
            SubscriptionPeriod subscriptionPeriod = writeClient.period;
            BigDecimal bigDecimal = writeClient.amount;
            boolean active = writeClient.active;
            String readString = getStringExtra(bundle);
            DetailInfo pov = DetailInfo.POV;
            Integer.valueOf(i);
            Boolean.valueOf(active);
            this.context.getRepository().load(i);
            SyncRequest syncRequest = this.context.getSyncRequest();
            Transaction2 transaction = new Transaction2();
            transaction.recurringId = i;
            transaction.startDate = calendar;
            transaction.endDate = calendar2;
            transaction.description = description;
            transaction.currency = currency;
            // Transaction fields with no counterpart on the payment are set to null, except
            // reference, which gets an empty string.
            transaction.paymentRef = null;
            transaction.frequency = frequency;
            transaction.period = subscriptionPeriod;
            transaction.amount = bigDecimal;
            transaction.reference = "";
            transaction.note = null;
            transaction.code = null;
            transaction.limit = null;
            transaction.limitType = null;
            transaction.extra = null;
            transaction.active = active;
            transaction.token = readString;
            transaction.detail = pov;
            transaction.tag = null;
            UpdateTransactionPayload updateTransactionPayload = new UpdateTransactionPayload();
            ClientKey clientKey = syncRequest.client.getKey();
            Object invoke;
            // The Class returned by WebSettings.write for these computed arguments must have a
            // public no-argument read. Its return value becomes the receiver of the second
            // reflective call.
            try {
                int first = TextUtils.getCapsMode("", 0, 0) + 4;
                int second = 693 - (Process.myTid() >> 22);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Method method = ((Class<?>) WebSettings.write(first, second,
                        (char) (-1 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1))))).getMethod("read");
                invoke = method.invoke(clientKey);
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // the cause is rethrown to surface the original error. Lookup failures, which have
                // no cause, are rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity result;
            try {
                int first = MotionEvent.axisFromString("") + 5;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Method method2 = ((Class<?>) WebSettings.write(
                        first,
                        712 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)),
                        (char) (TextUtils.getTrimmedLength("") + 21962)
                )).getMethod("read",
                        String.class,
                        BaseJsonEntity.class,
                        BaseJsonEntity.class,
                        Integer.TYPE
                );
                // 10000 is passed as a primitive int to match Integer.TYPE in the lookup. The
                // result is cast to BaseJsonEntity, so any other return type fails here with
                // ClassCastException.
                result = (BaseJsonEntity) method2.invoke(
                        invoke,
                        "",
                        transaction,
                        updateTransactionPayload,
                        10000
                );
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The session is opened first, and only then does dispatch receive the reflective
            // result.
            syncRequest.session.open();
            syncRequest.session.dispatch(result);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
