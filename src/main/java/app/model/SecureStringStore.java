/*
 * Keeps secret keys in a Java KeyStore that is saved to an app-private file, whose name and
 * password come from the subclass. loadKeyStore builds a store and fills it from that file, or
 * starts it empty when the file is missing, and saveStore writes it back. getSecretKey first
 * checks a static cache keyed by alias, then loads the store, builds a protection parameter from
 * the password, fetches the entry and extracts its key. removeKey deletes the entry, saves the
 * store and evicts the cache. Class and method names for the reflective calls are produced at
 * runtime by decodeString and decodeChars from static tables. Every method also updates the shared
 * static counters without locking.
 */
package app.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;

/**
 * Subclasses supply getFileName and getPassword. The AuthenticatorKey methods here are isReady,
 * hasKey, removeKey and getAlias. As a Parcelable, only the alias is carried across.
 */
public abstract class SecureStringStore implements AuthenticatorKey, Parcelable {

    /**
     * Shared by every instance and subclass and keyed by alias alone, so two stores with the same
     * alias but different files share one entry. getSecretKey fills it and removeKey evicts it.
     */
    private static java.util.Map<String, javax.crypto.SecretKey> keyCache = new java.util.HashMap<>();

    private String alias;
    private android.content.Context context;
    // Obfuscation counters; their parity picks branches that fail on purpose.
    private static int counter = 1;
    private static int altCounter = 0;

    static {
        // The static initializer runs once per class load, so the tables are set before any
        // decode. Trace: counter is 1, so i is 18 and altCounter is 18; 18 is even, so the branch
        // below is skipped.
        initTables();
        int i = counter + 17;
        altCounter = i % 128;
        if (i % 2 != 0) {
            ((SecureStringStore) null).superHashCode();
        }
    }

    /**
     * The name passed to openFileInput and openFileOutput; every load and save reads or replaces
     * this one file.
     */
    protected abstract String getFileName();
    /**
     * Called anew on each load, save and protection-parameter build, so a subclass changing it
     * affects the next call.
     */
    protected abstract String getPassword();

    /**
     * Only stores references; nothing is read from disk until a method needs the store.
     */
    public SecureStringStore(Context applicationContext, String keyAlias) {
        this.context = applicationContext;
        this.alias = keyAlias;
    }

    @Override
    public boolean isReady() {
        // The counter updates only change static state; the method always returns false.
        altCounter = (counter + 15) % 128;
        altCounter = (counter + 65) % 128;
        return false;
    }

    @Override
    public boolean hasKey() {
        try {
            int i = altCounter + 91;
            counter = i % 128;
            // The store is reloaded from the file on each call, and keyCache is not consulted.
            KeyStore keyStore = loadKeyStore();
            String keyAlias = alias;
            if (i % 2 == 0) {
                int trap = 35 / 0;
            }
            int i1 = altCounter + 91;
            counter = i1 % 128;
            try {
                Object[] args = {keyAlias};
                Object[] className = new Object[1];
                // The class name is rebuilt at runtime and looked up with Class.forName; intern
                // returns the canonical String instance.
                decodeString(22 - Color.blue(0), TextUtils.indexOf("", "", 0),
                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 57818), className);
                Class<?> storeClass = Class.forName(((String) className[0]).intern());
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] methodName = new Object[1];
                decodeString(AndroidCharacter.getMirror('0') - 35, 34 - Long.signum(zoomTimeout),
                        (char) Color.green(0), methodName);
                // The looked-up method takes the alias String and its Boolean result is unboxed
                // into the return value.
                return (Boolean) storeClass.getMethod(((String) methodName[0]).intern(), String.class)
                        .invoke(keyStore, args);
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException;
                // rethrowing getCause lets callers see the underlying exception instead. Every
                // similar catch block below works the same way.
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Passes checked exceptions out of a method that declares none, keeping their original
            // type.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void removeKey() {
        try {
            // The store is reread from disk, so the deletion below lasts only because saveStore
            // runs afterwards.
            KeyStore keyStore = loadKeyStore();
            String keyAlias = alias;
            int i = altCounter + 19;
            counter = i % 128;
            try {
                Object[] args = {keyAlias};
                long uptime = SystemClock.uptimeMillis();
                Object[] className = new Object[1];
                decodeString(TextUtils.indexOf("", "", 0, 0) + 22, KeyEvent.getMaxKeyCode() >> 16,
                        (char) (57819 - Long.signum(uptime)), className);
                Class<?> storeClass = Class.forName(((String) className[0]).intern());
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] methodName = new Object[1];
                decodeString(Long.signum(packedGroup) + 11, 22 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (Color.blue(0) + 39259), methodName);
                storeClass.getMethod(((String) methodName[0]).intern(), String.class).invoke(keyStore, args);
            } catch (Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
            // Saved before the cache is touched. If saving throws, the cached key for this alias
            // stays in place.
            saveStore(keyStore);
            keyCache.remove(alias);
            int i1 = altCounter + 35;
            counter = i1 % 128;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public String getAlias() {
        int i = altCounter + 115;
        counter = i % 128;
        // Goes through the overridable resolveAlias, while hasKey, removeKey and getSecretKey read
        // the alias field directly, so an override changes only what callers of getAlias see.
        String keyAlias = resolveAlias();
        if (i % 2 == 0) {
            ((SecureStringStore) null).superHashCode();
        }
        int i1 = counter + 119;
        altCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((SecureStringStore) null).superHashCode();
        }
        return keyAlias;
    }

    /**
     * The default returns the alias given to the constructor or read from a Parcel.
     */
    protected String resolveAlias() {
        int i = altCounter + 85;
        counter = i % 128;
        String keyAlias = alias;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return keyAlias;
    }

    /**
     * Builds the store in three reflective steps. First, a static no-argument method returns the
     * value used as the type argument. Next, a static method taking that String creates the
     * KeyStore instance. Finally, the store is filled from the file or initialised empty.
     */
    protected KeyStore loadKeyStore() {
        try {
            int i = counter + 51;
            altCounter = i % 128;
            Object storeType;
            try {
                Object[] className = new Object[1];
                decodeString(Color.argb(0, 0, 0, 0) + 22, ViewConfiguration.getScrollDefaultDelay() >> 16,
                        (char) (ExpandableListView.getPackedPositionType(0L) + 57818), className);
                Class<?> storeClass = Class.forName(((String) className[0]).intern());
                Object[] methodName = new Object[1];
                decodeChars(View.MeasureSpec.getMode(0) + 18451, new char[]{}, methodName);
                // Null parameter types select a no-argument method, and a null receiver makes the
                // call static.
                storeType = storeClass.getMethod(((String) methodName[0]).intern(), (Class<?>[]) null)
                        .invoke(null, (Object[]) null);
            } catch (Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
            int i1 = altCounter + 27;
            counter = i1 % 128;
            KeyStore keyStore;
            try {
                Object[] args = {storeType};
                Object[] className = new Object[1];
                decodeString(Color.argb(0, 0, 0, 0) + 22, KeyEvent.keyCodeFromString(""),
                        (char) (57818 - TextUtils.getTrimmedLength("")), className);
                Class<?> storeClass = Class.forName(((String) className[0]).intern());
                Object[] methodName = new Object[1];
                decodeString(10 - (byte) KeyEvent.getModifierMetaStateMask(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 126,
                        (char) (Gravity.getAbsoluteGravity(0, 0) + 30558), methodName);
                // The static factory's result is cast to KeyStore; a different return type would
                // throw ClassCastException here.
                keyStore = (KeyStore) storeClass.getMethod(((String) methodName[0]).intern(), String.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
            try {
                // openFileInput throws FileNotFoundException when the file does not exist yet;
                // only that case reaches the empty-initialisation path below.
                InputStream inputStream = context.openFileInput(getFileName());
                char[] password = getPassword().toCharArray();
                int i2 = altCounter + 77;
                counter = i2 % 128;
                try {
                    Object[] args = {inputStream, password};
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] className = new Object[1];
                    decodeString(Long.signum(actionKeyTimeout) + 21, Color.red(0),
                            (char) (57818 - TextUtils.getOffsetAfter("", 0)), className);
                    Class<?> storeClass = Class.forName(((String) className[0]).intern());
                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Object[] methodName = new Object[1];
                    decodeString(4 - (ViewConfiguration.getFadingEdgeLength() >> 16), 137 - Long.signum(realtimeNanos),
                            (char) (ImageFormat.getBitsPerPixel(0) + 50086), methodName);
                    // The method taking an InputStream and the password chars is invoked on the
                    // new store to read its contents. Any exception it raises propagates instead
                    // of falling back to an empty store.
                    storeClass.getMethod(((String) methodName[0]).intern(), InputStream.class, char[].class)
                            .invoke(keyStore, args);
                } catch (Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }
                inputStream.close();
                return keyStore;
            } catch (FileNotFoundException e) {
                // No saved store yet: initialise an empty one below.
            }
            try {
                // An array holding one null passes a single null argument; a bare null array would
                // be read by invoke as no arguments at all.
                Object[] args = {null};
                Object[] className = new Object[1];
                decodeString((byte) KeyEvent.getModifierMetaStateMask() + 23,
                        ExpandableListView.getPackedPositionGroup(0L),
                        (char) (TextUtils.indexOf("", '0', 0) + 57819), className);
                Class<?> storeClass = Class.forName(((String) className[0]).intern());
                float maxVolume = AudioTrack.getMaxVolume();
                long cpuTime = Process.getElapsedCpuTime();
                Object[] methodName = new Object[1];
                decodeString(Color.green(0) + 4, 137 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (Long.signum(cpuTime) + 50084), methodName);
                String name = ((String) methodName[0]).intern();
                Class<?>[] paramTypes = new Class<?>[1];
                Object[] paramName = new Object[1];
                decodeString(AndroidCharacter.getMirror('0') - 7, 139 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) View.getDefaultSize(0, 0), paramName);
                // The parameter type of the initialising method is itself looked up by a decoded
                // name before getMethod can find it.
                paramTypes[0] = Class.forName(((String) paramName[0]).intern());
                storeClass.getMethod(name, paramTypes).invoke(keyStore, args);
            } catch (Throwable e1) {
                java.lang.Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e1;
                }
            }
            int i3 = altCounter + 95;
            counter = i3 % 128;
            // The empty store is returned without being written; the file first appears when
            // saveStore is called.
            return keyStore;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes the whole store back to the file.
     */
    protected void saveStore(KeyStore keyStore) {
        try {
            int i = altCounter + 3;
            counter = i % 128;
            // MODE_PRIVATE replaces any existing file contents and keeps the file private to the
            // app.
            FileOutputStream output = context.openFileOutput(getFileName(), Context.MODE_PRIVATE);
            char[] password = getPassword().toCharArray();
            altCounter = (counter + 95) % 128;
            altCounter = (counter + 101) % 128;
            try {
                Object[] args = {output, password};
                long cpuTime = Process.getElapsedCpuTime();
                Object[] className = new Object[1];
                decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22, -16777216 - Color.rgb(0, 0, 0),
                        (char) (Long.signum(cpuTime) + 57817), className);
                Class<?> storeClass = Class.forName(((String) className[0]).intern());
                long realtime = SystemClock.elapsedRealtime();
                Object[] methodName = new Object[1];
                decodeChars(57090 - Long.signum(realtime), new char[]{}, methodName);
                // The method taking an OutputStream and the password chars is invoked on the store
                // to write it out.
                storeClass.getMethod(((String) methodName[0]).intern(), OutputStream.class, char[].class)
                        .invoke(keyStore, args);
            } catch (Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the secret key for this alias, from keyCache if present, otherwise from the stored
     * entry.
     */
    protected javax.crypto.SecretKey getSecretKey() {
        try {
            int i = altCounter + 51;
            counter = i % 128;
            javax.crypto.SecretKey sk = keyCache.get(alias);
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // A cache hit returns at once, without reading the file or the password.
            if (sk != null) {
                return sk;
            }

            KeyStore keyStore = loadKeyStore();
            String keyAlias = alias;
            // Built fresh from the current password for this lookup only.
            KeyStore.ProtectionParameter parameter = createProtectionParameter();
            int i1 = altCounter + 85;
            counter = i1 % 128;
            Object entry;
            try {
                Object[] args = {keyAlias, parameter};
                Object[] className = new Object[1];
                decodeString(22 - (ViewConfiguration.getWindowTouchSlop() >> 8), ViewConfiguration.getWindowTouchSlop() >> 8,
                        (char) (57818 - Drawable.resolveOpacity(0, 0)), className);
                Class<?> storeClass = Class.forName(((String) className[0]).intern());
                float friction = ViewConfiguration.getScrollFriction();
                Object[] methodName = new Object[1];
                decodeChars(11028 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1), new char[]{}, methodName);
                String name = ((String) methodName[0]).intern();
                Class<?>[] paramTypes = new Class<?>[2];
                paramTypes[0] = String.class;
                Object[] paramName = new Object[1];
                decodeString(TextUtils.indexOf("", "") + 42, View.resolveSize(0, 0) + 46,
                        (char) (View.MeasureSpec.getSize(0) + 27903), paramName);
                paramTypes[1] = Class.forName(((String) paramName[0]).intern());
                // The method takes the alias and the protection parameter; its parameter class is
                // resolved by a decoded name, and it returns the entry as an Object.
                entry = storeClass.getMethod(name, paramTypes).invoke(keyStore, args);
            } catch (Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
            float friction = ViewConfiguration.getScrollFriction();
            Object[] entryClassName = new Object[1];
            decodeString(KeyEvent.keyCodeFromString("") + 37, (Process.getThreadPriority(0) + 20 >> 6) + 88,
                    (char) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)), entryClassName);
            // Class.isInstance returns false for null, so a missing alias also takes this path. A
            // Throwable of a decoded class is then built through its String constructor with a
            // decoded message, thrown, and carried out through rethrowUnchecked.
            if (!Class.forName(((String) entryClassName[0]).intern()).isInstance(entry)) {
                Object[] message = new Object[1];
                decodeChars(55243 - (ViewConfiguration.getScrollBarSize() >> 8), new char[]{}, message);
                String text = ((String) message[0]).intern();
                try {
                    Object[] args = {text};
                    Object[] exceptionName = new Object[1];
                    decodeChars(40253 - View.combineMeasuredStates(0, 0), new char[]{}, exceptionName);
                    throw (Throwable) Class.forName(((String) exceptionName[0]).intern())
                            .getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }
            }
            try {
                float pointLength = PointF.length(0.0F, 0.0F);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] className = new Object[1];
                decodeString(37 - View.MeasureSpec.getMode(0), 88 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        (char) (-1 - Long.signum(packedChild)), className);
                Class<?> entryClass = Class.forName(((String) className[0]).intern());
                Object[] methodName = new Object[1];
                decodeChars(21611 - (Process.myTid() >> 22), new char[]{}, methodName);
                // A no-argument method on the entry yields the key, cast to SecretKey.
                sk = (javax.crypto.SecretKey) entryClass.getMethod(((String) methodName[0]).intern(), (Class<?>[]) null)
                        .invoke(entry, (Object[]) null);
            } catch (Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
            // Only a successful lookup is cached, so after a failure the next call retries against
            // the file.
            keyCache.put(alias, sk);
            return sk;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Wraps a fresh copy of the password chars in a ProtectionParameter, built through a decoded
     * class's char[] constructor.
     */
    protected KeyStore.ProtectionParameter createProtectionParameter() {
        try {
            int i = counter + 49;
            altCounter = i % 128;
            char[] passwordChars = getPassword().toCharArray();
            if (i % 2 != 0) {
                int trap = 36 / 0;
            }
            KeyStore.ProtectionParameter parameter;
            try {
                Object[] args = {passwordChars};
                Object[] className = new Object[1];
                decodeChars(48610 - MotionEvent.axisFromString(""), new char[]{}, className);
                // getDeclaredConstructor(char[].class) requires a constructor taking exactly one
                // char array.
                parameter = (KeyStore.ProtectionParameter) Class.forName(((String) className[0]).intern())
                        .getDeclaredConstructor(char[].class).newInstance(args);
            } catch (Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
            int i1 = counter + 113;
            altCounter = i1 % 128;
            if (i1 % 2 != 0) {
                int trap = 31 / 0;
            }
            return parameter;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public int describeContents() {
        int i = counter + 37;
        altCounter = i % 128;
        return i % 2 != 0 ? 1 : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int i1 = counter + 111;
        altCounter = i1 % 128;
        // Only the alias is written; the context is not part of the parcel.
        parcel.writeString(alias);
        if (i1 % 2 != 0) {
            int trap = 33 / 0;
        }
        int i2 = counter + 121;
        altCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public SecureStringStore(Parcel p) {
        // Reads back the single string written by writeToParcel. The context field stays unset on
        // instances built this way.
        alias = p.readString();
    }

    /**
     * The source table for decodeString. Being public and static, any change to it or to the two
     * keys below alters every name decoded afterwards.
     */
    public static char[] charTable;
    public static long mixKey;
    public static long xorKey;

    // Decodes a string from a slice of the static character table.
    private static void decodeString(int length, int offset, char salt, Object[] output) {
        // The loop index lives in a static field of StringDecodeState, so the lock stops
        // concurrent decodes from overwriting each other's index.
        synchronized (StringDecodeState.lock) {
            char[] decoded = new char[length];
            for (StringDecodeState.index = 0; StringDecodeState.index < length; StringDecodeState.index++) {
                // Each output char is table[offset + i] XOR (i * mixKey) XOR salt, truncated to 16
                // bits. For example, at i = 0 the product is 0, so the first char is just
                // table[offset] XOR salt. offset + length must not exceed the table length, or
                // ArrayIndexOutOfBoundsException is thrown.
                decoded[StringDecodeState.index] = (char) (charTable[StringDecodeState.index + offset] ^ (StringDecodeState.index * mixKey) ^ salt);
            }
            // Results come back through a one-element array that acts as an out-parameter.
            output[0] = new String(decoded);
        }
    }

    // Decodes a string from the given characters with the given key.
    private static void decodeChars(int key, char[] chars, Object[] output) {
        synchronized (CharDecodeState.lock) {
            // The key is parked in a static field that is shared across calls, so it is set only
            // while holding the lock.
            CharDecodeState.key = key;
            char[] decoded = new char[chars.length];
            for (CharDecodeState.index = 0; CharDecodeState.index < chars.length; CharDecodeState.index++) {
                // The output has the same length as the input. Each char is chars[i] XOR (i * key)
                // XOR xorKey, cut to its low 16 bits, so at i = 0 only xorKey affects the input
                // char.
                decoded[CharDecodeState.index] = (char) (chars[CharDecodeState.index] ^ (CharDecodeState.index * CharDecodeState.key) ^ xorKey);
            }
            output[0] = new String(decoded);
        }
    }

    /**
     * Calling it again resets all three statics, undoing any outside change to them.
     */
    static void initTables() {
        charTable = new char[]{};
        mixKey = -3844593276658988522L;
        xorKey = 7088801448464808017L;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, and T is inferred as RuntimeException at each call site, so the
        // compiler asks for no throws clause. It never returns normally; the return type only lets
        // callers write throw before the call.
        throw (T) thrown;
    }

    private int superHashCode() {
        // The class declares no superclass, so this is Object's identity hash code.
        return super.hashCode();
    }
}
