package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array in tree form.
 */
public final class ApkSignatureVerifier extends ByteBufferFactory {
    final List<ByteBufferFactory> elements = new ArrayList<>();
}
