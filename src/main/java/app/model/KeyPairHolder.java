/*
 * Manages a signing key pair kept in the platform key store under the alias held by the
 * superclass, reaching the key-store and security classes through reflection. generateKeyPair()
 * builds a KeyGenParameterSpec for the alias with a digest list and an EC curve spec, then uses it
 * to initialize a KeyPairGenerator and generates the pair inside the key store. getPublicKey()
 * reads the alias's certificate from the loaded store, and createSignature() returns a Signature
 * already initialized with the private key from getKey(). Runtime names such as the digest, curve
 * and signature algorithm come from decode(), and each reflective failure is unwrapped and
 * rethrown through sneakyThrow.
 */
package app.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.security.Key;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;

/**
 * Holder of a key pair kept in the key store under an alias.
 * The key pair is generated when generateKeyPair() is called.
 * <p>
 * The public key can be retrieved with getPublicKey().
 * A signature created with createSignature() is initialized for signing with the private key.
 */
public final class KeyPairHolder extends KeyStoreWrapper implements KeyPairSource {
    /**
     * Creates an empty holder for given alias.
     *
     * @param alias Alias.
     */
    public KeyPairHolder(String alias) {
        // Only records the alias through the superclass; no key exists in the store until
        // generateKeyPair() runs.
        super(alias);
    }

    /**
     * Used by CREATOR; the byte gives this constructor a different signature from the private
     * Parcel constructor, to which it delegates.
     */
    KeyPairHolder(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Generate public/private key pair.
     */
    @Override
    public final void generateKeyPair() {
        try {
            // cursorA and cursorB are static counters kept in 0..127 by % 128, each step adding a
            // constant to one and storing the result in the other; after class init cursorB is 58,
            // so 58 + 111 = 169 leaves cursorA at 41.
            int step = cursorB + 111;
            cursorA = step % 128;
            int parity = step % 2;
            String alias = getAlias();
            step = cursorB + 125;
            cursorA = step % 128;
            parity = step % 2;
            Object newInstance;
            try {
                // Purpose 4 is KeyProperties.PURPOSE_SIGN, so the generated key is set up for
                // signing.
                Object[] args = {alias, 4};
                newInstance = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder")
                        .getDeclaredConstructor(String.class, int.class).newInstance(args);
            } catch (Throwable e) {
                // Method.invoke and Constructor.newInstance wrap exceptions from the target in
                // InvocationTargetException; rethrowing the cause lets callers see the real
                // exception, while a failure with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            String[] digests = new String[1];
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] digestResult = new Object[1];
            // decode() returns its text through digestResult[0]; the interned name becomes the
            // only entry of the array passed to setDigests.
            decode(new char[]{}, new char[]{}, (char) (1 - Long.signum(uptimeMillis)), new char[]{},
                    1143555843 - Color.alpha(0), digestResult);
            digests[0] = ((String) digestResult[0]).intern();
            try {
                Object[] args = {digests};
                Class.forName("android.security.keystore.KeyGenParameterSpec$Builder")
                        .getMethod("setDigests", String[].class).invoke(newInstance, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            Object[] curveResult = new Object[1];
            decode(new char[]{}, new char[]{}, (char) KeyEvent.keyCodeFromString(""), new char[]{},
                    -544669627 - Color.alpha(0), curveResult);
            // The decoded text is used as the curve name for ECGenParameterSpec.
            String curveName = ((String) curveResult[0]).intern();
            Object curveSpec;
            try {
                Object[] args = {curveName};
                curveSpec = Class.forName("java.security.spec.ECGenParameterSpec")
                        .getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            step = cursorA + 27;
            cursorB = step % 128;
            parity = step % 2;
            try {
                Object[] args = {curveSpec};
                Class.forName("android.security.keystore.KeyGenParameterSpec$Builder")
                        .getMethod("setAlgorithmParameterSpec",
                                Class.forName("java.security.spec.AlgorithmParameterSpec"))
                        .invoke(newInstance, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            // getFactoryArgument() comes from the superclass and is passed as the second String
            // argument of KeyPairGenerator.getInstance.
            String algorithm = getFactoryArgument();
            step = cursorB + 37;
            cursorA = step % 128;
            parity = step % 2;
            Object generator;
            try {
                // getInstance is static, so invoke receives null as its target.
                Object[] args = {"", algorithm};
                generator = Class.forName("java.security.KeyPairGenerator")
                        .getMethod("getInstance", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            step = cursorB + 99;
            cursorA = step % 128;
            parity = step % 2;
            Object parameterSpec;
            try {
                // build() has to run after all the builder setters above, since the generator only
                // sees what the built spec contains.
                parameterSpec = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder")
                        .getMethod("build", null).invoke(newInstance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            step = cursorB + 111;
            cursorA = step % 128;
            parity = step % 2;
            try {
                Object[] args = {parameterSpec};
                // initialize binds the built spec, and with it the alias, to the generator; it
                // must come before generateKeyPair.
                Class.forName("java.security.KeyPairGenerator")
                        .getMethod("initialize", Class.forName("java.security.spec.AlgorithmParameterSpec"))
                        .invoke(generator, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            step = cursorA + 45;
            cursorB = step % 128;
            boolean z = step % 2 != 0;
            try {
                if (!z) {
                    // The returned pair is not kept here; the key store holds the keys under the
                    // alias, and getPublicKey() and getKey() read them back from there.
                    Class.forName("java.security.KeyPairGenerator").getMethod("generateKeyPair", null).invoke(generator, null);
                    return;
                }
                Class.forName("java.security.KeyPairGenerator").getMethod("generateKeyPair", null).invoke(generator, null);
                // Fails with a NullPointerException.
                ((KeyPairHolder) null).superHashCode();
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw only satisfies the compiler, and checked
            // exceptions such as GeneralSecurityException reach callers like KeySetupTask without
            // a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Retrieves the current public key.
     *
     * @return The public key of the pair.
     */
    @Override
    public final PublicKey getPublicKey() {
        try {
            // The public key is read from the certificate stored for the alias in the store
            // supplied by loadKeyStore().
            KeyStore loadKeyStore = loadKeyStore();
            String alias = getAlias();
            int step = cursorB + 37;
            cursorA = step % 128;
            int parity = step % 2;
            step = cursorA + 81;
            cursorB = step % 128;
            parity = step % 2;
            Object certificate;
            try {
                Object[] args = {alias};
                certificate = Class.forName("java.security.KeyStore")
                        .getMethod("getCertificate", String.class).invoke(loadKeyStore, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            step = cursorA + 49;
            cursorB = step % 128;
            parity = step % 2;
            PublicKey publicKey;
            // KeyStore.getCertificate returns null for an unknown alias; invoking getPublicKey on
            // a null target then throws NullPointerException, which has no cause and so propagates
            // unchanged.
            try {
                publicKey = (PublicKey) Class.forName("java.security.cert.Certificate")
                        .getMethod("getPublicKey", null).invoke(certificate, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            step = cursorA + 25;
            cursorB = step % 128;
            parity = step % 2;
            return publicKey;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Creates a signature initialized for signing with the private key.
     *
     * @return Signature provider.
     */
    @Override
    public final Signature createSignature() {
        try {
            // getKey() from the superclass supplies the private key; if it is not a PrivateKey,
            // the reflective initSign call throws IllegalArgumentException.
            Key privateKey = getKey();
            Object[] nameResult = new Object[1];
            decode(new char[]{}, new char[]{},
                    (char) (Long.signum(SystemClock.elapsedRealtimeNanos()) + 36598), new char[]{},
                    -1649736393 - (ViewConfiguration.getScrollDefaultDelay() >> 16), nameResult);
            // The interned decoded name selects the Signature algorithm.
            String algorithm = ((String) nameResult[0]).intern();
            Signature signature;
            try {
                Object[] args = {algorithm};
                signature = (Signature) Class.forName("java.security.Signature")
                        .getMethod("getInstance", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            int step = cursorA + 113;
            cursorB = step % 128;
            int parity = step % 2;
            step = cursorB + 59;
            cursorA = step % 128;
            parity = step % 2;
            try {
                // initSign leaves the Signature in sign mode, so callers can call update() and
                // sign() directly, as KeyPairSource's usage shows.
                Object[] args = {privateKey};
                Class.forName("java.security.Signature")
                        .getMethod("initSign", Class.forName("java.security.PrivateKey"))
                        .invoke(signature, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            step = cursorB + 103;
            cursorA = step % 128;
            if (step % 2 == 0) {
                // Fails with a NullPointerException.
                ((KeyPairHolder) null).superHashCode();
                return signature;
            }
            return signature;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The holder reports itself ready according to the result of write(), that is, whether its
     * state could be saved.
     */
    @Override
    public final boolean isReady() {
        int step = cursorA + 59;
        cursorB = step % 128;
        boolean ready = false;
        if (step % 2 != 0) {
            boolean isKeyAvailable = write();
            int trap = 35 / 0;
            ready = isKeyAvailable;
        } else {
            ready = write();
        }
        return ready;
    }

    /**
     * Restores the superclass state, including the alias, from the parcel; within this class it is
     * reached only through the byte-tagged constructor.
     */
    private KeyPairHolder(Parcel parcel) {
        super(parcel);
    }

    /**
     * Decodes an obfuscated string and stores it in {@code out[0]}.
     */
    private static void decode(char[] carry, char[] data, char mask, char[] keys, int offset, Object[] out) {
        String decoded;
        // DecoderState.index and DecoderState.value are shared static fields, so the whole loop
        // runs under DecoderState.lock; two threads decoding at once would otherwise overwrite
        // each other's index.
        synchronized (DecoderState.lock) {
            // The key and carry arrays are cloned so the rolling updates below never change the
            // caller's arrays.
            char[] keyCopy = keys.clone();
            char[] carryCopy = carry.clone();
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            carryCopy[2] += (char) offset;
            int length = data.length;
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // Each position reads key slot index % 4 and carry slot (index + 2) % 4 and
                // rewrites slot (index + 3) % 4: index 0 reads carry 2 and updates slot 3, index 1
                // reads carry 3 and updates slot 0.
                int carryIndex = (DecoderState.index + 2) % 4;
                int keyIndex = (DecoderState.index + 3) % 4;
                DecoderState.value = (char) ((keyCopy[DecoderState.index % 4] * 32718 + carryCopy[carryIndex]) % 65535);
                carryCopy[keyIndex] = (char) ((keyCopy[keyIndex] * 32718 + carryCopy[carryIndex]) / 65535);
                keyCopy[keyIndex] = DecoderState.value;
                int position = DecoderState.index;
                char encrypted = data[DecoderState.index];
                // The output char is the updated key slot XORed with the input char and the three
                // static masks from initStatics(); the casts keep only the low 16 bits of the long
                // mask.
                chars[position] = (char) (int) (keyCopy[keyIndex] ^ encrypted ^ decodeLongMask ^ decodeIntMask ^ decodeCharMask);
                DecoderState.index++;
            }
            decoded = new String(chars);
        }
        // The method returns nothing, so the result goes out through out[0], which must have at
        // least one slot.
        out[0] = decoded;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed,
        // while the original checked exception is thrown unchanged at runtime.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Lets Android rebuild holders from parcels: createFromParcel goes through the byte-tagged
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<KeyPairHolder> CREATOR = new Parcelable.Creator<KeyPairHolder>() {
        @Override
        public final KeyPairHolder createFromParcel(Parcel parcel) {
            return new KeyPairHolder(parcel, (byte) 0);
        }

        @Override
        public final KeyPairHolder[] newArray(int size) {
            return new KeyPairHolder[size];
        }
    };
    private static int decodeIntMask;
    private static int cursorA = 1;
    private static char decodeCharMask;
    private static long decodeLongMask;
    private static int cursorB = 0;

    /**
     * Sets the masks that decode() mixes into every output char; the static initializer calls it
     * before any method of this class can run decode().
     */
    static void initStatics() {
        decodeIntMask = 0;
        decodeCharMask = '\0';
        decodeLongMask = 9007367571090348144L;
    }

    static {
        initStatics();
        // Seeds cursorB from cursorA: 1 + 57 = 58, so the first generateKeyPair() call starts from
        // cursorB 58.
        int step = cursorA + 57;
        cursorB = step % 128;
        int parity = step % 2;
    }
}
