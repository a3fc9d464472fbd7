package app.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object in tree form, members in insertion order.
 */
public final class ApkSigningBlockUtils extends ByteBufferFactory {
    final Map<String, ByteBufferFactory> members = new LinkedHashMap<>();
}
