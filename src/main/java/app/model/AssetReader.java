/*
 * Reads a text asset from the Activity's assets into one string, using a charset name that
 * decode() builds from a fixed char array on every call. readLine drops line terminators, so
 * multi-line content comes back joined without them. On IOException the file name is set as a
 * CrashReporter custom key, the error is recorded, and null is returned.
 */
package app.model;

import android.app.Activity;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetReader {
    private static int counterB = 0;
    private static int counterA = 1;
    private static char keyB = 0xf7da;
    private static char keyC = 0xb3e8;
    private static char keyA = 0x4c46;
    private static char keyD = 0x4fed;

    public static String readAsset(Activity activity, String filename) {
        String resultJson = null;
        InputStream assetInputStream = null;
        try {
            assetInputStream = activity.getAssets().open(filename);
            Object[] decoded = new Object[1];
            // Color.argb(0, 0, 0, 0) is 0, so decode keeps the first 5 of the 6 decoded chars.
            decode(5 - Color.argb(0, 0, 0, 0),
                    new char[]{0x41a3, 0x1921, 0x3d84, 0x7cc8, 0x1b36, 0xab77}, decoded);
            String charsetName = ((String) decoded[0]).intern();
            BufferedReader bfReader = new BufferedReader(new InputStreamReader(assetInputStream, charsetName));
            StringBuilder stringBuilder = new StringBuilder();
            String line = bfReader.readLine();
            while (line != null) {
                counterB = (counterA + 35) % 128;
                stringBuilder.append(line);
                line = bfReader.readLine();
            }
            // If readLine throws, this close is skipped and only the finally block closes the
            // stream.
            bfReader.close();
            resultJson = stringBuilder.toString();
            counterA = (counterB + 19) % 128;
        }
        catch (IOException e) {
            CrashReporter.getInstance().core.metadata.setCustomKey("fileName", filename);
            CrashReporter.getInstance().recordException(e);
        }
        finally {
            if (assetInputStream != null) {
                try {
                    assetInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Null also when the charset is unsupported, since UnsupportedEncodingException is an
        // IOException.
        return resultJson;
    }

    // Decodes the encrypted chars pairwise (16 rounds each) and keeps the first "in" chars.
    private static void decode(int in, char[] encoded, Object[] out) {
        String s;
        // CipherState.index is shared static state that each call resets to 0 and advances, so the
        // lock is held across the whole loop.
        synchronized (CipherState.lock) {
            char[] plain = new char[encoded.length];
            CipherState.index = 0;
            char[] cs = new char[2];
            // Reads index + 1 on each pass, so encoded must have an even length or this throws
            // ArrayIndexOutOfBoundsException.
            while(CipherState.index < encoded.length) {
                cs[0] = encoded[CipherState.index];
                cs[1] = encoded[CipherState.index + 1];
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    // Each round updates cs[1] from cs[0] and then cs[0] from the new cs[1], using
                    // the key chars and the running sum; the char compound assignment keeps only
                    // the low 16 bits.
                    cs[1] -=
                            ((sum + cs[0]) ^ ((cs[0] << 4) + keyB)) ^
                                    ((cs[0] >>> 5) + keyC);
                    cs[0] -=
                            ((sum + cs[1]) ^ ((cs[1] << 4) + keyA)) ^
                                    ((cs[1] >>> 5) + keyD);
                    sum -= 40503;
                    round ++;
                }
                plain[CipherState.index] = cs[0];
                plain[CipherState.index + 1] = cs[1];
                CipherState.index += 2;
            }
            // in must not exceed encoded.length, or the String constructor throws
            // IndexOutOfBoundsException.
            s = new String(plain, 0, in);
        }
        out[0] = s;
    }
}
