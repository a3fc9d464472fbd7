package app.model;

import java.io.IOException;

/**
 * A JSON adapter of one model type, reading and writing it under either pair of names.
 */
public interface PluginList {
    Object decode(InputEventSender in);

    void encode(InputChannel out, Object value) throws IOException;

    Object IconCompatParcelizer(InputEventSender in);

    void RemoteActionCompatParcelizer(InputChannel out, Object value) throws IOException;
}
