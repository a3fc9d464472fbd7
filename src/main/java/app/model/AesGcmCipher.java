/*
 * Creates an AES key in the KeyStore under getAlias() and uses it to encrypt strings (decode) and
 * decrypt byte arrays (encode). reset builds a KeyGenParameterSpec (128-bit key, GCM mode, no
 * padding) and has a KeyGenerator create the key. isReady reports whether the inherited hasKey()
 * finds that key. decode and encode both fetch the key through getSecretKey and hold the class
 * lock while they use a fresh Cipher. The JCA and KeyStore calls are made through reflection and
 * unwrap the reflective wrapper, so the underlying exception is what propagates; rethrow then
 * passes checked exceptions up without declaring them.
 */
package app.model;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.SecretKey;

/**
 * Encrypts strings with an AES key held in the KeyStore under getAlias(). decode (encrypt) output is laid
 * out as a 12-byte IV followed by ciphertext plus tag, and encode (decrypt) expects exactly that layout.
 */
public class AesGcmCipher extends KeyStoreWrapper implements KeyCodec {
    // Counters that drive the obfuscated control flow
    private static int flowCounter = 1;
    private static int flowState = 0;
    /**
     * Subtracted from every character in decodeString after the per-call offset is added, so
     * changing it changes every string decodeString produces.
     */
    private static int charShift = 184;

    /**
     * The alias is kept by KeyStoreWrapper and read back through getAlias() both when the key is
     * generated and when it is looked up.
     */
    public AesGcmCipher(String alias) {
        super(alias);
    }

    /**
     * Generates a key whose algorithm name is decoded at runtime and whose provider comes from
     * getFactoryArgument(); the builder calls below must run in order, because each one is invoked
     * on the object the previous step returned.
     */
    @Override
    public final void reset() {
        try {
            Object[] objArr = new Object[1];
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the length
            // argument is 3 and matches the array. For any key-repeat timeout below 65536 ms the
            // shift gives 0, so the offset is 256. Color.green(0) is 0, so the rotation is 2.
            decodeString(true, new char[]{65533, 65529, 11}, Color.rgb(0, 0, 0) + 16777219, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 256, Color.green(0) + 2, objArr);
            // The decoded string is the algorithm name passed to KeyGenerator.getInstance together
            // with the provider name.
            String intern = ((String) objArr[0]).intern();
            String provider = getFactoryArgument();
            int i = flowState + 57;
            flowCounter = i % 128;
            boolean z = i % 2 != 0;
            Object invoke;
            try {
                invoke = Class.forName("javax.crypto.KeyGenerator").getMethod("getInstance", String.class, String.class).invoke(null, intern, provider);
            } catch (Throwable th) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so its cause is thrown to expose the real error. A
                // failure in the reflective lookup itself, such as ClassNotFoundException, carries
                // no cause and is rethrown unchanged.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            String alias = getAlias();
            Object newInstance;
            try {
                // The second argument is the purposes mask: 3 is PURPOSE_ENCRYPT (1) combined with
                // PURPOSE_DECRYPT (2), and both are needed because decode encrypts and encode
                // decrypts with this key.
                newInstance = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder").getDeclaredConstructor(String.class, Integer.TYPE).newInstance(alias, 3);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int i2 = flowState + 29;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            Object invoke2;
            try {
                Object[] objArr2 = {128};
                // Requests a 128-bit key.
                invoke2 = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder").getMethod("setKeySize", Integer.TYPE).invoke(newInstance, objArr2);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The block mode and the padding set next must match the "AES/GCM/NoPadding"
            // transformation in decode and encode, because a KeyStore key can only be used with
            // the modes and paddings it was created with.
            String[] strArr = {"GCM"};
            int i4 = flowCounter + 117;
            flowState = i4 % 128;
            boolean z2 = i4 % 2 != 0;
            Object modesBuilder;
            try {
                if (z2) {
                    Object[] objArr2 = {strArr};
                    Class<?> cls = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder");
                    Class[] clsArr = new Class[0];
                    clsArr[0] = String[].class;
                    modesBuilder = cls.getMethod("setBlockModes", clsArr).invoke(invoke2, objArr2);
                } else {
                    Object[] objArr2 = {strArr};
                    modesBuilder = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder").getMethod("setBlockModes", String[].class).invoke(invoke2, objArr2);
                }
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            String[] strArr2 = new String[]{"NoPadding"};
            int i5 = flowState + 67;
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
            Object paddingsBuilder;
            try {
                Object[] objArr2 = {strArr2};
                paddingsBuilder = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder").getMethod("setEncryptionPaddings", String[].class).invoke(modesBuilder, objArr2);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int i7 = flowState + 23;
            flowCounter = i7 % 128;
            int i8 = i7 % 2;
            int i9 = flowState + 69;
            flowCounter = i9 % 128;
            int i10 = i9 % 2;
            Object invoke3;
            try {
                // build() turns the configured builder into the KeyGenParameterSpec that
                // initializes the generator.
                invoke3 = Class.forName("android.security.keystore.KeyGenParameterSpec$Builder").getMethod("build", new Class[0]).invoke(paddingsBuilder, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int i11 = flowState + 9;
            flowCounter = i11 % 128;
            int i12 = i11 % 2 == 0 ? 4 : 42;
            try {
                if (i12 != 4) {
                    Object[] objArr6 = {invoke3};
                    // Initializes the generator with the spec, so the generated key takes the
                    // alias, purposes, size, mode and padding set above.
                    Class.forName("javax.crypto.KeyGenerator").getMethod("init", Class.forName("java.security.spec.AlgorithmParameterSpec")).invoke(invoke, objArr6);
                } else {
                    Object[] objArr5 = new Object[0];
                    objArr5[0] = invoke3;
                    Class<?> cls = Class.forName("javax.crypto.KeyGenerator");
                    Class[] clsArr = new Class[0];
                    clsArr[0] = Class.forName("java.security.spec.AlgorithmParameterSpec");
                    cls.getMethod("init", clsArr).invoke(invoke, objArr5);
                }
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            try {
                // The returned key is not kept; decode and encode look it up again by alias
                // through getSecretKey.
                Class.forName("javax.crypto.KeyGenerator").getMethod("generateKey", new Class[0]).invoke(invoke, new Object[0]);
                return;
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            // Lets checked exceptions such as GeneralSecurityException leave a method that
            // declares none.
            throw rethrow(th);
        }
    }

    @Override
    public boolean isReady() {
        // The result is the inherited hasKey() unchanged; the counter updates around it do not
        // affect what is returned.
        try {
            int i0 = flowCounter + 105;
            flowState = i0 % 128;
            int i1 = i0 % 2;
            boolean hasKey = hasKey();
            int i = flowCounter + 9;
            flowState = i % 128;
            int i2 = i % 2;
            return hasKey;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the 12-byte IV followed by the ciphertext and tag. For example, a 5-byte UTF-8
     * string with a 16-byte tag gives 12 + 5 + 16 = 33 bytes.
     */
    @Override
    public final byte[] decode(String plaintext) {
        try {
            byte[] bArr;
            // Locking on the class serializes key lookup and cipher use across every instance,
            // including instances with different aliases.
            synchronized (AesGcmCipher.class) {
                SecretKey secretKey = getSecretKey();
                Object invoke;
                try {
                    // A new Cipher is created on every call, so no cipher state is shared between
                    // calls.
                    invoke = Class.forName("javax.crypto.Cipher").getMethod("getInstance", String.class).invoke(null, "AES/GCM/NoPadding");
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the provider generates
                    // one, and it is read back next so it can be stored with the output.
                    Class.forName("javax.crypto.Cipher").getMethod("init", Integer.TYPE, Class.forName("java.security.Key")).invoke(invoke, 1, secretKey);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                byte[] bArr2;
                try {
                    bArr2 = (byte[]) Class.forName("javax.crypto.Cipher").getMethod("getIV", new Class[0]).invoke(invoke, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The IV is stored in a fixed 12-byte prefix that encode reads back by position,
                // so any other IV length is rejected with a GeneralSecurityException naming the
                // length.
                if (bArr2.length == 12) {
                    // getBytes with a charset name can throw the checked
                    // UnsupportedEncodingException, which the outer catch passes on through
                    // rethrow.
                    byte[] bytes = plaintext.getBytes("UTF8");
                    byte[] bArr3;
                    try {
                        bArr3 = (byte[]) Class.forName("javax.crypto.Cipher").getMethod("doFinal", byte[].class).invoke(invoke, bytes);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The output is 12 bytes longer than the ciphertext: the IV fills bytes 0 to
                    // 11 and the ciphertext with its tag starts at 12.
                    bArr = new byte[bArr3.length + 12];
                    System.arraycopy(bArr2, 0, bArr, 0, 12);
                    System.arraycopy(bArr3, 0, bArr, 12, bArr3.length);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Unexpected IV length: ");
                    sb.append(String.valueOf(bArr2.length));
                    Throwable exception;
                    try {
                        exception = (GeneralSecurityException) Class.forName("java.security.GeneralSecurityException").getDeclaredConstructor(String.class).newInstance(sb.toString());
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    throw exception;
                }
            }
            return bArr;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String encode(byte[] bArr) {
        try {
            String plaintext;
            synchronized (AesGcmCipher.class) {
                SecretKey secretKey = getSecretKey();
                Object invoke;
                try {
                    invoke = Class.forName("javax.crypto.Cipher").getMethod("getInstance", String.class).invoke(null, "AES/GCM/NoPadding");
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object newInstance;
                try {
                    // Sets a 128-bit tag length and takes the IV from bytes 0 to 11 of the input.
                    // If the input is shorter than 12 bytes, the GCMParameterSpec constructor
                    // throws IllegalArgumentException.
                    newInstance = Class.forName("javax.crypto.spec.GCMParameterSpec").getDeclaredConstructor(Integer.TYPE, byte[].class, Integer.TYPE, Integer.TYPE).newInstance(128, bArr, 0, 12);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    Class.forName("javax.crypto.Cipher").getMethod("init", Integer.TYPE, Class.forName("java.security.Key"), Class.forName("java.security.spec.AlgorithmParameterSpec")).invoke(invoke, 2, secretKey, newInstance);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // For the 33-byte example above, this gives 21 bytes of ciphertext plus tag,
                // starting at offset 12.
                int length = bArr.length - 12;
                byte[] bArr2;
                try {
                    // doFinal checks the GCM tag, so a wrong key or altered bytes make it throw
                    // instead of returning plaintext.
                    bArr2 = (byte[]) Class.forName("javax.crypto.Cipher").getMethod("doFinal", byte[].class, Integer.TYPE, Integer.TYPE).invoke(invoke, bArr, 12, length);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Decodes with the same charset decode used to encode, so the original string is
                // restored.
                plaintext = new String(bArr2, "UTF8");
            }
            return plaintext;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    public String describe() {
        throw new UnsupportedOperationException();
    }

    /**
     * Loads the KeyStore through the inherited loadKeyStore() and returns the secret key stored
     * under getAlias().
     */
    private SecretKey getSecretKey() {
        try {
            Object entry;
            KeyStore keyStore = loadKeyStore();
            String alias = getAlias();
            int i = flowCounter + 3;
            flowState = i % 128;
            int i1 = i % 2;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = null;
                objArr[0] = alias;
                // The protection parameter is null, so the entry is requested without a password.
                // KeyStore.getEntry returns null when the alias has no entry.
                entry = Class.forName("java.security.KeyStore").getMethod("getEntry", String.class, Class.forName("java.security.KeyStore$ProtectionParameter")).invoke(keyStore, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // A missing alias (null entry) and an entry of another type both fail this check and
            // end in the "Wrong class" exception below.
            if (Class.forName("java.security.KeyStore$SecretKeyEntry").isInstance(entry)) {
                int i2 = flowState + 51;
                flowCounter = i2 % 128;
                if ((i2 % 2 == 0 ? '\'' : 'M') != 'M') {
                    int length = ((Object[]) null).length;
                }
                int i4 = flowState + 81;
                flowCounter = i4 % 128;
                int i5 = i4 % 2;
                SecretKey secretKey;
                try {
                    secretKey = (SecretKey) Class.forName("java.security.KeyStore$SecretKeyEntry").getMethod("getSecretKey", new Class[0]).invoke(entry, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i8 = flowCounter + 47;
                flowState = i8 % 128;
                if (i8 % 2 != 0) {
                    int i9 = 70 / 0;
                }
                return secretKey;
            }
            int i6 = flowCounter + 73;
            flowState = i6 % 128;
            int i7 = i6 % 2;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("Wrong class for KeyStore.Entry");
                // The exception is created by reflection and thrown inside the try. The catch
                // receives it directly, and because it has no cause it is rethrown as is.
                throw ((GeneralSecurityException) Class.forName("java.security.GeneralSecurityException").getDeclaredConstructor(String.class).newInstance(sb.toString()));
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Decodes an obfuscated character array and stores the result in objArr[0]
    private static void decodeString(boolean z, char[] cArr, int i, int i2, int i3, Object[] objArr) {
        String str;
        // The index, current and rotation fields live in shared CharDecoderState, so the lock
        // keeps concurrent calls from overwriting each other's loop state.
        synchronized (CharDecoderState.lock) {
            // i is the output length, and cArr must hold at least i characters, otherwise the loop
            // goes out of bounds.
            char[] cArr2 = new char[i];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < i) {
                CharDecoderState.current = cArr[CharDecoderState.index];
                // Each output character is the input character plus i2 minus charShift, wrapped to
                // 16 bits by the char cast. For example, 10 + 256 - 184 gives 82.
                cArr2[CharDecoderState.index] = (char) (i2 + CharDecoderState.current);
                cArr2[CharDecoderState.index] = (char) (cArr2[CharDecoderState.index] - charShift);
                CharDecoderState.index++;
            }
            // Rotates left by i3 positions: with i = 5 and i3 = 2, "abcde" becomes "cdeab". The
            // rotation must not exceed i.
            if (i3 > 0) {
                CharDecoderState.rotation = i3;
                char[] cArr3 = new char[i];
                System.arraycopy(cArr2, 0, cArr3, 0, i);
                System.arraycopy(cArr3, 0, cArr2, i - CharDecoderState.rotation, CharDecoderState.rotation);
                System.arraycopy(cArr3, CharDecoderState.rotation, cArr2, 0, i - CharDecoderState.rotation);
            }
            // When z is true the rotated characters are reversed, so the last character comes
            // first.
            if (z) {
                char[] cArr4 = new char[i];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < i) {
                    cArr4[CharDecoderState.index] = cArr2[(i - CharDecoderState.index) - 1];
                    CharDecoderState.index++;
                }
                cArr2 = cArr4;
            }
            str = new String(cArr2);
        }
        // The result is returned through the array because the method itself returns nothing.
        objArr[0] = str;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as an unchecked type, so the compiler accepts any Throwable
        // here; the cast is erased at runtime and never fails. The method never returns normally,
        // and callers write "throw rethrow(th)" so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
