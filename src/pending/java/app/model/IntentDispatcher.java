/*
 * Marks an index read on the session, then chooses between a status request and an intent
 * broadcast. The item list and the ContentSyncState are both read from the transaction provider's
 * entries store under that same index. A request is sent when the state is pending or has no
 * syncedAt date, or when any item has status UNKNOWN, TO_BE_FORWARDED, FORWARDED or RECEIVED.
 * Otherwise an Intent whose action decode builds at run time is dispatched through IntentContext.
 * The request path passes an IntRecord2 with the index to a reflectively resolved service and
 * reports the filled StatusListRecord and the returned entity through onEntity.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class IntentDispatcher extends ServiceCallTask {
    private static int eventCount;
    private static int state = 1;
    /**
     * decode clones this array for its key schedule, so updateKeys works on the copy and this
     * static array is never changed by decode.
     */
    private static int[] dateBuffer = new int[0];

    public IntentDispatcher(IntentContext s, Bundle arguments) {
        super(s, arguments);

    }

    @Override
    public void execute(Bundle arguments) {
        try {
            int index = getIndex(arguments);
            Binder binder = this.context.getSession();
            // The read mark is set before any lookup, so it stays even if a later step throws.
            binder.markRead(index);

            TransactionProvider transactionProvider = this.context.getTransactionProvider();
            TypedStore store = transactionProvider.entries;
            Integer boxedIndex = index;
            ObservableList itemCounters = boxedIndex != null && store.type.isAssignableFrom(boxedIndex.getClass())
                    ? (ObservableList) store.get(boxedIndex) : null;
            // The ArrayList constructor copies the list, so the loop below iterates a snapshot
            // instead of the observable list.
            List itemCounterEntities = new ArrayList<>(itemCounters);

            TypedStore stateStore = transactionProvider.entries;
            Integer stateKey = index;
            ContentSyncState s;
            if (stateKey != null && stateStore.type.isAssignableFrom(stateKey.getClass())) {
                s = (ContentSyncState) stateStore.get(stateKey);
            } else {
                s = null;
            }
            // True when the state is pending or syncedAt is null, which alone is enough to send
            // the request.
            boolean isScheduleSynced;
            if (!s.pending) {
                int i2 = state + 25;
                eventCount = i2 % 128;
                if (i2 % 2 != 0) {
                    Date date = s.syncedAt;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    isScheduleSynced = date == null;
                } else {
                    isScheduleSynced = s.syncedAt == null;
                }
            } else {
                isScheduleSynced = true;
            }

            // Each pass examines one item; a status outside the four tracked ones continues to the
            // next item, so the loop reaches the decision below at the first tracked item or when
            // the items run out.
            Iterator iterator = itemCounterEntities.iterator();
            while (true) {
                // Set when an item with one of the tracked statuses is found
                boolean isFixedRate;
                if (iterator.hasNext()) {
                    DeliveryStatus status = ((StatusRecord) iterator.next()).state;
                    matched: {
                        // UNKNOWN skips every inner test and falls out of the matched block, which
                        // sets the flag.
                        if (status != DeliveryStatus.UNKNOWN) {
                            int i3 = state + 95;
                            eventCount = i3 % 128;
                            int i4 = i3 % 2;
                            // TO_BE_FORWARDED also skips the inner tests and sets the flag.
                            if (status != DeliveryStatus.TO_BE_FORWARDED) {
                                int i5 = eventCount + 91;
                                state = i5 % 128;
                                if (i5 % 2 == 0) {
                                    DeliveryStatus forwarded = DeliveryStatus.FORWARDED;
                                    try {
                                        int quotient = 86 / 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (status == forwarded) {
                                        break matched;
                                    }
                                } else if (status == DeliveryStatus.FORWARDED) {
                                    // FORWARDED leaves the block directly and sets the flag.
                                    break matched;
                                }
                                int i6 = state + 87;
                                eventCount = i6 % 128;
                                if (i6 % 2 == 0) {
                                    // Here only RECEIVED gets past the test; for example, a list
                                    // holding an untracked status followed by RECEIVED continues
                                    // past the first item and sets the flag on the second.
                                    if (status != DeliveryStatus.RECEIVED) {
                                        continue;
                                    }
                                } else {
                                    DeliveryStatus received = DeliveryStatus.RECEIVED;
                                    try {
                                        ((IntentDispatcher) null).parentHashCode();
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (status != received) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    isFixedRate = true;
                } else {
                    // An empty list lands here on the first pass, so it leads to a request only
                    // when the state needs a sync.
                    isFixedRate = false;
                }

                // With the state needing a sync, the request goes out even when no item has a
                // tracked status, because the loop ends here once the items run out.
                if (isScheduleSynced || isFixedRate) {
                    Integer.valueOf(index);
                    SyncRequest syncRequest = this.context.getSyncRequest();
                    var entity = new IntRecord2();
                    entity.value = index;
                    var out2 = new StatusListRecord();
                    AccountKey account = syncRequest.callbacks.getAccountKey();
                    Object service;
                    BaseJsonEntity out3;
                    try {
                        // Resolves the service through a reflectively loaded class, then performs the request
                        service = ((Class<?>) ClassResolver.resolve(TextUtils.getCapsMode("", 0, 0) + 4, (ViewConfiguration.getWindowTouchSlop() >> 8) + 693, (char) View.MeasureSpec.getMode(0))).getMethod("read").invoke(account);
                        // The second read gets an empty string, the index record as the request,
                        // out2 for the service to fill, and 10000.
                        out3 = (BaseJsonEntity) ((Class<?>) ClassResolver.resolve(4 - TextUtils.getOffsetBefore("", 0), 713 - (Process.myTid() >> 22), (char) (TextUtils.indexOf("", "", 0, 0) + 21962))).getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class).invoke(service, "", entity, out2, 10000);
                    } catch (Throwable thrown2) {
                        // The cause of a reflective wrapper is rethrown when present, so callers
                        // see the service's own exception.
                        var thrown = thrown2.getCause();
                        if (thrown != null) {
                            throw thrown;
                        }
                        throw thrown2;
                    }
                    syncRequest.callback.onSyncStart();
                    // out2.value is read after the call returns, so it holds the status list the
                    // service wrote.
                    syncRequest.callback.onEntity(out2.value, out3);
                    return;
                }
                // Reached only when the state is already synced and no item has a tracked status.
                int length = 47 - KeyEvent.normalizeMetaState(0);
                int[] encoded = {};
                Object[] result = new Object[1];
                decode(length, encoded, result);
                var action = ((String) result[0]).intern();
                Intent intent = new Intent(action);
                IntentContext.dispatch(this.context, intent);
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from its packed block form
    private static void decode(int length, int[] encoded, Object[] result) {
        String s;
        // position, left and right are static fields of BlockDecoder, so the lock keeps concurrent
        // decodes from interleaving them.
        synchronized (BlockDecoder.lock) {
            char[] block = new char[4];
            // Each int yields two chars and each pass consumes two ints, so encoded.length must be
            // even; length must not exceed twice that count.
            char[] chars = new char[encoded.length << 1];
            int[] keys = dateBuffer.clone();
            BlockDecoder.position = 0;
            while (BlockDecoder.position < encoded.length) {
                // Each int is split into a high and a low 16-bit half, and the two halves are
                // rebuilt into left and right; 0x12345678, for example, gives 0x1234 and 0x5678
                // and rebuilds to 0x12345678.
                block[0] = (char) (encoded[BlockDecoder.position] >> 16);
                block[1] = (char) encoded[BlockDecoder.position];
                block[2] = (char) (encoded[BlockDecoder.position + 1] >> 16);
                block[3] = (char) encoded[BlockDecoder.position + 1];
                BlockDecoder.left = (block[0] << 16) + block[1];
                BlockDecoder.right = (block[2] << 16) + block[3];
                // updateKeys runs on the cloned schedule once before and once after each block, so
                // every block sees the key state left by the one before it.
                BlockDecoder.updateKeys(keys);
                // The 16 Feistel rounds each XOR keys[round] into left, XOR scramble of that value
                // into right, then swap the halves; the round loop reads keys[0] through keys[15].
                for (int round = 0; round < 16; round++) {
                    BlockDecoder.right = BlockDecoder.scramble(BlockDecoder.left ^= keys[round])
                            ^ BlockDecoder.right;
                    int tmp = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = tmp;
                }
                // The final swap undoes the last round's swap, and keys[16] and keys[17] are then
                // XORed into right and left.
                int swap = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = swap;
                BlockDecoder.right = swap ^ keys[16];
                BlockDecoder.left ^= keys[17];
                int leftCopy = BlockDecoder.left;
                int rightCopy = BlockDecoder.right;
                // The unsigned shift splits each half into two 16-bit chars without sign
                // extension.
                block[0] = (char) (BlockDecoder.left >>> 16);
                block[1] = (char) BlockDecoder.left;
                block[2] = (char) (BlockDecoder.right >>> 16);
                block[3] = (char) BlockDecoder.right;
                BlockDecoder.updateKeys(keys);
                chars[BlockDecoder.position << 1] = block[0];
                chars[(BlockDecoder.position << 1) + 1] = block[1];
                chars[(BlockDecoder.position << 1) + 2] = block[2];
                chars[(BlockDecoder.position << 1) + 3] = block[3];
                BlockDecoder.position += 2;
            }
            // Only the first length chars are kept, which drops any padding from the last block.
            s = new String(chars, 0, length);
        }
        result[0] = s;
    }

    /**
     * The cast to T is erased, so the original throwable, even a checked one, propagates unchanged
     * out of execute.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int parentHashCode() {
        return super.hashCode();
    }
}
