/*
 * Turns the results of asynchronous loads into broadcast-style intents. Each callback from
 * ResultCallback2 gets a result and a BaseJsonEntity. When the entity is non-null, it builds an
 * intent whose action string comes from one of the two private decoders, copies the entity in with
 * populateIntent, and dispatches it through IntentContext.dispatch. Otherwise it does the
 * success-side work first: updating the device or record store, removing the stored session,
 * attaching the count, or building the intent through a reflectively looked-up static method. Then
 * it dispatches a second intent. The decoders read shared static tables and keep their working
 * state in lock-guarded holder classes.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Callback sink that has no per-instance state of its own; all it uses is the intentContext
 * inherited from IntentRouter and the static decoder tables below.
 */
public final class IntentSender extends IntentRouter implements ResultCallback2 {
    /**
     * Fallback table for decode, read only when byteData is null; entries go through the same
     * offset and XOR steps as byte entries.
     */
    private static short[] shortData;
    // IndexFlag and IV are counters for the parity checks in the callbacks below.
    private static int OffsetFlag = 118, IndexFlag = 1, ExecFlag = 669942210;
    /**
     * HeaderFlag is added to decode's first argument to produce the first character of every
     * decoded string, and this one character needs no table read.
     */
    private static int IV = 0, HeaderFlag = 179871602;
    /**
     * Primary table for decode; while it is non-null, shortData is never consulted.
     */
    private static byte[] byteData = {};
    /**
     * Although named as a key, decodeChars uses this value as the side length of the square grid
     * that charTable is read as.
     */
    private static char xorKey = 5;
    /**
     * Read by decodeChars as a grid of side xorKey, where the cell at row r and column k sits at
     * index r * xorKey + k.
     */
    private static char[] charTable = {};

    /**
     * The context is handed to IntentRouter, which exposes it as the intentContext field used by
     * every callback here.
     */
    public IntentSender(IntentContext intentContext) {
        super(intentContext);
    }

    @Override
    public final void onStart() {
        // touchLastUsed runs on both branches, so starting always refreshes the last-used mark.
        IV = (IndexFlag + 107) % 128;
        if ((IndexFlag + 107) % 128 % 2 != 0) {
            touchLastUsed();
            int i = 75 / 0;
        } else {
            touchLastUsed();
        }
        IndexFlag = (IV + 43) % 128;
        if ((IV + 43) % 128 % 2 == 0) {
            int i2 = 30 / 0;
        }
    }

    @Override
    public final void onDevicesLoaded(List<DeviceRecord> list, BaseJsonEntity baseJsonEntity) {
        IndexFlag = (IV + 43) % 128;
        // A non-null entity takes this branch, which returns before the device store is touched,
        // so the stored list stays as it was.
        if (baseJsonEntity != null) {
            Object[] objArr = new Object[1];
            decodeChars((byte) (-16777156 - Color.rgb(0, 0, 0)), new char[]{}, Drawable.resolveOpacity(0, 0) + 40, objArr);
            // The decoded action is interned; the Intent only needs the string's value.
            Intent intent = new Intent(((String) objArr[0]).intern());
            populateIntent(baseJsonEntity, intent);
            IntentContext.dispatch(intentContext, intent);
            return;
        }
        // The store is updated before the intent goes out, so anything reacting to the intent can
        // already read the new device list.
        this.intentContext.getDeviceStore().devices.update(list);
        Object[] objArr = new Object[1];
        decode(-179871537 - View.combineMeasuredStates(0, 0), ImageFormat.getBitsPerPixel(0) - 669941998, (short) View.MeasureSpec.getMode(0), -120 - TextUtils.indexOf("", '0'), (byte) (Color.blue(0) + 31), objArr);
        Intent intent = new Intent(((String) objArr[0]).intern());
        IntentContext.dispatch(intentContext, intent);
        IV = (IndexFlag + 15) % 128;
        if ((IndexFlag + 15) % 128 % 2 != 0) {
            ((IntentSender) null).superHashCode();
        }
    }

    @Override
    public final void onCountLoaded(NamedCountRecord namedCountRecord, BaseJsonEntity baseJsonEntity) {
        IV = (IndexFlag + 111) % 128;
        // Same split as onDevicesLoaded; here the non-null branch skips attaching the count
        // record.
        if (baseJsonEntity != null) {
            Object[] objArr = new Object[1];
            decode(-179871537 - (Process.myTid() >> 22), (Process.myTid() >> 22) - 669941956, (short) (ViewConfiguration.getEdgeSlop() >> 16), -120 - ImageFormat.getBitsPerPixel(0), (byte) (91 - ExpandableListView.getPackedPositionGroup(0L)), objArr);
            Intent intent = new Intent(((String) objArr[0]).intern());
            populateIntent(baseJsonEntity, intent);
            IntentContext.dispatch(intentContext, intent);
            IV = (IndexFlag + 3) % 128;
            int i = (IndexFlag + 3) % 2;
            return;
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] objArr = new Object[1];
        decode(-179871537 - KeyEvent.keyCodeFromString(""), -669941917 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (short) (-16777216 - Color.rgb(0, 0, 0)), (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 119, (byte) (Color.rgb(0, 0, 0) + 16777342), objArr);
        Intent intent = new Intent(((String) objArr[0]).intern());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] objArr2 = new Object[1];
        decodeChars((byte) (91 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), new char[]{}, TextUtils.getCapsMode("", 0, 0) + 30, objArr2);
        // The count record travels inside the intent as an extra under a decoded key, so receivers
        // get it without reading a store.
        intent.putExtra(((String) objArr2[0]).intern(), namedCountRecord);
        IntentContext.dispatch(intentContext, intent);
    }

    @Override
    public final void onSessionEnded(BaseJsonEntity baseJsonEntity) {
        IndexFlag = (IV + 115) % 128;
        if ((IV + 115) % 128 % 2 == 0) {
            Object[] objArr = new Object[1];
            objArr[1] = baseJsonEntity;
        }
        // The stored session is cleared only on the branch below; with a non-null entity it is
        // left in place.
        if (baseJsonEntity != null) {
            Object[] objArr = new Object[1];
            decode(-179871537 - (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 669942210, (short) (-1 - TextUtils.indexOf("", '0')), -120 - TextUtils.indexOf("", '0'), (byte) (-52 - KeyEvent.normalizeMetaState(0)), objArr);
            Intent intent = new Intent(((String) objArr[0]).intern());
            populateIntent(baseJsonEntity, intent);
            IntentContext.dispatch(intentContext, intent);
            return;
        }
        // The "sessionData" entry is removed before the intent is dispatched, so receivers never
        // observe the old session after the notice.
        LocalStorage.remove(intentContext, "sessionData");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] objArr = new Object[1];
        decodeChars((byte) (14 - MotionEvent.axisFromString("")), new char[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 39, objArr);
        Intent intent = new Intent(((String) objArr[0]).intern());
        IntentContext.dispatch(intentContext, intent);
        IndexFlag = (IV + 93) % 128;
        if ((IV + 93) % 128 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onContactsLoaded(List<ContactInfo> list, BaseJsonEntity baseJsonEntity) {
        // The outer try exists only so rethrow can pass any Throwable from the reflective call
        // upward unchanged, without a throws clause.
        try {
            IV = (IndexFlag + 37) % 128;
            int i = (IndexFlag + 37) % 2;
            if (baseJsonEntity != null) {
                long elapsedCpuTime = Process.getElapsedCpuTime();
                Object[] objArr = new Object[1];
                decodeChars((byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 32), new char[]{}, 44 - View.resolveSizeAndState(0, 0, 0), objArr);
                Intent intent = new Intent(((String) objArr[0]).intern());
                populateIntent(baseJsonEntity, intent);
                IntentContext.dispatch(this.intentContext, intent);
                return;
            }
            ContactInfo contactInfo;
            // Only the first list element is considered, and only when its format is PDF; a null
            // or empty list or any other format passes null to the reflected method.
            if (list != null && list.size() > 0 && list.get(0).format == DocumentFormat.PDF) {
                contactInfo = list.get(0);
                IndexFlag = (IV + 113) % 128;
            } else {
                contactInfo = null;
            }
            // Both locals hold the same context. One is passed as the Context argument, so
            // IntentContext must be a Context at runtime or invoke rejects it.
            IntentContext intentContext = this.intentContext;
            IntentContext caller = this.intentContext;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] objArr = new Object[1];
            decodeChars((byte) (93 - MotionEvent.axisFromString("")), new char[]{}, 47 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), objArr);
            String str = ((String) objArr[0]).intern();
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] objArr2 = new Object[1];
            decodeChars((byte) (33 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)), new char[]{}, 44 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), objArr2);
            String str2 = ((String) objArr2[0]).intern();
            Intent intent;
            try {
                // The intent is built by a class that is resolved at runtime.
                Object[] args = new Object[4];
                // Argument order must match the parameter list in getMethod below: Context,
                // ContactInfo, then the two decoded strings.
                args[3] = str2;
                args[2] = str;
                args[1] = contactInfo;
                args[0] = caller;
                // invoke with a null receiver only works because the looked-up method is static;
                // its return value is cast straight to Intent.
                intent = (Intent) ((Class) ClassResolver.resolve(View.resolveSize(0, 0) + 4, 720 - TextUtils.indexOf("", '0'), (char) (15786 - (ViewConfiguration.getDoubleTapTimeout() >> 16))))
                        .getMethod("IconCompatParcelizer", Context.class, ContactInfo.class, String.class, String.class).invoke(null, args);
            } catch (Throwable data) {
                // Reflection wraps an exception thrown inside the invoked method in one carrying
                // it as cause. Unwrapping rethrows the original, and a throwable without a cause
                // is rethrown itself.
                Throwable cause = data.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw data;
            }
            IntentContext.dispatch(intentContext, intent);
        } catch (Throwable undeclared) {
            // rethrow never returns; writing it after throw only satisfies the compiler's check
            // that this path ends.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onRecordsLoaded(List<ComposedRecord> list, BaseJsonEntity baseJsonEntity) {
        IndexFlag = (IV + 73) % 128;
        // The non-null entity returns early here, so the record store is not replaced.
        if (baseJsonEntity != null) {
            Object[] objArr = new Object[1];
            decodeChars((byte) (83 - (Process.myPid() >> 22)), new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 40, objArr);
            Intent intent2 = new Intent(((String) objArr[0]).intern());
            populateIntent(baseJsonEntity, intent2);
            IntentContext.dispatch(intentContext, intent2);
            IndexFlag = (IV + 91) % 128;
            if ((IV + 91) % 128 % 2 == 0) {
                int i2 = 44 / 0;
            }
            return;
        }
        // The whole record collection is swapped for the new list before the notice is dispatched.
        intentContext.getRecordStore().records.replaceAll(list);
        Object[] objArr = new Object[1];
        decode(TextUtils.lastIndexOf("", '0', 0, 0) - 179871536, ImageFormat.getBitsPerPixel(0) - 669942041, (short) View.resolveSizeAndState(0, 0, 0), -119 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (byte) (60 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), objArr);
        Intent intent = new Intent(((String) objArr[0]).intern());
        IntentContext.dispatch(intentContext, intent);
        IndexFlag = (IV + 97) % 128;
        if ((IV + 97) % 128 % 2 == 0) {
            int i = 17 / 0;
        }
    }

    @Override
    public final void onContactLoaded(ContactInfo contactInfo, BaseJsonEntity baseJsonEntity) {
        try {
            // Same flow as onContactsLoaded, except the given contact is passed as is, with no
            // format check.
            if (baseJsonEntity != null) {
                Object[] objArr = new Object[1];
                decodeChars((byte) (46 - TextUtils.indexOf("", '0', 0, 0)), new char[]{}, 47 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), objArr);
                Intent intent = new Intent(((String) objArr[0]).intern());
                populateIntent(baseJsonEntity, intent);
                IntentContext.dispatch(this.intentContext, intent);
                IndexFlag = (IV + 91) % 128;
                int i = (IV + 91) % 2;
                return;
            }
            IntentContext intentContext = this.intentContext;
            IntentContext caller = this.intentContext;
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] objArr = new Object[1];
            // The two decoded strings become the third and fourth arguments of the reflected
            // method, in this order.
            decode(TextUtils.lastIndexOf("", '0', 0, 0) - 179871536, -669942173 - Color.red(0), (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (ViewConfiguration.getWindowTouchSlop() >> 8) - 119, (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 38), objArr);
            String str = ((String) objArr[0]).intern();
            Object[] objArr2 = new Object[1];
            decodeChars((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 33), new char[]{}, (Process.myTid() >> 22) + 44, objArr2);
            String str2 = ((String) objArr2[0]).intern();
            Intent intent;
            try {
                // The intent is built by a class that is resolved at runtime.
                Object[] args = new Object[4];
                args[3] = str2;
                args[2] = str;
                args[1] = contactInfo;
                args[0] = caller;
                intent = (Intent) ((Class) ClassResolver.resolve(4 - View.MeasureSpec.getSize(0), 721 - ExpandableListView.getPackedPositionGroup(0L), (char) (Color.red(0) + 15786)))
                        .getMethod("IconCompatParcelizer", Context.class, ContactInfo.class, String.class, String.class).invoke(null, args);
            } catch (Throwable data) {
                Throwable cause = data.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw data;
            }
            IntentContext.dispatch(intentContext, intent);
            IV = (IndexFlag + 61) % 128;
            int i = (IndexFlag + 61) % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onUpdated(BaseJsonEntity baseJsonEntity) {
        // The entity is never inspected here, so a null and a non-null entity dispatch the same
        // intent.
        Object[] objArr = new Object[1];
        decode(View.MeasureSpec.getSize(0) - 179871537, (ViewConfiguration.getFadingEdgeLength() >> 16) - 669941877, (short) (ViewConfiguration.getScrollDefaultDelay() >> 16), (ViewConfiguration.getDoubleTapTimeout() >> 16) - 119, (byte) (TextUtils.getTrimmedLength("") + 6), objArr);
        Intent intent = new Intent(((String) objArr[0]).intern());
        IntentContext.dispatch(intentContext, intent);
        IndexFlag = (IV + 107) % 128;
        int i = (IV + 107) % 2;
    }

    // Decodes a string from the byte or short table, walking it backwards.
    private static void decode(int i, int i2, short s, int i3, byte b, Object[] objArr) {
        String result;
        // Working state lives in static fields of ByteDecodeState, so the lock keeps concurrent
        // decodes from overwriting each other's index and previous character.
        synchronized (ByteDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            // A sum of -1 is a sentinel meaning the length is stored in the table; for example, i3
            // = -119 gives -119 + 118 = -1, so the length is read at ExecFlag + i2.
            int length = i3 + OffsetFlag;
            boolean fromTable = length == -1;
            if (fromTable) {
                if (byteData != null) {
                    // The byte cast wraps the sum into the range -128 to 127, so a large table
                    // value can come out as a non-positive length.
                    length = (byte) (byteData[ExecFlag + i2] + OffsetFlag);
                } else {
                    length = (short) (shortData[ExecFlag + i2] + OffsetFlag);
                }
            }
            // A length of zero or less yields an empty string without any table access.
            if (length > 0) {
                // Entries are read backwards, length - 1 of them, ending at ExecFlag + i2, or one
                // past it when the first slot held the length. For example, length 4 with no
                // stored length reads offsets +2, +1, then +0.
                ByteDecodeState.index = i2 + length - 2 + ExecFlag + (fromTable ? 1 : 0);
                ByteDecodeState.current = (char) (i + HeaderFlag);
                builder.append(ByteDecodeState.current);
                ByteDecodeState.previous = ByteDecodeState.current;
                ByteDecodeState.count = 1;
                while (ByteDecodeState.count < length) {
                    if (byteData != null) {
                        byte value = byteData[ByteDecodeState.index--];
                        // Each character is the previous one plus a masked delta, so a wrong table
                        // entry corrupts every character after it.
                        ByteDecodeState.current = (char) (ByteDecodeState.previous + ((byte) (value + s) ^ b));
                    } else {
                        short value = shortData[ByteDecodeState.index--];
                        ByteDecodeState.current = (char) (ByteDecodeState.previous + ((short) (value + s) ^ b));
                    }
                    builder.append(ByteDecodeState.current);
                    ByteDecodeState.previous = ByteDecodeState.current;
                    ByteDecodeState.count++;
                }
            }
            result = builder.toString();
        }
        // The result is returned through the first array slot; callers pass a one-element array
        // and read slot 0.
        objArr[0] = result;
    }

    // Decodes a string by character pairs through a square character table.
    private static void decodeChars(byte b, char[] cArr, int i, Object[] objArr) {
        String result;
        // Like decode, this keeps its cursor and pair fields in static state, so calls are
        // serialized on CharDecodeState.lock.
        synchronized (CharDecodeState.lock) {
            char[] table = charTable;
            char c = xorKey;
            char[] out = new char[i];
            int pairLength;
            // An odd length leaves one trailing character outside the pairs, which is just shifted
            // by b; for example, i = 5 gives pairs 0-1 and 2-3, and out[4] = cArr[4] - b.
            if (i % 2 != 0) {
                pairLength = i - 1;
                out[pairLength] = (char) (cArr[pairLength] - b);
            } else {
                pairLength = i;
            }
            // Lengths 0 and 1 have no complete pair, so only the final XOR pass applies.
            if (pairLength > 1) {
                CharDecodeState.position = 0;
                while (CharDecodeState.position < pairLength) {
                    CharDecodeState.first = cArr[CharDecodeState.position];
                    CharDecodeState.second = cArr[CharDecodeState.position + 1];
                    // Identical characters are not looked up in the grid; both are shifted by b
                    // like the odd trailing character.
                    if (CharDecodeState.first == CharDecodeState.second) {
                        out[CharDecodeState.position] = (char) (CharDecodeState.first - b);
                        out[CharDecodeState.position + 1] = (char) (CharDecodeState.second - b);
                    } else {
                        // A character's grid position is its quotient and remainder by the side
                        // length; with the side of 5 set above, character 12 sits at row 2, column
                        // 2.
                        CharDecodeState.firstRow = CharDecodeState.first / c;
                        CharDecodeState.firstColumn = CharDecodeState.first % c;
                        CharDecodeState.secondRow = CharDecodeState.second / c;
                        CharDecodeState.secondColumn = CharDecodeState.second % c;
                        // Characters sharing a column each move one row up, and row 0 wraps to the
                        // last row because (0 + c - 1) % c is c - 1.
                        if (CharDecodeState.firstColumn == CharDecodeState.secondColumn) {
                            CharDecodeState.firstRow = (CharDecodeState.firstRow + c - 1) % c;
                            CharDecodeState.secondRow = (CharDecodeState.secondRow + c - 1) % c;
                            int i2 = CharDecodeState.firstRow * c + CharDecodeState.firstColumn;
                            int i3 = CharDecodeState.secondRow * c + CharDecodeState.secondColumn;
                            out[CharDecodeState.position] = table[i2];
                            out[CharDecodeState.position + 1] = table[i3];
                        } else if (CharDecodeState.firstRow == CharDecodeState.secondRow) {
                            CharDecodeState.firstColumn = (CharDecodeState.firstColumn + c - 1) % c;
                            CharDecodeState.secondColumn = (CharDecodeState.secondColumn + c - 1) % c;
                            int i2 = CharDecodeState.firstRow * c + CharDecodeState.firstColumn;
                            int i3 = CharDecodeState.secondRow * c + CharDecodeState.secondColumn;
                            out[CharDecodeState.position] = table[i2];
                            out[CharDecodeState.position + 1] = table[i3];
                        } else {
                            int i2 = CharDecodeState.firstRow * c + CharDecodeState.secondColumn;
                            int i3 = CharDecodeState.secondRow * c + CharDecodeState.firstColumn;
                            out[CharDecodeState.position] = table[i2];
                            out[CharDecodeState.position + 1] = table[i3];
                        }
                    }
                    CharDecodeState.position += 2;
                }
            }
            // The XOR pass covers every output character, including the odd trailing one and
            // identical pairs.
            for (int i2 = 0; i2 < i; i2++) {
                out[i2] = (char) (out[i2] ^ 13722);
            }
            result = new String(out);
        }
        objArr[0] = result;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown unwrapped,
     * and callers infer T as an unchecked type and need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * A nested two-value kind; its constants carry no fields or behaviour of their own.
     */
    public enum Kind {
        PHYSICAL,
        VIRTUAL
    }

    /**
     * Returns IntentRouter's hashCode; since this class does not override hashCode, this gives the
     * same value as calling hashCode directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
