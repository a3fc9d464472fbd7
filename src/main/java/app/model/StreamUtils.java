/*
 * Static helper that drains an InputStream into a UTF-8 string.
 */
package app.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    private StreamUtils() {
    }

    // Reads the stream to its end as UTF-8 text and closes it.
    public static String readAll(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies in 4096-byte chunks; read returns -1 only at the end of the stream.
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            try {
                in.close();
            } catch (IOException closeError) {
                e.addSuppressed(closeError);
            }
            throw new IllegalStateException(e);
        }
    }
}
