package app.model;

import java.io.IOException;

/**
 * Writes the JSON name of a UAF message field from the tag the adapters write it under.
 */
final class Plugin extends PluginData {
    // Index = tag. Tags 9, 13 and 17 belong to fields the assertion bodies write; their names are not known here.
    private static final String[] NAMES = {
            "policy", "data", "fail_if_unknown", "minor", "keyIDs", "accepted", "assertions", "appID", "major", null,
            "transaction", "op", "contentType", null, "fcParams", "challenge", "header", null, "content", "disallowed",
            "exts", "upv", "id", "aaid", "serverData"};

    @Override
    public final void read(InputChannel channel, int tag) throws IOException {
        String name = tag >= 0 && tag < NAMES.length ? NAMES[tag] : null;
        if (name == null) {
            throw new IllegalArgumentException("no field name for tag " + tag);
        }
        channel.name(name);
    }
}
