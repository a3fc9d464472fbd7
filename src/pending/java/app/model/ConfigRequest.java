/*
 * Reads an application form and a boolean flag from the bundle under keys that decode rebuilds at
 * run time, then sends them to a remote path through service calls resolved by reflection. execute
 * clears cachedData on the form's applicants and wraps the bank type, form and flag in a
 * DetailsItem. It then takes a service object from the callback request's client provider and
 * calls that service's four-argument read. After that it hands the GroupList data and the returned
 * entity to the listener. isValid rebuilds the same flag key and returns only that boolean, and
 * the static counters and IndexDecoderState are shared by every instance and thread.
 */
package app.model;

import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.Iterator;

public final class ConfigRequest extends ServiceCallTask {
    private static boolean charIndexMode = true;
    /**
     * Only read in this class, so it stays 1, and the loop's branch choice in execute depends on
     * it.
     */
    private static int counter = 1;
    private static int nextCounter;
    /**
     * Lookup table for decode. It has 17 entries, so each byte index plus offset must land between
     * 0 and 16.
     */
    private static char[] alphabet = {'\u00ce', '\u00e1', '\u00dd', '\u00db', '\u00ca', '\u00e8', '\u00dc',
            '\u00df', '\u00d2', '\u00cc', '\u00d7', '\u00d0', '\u00de', '\u00d8', '\u00d6', '\u00d9', '\u00d5'};
    /**
     * Never changed here, so decode always takes its byte path, and charIndexMode only matters
     * when this is false.
     */
    private static boolean byteIndexMode = true;
    private static int charShift = 137;

    public ConfigRequest(IntentContext context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            int step = counter + 39;
            nextCounter = step % 128;
            int parity = step % 2;
            BankType bankType = getBankType();
            Object[] formKey = new Object[1];
            // With an offset of 127, the byte range -127 to -111 maps onto alphabet indices 0 to
            // 16.
            int formOffset = (Process.myTid() >> 22) + 127;
            byte[] formIndices = {-117, -114, -119, -125, -123, -118, -119, -111, -112, -112, -123, -122, -125, -117,
                    -115, -114, -118, -118, -123, -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -123,
                    -124, -125, -126, -127};
            decode(formOffset, (char[]) null, formIndices, (int[]) null, formKey);
            // The decoded key is interned before the lookup. If nothing is stored under it, the
            // cast gives null and reading applicants throws, which leaves through the outer catch.
            ApplicationForm applicationForm = (ApplicationForm) bundle.get(((String) formKey[0]).intern());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Subtracts the sign of the scroll friction from 128. A positive friction gives 127,
            // the offset isValid uses with the same indices, so both methods read one flag key.
            int flagOffset = 128 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1);
            byte[] flagIndices = {-124, -127, -113, -114, -125, -121, -115, -118, -122, -116, -117, -119, -125, -121,
                    -119, -126, -127, -122, -121, -119, -122, -121, -127, -118, -119, -120, -124, -127, -121, -122,
                    -123, -124, -125, -126, -127};
            Object[] flagKey = new Object[1];
            decode(flagOffset, (char[]) null, flagIndices, (int[]) null, flagKey);
            // getBoolean yields false when the key is absent.
            boolean enabled = bundle.getBoolean(((String) flagKey[0]).intern());
            Iterator<Applicant> it = applicationForm.applicants.iterator();
            while (true) {
                // The request is built and sent only from this exit branch, once every applicant
                // has been visited, and the method then returns.
                if (!it.hasNext()) {
                    Boolean.valueOf(enabled);
                    CallbackRequest callbackRequest = context.getCallbackRequest();
                    DetailsItem detailsItem = new DetailsItem();
                    detailsItem.bankType = bankType;
                    detailsItem.applicationForm = applicationForm;
                    detailsItem.enabled = enabled;
                    GroupList groupList = new GroupList();
                    ServiceProvider provider = callbackRequest.client.provider();
                    Object service;
                    try {
                        // View.resolveSize(0, 0) returns 0, so the group is 4. The third argument
                        // is 1 minus the sign of the clock, which is 0 once elapsedRealtime is
                        // above zero. The resolved class's no-argument read, invoked on the
                        // provider, supplies the service.
                        int classGroup = 4 - View.resolveSize(0, 0);
                        int classIndex = KeyEvent.getDeadChar(0, 0) + 693;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        service = ((Class) ClassResolver.resolve(classGroup, classIndex,
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                                .getMethod("read", new Class[0]).invoke(provider, new Object[0]);
                    } catch (Throwable th) {
                        // Reflection wraps exceptions from the invoked method in
                        // InvocationTargetException, so throwing the cause surfaces the original
                        // exception, and a throwable with no cause is rethrown as is.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    BaseJsonEntity result;
                    try {
                        // Filled to match read(String, BaseJsonEntity, BaseJsonEntity, int): the
                        // path, detailsItem, groupList (whose data field later goes to the
                        // listener) and 20000.
                        Object[] args = new Object[4];
                        args[3] = 20000;
                        args[2] = groupList;
                        args[1] = detailsItem;
                        args[0] = "/bs/g";
                        // getBitsPerPixel(0) is -1 for an unknown format and complexToFraction(0,
                        // ...) is 0, so the class comes from group 4, index 713.
                        int classGroup = ImageFormat.getBitsPerPixel(0) + 5;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        result = (BaseJsonEntity) ((Class) ClassResolver.resolve(classGroup,
                                713 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1),
                                (char) ((Process.myPid() >> 22) + 21962)))
                                .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                                .invoke(service, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // onStarted always comes before onFinished, and neither runs if either
                    // reflective call throws.
                    callbackRequest.listener.onStarted();
                    callbackRequest.listener.onFinished(groupList.data, result);
                    return;
                }
                // With counter fixed at 1, next is 104, which is even, so the test compares 56
                // with 27. The first branch then clears the applicant's cachedData and continues
                // the loop.
                int next = counter + 103;
                nextCounter = next % 128;
                if ((next % 2 != 0 ? 27 : 56) != 27) {
                    it.next().cachedData = null;
                    continue;
                }
                it.next().cachedData = null;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves execute unchanged through rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public final boolean isValid(Bundle bundle) {
        int step = counter + 23;
        nextCounter = step % 128;
        int parity = step % 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0, so the offset is 127, and the result is the bundle's flag, false
        // when the key is missing; the counter arithmetic around it does not change the result.
        int flagOffset = 127 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
        Object[] flagKey = new Object[1];
        byte[] flagIndices = {-124, -127, -113, -114, -125, -121, -115, -118, -122, -116, -117, -119, -125, -121, -119,
                -126, -127, -122, -121, -119, -122, -121, -127, -118, -119, -120, -124, -127, -121, -122, -123, -124,
                -125, -126, -127};
        decode(flagOffset, (char[]) null, flagIndices, (int[]) null, flagKey);
        boolean enabled = bundle.getBoolean(((String) flagKey[0]).intern());
        int next = counter + 117;
        nextCounter = next % 128;
        int nextParity = next % 2;
        return enabled;
    }

    // Builds a string by reading alphabet at the given indices in reverse order, minus charShift.
    private static void decode(int offset, char[] charIndices, byte[] byteIndices, int[] intIndices, Object[] out) {
        String str;
        // The shared position and length fields are written only while holding this lock, so calls
        // that take it do not interleave.
        Object lock = IndexDecoderState.lock;
        synchronized (lock) {
            char[] chars = alphabet;
            int shift = charShift;
            if (byteIndexMode) {
                int length = byteIndices.length;
                IndexDecoderState.length = length;
                char[] decoded = new char[length];
                IndexDecoderState.position = 0;
                while (IndexDecoderState.position < IndexDecoderState.length) {
                    // Position i reads the byte at length - 1 - i and adds offset to get the
                    // alphabet index. For example, with offset 127, a last byte of -127 selects
                    // alphabet[0] as the first char.
                    decoded[IndexDecoderState.position] = (char) (chars[((int) byteIndices[(IndexDecoderState.length - 1) - IndexDecoderState.position]) + offset] - shift);
                    IndexDecoderState.position++;
                }
                str = new String(decoded);
            } else if (charIndexMode) {
                int length = charIndices.length;
                IndexDecoderState.length = length;
                char[] decoded = new char[length];
                IndexDecoderState.position = 0;
                while (IndexDecoderState.position < IndexDecoderState.length) {
                    // The char and int paths subtract offset from the index instead of adding it.
                    decoded[IndexDecoderState.position] = (char) (chars[charIndices[(IndexDecoderState.length - 1) - IndexDecoderState.position] - offset] - shift);
                    IndexDecoderState.position++;
                }
                str = new String(decoded);
            } else {
                int length = intIndices.length;
                IndexDecoderState.length = length;
                char[] decoded = new char[length];
                IndexDecoderState.position = 0;
                while (IndexDecoderState.position < IndexDecoderState.length) {
                    decoded[IndexDecoderState.position] = (char) (chars[intIndices[(IndexDecoderState.length - 1) - IndexDecoderState.position] - offset] - shift);
                    IndexDecoderState.position++;
                }
                str = new String(decoded);
            }
        }
        // The method returns nothing, so the caller reads the string from out[0].
        out[0] = str;
    }

    // Lets checked exceptions from reflective calls pass through undeclared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown. The declared
        // RuntimeException return lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
