/*
 * Keeps a signing secret in a key store file named by getFileName and opened with getPassword.
 * write registers a CipherProvider, draws 16 random bytes, turns them into a SecretKey through
 * SecretKeySpec and SecretKeyFactory, sets it as a SecretKeyEntry under resolveAlias() and
 * persists the store with saveStore. getPublicKey and getSignature derive an EC private key from
 * getSecretKey() and the caller's password through KeyDerivation2, giving its public key or a
 * Signature ready to sign. Algorithm names are rebuilt at run time by decode, and every reflective
 * call rethrows the underlying cause unchecked through sneakyThrow.
 */
package app.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

public final class SecureKeyStore extends SecureStringStore implements SigningKey {
    /**
     * Rebuilds instances from a Parcel through the package-private constructor; the byte argument
     * only selects that overload.
     */
    public static final Parcelable.Creator<SecureKeyStore> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SecureKeyStore(parcel, (byte) 0);
        }

        @Override
        public final Object[] newArray(int i) {
            return new SecureKeyStore[i];
        }
    };
    /**
     * Key parts read by decode, set once by initKeyParts from the static initializer, which runs
     * before any method can call decode.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * Both counters stay within 0..127 because every update takes % 128; each method advances one
     * from the other.
     */
    private static int lastOp = 0;
    private static int opCounter = 1;

    /**
     * The unchecked cast lets a checked Throwable leave a method that declares no throws clause;
     * it never returns, and the return type only lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static void initKeyParts() {
        keyD = 14673;
        keyB = 40714;
        keyC = 107;
        keyA = 46001;
    }

    /**
     * Decrypts an obfuscated char array pairwise and stores the first {@code length}
     * characters as a string in {@code result[0]}.
     */
    private static void decode(int length, char[] encoded, Object[] result) {
        String decoded;
        // The lock is needed because the loop index lives in the shared static
        // UrlInterceptRegistry.decodeIndex; two threads decoding at once would otherwise advance
        // each other's index.
        synchronized (UrlInterceptRegistry.decodeLock) {
            char[] output = new char[encoded.length];
            UrlInterceptRegistry.decodeIndex = 0;
            char[] pair = new char[2];
            // Each step reads two chars, so encoded must have even length; an odd length would
            // read past the end.
            while (UrlInterceptRegistry.decodeIndex < encoded.length) {
                pair[0] = encoded[UrlInterceptRegistry.decodeIndex];
                pair[1] = encoded[UrlInterceptRegistry.decodeIndex + 1];
                // Each pair is put through 16 rounds; sum starts at 58224 and drops by 40503 per
                // round in int arithmetic, while the char casts keep only the low 16 bits of each
                // result.
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    // pair[1] is undone first using pair[0], then pair[0] using the already
                    // updated pair[1], so the two lines must keep this order.
                    pair[1] = (char) (pair[1] - ((((pair[0] << 4) + keyA) ^ (pair[0] + sum)) ^ ((pair[0] >>> 5) + keyB)));
                    pair[0] = (char) (pair[0] - ((((pair[1] << 4) + keyD) ^ (pair[1] + sum)) ^ ((pair[1] >>> 5) + keyC)));
                    sum -= 40503;
                    round++;
                }
                output[UrlInterceptRegistry.decodeIndex] = pair[0];
                output[UrlInterceptRegistry.decodeIndex + 1] = pair[1];
                UrlInterceptRegistry.decodeIndex += 2;
            }
            // Only the first length chars are kept; length must lie between 0 and encoded.length
            // or the String constructor throws IndexOutOfBoundsException.
            decoded = new String(output, 0, length);
        }
        // result is an out-parameter; its first slot is assigned after the lock is released.
        result[0] = decoded;
    }

    static {
        // Sets the key parts before any other use of the class, so decode always sees them.
        initKeyParts();
        // On class load lastOp becomes (1 + 89) % 128 = 90.
        int next = opCounter + 89;
        lastOp = next % 128;
        if (next % 2 != 0) {
            ((SecureKeyStore) null).superHashCode();
        }
    }

    /** The file the key store is kept in. */
    @Override
    protected final String getFileName() {
        // Advances lastOp from opCounter; the returned name does not depend on them.
        int next = opCounter + 69;
        lastOp = next % 128;
        if (next % 2 != 0) {
            ((SecureKeyStore) null).superHashCode();
        }
        return "pk";
    }

    @Override
    public final String getSecret() {
        int next = opCounter + 85;
        lastOp = next % 128;
        if (next % 2 != 0) {
            int trap = 0 / 0;
        }
        return "SECRET_PLACEHOLDER";
    }

    /** The key store file is opened with the secret. */
    @Override
    protected final String getPassword() {
        // The key store password is therefore the same fixed value getSecret returns.
        return getSecret();
    }

    /**
     * Registers the cipher provider, creates a random secret key and stores it in the key store.
     */
    @Override
    public final void write(char[] password) {
        // Every reflective failure below reaches the outer catch and is rethrown unchecked.
        try {
            // Reused for the nextBytes lookup, the SecretKeySpec constructor and the read lookup.
            Class byteArrayClass = byte[].class;
            CipherProvider cipherProvider = new CipherProvider();
            int next = lastOp + 11;
            opCounter = next % 128;
            int parity = next % 2;
            try {
                Object[] args = {cipherProvider};
                // Registers cipherProvider for the whole process so the factory lookup below can
                // find it by name; Security.addProvider returns -1 if a provider of that name is
                // already installed.
                Integer position = (Integer) Class.forName("java.security.Security")
                        .getMethod("addProvider", Class.forName("java.security.Provider")).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException;
                // rethrowing the cause lets callers see the original exception, while lookup
                // failures with no cause are rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // For any thread id below 2^22 the shift gives 0, so the length is 3: for tid 12345,
            // 12345 >> 22 = 0 and 3 - 0 = 3 of the 4 decoded chars are kept.
            int algorithmLength = 3 - (Process.myTid() >> 22);
            char[] algorithmChars = {'\ub1f4', '\uaeaf', '\u4f7e', '\u3a57'};
            Object[] decoded = new Object[1];
            decode(algorithmLength, algorithmChars, decoded);
            String algorithm = ((String) decoded[0]).intern();
            Object providerName;
            try {
                // The provider's own name is passed to getInstance so the factory comes from
                // cipherProvider rather than from the first provider that matches.
                providerName = Class.forName("java.security.Provider").getMethod("getName", new Class[0])
                        .invoke(cipherProvider, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            next = opCounter + 55;
            lastOp = next % 128;
            parity = next % 2;
            Object keyFactory;
            try {
                Object[] args = new Object[2];
                args[1] = providerName;
                args[0] = algorithm;
                keyFactory = Class.forName("javax.crypto.SecretKeyFactory")
                        .getMethod("getInstance", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // 16 bytes of SecureRandom output form the raw key material; nextBytes fills the array
            // in place.
            byte[] keyBytes = new byte[16];
            Object random;
            try {
                random = Class.forName("java.security.SecureRandom").getDeclaredConstructor(new Class[0])
                        .newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            next = opCounter + 109;
            lastOp = next % 128;
            parity = next % 2;
            try {
                Object[] args = {keyBytes};
                Class.forName("java.security.SecureRandom").getMethod("nextBytes", byteArrayClass).invoke(random, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The same string is decoded again so the SecretKeySpec algorithm matches the
            // factory's.
            int specAlgorithmLength = 3 - (Process.myTid() >> 22);
            char[] specAlgorithmChars = {'\ub1f4', '\uaeaf', '\u4f7e', '\u3a57'};
            Object[] specDecoded = new Object[1];
            decode(specAlgorithmLength, specAlgorithmChars, specDecoded);
            String specAlgorithm = ((String) specDecoded[0]).intern();
            Object keySpec;
            try {
                Object[] args = new Object[2];
                args[1] = specAlgorithm;
                args[0] = keyBytes;
                keySpec = Class.forName("javax.crypto.spec.SecretKeySpec")
                        .getDeclaredConstructor(byteArrayClass, String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object secretKey;
            try {
                Object[] args = {keySpec};
                // generateSecret turns the spec into the provider's own SecretKey, which is what
                // gets stored.
                secretKey = Class.forName("javax.crypto.SecretKeyFactory")
                        .getMethod("generateSecret", Class.forName("java.security.spec.KeySpec"))
                        .invoke(keyFactory, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                // Passes the raw key bytes to a static read(byte[]) of the class WebSettings.write
                // returns; invoke(null, ...) needs that method to be static. Color.alpha(0) is 0,
                // so the second argument is 709, and combineMeasuredStates(0, 0) is 0, so the char
                // is 14728.
                Object[] args = {keyBytes};
                ((Class) WebSettings.write((ViewConfiguration.getWindowTouchSlop() >> 8) + 4,
                        709 - Color.alpha(0), (char) (View.combineMeasuredStates(0, 0) + 14728)))
                        .getMethod("read", byteArrayClass).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The store is loaded and the alias resolved before the entry is built; both must
            // succeed or nothing is written.
            KeyStore store = loadKeyStore();
            String alias = resolveAlias();
            next = lastOp + 91;
            opCounter = next % 128;
            parity = next % 2;
            Object entry;
            try {
                Object[] args = {secretKey};
                entry = Class.forName("java.security.KeyStore$SecretKeyEntry")
                        .getDeclaredConstructor(Class.forName("javax.crypto.SecretKey")).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The entry is set under resolveAlias() with this protection, then write(store)
            // persists the whole store.
            KeyStore.ProtectionParameter protection = createProtectionParameter();
            next = opCounter + 83;
            lastOp = next % 128;
            parity = next % 2;
            try {
                Object[] args = new Object[3];
                args[2] = protection;
                args[1] = entry;
                args[0] = alias;
                Class.forName("java.security.KeyStore")
                        .getMethod("setEntry", String.class,
                                Class.forName("java.security.KeyStore$Entry"),
                                Class.forName("java.security.KeyStore$ProtectionParameter")).invoke(store, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            saveStore(store);
        } catch (Throwable throwable) {
            // Rethrows unchanged, so checked exceptions from the key store or provider reach
            // callers without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final PublicKey getPublicKey(char[] password) {
        int next = opCounter + 123;
        lastOp = next % 128;
        int parity = next % 2;
        // The key is derived again on every call; nothing is cached between calls.
        ECPublicKey key = KeyDerivation2.publicKeyFrom(KeyDerivation2.privateKeyFrom(getSecretKey(), password));
        next = opCounter + 89;
        lastOp = next % 128;
        if (next % 2 != 0) {
            ((SecureKeyStore) null).superHashCode();
            return key;
        }
        return key;
    }

    @Override
    public final Signature getSignature(char[] password) {
        try {
            // Both branches derive the same key from the same chars; they differ only in how many
            // decoded chars form the algorithm name, and that count must stay within 0..16 for
            // decode.
            int next = lastOp + 25;
            opCounter = next % 128;
            ECPrivateKey key;
            Object decodedName;
            if (next % 2 == 0) {
                key = KeyDerivation2.privateKeyFrom(getSecretKey(), password);
                int length = (byte) KeyEvent.getModifierMetaStateMask() + 58;
                char[] nameChars = {'\u3a89', '\u3e4a', '\udd62', '\ub140', '\u1e1c', '\u0f90', '\u671f', '\ua46e', '\uadee',
                        '\u3bf9', '\uaa51', '\u545a', '\u2428', '\u3b6e', '\u691d', '\u3298'};
                Object[] decoded = new Object[1];
                decode(length, nameChars, decoded);
                decodedName = decoded[0];
            } else {
                key = KeyDerivation2.privateKeyFrom(getSecretKey(), password);
                int length = (byte) KeyEvent.getModifierMetaStateMask() + 16;
                char[] nameChars = {'\u3a89', '\u3e4a', '\udd62', '\ub140', '\u1e1c', '\u0f90', '\u671f', '\ua46e', '\uadee',
                        '\u3bf9', '\uaa51', '\u545a', '\u2428', '\u3b6e', '\u691d', '\u3298'};
                Object[] decoded = new Object[1];
                decode(length, nameChars, decoded);
                decodedName = decoded[0];
            }
            String algorithm = ((String) decodedName).intern();
            next = opCounter + 17;
            lastOp = next % 128;
            int parity = next % 2;
            Signature signature;
            try {
                Object[] args = {algorithm};
                // With no provider argument, the first installed provider that supports the name
                // is used.
                signature = (Signature) Class.forName("java.security.Signature")
                        .getMethod("getInstance", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = {key};
                // initSign binds the derived private key, so the returned Signature only needs
                // update and sign calls.
                Class.forName("java.security.Signature")
                        .getMethod("initSign", Class.forName("java.security.PrivateKey"))
                        .invoke(signature, args);
                return signature;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unused byte parameter only separates this constructor from the private one so CREATOR
     * can reach it.
     */
    SecureKeyStore(Parcel parcel, byte b) {
        this(parcel);
    }

    public SecureKeyStore(Context context, String str) {
        super(context, str);
    }

    private SecureKeyStore(Parcel parcel) {
        super(parcel);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
