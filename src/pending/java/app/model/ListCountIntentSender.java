/*
 * Either refreshes the list or reports its size. When the list state is dirty or has never been
 * synced, it sends a list request through a two-step reflective read on the host's service and
 * records the returned RpcMessage with the tracker, then returns. Otherwise it decodes an action
 * string and an extra key, and broadcasts an intent whose extra is the number of list items.
 * Decoding uses BindHelper's static fields under its lock.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ListCountIntentSender extends ServiceCallTask {
    private static int index;
    private static int slot = 1;
    private static int[] keyWords = {};

    public ListCountIntentSender(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            ContentSyncState listState = this.context.getState().listState;
            int needsRequest;
            // The first test holds when dirty is true and the second when syncedAt is null, so
            // either case needs a request. For example, dirty false with a non-null syncedAt takes
            // the else branch and sets needsRequest to 0.
            if ((!listState.dirty ? 53 : 25) != 53
                    || (listState.syncedAt != null ? 63 : 51) == 51) {
                int counter = slot + 117;
                index = counter % 128;
                int parity = counter % 2;
                needsRequest = 1;
            } else {
                int counter = index + 93;
                slot = counter % 128;
                int parity = counter % 2;
                needsRequest = 0;
            }
            if (needsRequest != 0) {
                SyncRequest syncRequest = this.context.getSyncRequest();
                ListRequest request = new ListRequest();
                ListResponse response = new ListResponse();
                ServiceHost host = syncRequest.host.getService();
                Object service;
                try {
                    service = ((Class) ClassResolver.resolve(4 - View.combineMeasuredStates(0, 0),
                            Color.rgb(0, 0, 0) + 16777909,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                            .getMethod("read", null).invoke(host, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                RpcMessage call;
                try {
                    // The arguments follow the String, RpcMessage, RpcMessage, int signature of
                    // the read method looked up below: an empty string, the request, the response
                    // the call fills, and 10000.
                    Object[] args = new Object[4];
                    args[3] = 10000;
                    args[2] = response;
                    args[1] = request;
                    args[0] = "";
                    call = (RpcMessage) ((Class) ClassResolver.resolve(4
                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            View.getDefaultSize(0, 0) + 713,
                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21962)))
                            .getMethod("read", String.class, RpcMessage.class, RpcMessage.class, int.class)
                            .invoke(service, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                syncRequest.tracker.reset();
                syncRequest.tracker.trackListCall(response.callId, call);
                // Returning here keeps a pending request from also broadcasting the item count.
                return;
            }
            int actionLength = TextUtils.lastIndexOf("", '0', 0) + 43;
            int[] actionData = {};
            Object[] actionOut = new Object[1];
            decode(actionLength, actionData, actionOut);
            String action = ((String) actionOut[0]).intern();
            Intent intent = new Intent(action);
            // The extra carries the list state's item count as read at send time.
            int size = this.context.getState().listState.getItems().size();
            int extraLength = 35 - TextUtils.indexOf("", '0', 0, 0);
            int[] extraData = {};
            Object[] extraOut = new Object[1];
            decode(extraLength, extraData, extraOut);
            intent.putExtra(((String) extraOut[0]).intern(), size);
            IntentContext.sendIntent(this.context, intent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string of the given length and stores it in out[0].
    private static void decode(int length, int[] data, Object[] out) {
        String result;
        // BindHelper.index, left and right are static working state, so the lock keeps concurrent
        // decodes from overwriting each other mid-block.
        synchronized (BindHelper.lock) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            // The key words are cloned, so nothing this method does to keys reaches keyWords.
            int[] keys = (int[]) keyWords.clone();
            BindHelper.index = 0;
            // Data is consumed two ints per pass, each int split into a high and a low 16-bit
            // char, so data.length must be even or data[index + 1] runs out of bounds.
            while (BindHelper.index < data.length) {
                block[0] = (char) (data[BindHelper.index] >> 16);
                block[1] = (char) data[BindHelper.index];
                block[2] = (char) (data[BindHelper.index + 1] >> 16);
                block[3] = (char) data[BindHelper.index + 1];
                BindHelper.left = (block[0] << 16) + block[1];
                BindHelper.right = (block[2] << 16) + block[3];
                BindHelper.prepareKeys(keys);
                // Each of the sixteen rounds XORs left with its round key, feeds the result
                // through feistel into right, and swaps the halves.
                for (int step = 0; step < 16; step++) {
                    BindHelper.right = BindHelper.feistel(BindHelper.left ^= keys[step])
                            ^ BindHelper.right;
                    int swap = BindHelper.left;
                    BindHelper.left = BindHelper.right;
                    BindHelper.right = swap;
                }
                // This swap undoes the last round's swap, and then keys[16] and keys[17] are XORed
                // into the halves as a final step.
                int swap = BindHelper.left;
                BindHelper.left = BindHelper.right;
                BindHelper.right = swap;
                BindHelper.right = swap ^ keys[16];
                BindHelper.left ^= keys[17];
                int leftWord = BindHelper.left;
                int rightWord = BindHelper.right;
                block[0] = (char) (BindHelper.left >>> 16);
                block[1] = (char) BindHelper.left;
                block[2] = (char) (BindHelper.right >>> 16);
                block[3] = (char) BindHelper.right;
                BindHelper.prepareKeys(keys);
                // Each pass writes four chars starting at index * 2. With index 2, chars 4 to 7
                // are filled, so the output has two chars per input int.
                chars[BindHelper.index << 1] = block[0];
                chars[(BindHelper.index << 1) + 1] = block[1];
                chars[(BindHelper.index << 1) + 2] = block[2];
                chars[(BindHelper.index << 1) + 3] = block[3];
                BindHelper.index += 2;
            }
            // Only the first length chars are kept, so length may not exceed twice data.length.
            result = new String(chars, 0, length);
        }
        out[0] = result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
            throws T {
        throw (T) thrown;
    }
}
