package app.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the next JSON name of a UAF message and gives the tag the adapters read that field
 * under; -1 for a name they do not read, which they skip.
 */
final class JsPromptResult implements PermissionRequest {
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        String[] names = {"policy", "aaid", "serverData", "id", "data", "assertionScheme", "assertion", "keyIDs", "contentType", "content",
                "major", "disallowed", "accepted", "transaction", "fcParams", "op", "header", "fail_if_unknown",
                "challenge", "exts", "assertions", "upv", "tcDisplayPNGCharacteristics", "minor", "appID"};
        for (int tag = 0; tag < names.length; tag++) {
            if (names[tag] != null) {
                TAGS.put(names[tag], tag);
            }
        }
    }

    @Override
    public final int resolve(InputEventSender in) {
        Integer tag = TAGS.get(in.nextName());
        return tag != null ? tag : -1;
    }
}
