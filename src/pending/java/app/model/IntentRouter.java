/*
 * Builds Android intents from a payload entity or a parsed route and hands them to
 * IntentContext.send for delivery. Payload data reaches the intent through reflection.
 * WebSettings.write returns an object cast to Class, a method on it is looked up by name and
 * invoked on the payload or account key, and the result is stored as an extra whose key string
 * comes from decode or decodeBits. With no payload, the router parses a query string into a Route,
 * wraps it with two byte arrays read from the account key, and sends that, or sends a plain status
 * intent when no route results. The two decoders keep their loop state in static fields of other
 * classes and serialize on those classes' locks.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Subclasses choose between navigateWithBundle, launch and launchRoute, and each path sends at
 * most one intent: the payload intent, the route intent, or the fallback from startAction.
 */
public abstract class IntentRouter {
    /**
     * Shared source of the drop-down state, account data, account key and code mapper used by the
     * instance methods; it is set once in the constructor.
     */
    public final IntentContext intentContext;

    public IntentRouter(IntentContext intentContext){
        this.intentContext = intentContext;
    }

    protected final void touchLastUsed() {
        // Stamps wall-clock milliseconds on the drop-down state; when the context has no drop-down
        // state, the call does nothing.
        DropDownState dropDownState = intentContext.getDropDownState();
        if(dropDownState != null)
            dropDownState.lastActivity = System.currentTimeMillis();
    }

    /**
     * Used by startIntent for every payload intent; it is not final, so a subclass can replace the
     * extras, and the default delegates to the static filler with this router's context.
     */
    public void populateIntent(BaseJsonEntity payload, Intent intent) {
        fillExtras(payload, intent, intentContext);

    }

    /**
     * Writes id, status, count and label in that order, then either a mapped code (when the
     * intent's action matches a decoded string, which ends the method) or, only for a code of 503,
     * a list. A failure partway leaves the earlier extras on the intent and leaves the method
     * unchecked through sneakyThrow.
     */
    protected static void fillExtras(BaseJsonEntity payload, Intent intent, IntentContext context) {
        try {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] idResult = new Object[1];
            // The seed is a base constant shifted by the sign of the maximum volume, using the
            // three-way comparison idiom that yields 1, 0 or -1; intern returns the canonical
            // String instance for the decoded key.
            decode((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 43390, new char[]{}, idResult);
            String idKey = ((String) idResult[0]).intern();
            String id;
            try {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float complexValue = TypedValue.complexToFloat(0);
                // The three ints passed to WebSettings.write are built from platform values, and
                // the returned Class supplies a no-argument method found by name and called on
                // payload.
                id = (String) ((Class) WebSettings.write(
                        (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 3,
                        TextUtils.getTrimmedLength("") + 697,
                        (char) (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1)))
                        .getMethod("RemoteActionCompatParcelizer", null).invoke(payload, null);
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown inside the target method in
                // InvocationTargetException; rethrowing the cause lets callers see the original
                // exception, and a throwable without a cause is rethrown as is. Every reflective
                // call below uses the same unwrapping.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            intent.putExtra(idKey, id);

            Object[] statusResult = new Object[1];
            decode((Process.myTid() >> 22) + 53267, new char[]{}, statusResult);
            String statusKey = ((String) statusResult[0]).intern();
            int status;
            try {
                float pointLength = PointF.length(0.0f, 0.0f);
                // The Integer result is unboxed into int, so a null return from the reflected
                // method throws NullPointerException here.
                status = (Integer) ((Class) WebSettings.write(TextUtils.getTrimmedLength("") + 4,
                        (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 697,
                        (char) TextUtils.getOffsetAfter("", 0)))
                        .getMethod("write", null).invoke(payload, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            intent.putExtra(statusKey, status);

            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] countResult = new Object[1];
            decode(46238 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), new char[]{}, countResult);
            String countKey = ((String) countResult[0]).intern();
            int count;
            try {
                count = (Integer) ((Class) WebSettings.write(4 - KeyEvent.getDeadChar(0, 0),
                        TextUtils.getOffsetBefore("", 0) + 697,
                        (char) Gravity.getAbsoluteGravity(0, 0)))
                        .getMethod("read", null).invoke(payload, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            intent.putExtra(countKey, count);

            Object[] labelResult = new Object[1];
            // The shift adds nothing to the seed for any priority from -20 up to 43, because
            // priority + 20 then stays below 64 and the shift by 6 gives 0.
            decode(((Process.getThreadPriority(0) + 20) >> 6) + 61627, new char[]{}, labelResult);
            String labelKey = ((String) labelResult[0]).intern();
            Object value;
            try {
                value = ((Class) WebSettings.write((ViewConfiguration.getWindowTouchSlop() >> 8) + 4,
                        696 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) View.resolveSize(0, 0)))
                        .getMethod("", null).invoke(payload, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String label;
            try {
                // The label is value's toString result, called reflectively; a null value makes
                // invoke throw NullPointerException because toString is an instance method.
                label = (String) PayloadValue.class.getMethod("toString", null).invoke(value, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            intent.putExtra(labelKey, label);

            Object[] actionResult = new Object[1];
            decodeBits(true, new int[]{}, new byte[]{}, actionResult);
            // Comparing with equals on the decoded string copes with an intent that has no action:
            // getAction returns null and the test is simply false.
            if (((String) actionResult[0]).intern().equals(intent.getAction())) {
                // In this branch the code is translated by the context's mapper before it is
                // stored, and the early return skips the 503 list branch below.
                ResultCodeMapper mapper = context.getCodeMapper();
                Object[] mappedResult = new Object[1];
                decodeBits(true, new int[]{}, new byte[]{}, mappedResult);
                String mappedKey = ((String) mappedResult[0]).intern();
                int code;
                try {
                    code = (Integer) ((Class) WebSettings.write(4 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            696 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) Color.argb(0, 0, 0, 0)))
                            .getMethod("write", null).invoke(payload, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                intent.putExtra(mappedKey, mapper.map(code));
                return;
            }

            int code;
            try {
                float volume = AudioTrack.getMaxVolume();
                // This second read feeds only the 503 test; the mapped branch above has already
                // returned when it applies.
                code = (Integer) ((Class) WebSettings.write(5 - (volume > 0.0f ? 1 : volume == 0.0f ? 0 : -1),
                        Color.blue(0) + 697,
                        (char) (Process.myTid() >> 22)))
                        .getMethod("write", null).invoke(payload, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Any code other than 503 leaves the intent with only the four extras written above.
            if (code == 503) {
                Object[] listResult = new Object[1];
                decode(30781 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{}, listResult);
                String listKey = ((String) listResult[0]).intern();
                Collection collection;
                try {
                    collection = (Collection) ((Class) WebSettings.write(4 - (ViewConfiguration.getEdgeSlop() >> 16),
                            ImageFormat.getBitsPerPixel(0) + 698,
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                            .getMethod("IconCompatParcelizer", null).invoke(payload, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The collection is copied into a new ArrayList because
                // putParcelableArrayListExtra takes an ArrayList parameter, not any Collection.
                intent.putParcelableArrayListExtra(listKey, new ArrayList<>(collection));
            }
        } catch (Throwable t) {
            // Checked and unchecked throwables alike leave the method unchecked; the throw keyword
            // only satisfies the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(t);
        }
    }

    protected final void addAccountExtras(Intent intent) {
        // Uses whatever account data the context holds at call time.
        putAccountExtras(intent, intentContext.getAccountData());
    }

    /**
     * Adds at most two boolean extras: a mode flag when the reflected account value differs from
     * the account string resource, and a true flag when a reflected integer is below the
     * local-mode integer resource. Each resource read stores the AccountKey.wrap result back into
     * accountData.context, so the caller's data object keeps the wrapped context afterwards.
     */
    protected static void putAccountExtras(Intent intent, AccountData accountData) {
        try {
            AccountKey accountKey = accountData.accountKey;
            String name = accountData.getName(false);
            Object account;
            try {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The reflected write method here takes the account name as its single String
                // argument and is invoked on the account key.
                account = ((Class) WebSettings.write((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 3,
                        693 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)))
                        .getMethod("write", String.class).invoke(accountKey, new Object[]{name});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String username = (accountData.context = AccountKey.wrap(accountData.context)).getString(R.string.account);
            AccountKey signedInKey = accountData.accountKey;
            String signedInName = accountData.getName(false);
            int signedIn;
            try {
                long cpuTime = Process.getElapsedCpuTime();
                signedIn = (Integer) ((Class) WebSettings.write(5 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 693,
                        (char) TextUtils.getOffsetBefore("", 0)))
                        .getMethod("setContentHeight", String.class).invoke(signedInKey, new Object[]{signedInName});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int lpc = (accountData.context = AccountKey.wrap(accountData.context)).getResources().getInteger(R.integer.local_mode_account);
            // Comparison is by equals, so the mode extra is added whenever the contents differ;
            // its value is true for any mode other than PRIVATE.
            if (!account.equals(username)) {
                Object[] modeResult = new Object[1];
                decode(58889 - (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{}, modeResult);
                String modeKey = ((String) modeResult[0]).intern();
                intent.putExtra(modeKey, AccountType.PRIVATE != accountData.getMode(accountData.getName(false)));
            }
            // Example: a reflected value of 0 against a resource integer of 1 adds the flag, while
            // equal values do not.
            if (signedIn < lpc) {
                Object[] flagResult = new Object[1];
                decode(5051 - (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{}, flagResult);
                intent.putExtra(((String) flagResult[0]).intern(), true);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected final void populateNavigate(Route selectedRoute, BaseJsonEntity payload, String entityName, String className) {
        // Starts from an empty bundle, so a route sent this way carries only the route extra.
        navigateWithBundle(selectedRoute, new Bundle(), payload, entityName, className);
    }

    protected final void navigateWithBundle(Route selectedRoute, Bundle bundle, BaseJsonEntity payload, String entityName, String className) {
        // A payload takes priority: the bundle and route are ignored and entityName becomes the
        // action of the payload intent.
        if (payload != null){
            startIntent(entityName, payload);
        }else{
            startRoute(className, selectedRoute, bundle);
        }
    }

    protected final void launch(String action, BaseJsonEntity payload, String dest, String entityName) {
        // Arguments shift position: action becomes the query string, dest is passed as entityName
        // (the action for payload intents and for the fallback), entityName becomes className, and
        // no hotel id is set.
        launchRoute(action, null, payload, dest, entityName);
    }

    protected final void launchRoute(String queryString, String hotelId, BaseJsonEntity payload, String entityName,
                                     String className) {
        if (payload != null) {
            startIntent(entityName, payload);
        } else {
            // When findRoute returns null it has already sent the fallback intent, so nothing more
            // is sent here.
            Route selectedRoute = findRoute(queryString, entityName);
            if (selectedRoute != null) {
                Bundle bundle = new Bundle();
                // The hotel id is put into the bundle only when one is supplied.
                if (hotelId != null) {
                    Object[] idResult = new Object[1];
                    decodeBits(true, new int[]{}, new byte[]{}, idResult);
                    bundle.putString(((String) idResult[0]).intern(), hotelId);
                }
                startRoute(className, selectedRoute, bundle);
            }
        }
    }

    /**
     * Returns the parsed route. Otherwise it returns null after sending startAction(dest), both
     * when parsing yields null and when it throws DataSource, which is reported to ErrorReporter
     * first.
     */
    private Route findRoute(String queryString, String dest) {
        try {
            Route result = ActionSession.parse(queryString);
            if (result == null) {
                startAction(dest);
            } else {
                return result;
            }
        } catch (DataSource ex) {
            ErrorReporter.getInstance().report(ex);
            startAction(dest);
        }
        return null;
    }

    protected final void startIntent(String className, BaseJsonEntity payload) {
        // Intent(String) sets className as the action, not as a component name.
        Intent intent = new Intent(className);
        populateIntent(payload, intent);
        IntentContext.send(intentContext, intent);
    }

    private void startRoute(String className, Route selectedRoute, Bundle bundle) {
        Intent intent = new Intent(className);
        Object[] routeResult = new Object[1];
        decode(49477 - (int) PointF.length(0.0f, 0.0f), new char[]{}, routeResult);
        intent.putExtra(((String) routeResult[0]).intern(), createResult(selectedRoute));
        // Bundle entries are added after the route extra, so a bundle entry with the same key
        // would replace it.
        intent.putExtras(bundle);
        IntentContext.send(intentContext, intent);
    }

    /**
     * Returns null for a null route. Otherwise it reads an object from the context's account key,
     * takes two byte arrays from it by reflection, and wraps them with the route in the order
     * first, then second.
     */
    protected final ParcelableWrapper<Route> createResult(Route route) {
        try {
            ParcelableWrapper<Route> result = null;
            if (route != null) {
                AccountKey accountKey = intentContext.getAccountKey();
                Object keys;
                try {
                    keys = ((Class) WebSettings.write(4 - TextUtils.indexOf("", "", 0, 0),
                            -16776523 - Color.rgb(0, 0, 0),
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                            .getMethod("read", null).invoke(accountKey, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] first;
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    float complexValue = TypedValue.complexToFloat(0);
                    first = (byte[]) ((Class) WebSettings.write(MotionEvent.axisFromString("") + 5,
                            713 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                            (char) ((complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1) + 21962)))
                            .getMethod("", null).invoke(keys, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] second;
                try {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    second = (byte[]) ((Class) WebSettings.write(3 - TextUtils.indexOf("", '0', 0),
                            713 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 21963)))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(keys, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result = new ParcelableWrapper<>(route, first, second);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void startAction(String action) {
        Intent intent = new Intent(action);
        Object[] statusResult = new Object[1];
        decode(53267 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, statusResult);
        // The fallback intent carries only this status extra, with the fixed value 741.
        intent.putExtra(((String) statusResult[0]).intern(), 741);
        IntentContext.send(intentContext, intent);
    }

    protected static Bundle bundleOf(String destinationId) {
        // Returns a fresh bundle with a single string entry: the destination id under a decoded
        // key.
        Bundle bundle = new Bundle();
        Object[] idResult = new Object[1];
        decodeBits(true, new int[]{}, new byte[]{}, idResult);
        bundle.putString(((String) idResult[0]).intern(), destinationId);
        return bundle;
    }

    /**
     * XOR mask for decode; each result is cast to char, so only the low 16 bits of this value
     * affect the output.
     */
    private static long key = 5566607906289258088L;

    /**
     * Source characters for decodeBits, which copies one slice of it, chosen by offset and length.
     */
    private static char[] table = {};

    // XOR string decoder seeded per call
    private static void decode(int j, char[] chars, Object[] objects) {
        // The seed and the loop index live in static fields of ValueCallback, so the lock keeps
        // concurrent calls from overwriting each other's state.
        synchronized (ValueCallback.lock) {
            ValueCallback.seed = j;
            char[] decoded = new char[chars.length];
            ValueCallback.index = 0;
            while (ValueCallback.index < chars.length) {
                // Each char is XORed with (index * seed) ^ key and truncated to 16 bits, so output
                // length equals input length. XOR is its own inverse, so running the same seed
                // over the output restores the input. At index 0 the product is 0, and the first
                // char is masked by key alone.
                decoded[ValueCallback.index] = ((char) (chars[ValueCallback.index]
                        ^ ((ValueCallback.index * ValueCallback.seed) ^ key)));
                ValueCallback.index++;
            }
            objects[0] = new String(decoded);
        }
    }

    // Decodes a slice of the character table: bit unpacking, rotation, optional reversal and offset
    private static void decodeBits(boolean zip, int[] key, byte[] bitPack, Object[] result) {
        // The scratch index is a static field of TracingConfig guarded by its lock. The key array
        // holds offset, length, mod and rotation in that order, and this parameter hides the key
        // field.
        synchronized (TracingConfig.lock) {
            int offset = key[0];
            int length = key[1];
            int mod = key[2];
            int slice = key[3];
            char[] table = IntentRouter.table;
            char[] sliced = new char[length];
            // offset + length must lie within table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, sliced, 0, length);

            if (bitPack != null) {
                char[] bitSliced = new char[length];
                TracingConfig.index = 0;
                char k = 0;
                while (TracingConfig.index < length) {
                    // Unpacks one bit per char: output = (input << 1) + bit - previous output,
                    // with previous starting at 0; bitPack needs at least length entries. Example:
                    // inputs 3 and 5 with bits 1 and 0 give 6 + 1 - 0 = 7, then 10 - 7 = 3.
                    if (bitPack[TracingConfig.index] == 1) {
                        bitSliced[TracingConfig.index] = (char) (((sliced[TracingConfig.index] <<  1) + 1) - k);
                    } else {
                        bitSliced[TracingConfig.index] = (char) ((sliced[TracingConfig.index] <<  1) - k);
                    }

                    k = bitSliced[TracingConfig.index];
                    TracingConfig.index++;
                }

                sliced = bitSliced;
            }

            // Rotates left by slice positions; slice must not exceed length. Example: length 5 and
            // slice 2 turn abcde into cdeab. The buffer copy is needed because source and target
            // would otherwise be the same array.
            if (slice > 0){
                char[] buffer = new char[length];
                System.arraycopy(sliced, 0, buffer, 0, length);
                System.arraycopy(buffer, 0, sliced, length - slice, slice);
                System.arraycopy(buffer, slice, sliced, 0, length - slice);
            }
            // Reversal runs after rotation, so cdeab from the example becomes baedc.
            if (zip) {
                char[] reversed = new char[length];
                TracingConfig.index = 0;
                while (TracingConfig.index < length) {
                    reversed[TracingConfig.index] = sliced[length - TracingConfig.index - 1];
                    TracingConfig.index++;
                }

                sliced = reversed;
            }

            // Subtracts mod from every char, so mod 1 turns b into a; a mod of zero or less leaves
            // the chars unchanged.
            if (mod > 0) {
                TracingConfig.index = 0;
                while (TracingConfig.index < length) {
                    sliced[TracingConfig.index] = (char) (sliced[TracingConfig.index] - key[2]);
                    TracingConfig.index++;
                }
            }

            result[0] = new String(sliced);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable,
        // checked or not, propagates. Callers write throw before the call only so the compiler
        // treats the path as ending.
        throw (T) thrown;
    }

}
