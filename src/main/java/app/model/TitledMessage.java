/*
 * Maps a title and subtitle to and from JSON under the string keys "1" and "2".
 */
package app.model;

import org.json.JSONException;

/**
 * A message that has a title and a subtitle
 */
public class TitledMessage extends JsonMessage {

    /**
     * Title
     */
    public String title = null;

    /**
     * Subtitle
     */
    public String subtitle = null;

    @Override
    public void parse(JsonWrapper envelope) throws JSONException {
        // Absent keys yield null, so parsing resets both fields instead of keeping earlier values.
        title = envelope.json.optString(Integer.toString(1), null);
        subtitle = envelope.json.optString(Integer.toString(2), null);
    }

    @Override
    public void generate(JsonWrapper envelope) throws JSONException {
        // Null fields are left out, so parsing the output restores them as null.
        if (title != null) {
            envelope.json.put(Integer.toString(1), title);
        }

        if (subtitle != null) {
            envelope.json.put(Integer.toString(2), subtitle);
        }
    }
}
