package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Photos of the session: "cache" is the external cache a camera app can write to, other names are folders of the
// app's own files.
public final class ImageStorage {

    private ImageStorage() {
    }

    public static boolean isDirectoryAvailable(String name) {
        return !"cache".equals(name) || Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getDirectory(Context context, String name, boolean create) {
        File dir = "cache".equals(name) ? context.getExternalCacheDir() : new File(context.getFilesDir(), name);
        if (create) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    // The largest power of two that keeps the longer side of the bounds in options at maxSize or more.
    public static int calculateSampleSize(BitmapFactory.Options options, int maxSize) {
        int longest = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longest / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public static Bitmap decodeUri(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("No stream for " + uri);
            }
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String directory, String name) {
        File file = new File(getDirectory(context, directory, true), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    // Copies the file at path, as it is, into the directory under name.
    public static void saveFile(Context context, String path, String name, String directory) {
        try (InputStream in = new FileInputStream(path);
             OutputStream out = new FileOutputStream(new File(getDirectory(context, directory, true), name))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    // Loads a saved photo sampled down to about size pixels on its longer side; null if it can't be read.
    public static Bitmap loadBitmap(Context context, String directory, String name, int size, BitmapFactory.Options options) {
        String path = new File(getDirectory(context, directory, false), name).getPath();
        if (options == null) {
            options = new BitmapFactory.Options();
        }
        options.inSampleSize = getSampleSize(context, directory, name, size);
        return BitmapFactory.decodeFile(path, options);
    }

    public static int getSampleSize(Context context, String directory, String name, int size) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(getDirectory(context, directory, false), name).getPath(), bounds);
        return calculateSampleSize(bounds, size);
    }

    // Writes the bitmap as JPEG, sealed with AES-GCM under key: a random 12-byte IV, then the cipher text.
    public static void saveEncrypted(Bitmap bitmap, File file, byte[] key) throws IOException, GeneralSecurityException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(iv);
            out.write(cipher.doFinal(jpeg.toByteArray()));
        }
    }

    // Bitmaps larger than this on a side can't be drawn on every device: 2048 is the least texture size GL ES 2
    // devices support.
    public static int maxImageSize() {
        return 2048;
    }

    // The size photos are loaded at for the screen: its longer side, at most maxImageSize.
    public static int getRequestedSize(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(maxImageSize(), Math.max(metrics.widthPixels, metrics.heightPixels));
    }

    public static Bitmap decodeResource(Context context, int id) {
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    // The crop as the crop fragment showed it: the photo loaded at the same size, turned, cut to bitmapRect.
    public static Bitmap render(Context context, EditState state) {
        Bitmap bitmap = rotate(loadBitmap(context, "sessionData", state.imageName, getRequestedSize(context), null), state.rotation);
        android.graphics.RectF r = state.bitmapRect;
        return Bitmap.createBitmap(bitmap, (int) r.left, (int) r.top, (int) r.width(), (int) r.height());
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // The EXIF data of a photo file; null for other URIs or when it can't be read.
    public static ExifInterface readExif(Uri uri) {
        if (!"file".equals(uri.getScheme())) {
            return null;
        }
        try {
            return new ExifInterface(uri.getPath());
        } catch (IOException e) {
            return null;
        }
    }

    // Reads back what saveEncrypted wrote; null when the file can't be read or the key doesn't open it.
    public static Bitmap loadEncrypted(Context context, String directory, String name, BitmapFactory.Options options,
            byte[] key) {
        File file = new File(getDirectory(context, directory, false), name);
        try (InputStream in = new FileInputStream(file)) {
            byte[] sealed = new byte[(int) file.length()];
            int read = 0;
            while (read < sealed.length) {
                int n = in.read(sealed, read, sealed.length - read);
                if (n < 0) {
                    throw new IOException("Short read of " + file);
                }
                read += n;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new GCMParameterSpec(128, Arrays.copyOf(sealed, 12)));
            byte[] jpeg = cipher.doFinal(sealed, 12, sealed.length - 12);
            return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        } catch (IOException | GeneralSecurityException | IllegalArgumentException e) {
            ErrorReporter.getInstance().report(e);
            return null;
        }
    }
}
