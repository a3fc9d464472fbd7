package app.model;

import java.io.IOException;

/**
 * Writes the name of a field, given by its tag, to an InputChannel.
 */
public abstract class PluginData {
    public abstract void read(InputChannel channel, int tag) throws IOException;
}
