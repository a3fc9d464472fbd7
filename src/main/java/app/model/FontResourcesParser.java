/*
 * Resolves a string from a two-level map. A Uri's string form picks the inner map, and the text of
 * the last argument is the key inside it; a null Uri or an unregistered one yields null.
 */
package app.model;

import android.net.Uri;
import java.util.Map;
import javax.annotation.Nullable;

public final class FontResourcesParser {
    private final Map<String, Map<String, String>> table;

    FontResourcesParser(Map<String, Map<String, String>> table2) {
        this.table = table2;
    }

    // Looks up the entry for the given key in the table registered under the URI.
    @Nullable
    public final String lookup(@Nullable Uri context, @Nullable String name, @Nullable String key, String defValue) {
        if (context == null) {
            return null;
        }
        Map<String, String> item = this.table.get(context.toString());
        if (item == null) {
            return null;
        }
        // String.valueOf turns a null defValue into the text "null", so that key is looked up; an
        // empty defValue looks up the empty-string key.
        String strValue = String.valueOf(defValue);
        return item.get(strValue.length() != 0 ? "".concat(strValue) : new String(""));
    }
}
