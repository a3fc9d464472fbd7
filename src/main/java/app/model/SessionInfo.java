/*
 * Wraps one Android Keystore entry, named by the inherited alias, that holds a signing key pair.
 * generateKeyPair builds a KeyGenParameterSpec with a decoded digest and elliptic curve, requires
 * user authentication, and has the provider named by getFactoryArgument generate the pair.
 * getPublicKey reads the key back from the certificate under the alias, and getSignature
 * initialises a Signature with the private key from getKey. Platform calls go through reflection,
 * with failures rethrown unchanged.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

public final class SessionInfo extends KeyStoreWrapper implements AuthenticatorKey {

    /**
     * The byte argument only sets this package-level form apart from the private Parcel
     * constructor it delegates to; the CREATOR calls it.
     */
    SessionInfo(Parcel parcel, byte b) {
        this(parcel);
    }

    public SessionInfo(String alias) {
        super(alias);
    }

    public final void generateKeyPair() {
        try {
            int i = state + 99;
            index = i % 128;
            if (i % 2 == 0) {
            }
            String alias = getAlias();
            int i2 = state + 19;
            index = i2 % 128;
            if (i2 % 2 == 0) {
            }

            Object builder;
            try {
                // The builder is created with the alias and KeyProperties.PURPOSE_SIGN, so the
                // pair is generated for signing under that alias.
                Class<?> builderClass = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder");
                Class<?>[] constructorTypes = new Class<?>[]{String.class, Integer.TYPE};
                builder = builderClass.getDeclaredConstructor(constructorTypes)
                        .newInstance(alias, Integer.valueOf(KeyProperties.PURPOSE_SIGN));
            } catch (Throwable th) {
                // Reflection wraps a failure of the called method in InvocationTargetException.
                // Rethrowing its cause lets callers see the original exception, while a failure
                // with no cause, such as a missing class or method, is rethrown as it is. Each
                // reflective block below repeats this.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            String[] digests = new String[1];
            char digestKey = (char) View.MeasureSpec.getSize(0);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] decodedDigest = new Object[1];
            // The digest name comes from decode, which writes its result into the one-element
            // array passed last.
            decode(new char[]{}, new char[]{}, digestKey, new char[]{},
                    Long.compare(packedPosition, 0L) + 525675113, decodedDigest);
            digests[0] = ((String) decodedDigest[0]).intern();

            try {
                Class<?> builderClass = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder");
                Method method = builderClass.getMethod("setDigests", String[].class);
                Object[] args = new Object[1];
                args[0] = digests;
                method.invoke(builder, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            char curveKey = (char) ExpandableListView.getPackedPositionGroup(0L);
            Object[] decodedCurve = new Object[1];
            decode(new char[]{}, new char[]{}, curveKey, new char[]{},
                    ExpandableListView.getPackedPositionGroup(0L) - 1579477902, decodedCurve);
            String curveName = ((String) decodedCurve[0]).intern();
            // The decoded curve name selects the elliptic curve the pair is generated on.
            ECGenParameterSpec eCGenParameterSpec = new ECGenParameterSpec(curveName);
            int i3 = state + 25;
            index = i3 % 128;
            if (i3 % 2 == 0) {
            }

            try {
                Class<?> builderClass = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder");
                Class<?> specClass = Class.forName("java.security.spec.AlgorithmParameterSpec");
                Method method = builderClass.getMethod("setAlgorithmParameterSpec", specClass);
                Object[] args = new Object[]{eCGenParameterSpec};
                method.invoke(builder, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            try {
                Class<?> builderClass = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder");
                // Passing true makes the Keystore refuse use of the private key until the user has
                // authenticated.
                Method method = builderClass.getMethod("setUserAuthenticationRequired", Boolean.TYPE);
                Object[] args = new Object[1];
                args[0] = true;
                method.invoke(builder, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // getFactoryArgument names the provider the KeyPairGenerator is taken from.
            String provider = getFactoryArgument();

            Object generator;
            try {
                Class<?> generatorClass = Class.forName("java.security.KeyPairGenerator");
                Object[] args = new Object[2];
                args[1] = provider;
                args[0] = "";
                generator = generatorClass.getMethod("getInstance", String.class, String.class).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            Object spec;
            try {
                Class<?> builderClass = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder");
                // build must come after every setter call, because the spec is fixed once built
                // and later setters would not reach it.
                spec = builderClass.getMethod("build", new Class[0]).invoke(builder, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int i4 = state + 101;
            index = i4 % 128;
            if (i4 % 2 == 0) {
            }

            try {
                Class<?> generatorClass = Class.forName("java.security.KeyPairGenerator");
                Class<?> specClass = Class.forName("java.security.spec.AlgorithmParameterSpec");
                Method method = generatorClass.getMethod("initialize", specClass);
                Object[] args = new Object[1];
                args[0] = spec;
                method.invoke(generator, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            try {
                Class<?> generatorClass = Class.forName("java.security.KeyPairGenerator");
                // The returned pair is discarded; the key store keeps it under the alias given to
                // the builder, which is where getPublicKey and getSignature look for it.
                generatorClass.getMethod("generateKeyPair", new Class[0]).invoke(generator, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows any Throwable, checked ones included, without wrapping it, so
            // this method needs no throws clause; KeyGenerationTask still catches
            // GeneralSecurityException and IOException from it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Reads the certificate stored under the alias and returns its public key. If there is no
     * entry, getCertificate returns null and the second reflective call fails with a
     * NullPointerException.
     */
    public final PublicKey getPublicKey() {
        try {
            int i = index + 49;
            state = i % 128;
            if (i % 2 == 0) {
            }
            KeyStore keyStore = loadKeyStore();
            String alias = getAlias();
            int i2 = index + 103;
            state = i2 % 128;
            if (i2 % 2 == 0) {
            }
            Object certificate;
            try {
                Class<?> cls = Class.forName("java.security.KeyStore");
                Method m = cls.getMethod("getCertificate", String.class);
                Object[] args = new Object[]{alias};
                certificate = m.invoke(keyStore, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int i3 = index + 89;
            state = i3 % 128;
            if (i3 % 2 == 0) {
            }
            try {
                Class<?> certificateClass = Class.forName("java.security.cert.Certificate");
                Method m2 = certificateClass.getMethod("getPublicKey", new Class<?>[0]);
                return (PublicKey) m2.invoke(certificate, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Creates a Signature for the decoded algorithm name and initialises it for signing with the
     * private key from getKey. The result is ready for update and sign once the user
     * authentication the key requires has been given.
     */
    public final Signature getSignature() {
        try {
            int i = state + 31;
            index = i % 128;
            if (i % 2 == 0) {
            }

            Key privateKey = getKey();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char algorithmKey = (char) (Long.compare(zoomControlsTimeout, 0L) + 31498);
            Object[] decoded = new Object[1];
            decode(new char[]{}, new char[]{}, algorithmKey, new char[]{},
                    -1118939818 - (ViewConfiguration.getJumpTapTimeout() >> 16), decoded);
            String algorithm = ((String) decoded[0]).intern();
            int i2 = state + 117;
            index = i2 % 128;
            if (i2 % 2 == 0) {
            }
            Signature signature;
            try {
                Class<?> cls = Class.forName("java.security.Signature");
                Method m = cls.getMethod("getInstance", String.class);
                Object[] args = new Object[]{algorithm};
                signature = (Signature) m.invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            try {
                Class<?> cls2 = Class.forName("java.security.Signature");
                // initSign takes a PrivateKey, so getKey must return one; any other Key makes
                // invoke throw IllegalArgumentException.
                Class<?> privateKeyClass = Class.forName("java.security.PrivateKey");
                Method m2 = cls2.getMethod("initSign", privateKeyClass);
                Object[] args = new Object[1];
                args[0] = privateKey;
                m2.invoke(signature, args);
                return signature;
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reports the result of the inherited write(); any exception it throws passes through
     * sneakyThrow unchanged.
     */
    @Override
    public final boolean isReady() {
        try {
            int i = index + 13;
            state = i % 128;
            if (i % 2 == 0) {
            }
            boolean checkAvailable = write();
            int i2 = index + 67;
            state = i2 % 128;
            if (i2 % 2 == 0) {
            }
            return checkAvailable;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private SessionInfo(Parcel parcel) {
        super(parcel);
    }

    // Decodes an obfuscated character sequence and stores the result in result[0].
    private static void decode(char[] seed, char[] data, char key, char[] keyBase, int offset, Object[] result) {
        String decoded;
        // Every call shares DecoderState's static position and current fields, so the whole run
        // holds DecoderState.lock to keep concurrent decodes from interleaving.
        synchronized (DecoderState.lock) {
            // Cloning leaves the caller's arrays unchanged, since the loop rewrites both key and
            // scrambler as it goes.
            char[] cloneKey = (char[]) keyBase.clone();
            char[] cloneScrambler = (char[]) seed.clone();
            cloneKey[0] = (char) (key ^ cloneKey[0]);
            cloneScrambler[2] = (char) (cloneScrambler[2] + ((char) offset));
            int length = data.length;
            char[] buffer = new char[length];
            DecoderState.position = 0;
            while (DecoderState.position < length) {
                // Each step works on four-slot rings of key and scrambler. At position 0 it reads
                // scrambler slot 2 and rewrites slot 3 of both; at position 1 it uses slots 3 and
                // 0; and so on.
                int idx2 = (DecoderState.position + 2) % 4;
                int idx3 = (DecoderState.position + 3) % 4;
                // The new key value for slot idx3 is key slot position%4 times 32718 plus
                // scrambler slot idx2, modulo 65535. Scrambler slot idx3 takes the quotient by
                // 65535 of the same sum built with the old key slot idx3, which is read before
                // that slot is overwritten.
                DecoderState.current = (char) ((cloneKey[DecoderState.position % 4] * 32718
                        + cloneScrambler[idx2]) % 65535);
                cloneScrambler[idx3] = (char) ((cloneKey[idx3] * 32718 + cloneScrambler[idx2]) / 65535);
                cloneKey[idx3] = DecoderState.current;
                // Each output char is the data char XORed with the fresh key value and the three
                // static xor fields set in initStatics.
                buffer[DecoderState.position] = (char) (int) (cloneKey[idx3] ^ data[DecoderState.position]
                        ^ xorLong ^ xorInt ^ xorChar);
                DecoderState.position++;
            }
            decoded = new String(buffer);
        }
        result[0] = decoded;
    }

    /**
     * Sets the xor constants that decode folds into every character; the static initializer runs
     * it before any decode.
     */
    static void initStatics() {
        xorInt = 0;
        xorChar = '\u0622';
        xorLong = 0L;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    // The alias is the key data kept in the settings, so that the pair can be deleted later.
    public final String getKeyData() {
        return getAlias();
    }

    /**
     * Removes the entry under this alias through the inherited removeKey. KeyGenerationTask calls
     * this on a SessionInfo built from the stored alias before generating a new pair.
     */
    public final void deleteKey() {
        removeKey();
    }

    /**
     * Rebuilds an instance through KeyStoreWrapper's Parcel constructor, so what is read back is
     * set by the superclass.
     */
    public static final Creator<SessionInfo> CREATOR = new Creator<SessionInfo>() {

        @Override
        public final SessionInfo createFromParcel(Parcel parcel) {
            return new SessionInfo(parcel, (byte) 0);
        }

        @Override
        public final SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };
    private static int index;
    private static int state;
    private static long xorLong;
    private static char xorChar;
    private static int xorInt;

    static {
        state = 1;
        initStatics();
        int i = index + 61;
        state = i % 128;
        if (i % 2 == 0) {
        }
    }
}
