/*
 * Package-private factory contract that builds a Config from an IconMarginSpan and a JSONObject.
 */
package app.model;

import org.json.JSONObject;

interface ByteStringUtils {
    Config create(IconMarginSpan iconMarginSpan, JSONObject jSONObject);
}
