/*
 * Reads an entry list, an id, two strings and a flag from the bundle, using keys built by decode,
 * and pushes a value from readStateValue into the sync state. It can then make up to two remote
 * calls, each resolving a dispatcher through a no-argument "read" and calling its four-argument
 * "read". If the list is non-null and non-empty, the list goes out with the id. Then, if the flag
 * is set and either string is non-null, the id goes out with both strings. One run can make both
 * calls, list first, each handing its Payload to the callbacks after begin.
 */
package app.model;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

public final class ProfileSyncer extends IntentLauncherTask {
    private static boolean useCharIndices = true;
    private static int counterSeed = 1;
    private static int counterState;
    /**
     * decode uses this as a lookup table; each output char is one entry minus charOffset.
     */
    private static char[] alphabet = {};
    /**
     * As initialised this is true, so decode takes the byte branch and never touches the null char
     * and int arrays passed to it.
     */
    private static boolean useByteIndices = true;
    /**
     * decode subtracts this from each table entry; for example, an entry of 225 gives char 100.
     */
    private static int charOffset = 125;

    public ProfileSyncer(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override // app.model.IntentLauncherTask
    public final void executeDirect(Bundle bundle) {
        try {
            int step = counterSeed + 5;
            counterState = step % 128;
            int parity = step % 2;
            // lastIndexOf returns -1 on an empty sequence, so this offset is 127; the next offsets
            // likewise come to 127 while the platform terms are zero or positive.
            int listKeyOffset = TextUtils.lastIndexOf("", '0', 0) + 128;
            byte[] listKeyIndices = {};
            Object[] listKey = new Object[1];
            decode(listKeyOffset, null, listKeyIndices, null, listKey);
            // getParcelableArrayList returns null for a missing key, which the check below allows
            // for.
            ArrayList parcelableArrayList = bundle.getParcelableArrayList(((String) listKey[0]).intern());
            int idKeyOffset = 127 - Color.argb(0, 0, 0, 0);
            byte[] idKeyIndices = {};
            Object[] idKey = new Object[1];
            decode(idKeyOffset, null, idKeyIndices, null, idKey);
            // getInt returns 0 for a missing key, so both requests would then carry id 0.
            int id = bundle.getInt(((String) idKey[0]).intern());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int firstKeyOffset = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            byte[] firstKeyIndices = {};
            Object[] firstKey = new Object[1];
            decode(firstKeyOffset, null, firstKeyIndices, null, firstKey);
            String string = bundle.getString(((String) firstKey[0]).intern());
            long elapsedCpuTime = Process.getElapsedCpuTime();
            int secondKeyOffset = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            byte[] secondKeyIndices = {};
            Object[] secondKey = new Object[1];
            decode(secondKeyOffset, null, secondKeyIndices, null, secondKey);
            String string2 = bundle.getString(((String) secondKey[0]).intern());
            int flagKeyOffset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
            byte[] flagKeyIndices = {};
            Object[] flagKey = new Object[1];
            decode(flagKeyOffset, null, flagKeyIndices, null, flagKey);
            // The default of true means a bundle without this key still sends codes.
            boolean sendCodes = bundle.getBoolean(((String) flagKey[0]).intern(), true);
            // The state update comes before either remote call, so it holds even if a call throws.
            int stateValue = readStateValue(bundle);
            context.getSyncState().update(stateValue);
            if ((parcelableArrayList != null ? 1 : 0) != 0 && parcelableArrayList.size() > 0) {
                Integer.valueOf(id);
                SyncRepository repository = context.getSyncRepository();
                EntryListRecord request = new EntryListRecord();
                request.items = parcelableArrayList;
                request.id = id;
                EmptyRecord5 response = new EmptyRecord5();
                ServiceClient client = repository.transport.getServiceClient();
                Object dispatcher;
                try {
                    // indexOf returns -1 on an empty sequence, so the second argument is 693 and
                    // the third is char 0, the same as the other tasks pass.
                    dispatcher = ((Class) ClassResolver.resolve(3
                            - (byte) KeyEvent.getModifierMetaStateMask(),
                            692 - TextUtils.indexOf("", '0', 0),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1))).getMethod("read", null)
                            .invoke(client, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Payload result;
                try {
                    // The slots must match the signature String, Payload, Payload, int: the
                    // request at 1, the empty response at 2, and 12000 at 3.
                    Object[] args = new Object[4];
                    args[3] = 12000;
                    args[2] = response;
                    args[1] = request;
                    args[0] = "";
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // uptimeMillis and elapsedRealtimeNanos are positive on a running device and
                    // complexToFraction(0, 0, 0) is 0.0, so resolve gets 4, 713 and char 21962.
                    result = (Payload) ((Class) ClassResolver.resolve(5
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 712,
                            (char) ((complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1) + 21962)))
                            .getMethod("read", String.class, Payload.class, Payload.class, int.class).invoke(dispatcher, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                repository.callbacks.begin();
                repository.callbacks.onEntryListResult(result);
                int nextStep = counterSeed + 73;
                counterState = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            // A true sendCodes maps to 70 and false to 78, so this branch runs exactly when
            // sendCodes is true.
            if ((sendCodes ? 70 : 78) != 78) {
                int nextStep = counterSeed + 83;
                counterState = nextStep % 128;
                int nextParity = nextStep % 2;
                // One non-null string is enough; the other is sent as null.
                if (string != null || string2 != null) {
                    Integer.valueOf(id);
                    SyncRepository repository = context.getSyncRepository();
                    CodeRecord request = new CodeRecord();
                    request.id = id;
                    request.firstValue = string;
                    request.secondValue = string2;
                    BlankRecord3 response = new BlankRecord3();
                    ServiceClient client = repository.transport.getServiceClient();
                    Object dispatcher;
                    try {
                        dispatcher = ((Class) ClassResolver.resolve(3 - Process.getGidForName(""),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 693,
                                (char) View.resolveSize(0, 0))).getMethod("read", null).invoke(client, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Payload result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = 12000;
                        args[2] = response;
                        args[1] = request;
                        args[0] = "";
                        // indexOf("", "") is 0, lastIndexOf gives -1 and argb(0, 0, 0, 0) is 0, so
                        // resolve again gets 4, 713 and char 21962.
                        result = (Payload) ((Class) ClassResolver.resolve(TextUtils.indexOf("", "") + 4,
                                712 - TextUtils.lastIndexOf("", '0'),
                                (char) (Color.argb(0, 0, 0, 0) + 21962)))
                                .getMethod("read", String.class, Payload.class, Payload.class, int.class)
                                .invoke(dispatcher, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    repository.callbacks.begin();
                    repository.callbacks.onCodeResult(result);
                }
            }
        } catch (Throwable undeclared) {
            // Checked throwables from reflection escape with their own type through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string by reading the alphabet table through the given indices in reverse order.
    private static void decode(int offset, char[] charIndices, byte[] byteIndices, int[] intIndices, Object[] out) {
        // DecodeState's length and position are shared statics, so the lock must cover every read
        // and write of them.
        Object lock = DecodeState.lock;
        String decoded;
        synchronized (lock) {
            char[] table = alphabet;
            int shift = charOffset;
            if (useByteIndices) {
                // The index read at position p is length - 1 - p, so a three-element array is read
                // at 2, 1, 0 and the output comes out reversed.
                char[] chars = new char[DecodeState.length = byteIndices.length];
                DecodeState.position = 0;
                while (DecodeState.position < DecodeState.length) {
                    // In this branch the offset is added to the index, while the char and int
                    // branches subtract it; byte -20 with offset 127 reads table[107].
                    chars[DecodeState.position] = (char) (table[byteIndices[DecodeState.length
                            - 1 - DecodeState.position] + offset] - shift);
                    DecodeState.position++;
                }
                decoded = new String(chars);
            } else if (useCharIndices) {
                char[] chars = new char[DecodeState.length = charIndices.length];
                DecodeState.position = 0;
                while (DecodeState.position < DecodeState.length) {
                    chars[DecodeState.position] = (char) (table[charIndices[DecodeState.length
                            - 1 - DecodeState.position] - offset] - shift);
                    DecodeState.position++;
                }
                decoded = new String(chars);
            } else {
                char[] chars = new char[DecodeState.length = intIndices.length];
                DecodeState.position = 0;
                while (DecodeState.position < DecodeState.length) {
                    chars[DecodeState.position] = (char) (table[intIndices[DecodeState.length
                            - 1 - DecodeState.position] - offset] - shift);
                    DecodeState.position++;
                }
                decoded = new String(chars);
            }
        }
        // The string goes back through out[0], which callers cast to String before use.
        out[0] = decoded;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
