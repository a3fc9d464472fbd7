/*
 * Reads a raw Android resource fully into memory and decodes it as UTF-8 text.
 */
package app.model;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class RawResources {

    /** The raw resource as UTF-8 text; an unreadable resource gives "". */
    static String readText(Context context, int resId) {
        // The stream is closed on both the normal and the failing path; an unknown resource id
        // throws NotFoundException, which is not an IOException and so is not caught here.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
