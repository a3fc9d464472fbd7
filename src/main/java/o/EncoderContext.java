/*
 * Defines a chained sink whose add calls return a context and may throw IOException.
 */
package o;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(String value) throws IOException;

    EncoderContext add(boolean value) throws IOException;
}
