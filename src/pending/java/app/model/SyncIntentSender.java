/*
 * Forwards record-sync callbacks to broadcast intents. When a JSON entity is passed, each send
 * method builds an intent with an action specific to that callback, lets attachIntentExtras fill
 * it, and dispatches it through IntentContext without touching the store. When the entity is null,
 * most methods first save, update or refresh data through the context's sync store and then
 * dispatch a second action. The four int fields are read by the store calls, so their setters must
 * run before the callbacks that use them. Action and extra-key strings are built at runtime by
 * decode from one shared static table.
 */
package app.model;

import android.content.Intent;
import android.os.Parcelable;
import java.nio.ByteBuffer;
import java.util.List;

public final class SyncIntentSender extends IntentRouter implements RecordSyncListener {
    /**
     * Shared by every decode call and filled once in the static block; offset plus length must
     * stay within its 1297 entries, and the largest use, 1253 plus 44, ends exactly at 1297.
     */
    private static char[] charTable;
    /**
     * Multiplied by each character's position inside decode, so the same table entry decodes
     * differently at different positions.
     */
    private static long xorKey;

    /**
     * Passed to saveAmountRecords and saveTimedRecords, and also sent as an intent extra by
     * sendAmountRecords.
     */
    private int extra;
    private int flagValue;

    /**
     * Read only by saveTimedRecords.
     */
    private int sourceCode;
    /**
     * Read by every store call that names a source: the amount, transaction and timed-record
     * saves, updateTimedRecords and resetSource.
     */
    private int sourceType;

    static {
        // Any failure here is rethrown unchecked, so it surfaces as a failure to initialize the
        // class.
        try {
            char[] table = new char[1297];
            // The bytes are read two at a time as big-endian chars, the ByteBuffer default.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1297);
            charTable = table;
            xorKey = -4418160311410180931L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public SyncIntentSender(IntentContext context) {
        super(context);
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final void setFlagValue(int flagValue) {
        this.flagValue = flagValue;
    }

    public final void setSourceCode(int sourceCode) {
        this.sourceCode = sourceCode;
    }

    public final void setExtra(int extra) {
        this.extra = extra;
    }

    @Override
    public final void flush() {
        // Delegates to the inherited flushPending.
        flushPending();
    }

    @Override
    public final void sendAmountRecords(List<AmountRecord2> list, SyncState syncState, BaseJsonEntity jsonEntity) {
        // A non-null entity selects the response path, which dispatches an intent and returns
        // before any store call.
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(32, 436, (char) 2044));
            // The same decoded key is used again for the extra in the success intent below.
            intent.putExtra(decode(27, 468, (char) 0), this.extra);
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        // The store is written before the intent goes out, so receivers can read the saved
        // records.
        this.context.getSyncStore().saveAmountRecords(this.sourceType, this.extra, list, syncState);
        Intent intent2 = new Intent(decode(35, 495, (char) 57560));
        // This key is shared with sendTransactions; the cast requires SyncState to implement
        // Parcelable, otherwise it throws ClassCastException.
        intent2.putExtra(decode(29, 407, (char) 2515), (Parcelable) syncState);
        intent2.putExtra(decode(27, 468, (char) 0), this.extra);
        IntentContext.dispatch(this.context, intent2);
    }

    @Override
    public final void sendTransactionsRecords(List<TimedRecord2> list, BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(50, 221, (char) 59605));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        // Uses flagValue in the second position, where sendAmountRecords passes extra.
        this.context.getSyncStore().saveTransactionRecords(this.sourceType, this.flagValue, list);
        IntentContext.dispatch(this.context, new Intent(decode(53, 271, (char) 0)));
    }

    @Override
    public final void sendItemList(List<ItemList2> list, BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(43, 132, (char) 41692));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        // Item lists are saved without any of the source fields.
        this.context.getSyncStore().saveItemLists(list);
        IntentContext.dispatch(this.context, new Intent(decode(46, 175, (char) 59264)));
    }

    @Override
    public final void sendTimedRecords(List<TimedRecord> list, boolean z, BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(44, 530, (char) 0));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        // The only call that uses all four fields; the flag z goes to the store and also into the
        // intent as an extra.
        this.context.getSyncStore().saveTimedRecords(this.sourceType, this.flagValue, this.sourceCode, this.extra, list, z);
        Intent intent2 = new Intent(decode(47, 574, (char) 0));
        intent2.putExtra(decode(29, 621, (char) 0), z);
        IntentContext.dispatch(this.context, intent2);
    }

    @Override
    public final void sendTimedRecordsUpdate(List<TimedRecord> list, BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(41, 957, (char) 32513));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        this.context.getSyncStore().updateTimedRecords(this.sourceType, list);
        IntentContext.dispatch(this.context, new Intent(decode(44, 998, (char) 33360)));
    }

    @Override
    public final void sendJsonMessage(BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(41, 1212, (char) 0));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        // On the null path this callback resets the stored data for sourceType rather than saving
        // a list.
        this.context.getSyncStore().resetSource(this.sourceType);
        IntentContext.dispatch(this.context, new Intent(decode(44, 1253, (char) 4797)));
    }

    @Override
    public final void sendTitledMessage(BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(47, 650, (char) 9732));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        // The null path only dispatches; no store call is made.
        IntentContext.dispatch(this.context, new Intent(decode(50, 697, (char) 56708)));
    }

    @Override
    public final void sendBaseRecord(BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(31, 1042, (char) 0));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        IntentContext.dispatch(this.context, new Intent(decode(50, 1073, (char) 44878)));
    }

    @Override
    public final void sendTransactions(List<Transaction> list, SyncState syncState, BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(40, 324, (char) 57763));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        this.context.getSyncStore().saveTransactions(list);
        // A null syncState also differs from IN_SYNC, so it triggers a refresh as well.
        if (syncState != SyncState.IN_SYNC) {
            this.context.getSyncStore().refresh();
        }
        Intent intent2 = new Intent(decode(43, 364, (char) 51853));
        intent2.putExtra(decode(29, 407, (char) 2515), (Parcelable) syncState);
        IntentContext.dispatch(this.context, intent2);
    }

    @Override
    public final void sendCode(int errorCode, BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(42, 747, (char) 55563));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        // Refreshes the store before reporting errorCode as an extra.
        this.context.getSyncStore().refresh();
        Intent intent2 = new Intent(decode(45, 789, (char) 54349));
        intent2.putExtra(decode(30, 834, (char) 0), errorCode);
        IntentContext.dispatch(this.context, intent2);
    }

    @Override
    public final void flushNotice(BaseJsonEntity entity) {
        // Written as if/else rather than an early return, but it takes the same two paths as the
        // other callbacks.
        if (entity != null) {
            Intent intent = new Intent(decode(43, 1123, (char) 56563));
            attachIntentExtras(entity, intent);
            IntentContext.dispatch(this.context, intent);
        } else {
            this.context.getSyncStore().refresh();
            IntentContext.dispatch(this.context, new Intent(decode(46, 1166, (char) 0)));
        }
    }

    @Override
    public final void sendStatus(BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(42, 45, (char) 0));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        this.context.getSyncStore().refresh();
        IntentContext.dispatch(this.context, new Intent(decode(45, 87, (char) 0)));
    }

    @Override
    public final void sendError(BaseJsonEntity jsonEntity) {
        if (jsonEntity != null) {
            Intent intent = new Intent(decode(45, 864, (char) 51));
            attachIntentExtras(jsonEntity, intent);
            IntentContext.dispatch(this.context, intent);
            return;
        }
        IntentContext.dispatch(this.context, new Intent(decode(48, 909, (char) 0)));
    }

    @Override
    public final void attachIntentExtras(BaseJsonEntity entity, Intent intent) {
        // The superclass fills its extras first; the setAction call below then replaces the action
        // the caller passed to the Intent constructor.
        super.attachIntentExtras(entity, intent);
        int errorCode;
        try {
            // Calls a no-argument method named write on the resolved class. Method.invoke wraps
            // any exception the method throws, so the cause is unwrapped and rethrown. The result
            // is unboxed to int, so a null return throws NullPointerException.
            errorCode = (Integer) ((Class<?>) ClassResolver.resolve(4, 697, (char) 0)).getMethod("write").invoke(entity);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // For example, a code of 504 passes, so the action is replaced and the store is
        // invalidated; any code outside the list leaves the intent exactly as the superclass left
        // it.
        if (isAllowed(errorCode)) {
            intent.setAction(decode(45, 0, (char) 0));
            ErrorHandlingProcedure errorHandlingProcedure = this.context.getErrorHandlingProcedure();
            int procedureCode;
            try {
                // The same reflective call runs a second time, and its result is what gets stored
                // in the procedure.
                procedureCode = (Integer) ((Class<?>) ClassResolver.resolve(4, 697, (char) 0)).getMethod("write").invoke(entity);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            errorHandlingProcedure.errorCode = procedureCode;
            // Invalidation runs only on this path, after the procedure has been given its code.
            this.context.getSyncStore().invalidate();
        }
    }

    // Builds a string from the encoded character table, sharing the decoder's counter under its lock.
    private static String decode(int length, int offset, char mask) {
        String result;
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            // The counter lives in DecoderState rather than in a local variable, so the whole loop
            // must stay inside the lock for concurrent calls not to disturb each other.
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // Character i is charTable[offset + i] XOR i times xorKey XOR mask, cut to its low
                // 16 bits by the char cast; at i = 0 the key term is zero, so only the mask
                // applies.
                chars[DecoderState.index] = (char) (int) (charTable[DecoderState.index + offset]
                        ^ DecoderState.index * xorKey ^ mask);
                DecoderState.index++;
            }
            result = new String(chars);
        }
        // Interning means repeated decodes of the same text return the same String instance.
        return result.intern();
    }

    // Error codes that switch the intent to the error-handling action.
    private static boolean isAllowed(int code) {
        return code == 504 || code == 545 || code == 551 || code == 10006 || code == 10000 || code == 10001;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable is thrown unchanged; the declared
        // return type lets callers write throw sneakyThrow(t) so the compiler treats that branch
        // as ending there.
        throw (T) thrown;
    }
}
