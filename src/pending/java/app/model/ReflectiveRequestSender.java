/*
 * Handles one item chosen by the index read from the bundle, based on that item's sync state. When
 * the item is dirty or has no syncedAt, it logs the item id to analytics and builds a single-key
 * request of kind POV. It sends that request through a reflective read on the host's service and
 * records the returned RpcMessage with the tracker as an item call. Otherwise it decodes an action
 * string and broadcasts a plain intent with it. Decoding uses TagEvent's static fields under its
 * lock.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public final class ReflectiveRequestSender extends ServiceCallTask {
    private static int adjust = 1744986166;
    private static int posCounter;
    private static short[] shortTable;
    private static int toggle = 2018334270;
    private static int baseOffset = 47;
    private static int seedB = 1;
    private static byte[] byteTable = {};

    public ReflectiveRequestSender(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            int itemId = getIndex(bundle);
            ObservableListMap states = this.context.getState().itemStates;
            Integer key = itemId;
            ContentSyncState state;
            // The state is looked up only when the map's keyType accepts an Integer; otherwise
            // state is left null.
            if ((key != null ? 0 : 1) != 0 || !states.keyType.isAssignableFrom(key.getClass())) {
                state = null;
            } else {
                state = states.get(key);
            }
            int needsRequest;
            // A request is skipped only when the item is clean and has been synced. A dirty item,
            // or one with a null syncedAt, takes the request branch.
            if (!state.dirty && (state.syncedAt != null ? 1 : 0) != 0) {
                int counter = posCounter + 97;
                seedB = counter % 128;
                int parity = counter % 2;
                needsRequest = 0;
            } else {
                needsRequest = 1;
            }
            if (needsRequest != 0) {
                // The request names exactly one item, so its key list holds a single ItemKey
                // carrying the given id.
                List<ItemKey> keys = new ArrayList<>();
                ItemKey itemKey = new ItemKey();
                itemKey.id = itemId;
                keys.add(itemKey);
                RequestKind kind = RequestKind.POV;
                Integer.valueOf(itemId);
                this.context.getAnalytics().logItem(itemId);
                SyncRequest syncRequest = this.context.getSyncRequest();
                ItemKeysRequest request = new ItemKeysRequest();
                request.items = keys;
                request.kind = kind;
                ItemsResponse response = new ItemsResponse();
                ServiceHost host = syncRequest.host.getService();
                Object service;
                try {
                    float length = PointF.length(0.0F, 0.0F);
                    service = ((Class) ClassResolver.resolve(4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            693 - View.MeasureSpec.getMode(0),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("read", null)
                            .invoke(host, null);
                } catch (Throwable e) {
                    // Reflection wraps the target's exception, so its cause is rethrown when
                    // present and the original failure otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                RpcMessage call;
                try {
                    // The arguments line up with read(String, RpcMessage, RpcMessage, int): an
                    // empty string, the request, the response the call fills in, then 10000.
                    Object[] args = new Object[4];
                    args[3] = 10000;
                    args[2] = response;
                    args[1] = request;
                    args[0] = "";
                    call = (RpcMessage) ((Class) ClassResolver.resolve(4
                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 713,
                            (char) (21961 - TextUtils.indexOf("", '0', 0, 0))))
                            .getMethod("read", String.class, RpcMessage.class, RpcMessage.class, int.class)
                            .invoke(service, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The call id is taken from the response after the call, and the tracker is reset
                // before this call is recorded.
                syncRequest.tracker.reset();
                syncRequest.tracker.trackItemCall(response.callId, call);
                return;
            }
            int base = -2018334205 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 1744986166;
            short shift = (short) Color.green(0);
            long elapsedCpuTime = Process.getElapsedCpuTime();
            int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 4;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            byte mask = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] out = new Object[1];
            // All six inputs to decode come from the lines above, and decode puts the resulting
            // action in out[0].
            decode(base, offset, shift, length, mask, out);
            String action = ((String) out[0]).intern();
            Intent intent = new Intent(action);
            IntentContext.sendIntent(this.context, intent);
            int counter2 = seedB + 97;
            posCounter = counter2 % 128;
            if (counter2 % 2 != 0) {
                try {
                    ((ReflectiveRequestSender) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int base, int offset, short shift, int length, byte mask, Object[] out) {
        String result;
        // TagEvent.position, current, previous and count are static, so the lock keeps concurrent
        // decodes from interleaving.
        synchronized (TagEvent.lock) {
            StringBuilder builder = new StringBuilder();
            int count = length + baseOffset;
            int fromTable;
            // A count of -1 means the length is not given directly. It is then read at adjust +
            // offset from the byte table, or from the short table when there is no byte table, and
            // baseOffset is added.
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (byteTable != null) {
                    count = (byte) (byteTable[adjust + offset] + baseOffset);
                } else {
                    count = (short) (shortTable[adjust + offset]
                            + baseOffset);
                }
            }
            // A count of zero or below yields an empty string.
            if (count > 0) {
                // The table is read backwards from this position, one entry per character after
                // the first. With the extra 1, the last entry read is the one just after adjust +
                // offset, where the length came from.
                TagEvent.position = offset + count - 2 + adjust + (fromTable != 0 ? 1 : 0);
                // The first character is base + toggle truncated to 16 bits and is not read from a
                // table.
                TagEvent.current = (char) (base + toggle);
                builder.append(TagEvent.current);
                TagEvent.previous = TagEvent.current;
                TagEvent.count = 1;
                while (TagEvent.count < count) {
                    if (byteTable != null) {
                        byte value = byteTable[TagEvent.position--];
                        // Each later character is the previous one plus the table value after
                        // adding shift and XORing mask. For example, a previous char of 97 and an
                        // adjusted value of 2 gives 99.
                        TagEvent.current = (char) (TagEvent.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = shortTable[TagEvent.position--];
                        TagEvent.current = (char) (TagEvent.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(TagEvent.current);
                    TagEvent.previous = TagEvent.current;
                    TagEvent.count++;
                }
            }
            result = builder.toString();
        }
        out[0] = result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
            throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hashCode of the superclass implementation.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
