/*
 * Turns an Account2 read from the incoming Bundle into a TransactionRecord2 and sends it through a
 * service obtained by reflection from the sync request's key provider. Most record fields are
 * copied from the account, and the secondary string comes from the bundle. detailInfo is fixed to
 * POV, the label is empty and the remaining references are null. The reflected call receives an
 * empty string, the record, a new ProfileCallback and 10000. Its BaseJsonEntity result is handed
 * to the sync callback after the callback's write method runs.
 */
package app.model;

import android.os.Bundle;
import android.text.AndroidCharacter;

import java.math.BigDecimal;
import java.util.Calendar;

import app.model.WebSettings;

public final class ProfileLoader extends ServiceCallTask {
    public ProfileLoader(IntentContext s, Bundle bundle) {
        super(s, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        // Any Throwable, checked or not, is passed out unchanged by rethrow.
        try {
            Account2 account = readAccount2(bundle);
            int primaryId = account.id;
            int secondaryId = account.debitAccountRef;
            Calendar startDate = account.startDate;
            Calendar endDate = account.endDate;
            String name = account.name;
            String description = account.description;
            String code = account.code;
            SubscriptionPeriod period = account.period;
            BigDecimal amount = account.amount;
            Calendar periodStart = account.latestExecutionDate;
            Calendar periodEnd = account.nextScheduledDate;
            String readString2 = getSecondaryString(bundle);
            DetailInfo detailInfo = DetailInfo.POV;
            Integer.valueOf(primaryId);
            Integer.valueOf(secondaryId);
            // Only the primary id goes to the context state; the debit reference is sent solely
            // inside the record.
            this.context.getState().read(primaryId);
            SyncRequest syncRequest = this.context.getSyncRequest();
            TransactionRecord2 record = new TransactionRecord2();
            record.primaryId = primaryId;
            record.secondaryId = secondaryId;
            record.startDate = startDate;
            record.endDate = endDate;
            record.name = name;
            record.description = description;
            // parent, source, target, origin, metadata, attachment and extras are all sent to the
            // service as null.
            record.parent = null;
            record.code = code;
            record.period = period;
            record.amount = amount;
            record.label = "";
            record.periodStart = periodStart;
            record.periodEnd = periodEnd;
            record.source = null;
            record.target = null;
            record.origin = null;
            record.metadata = null;
            record.attachment = null;
            record.secondaryText = readString2;
            record.detailInfo = detailInfo;
            record.extras = null;
            ProfileCallback profileCallback = new ProfileCallback();
            // Here the key comes from keyProvider, not from the callbacks object that the other
            // loaders in this package use.
            AccountKey accountKey = syncRequest.keyProvider.getAccountKey();
            // The request service is resolved reflectively from the account key
            Object service;
            try {
                // WebSettings.write receives three values computed from platform calls, and its
                // result is used as a Class whose no-argument read method, invoked on accountKey,
                // yields the service.
                service = ((Class) WebSettings.write(3 - android.text.TextUtils.indexOf("", '0'),
                        693 - (android.view.ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (android.view.ViewConfiguration.getTapTimeout() >> 16))).getMethod("read", null)
                        .invoke(accountKey, null);
            } catch (Throwable th) {
                // Unwraps the reflection wrapper so callers see the exception the invoked method
                // threw, or the throwable itself when it has no cause.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            BaseJsonEntity result;
            try {
                // Argument order must match the parameter types String, BaseJsonEntity,
                // BaseJsonEntity, int, and invoke unboxes 10000 for the int.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = profileCallback;
                args[1] = record;
                args[0] = "";
                result = (BaseJsonEntity) ((Class) WebSettings.write(AndroidCharacter.getMirror('0') - 44,
                        android.text.TextUtils.lastIndexOf("", '0') + 714,
                        (char) (android.view.KeyEvent.getDeadChar(0, 0) + 21962)))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, Integer.TYPE)
                        .invoke(service, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // write is called on the callback before the result is delivered, in that order.
            syncRequest.callback.write();
            syncRequest.callback.handleProfileResult(result);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to the inferred T carries checked exceptions past the compiler, and the declared
     * return type lets the call site use throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)
            throws T {
        throw (T) th;
    }
}
