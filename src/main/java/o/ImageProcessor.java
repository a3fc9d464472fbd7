/*
 * Turns one camera frame into a binary mask of dark pixels and can save the whole frame as an
 * encrypted JPEG. The constructor stores the frame bytes and size, fills the mask for a rectangle
 * of the frame, then sets the ready flag, which the mask accessors rely on. Saving compresses the
 * frame through the stream returned by wrapCipher, which first writes a random IV and then
 * encrypts everything after it with the caller's key. The static counters sState and sIndex are
 * shared by all instances and advanced on most calls; their parity picks between some branches.
 */
package o;

import android.graphics.Rect;
import app.model.DecodeState;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;

public final class ImageProcessor implements ImageSource {
    /**
     * Set to true only after computeMask has finished in the constructor.
     */
    private boolean ready = false;
    private byte[] data = null;
    private Camera.Size size = null;
    /**
     * Indexed [x][y] relative to rect: the first dimension is the rectangle width, the second its
     * height; 1 marks a dark pixel and 0 any other.
     */
    private byte[][] mask;
    /**
     * Frame coordinates with exclusive right and bottom, so x 10 and width 5 give left 10 and
     * right 15.
     */
    private Rect rect = null;
    /**
     * Shared by every instance and kept below 128; these counters never enter the mask values.
     */
    private static int sState = 0;
    private static int sIndex = 1;
    /**
     * Subtracted from every character that decode produces.
     */
    private static int sKey = 63;

    /**
     * data must hold at least the luma plane of a size.width by size.height frame and the
     * rectangle must lie inside it, or computeMask throws ArrayIndexOutOfBoundsException.
     */
    public ImageProcessor(byte[] data, Camera.Size size, int x, int y, int width, int height) {
        this.data = data;
        this.size = size;
        this.mask = new byte[width][height];
        this.rect = new Rect(x, y, width + x, height + y);

        // Filling the mask before setting ready means isReady cannot report true for a half-built
        // mask.
        this.computeMask();
        ready = true;
    }

    // Marks pixels darker than a threshold taken from the brighter part of each column.
    private void computeMask() {
        // arr1 keeps one column's values in row order; arr2 holds the same values and is the copy
        // that gets sorted.
        int[] arr1 = new int[mask[0].length];
        int[] arr2 = new int[mask[0].length];
        for (int i = 0; i < mask.length; i++) {
            int j = 0;
            while (j < mask[i].length) {
                // Reads an unsigned luma byte using the frame width as the stride, then triples
                // it, so byte 0xC8 gives 200 * 3 = 600.
                arr1[j] = arr2[j] = (data[(rect.top + j) * size.width + (rect.left + i)] & 0xFF) * 3;
                j++;
                int step = sIndex + 71;
                sState = step % 128;
            }
            // Only the copy is sorted, so arr1 stays aligned with the row positions used below.
            Arrays.sort(arr2);
            // Picks the value at 80% of the sorted column (index 8 for a height of 10) and scales
            // it by 0.71 with truncation, so a percentile luma of 200 gives 600 * 0.71 = 426.
            float level = (int) scale(arr2[(int) Math.round(mask[i].length * 0.8)]);

            // A column whose level is 100 or less keeps its freshly allocated zeros; a percentile
            // luma of 40 gives 120 * 0.71 = 85.2, truncated to 85, so nothing is marked.
            if (level > 100.0F) {
                int step = sState + 19;
                sIndex = step % 128;
                for (int k = 0; k < mask[i].length; k++) {
                    // With level 426, luma 140 (420) is marked 1 and luma 150 (450) stays 0; in
                    // effect a pixel is dark when its luma is below 0.71 of its column's 80th
                    // percentile.
                    if (arr1[k] < level) {
                        int next = sIndex + 29;
                        sState = next % 128;
                        mask[i][k] = 1;
                    } else {
                        mask[i][k] = 0;
                        int next = sState + 13;
                        sIndex = next % 128;
                    }
                }
            }
        }
    }

    @Override
    public boolean isReady() {
        int step = sIndex + 125;
        sState = step % 128;
        boolean result = this.ready;
        if (step % 2 != 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return result;
    }

    @Override
    public int getRows() {
        int var1 = sIndex + 97;
        sState = var1 % 128;
        // The first mask dimension, which is the rectangle width given to the constructor.
        int rows = this.mask.length;

        int var2 = sIndex + 23;
        sState = var2 % 128;
        return rows;
    }

    @Override
    public int getCols() {
        int step = sIndex + 93;
        sState = step % 128;
        int cols;
        // Each mask row is allocated with the rectangle height, so both branches read a row of
        // that same length.
        if (step % 2 != 0) {
            cols = this.mask[1].length;
        } else {
            cols = this.mask[0].length;
        }

        int next = sIndex + 57;
        sState = next % 128;
        return cols;
    }

    @Override
    public boolean isSet(int x, int y) {
        int step = sIndex + 53;
        sState = step % 128;
        // x and y are offsets inside rect, not frame coordinates; values outside the mask throw
        // ArrayIndexOutOfBoundsException.
        boolean set = this.mask[x][y] == 1;

        int next = sIndex + 43;
        sState = next % 128;
        if (next % 2 != 0) {
            // always throws NullPointerException
            ((Object) null).hashCode();
        }

        return set;
    }

    @Override
    public byte[] nonce() {
        int step = sState + 61;
        sIndex = step % 128;
        byte[] bytes;
        // The length follows the shared counter's parity: odd gives 16 random bytes, even gives
        // 117.
        if (step % 2 != 0) {
            bytes = randomBytes(16);
        } else {
            bytes = randomBytes(117);
        }
        return bytes;
    }

    @Override
    public boolean saveJpeg(String path, byte[] key) {
        try {
            // The extension check ignores case, so "a.JPG" and "a.jpeg" are kept as they are and
            // "a.png" becomes "a.png.jpg".
            if (!path.toLowerCase(Locale.ENGLISH).endsWith(".jpg")) {
                int step = sIndex + 109;
                sState = step % 128;
                if (!path.toLowerCase(Locale.ENGLISH).endsWith(".jpeg")) {
                    path = path + ".jpg";
                }
            }
        } catch (Exception e) {
            Log.e("SAVE", "Exception at saving picture", e);
            return false;
        }

        try {
            // Format 17 is ImageFormat.NV21, and the bounds below cover the whole frame rather
            // than only rect.
            YuvImage image = new YuvImage(this.data, 17, this.size.width, this.size.height, null);
            OutputStream stream = new BufferedOutputStream(new FileOutputStream(path));
            // From here on the file holds the plain IV followed by the encrypted JPEG bytes.
            stream = wrapCipher(stream, key);
            Rect bounds = new Rect(0, 0, this.size.width, this.size.height);
            image.compressToJpeg(bounds, 100, stream);
            // Closing the cipher stream finishes the encryption and writes its final block before
            // the file is closed.
            stream.close();
        } catch (Exception e) {
            // Any encoding, cipher or I/O failure is logged and reported as false, and a partly
            // written file may already exist at that point.
            Log.e("SAVE", "Exception at saving picture", e);
            return false;
        }

        int step = sIndex + 95;
        sState = step % 128;
        if (step % 2 != 0) {
            // always throws NullPointerException
            ((Object) null).hashCode();
        }
        return true;
    }

    // Writes a random IV of the key's length to the stream, then wraps the stream in an encrypting cipher stream.
    private static OutputStream wrapCipher(OutputStream stream, byte[] key) {
        try {
            Class<?> byteArrayClass = byte[].class;
            // The IV takes its length from the key, so a 16-byte key gets a 16-byte IV, and it is
            // written unencrypted ahead of all cipher output.
            byte[] iv = randomBytes(key.length);
            stream.write(iv);

            char[] transformationChars = {};
            int transformationLength = 19 - TextUtils.lastIndexOf("", '0');
            long cpuTime = Process.getElapsedCpuTime();
            int transformationOffset = 142 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            int transformationShift = 14 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] decoded = new Object[1];
            // The transformation name is built by decode from parameters computed at run time and
            // comes back in decoded[0].
            decode(false, transformationChars, transformationLength, transformationOffset, transformationShift, decoded);
            String transformation = ((String) decoded[0]).intern();
            int step = sState + 81;
            sIndex = step % 128;

            Object cipher;
            try {
                // Reflective calls wrap failures in InvocationTargetException; each catch rethrows
                // the cause so the real exception, such as NoSuchAlgorithmException, reaches the
                // caller.
                cipher = Class.forName("javax.crypto.Cipher").getMethod("getInstance", String.class)
                        .invoke(null, new Object[]{transformation});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            char[] algorithmChars = {};
            int algorithmLength = View.MeasureSpec.getSize(0) + 3;
            long cpuTime1 = Process.getElapsedCpuTime();
            int algorithmOffset = 136 - (cpuTime1 < 0L ? -1 : cpuTime1 == 0L ? 0 : 1);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int algorithmShift = keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1;
            Object[] decoded1 = new Object[1];
            decode(false, algorithmChars, algorithmLength, algorithmOffset, algorithmShift, decoded1);
            String algorithm = ((String) decoded1[0]).intern();
            step = sState + 33;
            sIndex = step % 128;

            Object keySpec;
            try {
                // The key bytes are used as given, so their length must suit the decoded algorithm
                // or the init call below fails.
                keySpec = Class.forName("javax.crypto.spec.SecretKeySpec")
                        .getDeclaredConstructor(byteArrayClass, String.class)
                        .newInstance(new Object[]{key, algorithm});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            step = sIndex + 37;
            sState = step % 128;
            Object ivSpec;
            try {
                if (step % 2 != 0) {
                    Object[] args = new Object[0];
                    args[1] = iv;
                    Class<?> ivClass = Class.forName("javax.crypto.spec.IvParameterSpec");
                    Class<?>[] types = new Class<?>[0];
                    types[0] = byteArrayClass;
                    ivSpec = ivClass.getDeclaredConstructor(types).newInstance(args);
                } else {
                    // Wraps the same bytes already written to the stream, so the file's leading
                    // bytes are exactly the IV used for encryption.
                    ivSpec = Class.forName("javax.crypto.spec.IvParameterSpec")
                            .getDeclaredConstructor(byteArrayClass)
                            .newInstance(new Object[]{iv});
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            try {
                // mode 1 is Cipher.ENCRYPT_MODE
                Class.forName("javax.crypto.Cipher")
                        .getMethod("init", int.class, Class.forName("java.security.Key"),
                                Class.forName("java.security.spec.AlgorithmParameterSpec"))
                        .invoke(cipher, new Object[]{1, keySpec, ivSpec});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            step = sIndex + 43;
            sState = step % 128;
            try {
                // Output written to the returned stream is encrypted and passed to the original
                // file stream, and closing it also closes that stream.
                return (OutputStream) Class.forName("javax.crypto.CipherOutputStream")
                        .getDeclaredConstructor(OutputStream.class, Class.forName("javax.crypto.Cipher"))
                        .newInstance(new Object[]{stream, cipher});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions leave without a throws clause; saveJpeg's catch of Exception
            // still handles them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills a new array of count bytes from a freshly created SecureRandom.
     */
    private static byte[] randomBytes(int count) {
        try {
            Class<?> byteArrayClass = byte[].class;
            byte[] bytes = new byte[count];
            int step = sIndex + 73;
            sState = step % 128;

            Object random;
            try {
                random = Class.forName("java.security.SecureRandom").getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (step % 2 != 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            }

            int next = sState + 95;
            sIndex = next % 128;
            try {
                if (next % 2 != 0) {
                    Class.forName("java.security.SecureRandom").getMethod("nextBytes", byteArrayClass)
                            .invoke(random, new Object[]{bytes});
                } else {
                    Object[] args = new Object[0];
                    args[1] = bytes;
                    Class<?> randomClass = Class.forName("java.security.SecureRandom");
                    Class<?>[] types = new Class<?>[1];
                    types[1] = byteArrayClass;
                    randomClass.getMethod("nextBytes", types).invoke(random, args);
                }
                return bytes;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of length chars: each input char is shifted by offset and then by minus
     * sKey, the array is rotated left by rotation places, and it can be reversed; the result is
     * returned in out[0]. A char code of 100 with offset 142 becomes 100 + 142 - 63 = 179, and
     * chars must hold at least length entries.
     */
    private static void decode(boolean reverse, char[] chars, int length, int offset, int rotation, Object[] out) {
        String result;
        // The DecodeState fields are shared static scratch values, so the whole transform runs
        // under its lock.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = chars[DecodeState.index];
                decoded[DecodeState.index] = (char) (DecodeState.current + offset);
                decoded[DecodeState.index] -= sKey;
                DecodeState.index++;
            }

            // A rotation of zero or less skips this step, and a larger one must not exceed length.
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // For length 5 and rotation 2, "abcde" becomes "cdeab": the first two chars move
                // to the end and the other three move to the front.
                System.arraycopy(copy, 0, decoded, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, decoded, 0, length - DecodeState.shift);
            }

            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = decoded[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                decoded = reversed;
            }

            result = new String(decoded);
        }
        // out belongs to the caller, so it is filled after the lock is released.
        out[0] = result;
    }

    private static float scale(int value) {
        int step = sIndex + 35;
        sState = step % 128;
        int next = sState + 81;
        sIndex = next % 128;
        // The counter updates above have no effect on the result; 600 gives 426.0.
        return value * 0.71F;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
