/*
 * Manages a secret key kept under an alias by the KeyStoreWrapper superclass, and turns it plus a
 * caller's passphrase into an elliptic-curve key pair through KeyDerivation2. createKey generates
 * and stores the key, and getPublicKey and getSignature later read it back through getKey and
 * derive the same private key again. Algorithm names are stored as encoded char arrays and rebuilt
 * by decode at the point of use. Two static counters, flowState and flowCounter, are advanced
 * modulo 128 in most methods, and the parity of their sums picks which branch runs. Instances can
 * be written to and rebuilt from a Parcel.
 */
package app.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Implements KeyPolicy on top of the alias handling inherited from KeyStoreWrapper; the class adds
 * no instance fields of its own.
 */
public final class CipherKeyHolder extends KeyStoreWrapper implements KeyPolicy {
    /**
     * Fixed 64-bit multiplier used by decode; it is set by initSeed during static initialisation,
     * so it is in place before any method can decode.
     */
    private static long seed;
    // Flow counters; the parity of their sums selects branches.
    private static int flowState;
    /**
     * Rebuilds holders from a Parcel by way of the byte-marker constructor, which forwards to the
     * private Parcel constructor.
     */
    public static final Parcelable.Creator<CipherKeyHolder> CREATOR;
    private static int flowCounter;

    static {
        flowCounter = 1;
        initSeed();
        CREATOR = new Parcelable.Creator<CipherKeyHolder>() {
            @Override
            public final CipherKeyHolder createFromParcel(Parcel parcel) {
                return new CipherKeyHolder(parcel, (byte) 0);
            }

            @Override
            public final CipherKeyHolder[] newArray(int size) {
                return new CipherKeyHolder[size];
            }
        };
        // flowState is still zero while the class loads, so step is 123 and flowCounter becomes
        // 123; 123 is odd, so the branch below is skipped.
        int step = flowState + 123;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 79 / 0;
        }
    }

    /**
     * The marker byte is ignored; it only gives CREATOR a package-visible signature that reaches
     * the private constructor.
     */
    CipherKeyHolder(Parcel parcel, byte marker) {
        this(parcel);
    }

    public CipherKeyHolder(String alias) {
        super(alias);
    }

    /**
     * Generates a 128-bit key under this holder's alias, derives the private key from it and the
     * passphrase, and passes that key to a reflectively located static method; any failure escapes
     * unchecked through rethrow.
     */
    @Override
    public final void createKey(char[] passphrase) {
        try {
            flowState = (flowCounter + 43) % 128;
            String alias = getAlias();
            flowState = (flowCounter + 85) % 128;
            // Purpose flag 1 is the encrypt purpose in KeyProperties; the spec allows ECB and CBC
            // with no padding and does not require randomized encryption.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 1);
            flowCounter = (flowState + 7) % 128;
            builder.setBlockModes("ECB", "CBC");
            builder.setEncryptionPaddings("NoPadding");
            builder.setRandomizedEncryptionRequired(false);
            builder.setKeySize(128);
            flowState = (flowCounter + 63) % 128;
            KeyGenParameterSpec spec = builder.build();
            int offset = -1 - TextUtils.lastIndexOf("", '0');
            char[] encoded = {'\uf47f', '\uce1c', '\u99f3', '\uf43e', '\u0b21', '\u1350', '\ud3a5'};
            Object[] out = new Object[1];
            decode(offset, encoded, out);
            String algorithm = ((String) out[0]).intern();
            String provider = getFactoryArgument();
            flowState = (flowCounter + 29) % 128;
            // The provider name comes from getFactoryArgument, so the key is created in whatever
            // provider the superclass names.
            KeyGenerator generator = KeyGenerator.getInstance(algorithm, provider);
            flowState = (flowCounter + 71) % 128;
            // init must come before generateKey, so the generated key takes the alias, size, modes
            // and padding set in the spec.
            generator.init(spec);
            SecretKey key = generator.generateKey();
            ECPrivateKey privateKey = KeyDerivation2.privateKeyFrom(key, passphrase);
            // Hands the derived key to a validator class resolved at runtime.
            try {
                Object[] args = {privateKey};
                // ClassResolver receives three values computed from platform calls; its static
                // IconCompatParcelizer method is then invoked with the private key, and the
                // Boolean it returns is unboxed but not used.
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                ((Boolean) ((Class<?>) ClassResolver.resolve(3
                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        709 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 14728)))
                        .getMethod("IconCompatParcelizer", Object.class).invoke(null, args)).booleanValue();
                return;
            } catch (Throwable e) {
                // Reflective invoke wraps the target's exception, so the cause is thrown when
                // present, and the original throwable otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Passing everything through rethrow lets checked key-store and reflection exceptions
            // leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Both branches do the same work: derive the private key from the stored key and passphrase,
     * compute its public key, and hand the private key to the resolved IconCompatParcelizer
     * method. Only the resolver arguments differ.
     */
    @Override
    public final PublicKey getPublicKey(char[] passphrase) {
        try {
            // For example, with flowState at 0 step is 95, which is odd, so the first branch runs.
            int step = flowState + 95;
            flowCounter = step % 128;
            ECPublicKey publicKey;
            if (step % 2 != 0) {
                // getKey is cast to SecretKey, so the stored entry must be a secret key or a
                // ClassCastException is rethrown.
                ECPrivateKey privateKey = KeyDerivation2.privateKeyFrom((SecretKey) getKey(), passphrase);
                publicKey = KeyDerivation2.publicKeyFrom(privateKey);
                try {
                    Object[] args = {privateKey};
                    float length = PointF.length(0.0F, 0.0F);
                    float minVolume = AudioTrack.getMinVolume();
                    ((Boolean) ((Class<?>) ClassResolver.resolve((length > 0.0F ? 1
                            : length == 0.0F ? 0 : -1) + 4,
                            709 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (Color.blue(0) + 14728)))
                            .getMethod("IconCompatParcelizer", Object.class).invoke(null, args)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                ECPrivateKey privateKey = KeyDerivation2.privateKeyFrom((SecretKey) getKey(), passphrase);
                publicKey = KeyDerivation2.publicKeyFrom(privateKey);
                try {
                    Object[] args = {privateKey};
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Boolean) ((Class<?>) ClassResolver.resolve((fraction > 0.0F ? 1
                            : fraction == 0.0F ? 0 : -1) + 4, -16776507 - Color.rgb(0, 0, 0),
                            (char) (14728 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                            .getMethod("IconCompatParcelizer", Object.class).invoke(null, args)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((CipherKeyHolder) null).superHashCode();
            }
            step = flowCounter + 43;
            flowState = step % 128;
            if (step % 2 == 0) {
                return publicKey;
            }
            ((CipherKeyHolder) null).superHashCode();
            return publicKey;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rederives the private key on every call, so a wrong passphrase shows up here rather than at
     * sign time.
     */
    @Override
    public final Signature getSignature(char[] passphrase) {
        try {
            ECPrivateKey privateKey = KeyDerivation2.privateKeyFrom((SecretKey) getKey(), passphrase);
            int offset = TextUtils.indexOf("", "", 0, 0);
            char[] encoded = {'\u934d', '\u515e', '\u1565', '\u931e', '\u946e', '\u9fd4', '\ua42b', '\uf471', '\u8698',
                    '\u8a30', '\ub5c2', '\u9250', '\ub8f9', '\ua00e', '\ua390', '\u881a', '\ud2a9', '\u5615', '\ud9b4'};
            Object[] out = new Object[1];
            decode(offset, encoded, out);
            String algorithm = ((String) out[0]).intern();
            // The signature algorithm name is decoded just like the key algorithm in createKey.
            Signature signature = Signature.getInstance(algorithm);
            int step = flowState + 23;
            flowCounter = step % 128;
            try {
                if (step % 2 == 0) {
                    Object[] args = new Object[1];
                    args[1] = privateKey;
                    Class<?>[] types = new Class[0];
                    types[1] = PrivateKey.class;
                    Signature.class.getMethod("initSign", types).invoke(signature, args);
                } else {
                    // After initSign the returned Signature is ready for update and sign calls
                    // from the caller with the derived key.
                    signature.initSign(privateKey);
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            step = flowCounter + 23;
            flowState = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
                return signature;
            }
            return signature;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The readiness result comes only from write(); the counter updates around it do not change
     * the returned value.
     */
    @Override
    public final boolean isReady() {
        flowState = (flowCounter + 87) % 128;
        boolean ready = write();
        int step = flowState + 69;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            return ready;
        }
        int trap = 60 / 0;
        return ready;
    }

    /**
     * All state is read from the parcel by the superclass constructor, so fields must be written
     * in the order KeyStoreWrapper reads them.
     */
    private CipherKeyHolder(Parcel in) {
        super(in);
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int offset, char[] encoded, Object[] out) {
        String result;
        // The lock guards StringDecoder's shared static position and step fields, which would
        // corrupt each other if two threads decoded at once.
        synchronized (StringDecoder.lock) {
            char[] chars = StringDecoder.prepare(seed, encoded, offset);
            // The first four prepared chars act as a repeating XOR key and are not part of the
            // output.
            StringDecoder.position = 4;
            while (StringDecoder.position < chars.length) {
                StringDecoder.step = StringDecoder.position - 4;
                // The long product is cut to its low 16 bits by the casts; at position 4 step is
                // 0, so that char is only XORed with chars[0].
                chars[StringDecoder.position] = (char) (int) (chars[StringDecoder.position]
                        ^ chars[StringDecoder.position % 4] ^ StringDecoder.step * seed);
                StringDecoder.position++;
            }
            // The result skips the four key chars, so an input of n prepared chars gives a string
            // of n minus four.
            result = new String(chars, 4, chars.length - 4);
        }
        out[0] = result;
    }

    static void initSeed() {
        seed = -7366214036943747720L;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
