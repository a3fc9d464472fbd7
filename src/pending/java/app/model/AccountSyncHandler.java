/*
 * Receives the results of account operations (subscriptions, listings, string records, account
 * removal and sign-out) and turns each into local storage updates plus an Intent broadcast through
 * IntentContext. Each callback first checks its BaseJsonEntity argument. When that argument is
 * non-null, the operation is treated as failed: the entity is attached to an error Intent and
 * broadcast, and no store is touched. Otherwise the callback writes into stores reached through
 * the inherited context and then broadcasts a success Intent whose action and extra keys are built
 * at runtime by decodeShifted or decodeIndexed. The listings and removal callbacks read accountId,
 * so setAccountId has to be called before them.
 */
package app.model;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import app.model.TracingConfig;
import app.model.WebChromeClient;
import app.model.WebSettings;

/**
 * Results arrive through ResultCallback, while context, performRefresh and attachEntity come from
 * BroadcastHandler.
 */
public final class AccountSyncHandler extends BroadcastHandler implements ResultCallback {
    /**
     * Two counters are kept in 0..127 by the modulo in each update, and methods advance one from
     * the other and use the parity to pick a branch. They are static and unsynchronized, so all
     * instances share them.
     */
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Subtracted from each char in decodeShifted after the per-call offset has been added.
     */
    private static int decodeOffset = 196;
    /**
     * Char table that decodeIndexed slices using the start and length given in its header.
     */
    private static char[] encodedChars = {};
    /**
     * Account whose listings are stored and whose id is sent when it is removed; written only by
     * setAccountId.
     */
    private String accountId;

    public AccountSyncHandler(IntentContext intentContext) {
        super(intentContext);
    }

    @Override
    public final void refresh() {
        // Both parity branches call performRefresh, so whether the refresh happens does not depend
        // on the counter.
        int i = flowCounter + 109;
        flowState = i % 128;
        if ((i % 2 != 0 ? 86 : 35) != 86) {
            performRefresh();
        } else {
            performRefresh();
            try {
                int trap = 68 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onSubscriptionsLoaded(List<SubscriptionRecord> list, boolean z, BaseJsonEntity entity) {
        int i = flowState + 95;
        flowCounter = i % 128;
        // Both arms of the conditional test entity != null, so the counter parity does not change
        // which path runs.
        if ((i % 2 == 0 ? 22 : 12) != 12 ? entity != null : entity != null) {
            char[] cs = {};
            // The length, offset and rotation passed to decodeShifted are assembled from platform
            // calls, and the decoded text becomes the error Intent's action.
            int length = 35 - TextUtils.lastIndexOf("", '0', 0);
            int offset = 271 - TextUtils.indexOf("", '0', 0);
            int rotation = View.MeasureSpec.getSize(0) + 3;
            Object[] os = new Object[1];
            decodeShifted(true, cs, length, offset, rotation, os);
            // intern returns the canonical String instance for the decoded action.
            String s = ((String) os[0]).intern();
            Intent intent = new Intent(s);
            // The failure entity travels inside the Intent so receivers can read the error
            // details. The early return keeps the stores unchanged on failure.
            attachEntity(entity, intent);
            IntentContext.broadcast(context, intent);
            return;
        }
        // Subscriptions are saved before the synced flag is set, and both happen before the
        // success broadcast, so receivers read the updated store.
        context.accountStore().saveSubscriptions(list);
        context.accountStore().setSynced(z);
        char[] cs = {};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) yields 0.0, so the sign term adds 0 and the length comes out
        // as 39.
        int length = 39 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int offset = 272 - (Process.myTid() >> 22);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign of elapsedRealtime adds -1, 0 or 1 to the base rotation of 2. A running device
        // reports a positive value, which gives 3.
        int rotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2;
        Object[] os = new Object[1];
        decodeShifted(true, cs, length, offset, rotation, os);
        String s = ((String) os[0]).intern();
        Intent intent = new Intent(s);
        IntentContext.broadcast(context, intent);
        int next = flowState + 79;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onListingsLoaded(List<Listing> list, SubscriptionRecord record, boolean forceRefresh, int page,
            int pageSize, long totalCount, int reserved, BaseJsonEntity entity) {
        // The whole body is wrapped so that checked throwables from the reflective call escape
        // through rethrow without a throws clause.
        try {
            // These boxing calls discard their results and have no effect on the outcome.
            Boolean.valueOf(forceRefresh);
            Integer.valueOf(page);
            Integer.valueOf(pageSize);
            Long.valueOf(totalCount);
            Integer.valueOf(reserved);
            // Failure path: the entity is broadcast and the method returns before any listing is
            // stored.
            if (entity != null) {
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeIndexed(false, is, bs, os);
                String s = ((String) os[0]).intern();
                Intent intent = new Intent(s);
                attachEntity(entity, intent);
                IntentContext.broadcast(this.context, intent);
                return;
            }
            TransactionProvider provider = this.context.transactionProvider();
            boolean hasMore;
            // More pages remain when the items covered so far, (page + 1) * pageSize, fall short
            // of totalCount. For example, page 0 with pageSize 20 and totalCount 45 gives 20 < 45,
            // so hasMore is true, while page 2 gives 60 < 45, which is false. The product is
            // computed in int and only widened to long for the comparison.
            if ((page + 1) * pageSize < totalCount) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            String id = accountId;
            list.size();
            // The page is added to this account's cached listings with 0 and !hasMore as the other
            // arguments. Observers of the account's listings URI are then notified so their
            // cursors reload.
            provider.listings.get(id).addAll(list, 0, !hasMore);
            Uri uri = UriFactory.Listings.forAccount(id);
            provider.context.getContentResolver().notifyChange(uri, null);
            // Account summary fields are written only for the first page and only when a record
            // came back, so later pages do not rewrite them.
            if ((page == 0 ? 43 : 45) == 43 && record != null) {
                ContentValues values = new ContentValues();
                values.put("numCollectionsAvailable", Integer.valueOf(record.numCollectionsAvailable));
                // balanceAmount holds the balance's toString text. The column is omitted when
                // balance is null, leaving the stored value as it was.
                if (record.balance != null) {
                    values.put("balanceAmount", record.balance.toString());
                    int i = flowState + 119;
                    flowCounter = i % 128;
                    int parity = i % 2;
                }
                // Both parity branches read the enum ordinal reflectively and store it as
                // psd2AccountStatus, and the labeled blocks only route each branch to its put
                // call. A null status leaves the column out.
                statusBlock: {
                    if ((record.psd2AccountStatus != null ? 1 : 0) != 0) {
                        Psd2AccountStatus status = record.psd2AccountStatus;
                        int i = flowCounter + 117;
                        flowState = i % 128;
                        int parity = i % 2;
                        int ordinal;
                        oddBlock: {
                            int evenOrdinal;
                            try {
                                if (parity != 0) {
                                    ordinal = ((Integer) Psd2AccountStatus.class.getMethod("ordinal", null)
                                            .invoke(status, null)).intValue();
                                    break oddBlock;
                                }
                                evenOrdinal = ((Integer) Psd2AccountStatus.class.getMethod("ordinal", null)
                                        .invoke(status, null)).intValue();
                            } catch (Throwable e) {
                                // Reflection wraps a failure inside the invoked method in an
                                // InvocationTargetException. Rethrowing the cause surfaces the
                                // original exception, while any other failure is rethrown as it
                                // is.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            values.put("psd2AccountStatus", Integer.valueOf(evenOrdinal));
                            break statusBlock;
                        }
                        values.put("psd2AccountStatus", Integer.valueOf(ordinal));
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                // The collected values are written to this account's row. The accounts content URI
                // is then notified so account lists refresh.
                this.context.accountStore().update(accountId, values);
                this.context.getContentResolver().notifyChange(UriFactory.Accounts.contentUri(), null);
            }
            // The success Intent carries hasMore under a decoded key, so receivers know whether to
            // request the next page.
            int[] is = {};
            byte[] bs = {};
            Object[] os = new Object[1];
            decodeIndexed(false, is, bs, os);
            String action = ((String) os[0]).intern();
            Intent intent = new Intent(action);
            char[] cs = {};
            int length = 28 - TextUtils.indexOf("", '0', 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset = 273 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int rotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7;
            Object[] keyHolder = new Object[1];
            decodeShifted(true, cs, length, offset, rotation, keyHolder);
            intent.putExtra(((String) keyHolder[0]).intern(), hasMore);
            IntentContext.broadcast(this.context, intent);
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw statement is only there to satisfy the compiler.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onStringRecordsLoaded(List<StringRecord> list, BaseJsonEntity entity) {
        int i = flowCounter + 105;
        flowState = i % 128;
        int parity = i % 2;
        // Failure path: the entity is broadcast and the method returns without saving the records.
        if (entity != null) {
            int[] is = {};
            byte[] bs = {};
            Object[] os = new Object[1];
            decodeIndexed(true, is, bs, os);
            String s = ((String) os[0]).intern();
            Intent intent = new Intent(s);
            attachEntity(entity, intent);
            IntentContext.broadcast(context, intent);
            int next = flowState + 123;
            flowCounter = next % 128;
            int nextParity = next % 2;
            return;
        }
        // Records are saved before the success broadcast so receivers find them in the store.
        context.recordStore().records.saveAll(list);
        int[] is = {};
        byte[] bs = {};
        Object[] os = new Object[1];
        decodeIndexed(false, is, bs, os);
        String s = ((String) os[0]).intern();
        Intent intent = new Intent(s);
        IntentContext.broadcast(context, intent);
        int next = flowCounter + 29;
        flowState = next % 128;
        if ((next % 2 != 0 ? 85 : 88) != 85) {
            return;
        }
        try {
            int trap = 70 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAccountRemoved(BaseJsonEntity entity) {
        int i = flowCounter + 17;
        flowState = i % 128;
        // Leaving errorBlock with a null entity means success and falls through to the clearing
        // code. A non-null entity is broadcast as an error and the method returns before any data
        // is cleared.
        errorBlock: {
            if ((i % 2 != 0 ? 39 : 70) != 70) {
                (new Object[0])[1] = entity;
                if (entity == null) {
                    break errorBlock;
                }
            } else if (entity == null) {
                break errorBlock;
            }
            char[] cs = {};
            int length = 41 - TextUtils.indexOf("", '0');
            int offset = 271 - TextUtils.lastIndexOf("", '0');
            long elapsedCpuTime = Process.getElapsedCpuTime();
            int rotation = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 16;
            Object[] os = new Object[1];
            decodeShifted(true, cs, length, offset, rotation, os);
            String s = ((String) os[0]).intern();
            Intent intent = new Intent(s);
            attachEntity(entity, intent);
            IntentContext.broadcast(context, intent);
            int next = flowState + 123;
            flowCounter = next % 128;
            int parity = next % 2;
            return;
        }
        // Local account data is cleared first. The success Intent then carries accountId under a
        // decoded key so receivers know which account was removed.
        clearAccountData();
        int[] is = {};
        byte[] bs = {};
        Object[] os = new Object[1];
        decodeIndexed(false, is, bs, os);
        String s = ((String) os[0]).intern();
        Intent intent = new Intent(s);
        int[] keyHeader = {};
        byte[] keyBits = {};
        Object[] keyHolder = new Object[1];
        // This extra key is decoded with reverse set, unlike the action just above it.
        decodeIndexed(true, keyHeader, keyBits, keyHolder);
        intent.putExtra(((String) keyHolder[0]).intern(), accountId);
        IntentContext.broadcast(context, intent);
    }

    @Override
    public final void onSignedOut(boolean flag, BaseJsonEntity entity) {
        try {
            int i = flowCounter + 51;
            flowState = i % 128;
            int parity = i % 2 != 0 ? 0 : 1;
            Boolean.valueOf(flag);
            // Both arms test entity != null. On failure the error is broadcast; otherwise account
            // data is cleared and the success Intent carries flag under a decoded key. Either way,
            // execution continues to the session step below.
            if (parity != 1 ? entity != null : entity != null) {
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeIndexed(true, is, bs, os);
                String s = ((String) os[0]).intern();
                Intent intent = new Intent(s);
                attachEntity(entity, intent);
                IntentContext.broadcast(context, intent);
                int next = flowCounter + 21;
                flowState = next % 128;
                int nextParity = next % 2;
            } else {
                clearAccountData();
                char[] cs = {};
                int length = 49 - (KeyEvent.getMaxKeyCode() >> 16);
                int offset = 272 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                long elapsedCpuTime = Process.getElapsedCpuTime();
                int rotation = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 44;
                Object[] os = new Object[1];
                decodeShifted(true, cs, length, offset, rotation, os);
                String s = ((String) os[0]).intern();
                Intent intent = new Intent(s);
                int[] is = {};
                byte[] bs = {};
                Object[] keyHolder = new Object[1];
                decodeIndexed(false, is, bs, keyHolder);
                intent.putExtra(((String) keyHolder[0]).intern(), flag);
                IntentContext.broadcast(context, intent);
            }
            // After either branch, a value read with readValue(false) is passed as the single
            // String argument to a method looked up reflectively on the class returned by
            // WebSettings.write, and that method is invoked on the session's target.
            SessionData session = context.session();
            SessionTarget target = session.target;
            String value = session.readValue(false);
            try {
                Object[] args = {value};
                // The target class is resolved at runtime and the method is invoked reflectively.
                ((Class<?>) WebSettings.write(4 - Color.red(0), 693 - Color.red(0),
                        (char) (ViewConfiguration.getTouchSlop() >> 8)))
                        .getMethod("", String.class).invoke(target, args);
                return;
            } catch (Throwable e) {
                // The same unwrapping as in the listings callback: the invoked method's own
                // exception is rethrown instead of the reflective wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Both parity branches call clear on the account store and then onAccountDataCleared, so the
     * callback runs only after the clear call has returned.
     */
    private void clearAccountData() {
        int i = flowState + 23;
        flowCounter = i % 128;
        if ((i % 2 == 0 ? 67 : 89) != 89) {
            context.accountStore().clear();
            context.onAccountDataCleared();
            try {
                int trap = 80 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            context.accountStore().clear();
            context.onAccountDataCleared();
        }
    }

    public final void setAccountId(String id) {
        try {
            int i = flowCounter + 41;
            flowState = i % 128;
            int parity = i % 2;
            // Stores the id that onListingsLoaded and onAccountRemoved read later. There is no
            // validation, so a null id is stored as given.
            accountId = id;
            int next = flowCounter + 7;
            flowState = next % 128;
            if ((next % 2 != 0 ? 51 : 63) != 63) {
                try {
                    int trap = 22 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an encoded string by shifting each char, rotating and optionally reversing the result.
    private static void decodeShifted(boolean reverse, char[] source, int length, int offset, int rotation,
            Object[] out) {
        String s;
        // The loops use WebChromeClient's static fields as their index and scratch char, so the
        // whole decode holds the lock on WebChromeClient.read. Without it, concurrent decodes
        // would overwrite each other's index.
        synchronized (WebChromeClient.read) {
            char[] chars = new char[length];
            WebChromeClient.IconCompatParcelizer = 0;
            // Each output char is source[i] + offset - decodeOffset, truncated to 16 bits by the
            // char cast. source must have at least length entries.
            while (WebChromeClient.IconCompatParcelizer < length) {
                WebChromeClient.RemoteActionCompatParcelizer = source[WebChromeClient.IconCompatParcelizer];
                chars[WebChromeClient.IconCompatParcelizer] = (char) (WebChromeClient.RemoteActionCompatParcelizer + offset);
                chars[WebChromeClient.IconCompatParcelizer] -= decodeOffset;
                WebChromeClient.IconCompatParcelizer++;
            }
            // Rotates left by rotation: the tail starting at index rotation moves to the front,
            // and the first rotation chars move to the end. For example, "abcde" with rotation 2
            // becomes "cdeab". rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                WebChromeClient.write = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - WebChromeClient.write, WebChromeClient.write);
                System.arraycopy(copy, WebChromeClient.write, chars, 0, length - WebChromeClient.write);
            }
            // Reversal runs after the rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                WebChromeClient.IconCompatParcelizer = 0;
                while (WebChromeClient.IconCompatParcelizer < length) {
                    reversed[WebChromeClient.IconCompatParcelizer] = chars[length - WebChromeClient.IconCompatParcelizer - 1];
                    WebChromeClient.IconCompatParcelizer++;
                }
                chars = reversed;
            }
            s = new String(chars);
        }
        // The result is handed back through out[0] instead of a return value, and callers read and
        // intern it.
        out[0] = s;
    }

    // Decodes a slice of the shared char table described by header (start, length, subtrahend, rotation).
    private static void decodeIndexed(boolean reverse, int[] header, byte[] bits, Object[] out) {
        String s;
        // Same locking reason as decodeShifted: TracingConfig.IconCompatParcelizer is the shared
        // loop index.
        synchronized (TracingConfig.ComponentActivity$2) {
            // The header holds the start index into encodedChars, the length, a value subtracted
            // from each char at the end, and the rotation. start + length must lie within
            // encodedChars.
            int start = header[0];
            int length = header[1];
            int subtrahend = header[2];
            int rotation = header[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            // When bits is present, each char is chained to the previously decoded one: decoded =
            // (c << 1) + bit - previous, with previous starting at 0. For chars 50 and 60 with
            // bits 1 and 0, the first is 100 + 1 - 0 = 101 and the second is 120 - 101 = 19.
            if (bits != null) {
                char[] decoded = new char[length];
                TracingConfig.IconCompatParcelizer = 0;
                char previous = '\0';
                while (TracingConfig.IconCompatParcelizer < length) {
                    if (bits[TracingConfig.IconCompatParcelizer] == 1) {
                        decoded[TracingConfig.IconCompatParcelizer] = (char) ((chars[TracingConfig.IconCompatParcelizer] << 1)
                                + 1 - previous);
                    } else {
                        decoded[TracingConfig.IconCompatParcelizer] = (char) ((chars[TracingConfig.IconCompatParcelizer] << 1)
                                - previous);
                    }
                    previous = decoded[TracingConfig.IconCompatParcelizer];
                    TracingConfig.IconCompatParcelizer++;
                }
                chars = decoded;
            }
            // Applies the same left rotation as decodeShifted, after the bit step.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int remaining = length - rotation;
                System.arraycopy(copy, 0, chars, remaining, rotation);
                System.arraycopy(copy, rotation, chars, 0, remaining);
            }
            if (reverse) {
                char[] reversed = new char[length];
                TracingConfig.IconCompatParcelizer = 0;
                while (TracingConfig.IconCompatParcelizer < length) {
                    reversed[TracingConfig.IconCompatParcelizer] = chars[length - TracingConfig.IconCompatParcelizer - 1];
                    TracingConfig.IconCompatParcelizer++;
                }
                chars = reversed;
            }
            // The subtraction comes last, after rotation and reversal. It is skipped when the
            // header value is zero or negative.
            if (subtrahend > 0) {
                TracingConfig.IconCompatParcelizer = 0;
                while (TracingConfig.IconCompatParcelizer < length) {
                    chars[TracingConfig.IconCompatParcelizer] = (char) (chars[TracingConfig.IconCompatParcelizer] - header[2]);
                    TracingConfig.IconCompatParcelizer++;
                }
            }
            s = new String(chars);
        }
        out[0] = s;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, propagates
        // without being wrapped. The declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
