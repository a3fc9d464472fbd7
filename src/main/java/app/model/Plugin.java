package app.model;

import java.io.IOException;

/**
 * Writes the JSON name of a UAF message field from the tag the adapters write it under.
 */
final class Plugin extends PluginData {
    // Index = tag.
    private static final String[] NAMES = {
            "policy", "data", "fail_if_unknown", "minor", "keyIDs", "accepted", "assertions", "appID", "major", "assertionScheme",
            "transaction", "op", "contentType", "assertion", "fcParams", "challenge", "header", "tcDisplayPNGCharacteristics", "content", "disallowed",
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
