/*
 * Defines encoding an object either into a given Writer or straight to a String.
 */
package o;

import java.io.IOException;
import java.io.Writer;

public interface ObjectEncoder {
    void encode(Object obj, Writer writer) throws IOException;

    String encodeToString(Object obj);
}
