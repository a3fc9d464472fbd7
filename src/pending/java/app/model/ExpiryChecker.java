/*
 * Looks up the ContentSyncState stored for an index in the settings' TypedStore and chooses
 * between two actions. If the state is pending or has no syncedAt date, it marks the index read,
 * marks FUTURE_AND_TODAY sent on the session and updates the sync request. Otherwise it dispatches
 * an Intent through IntentContext, whose action string is built at run time by decode.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public final class ExpiryChecker extends ServiceCallTask {
    private static long key = -7521567823838131241L;
    private static int lengthOffset = 0;
    private static int keyInput = 1;


    public ExpiryChecker(IntentContext s, Bundle arguments) {
        super(s, arguments);

    }

    @Override
    public void execute(Bundle arguments) {
        var index = getIndex(arguments);
        TypedStore store = this.context.getSettings().entries;
        Integer boxedIndex = index;
        ContentSyncState s;
        // The state is fetched only when the store's declared type accepts Integer keys; the
        // pending check below dereferences s, so it relies on that lookup succeeding.
        if (boxedIndex != null && store.type.isAssignableFrom(boxedIndex.getClass())) {
            s = (ContentSyncState) store.get(boxedIndex);
        } else {
            s = null;
        }
        // Check if syncing is needed
        boolean isScheduleSynced;
        // A sync is requested when the state is pending, or when it is not pending and syncedAt is
        // null; only a non-pending state with a syncedAt date leads to the intent dispatch.
        if (!s.pending) {
            int i2 = keyInput + 97;
            lengthOffset = i2 % 128;
            int i3 = i2 % 2;
            if (s.syncedAt != null) {
                int i4 = lengthOffset + 47;
                keyInput = i4 % 128;
                int i5 = i4 % 2;
                int i6 = keyInput + 101;
                lengthOffset = i6 % 128;
                int i7 = i6 % 2;
                isScheduleSynced = false;
            } else {
                isScheduleSynced = true;
            }
        } else {
            isScheduleSynced = true;
        }
        if (isScheduleSynced) {
            Integer.valueOf(-1);
            Integer.valueOf(0);
            Integer.valueOf(index);
            CategoryEnum filter = CategoryEnum.FUTURE_AND_TODAY;
            this.context.getSession().markRead(index);
            this.context.getSession().markSent(CategoryEnum.FUTURE_AND_TODAY);
            this.context.getSyncRequest().update(-1, 0, index, CategoryEnum.FUTURE_AND_TODAY);
            int i2 = lengthOffset + 35;
            keyInput = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        int count = TextUtils.getCapsMode("", 0, 0) + 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(count, encoded, result);
        // The decoded action is interned and dispatched through IntentContext; this path runs only
        // when no sync was requested above.
        var action = ((String) result[0]).intern();
        Intent intent = new Intent(action);
        IntentContext.dispatch(this.context, intent);
        int i3 = lengthOffset + 87;
        keyInput = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string with a rolling XOR key
    private static void decode(int count, char[] encoded, Object[] result) {
        String s;
        // The index and offset are static fields of XorDecoder, so the lock keeps concurrent
        // decodes from interleaving them.
        synchronized (XorDecoder.lock) {
            char[] chars = XorDecoder.expand(key, encoded, count);
            XorDecoder.index = 4;
            // The loop starts at 4 and never writes chars[0..3], so those four characters stay a
            // fixed key block; at index 5, for example, the character is XORed with chars[1] and
            // with 1 * key truncated to 16 bits. Only characters from index 4 on go into the
            // string.
            while (XorDecoder.index < chars.length) {
                XorDecoder.offset = XorDecoder.index - 4;
                chars[XorDecoder.index] = (char) (int) (chars[XorDecoder.index] ^ chars[XorDecoder.index % 4]
                        ^ XorDecoder.offset * key);
                XorDecoder.index++;
            }
            s = new String(chars, 4, chars.length - 4);
        }
        result[0] = s;
    }
}
