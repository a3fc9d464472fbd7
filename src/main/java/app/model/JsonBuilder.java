/*
 * Keeps members in a LinkedHashMap and renders them by hand in toString.
 */
package app.model;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * A JSON object built member by member, written in insertion order; a nested builder is written as an object.
 */
public final class JsonBuilder {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public final JsonBuilder put(String name, Object value) {
        // Putting an existing name replaces its value but keeps its first position.
        this.values.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : this.values.entrySet()) {
            // A length above 1 means a member already follows the opening brace, so a comma goes
            // first.
            if (out.length() > 1) {
                out.append(',');
            }
            out.append(JSONObject.quote(entry.getKey())).append(':');
            Object value = entry.getValue();
            // Null, nested builders, numbers and booleans are written bare, and everything else is
            // quoted from its toString. For example, put("a",1).put("b","x") gives
            // {"a":1,"b":"x"}.
            if (value == null || value instanceof JsonBuilder || value instanceof Number || value instanceof Boolean) {
                out.append(value);
            } else {
                out.append(JSONObject.quote(value.toString()));
            }
        }
        return out.append('}').toString();
    }
}
