package app.model;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for all model elements
 */
public abstract class JsonMessage {

    /**
     * Parse data from a JSON string
     *
     * @param data The string to parse
     * @throws JSONException If there was a problem while parsing
     */
    public void fromJSON(String data) throws JSONException {
        // Fills this instance in place. The subclass parse decides what happens to fields whose
        // keys are absent.
        parse(new JsonWrapper(new JSONObject(data)));
    }

    /**
     * Convert to JSON string
     *
     * @return JSON representation
     * @throws JSONException If there was a problem while converting
     */
    public String toJSON() throws JSONException {
        // Only fields the subclass generate writes appear in the output.
        JsonWrapper jsonWrapper = new JsonWrapper(new JSONObject());
        generate(jsonWrapper);
        return jsonWrapper.json.toString();
    }

    /**
     * Parse an existing JsonWrapper
     *
     * @param envelope The JsonWrapper to parse
     * @throws JSONException If there was a problem while parsing
     */
    public void parse(JsonWrapper envelope) throws JSONException {
    }

    /**
     * Convert to a JsonWrapper
     *
     * @param envelope The JsonWrapper to populate
     * @throws JSONException If there was a problem while converting
     */
    public void generate(JsonWrapper envelope) throws JSONException {
    }

    /**
     * Convert from epoch time in milliseconds to a calendar
     *
     * @param value The epoch time in milliseconds
     * @return The calendar
     */
    protected Calendar longToCalendar(long value) {
        // Zero is treated as unset. A value of exactly the epoch therefore becomes null.
        if (value == 0) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(value));
        return calendar;
    }

    protected BigDecimal stringToBigDecimal(String value) {
        if (value == null) {
            return null;
        }

        // Non-numeric text throws NumberFormatException.
        return new BigDecimal(value);
    }

    protected JSONObject stringToJSONObject(String value) {
        JSONObject object;
        if (value != null) {
            try {
                object = new JSONObject(value);
            } catch (JSONException e) {
                // Malformed JSON gives null, the same as null input.
                object = null;
            }
        } else {
            object = null;
        }

        return object;
    }
}
