package app.model;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that takes a JSONObject and converts any custom data types into their JSONObject equivalents
 */
public class JsonWrapper {

    /**
     * The wrapped object is used directly, not copied. Every get and put reads or changes it, and
     * messages also reach it through this field.
     */
    public final JSONObject json;

    /** The same object as json, under the names other callers use. */
    public final JSONObject jsonObject, write;

    public JsonWrapper(JSONObject json) {
        this.json = json;
        this.jsonObject = json;
        this.write = json;
    }

    /**
     * Get the date
     *
     * @param key The desired key
     * @return The parsed date
     * @throws JSONException If a date couldn't be parsed
     */
    public Calendar getDate(int key) throws JSONException {

        // First, grab the ISO 8601 date as a string
        String iso = json.optString(Integer.toString(key), null);
        // A missing key gives null rather than an exception.
        if (iso != null) {
            // The first four characters are read as the year. Input shorter than that, or with a
            // non-digit year, throws a runtime exception rather than JSONException.
            String year = iso.substring(0, 4);

            // Dates from the year 2038 on are parsed without a time zone specifier
            String timezoneSpecifier = (Integer.parseInt(year) >= 2038) ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd'T'HH:mm:ssZ";

            // parse(String) reads only a leading match. With the pattern without a zone, any
            // trailing offset is ignored and the time is taken in the default time zone.
            DateFormat dateFormat = new SimpleDateFormat(timezoneSpecifier, Locale.getDefault());
            try {
                // putDate writes the offset as -05:00; the Z pattern of the JVM reads only -0500.
                Date date = dateFormat.parse(iso.replaceFirst("([+-]\\d{2}):(\\d{2})$", "$1$2"));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return calendar;
            } catch (ParseException e) {
                throw new JSONException("Unable to parse iso 8601 date: " + iso);
            }
        }
        return null;
    }

    /**
     * Get the enum that matches the given key
     *
     * @param key  The desired key
     * @param type The type to parse
     * @param <E>  The enum type
     * @return The enum value
     */
    public <E extends Enum<E>> E getEnum(int key, Class<E> type) {
        try {
            // isNull is also true when the key is absent. Both cases map to NOT_SUPPORTED_BY_APP.
            if (json.isNull(Integer.toString(key))) {
                return findNotSupportedEnum(type);
            }
            Field valueField;
            try {
                // getField finds public fields only. The enum must expose a public "value" field.
                valueField = type.getField("value");
                Object sourceEnumValue;
                if (valueField.getType().equals(String.class)) {
                    sourceEnumValue = json.getString(Integer.toString(key));
                } else {
                    // Any non-String value field is read as an int. The JSON value is boxed as
                    // Integer, so a value field of another numeric type, such as long, never
                    // compares equal and falls through to NOT_SUPPORTED_BY_APP.
                    sourceEnumValue = json.getInt(Integer.toString(key));
                }


                for (E enumVal : type.getEnumConstants()) {
                    E enumValue = enumVal;
                    if (valueField.get(enumValue).equals(sourceEnumValue)) {
                        return enumValue;
                    }
                }
            } catch (IllegalAccessException e) {
                // Reflection failures are swallowed. An enum without a usable value field resolves
                // to NOT_SUPPORTED_BY_APP below.
                e.getMessage();
            } catch (NoSuchFieldException e) {
                e.getMessage();
            }

            // Reached when no constant's value matches the JSON value.
            return findNotSupportedEnum(type);
        } catch (JSONException e) {
            // A wrong JSON type (e.g. text where an int is expected) surfaces as an undeclared
            // JSONException, since this method declares none.
            throw sneakyThrow(e);
        }
    }

    /**
     * Look for the not supported enum in the given enum class. If not found, throw an exception
     *
     * @param type The enum class to search
     * @param <E>  The enum type
     * @return The not supported enum value
     * @throws JSONException If the not supported enum value could not be found
     */
    private static <E extends Enum<E>> E findNotSupportedEnum(Class<E> type) {
        E notSupported = null;
        for (E enumConstant : type.getEnumConstants()) {
            // Matched by exact constant name. Every enum read through getEnum needs a constant
            // with this name, or unmatched input throws.
            if ("NOT_SUPPORTED_BY_APP".equals(enumConstant.name())) {
                notSupported = enumConstant;
                break;
            }
        }

        if (notSupported == null) {
            throw sneakyThrow(new JSONException("Unable to find 'NOT_SUPPORTED_BY_APP' enum constant for the following enum: " + type));
        }

        return notSupported;
    }

    /**
     * Convert from a raw JSONObject to a JsonMessage descendant
     *
     * @param object The raw JSONObject to convert
     * @param type   The type of requested JsonMessage descendant
     * @param <M>    The type of requested JsonMessage descendant
     * @return The constructed JsonMessage descendant
     * @throws JSONException If the JSONObject could not be converted to the requested type
     */
    public static <M extends JsonMessage> M parseMessage(JSONObject object, Class<M> type) throws JSONException {
        if (object != null) {
            try {
                // The message type needs an accessible no-argument constructor.
                M message = type.newInstance();
                message.parse(new JsonWrapper(object));
                return message;
            } catch (InstantiationException e) {
                throw new JSONException("Message of type " + type.getSimpleName() + " cannot be created (programming error)");
            } catch (IllegalAccessException e) {
                throw new JSONException("Message of type " + type.getSimpleName() + " cannot be created (programming error)");
            }
        } else {
            return null;
        }
    }

    /**
     * Convert from a raw JSONArray of JSONObjects to a List of JsonMessage descendants
     *
     * @param list The raw JSONArray of JSONObjects
     * @param type The JsonMessage descendant type for the listed elements
     * @param <M>  The JsonMessage descendant type
     * @return The List of JsonMessage descendants
     * @throws JSONException If any of the elements could not be converted to the requested type
     */
    public static <M extends JsonMessage> List<M> parseMessageList(JSONArray list, Class<M> type) throws JSONException {
        List<M> messageList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                // Each element must be a JSONObject. Otherwise getJSONObject throws and the whole
                // list fails.
                M currElement = parseMessage(list.getJSONObject(i), type);
                if (currElement != null) {
                    messageList.add(currElement);
                }
            }
        }
        return messageList;
    }

    /**
     * Get a List of Strings
     *
     * @param key The desired key
     * @return The List of Strings
     */
    public List<String> getStringList(int key) {
        List<String> stringList = new ArrayList<>();
        // A missing or non-array value yields an empty list.
        JSONArray jsonArray = json.optJSONArray(Integer.toString(key));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // One entry per array slot, so list indexes line up with the array.
                stringList.add(jsonArray.optString(i, null));
            }
        }
        return stringList;
    }

    /**
     * Add the given date to the underlying JSONObject
     *
     * @param key  The desired key
     * @param date The date to set
     * @throws JSONException If there was a problem with adding the date to the JSONObject
     */
    public void putDate(int key, Calendar date) throws JSONException {
        // A null date leaves the key untouched.
        if (date != null) {
            // The English locale keeps the digits ASCII, so the four-digit offset check below
            // matches.
            String iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(date.getTime());
            if (iso != null && iso.length() >= 4) {
                // Insert a colon into a trailing four-digit zone offset, e.g. -0500 becomes -05:00
                String timeZone = iso.substring(iso.length() - 4);
                if (Pattern.matches("\\d{4}", timeZone)) {
                    timeZone = timeZone.substring(0, 2) + ":" + timeZone.substring(2);
                    iso = iso.substring(0, iso.length() - 4) + timeZone;
                }
            }
            // The stored form ends in a colon offset such as -05:00.
            json.put(Integer.toString(key), iso);
        }
    }

    /**
     * Sets the given enum to the JSONObject
     *
     * @param key    The desired key
     * @param enumVal The enum to set
     * @param <E>    The type of enum value
     */
    public <E extends Enum<E>> void putEnum(int key, E enumVal) {
        // Null and NOT_SUPPORTED_BY_APP leave the key absent. getEnum reads an absent key back as
        // NOT_SUPPORTED_BY_APP, so the round trip keeps the value.
        if ((enumVal != null) && (!enumVal.name().equals("NOT_SUPPORTED_BY_APP"))) {
            try {
                Field valueField = enumVal.getClass().getField("value");
                Object sourceEnumValue = valueField.get(enumVal);
                json.put(Integer.toString(key), sourceEnumValue);
            } catch (Exception e) {
                throw sneakyThrow(new JSONException("Enum value " + enumVal + " does not have a value property (does not conform to mbp standards)"));
            }
        }
    }

    /**
     * Adds the JsonMessage descendant to the JSONObject
     *
     * @param key   The desired key
     * @param nested The JsonMessage descendant to set
     * @param <M>   The type of message to set
     * @throws JSONException If there was a problem adding the message to the JSONObject
     */
    public <M extends JsonMessage> void putMessage(int key, M nested) throws JSONException {
        if (nested != null) {
            // The nested message fills a fresh object that is stored under the key. A null message
            // leaves the key absent.
            JsonWrapper nesteMsg = new JsonWrapper(new JSONObject());
            nested.generate(nesteMsg);
            json.put(Integer.toString(key), nesteMsg.json);
        }
    }

    /**
     * Convert from a List of JsonMessage descendants to a raw JSONArray of JSONObjects
     *
     * @param list The List of messages to set
     * @param <M>  The type of messages to set
     * @return The resulting JSONArray built from the given list
     * @throws JSONException If there was a problem adding the messages to the JSONObject
     */
    public static <M extends JsonMessage> JSONArray toJsonArray(List<M> list) throws JSONException {
        List<JSONObject> jsonObjectList = new ArrayList<>();
        for (M currElement : list) {
            // Null elements are skipped, so positions in the array can differ from the list.
            if (currElement != null) {
                JsonWrapper jsonWrapper = new JsonWrapper(new JSONObject());
                currElement.generate(jsonWrapper);
                jsonObjectList.add(jsonWrapper.json);
            }
        }
        return new JSONArray(jsonObjectList);
    }

    /**
     * Get the value under the given key as the given enum (see getEnum) or JsonMessage type
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T getObject(int key, Class<T> type) throws JSONException {
        if (type.isEnum()) {
            return (T) getEnum(key, (Class) type);
        }
        return (T) parseMessage(json.optJSONObject(Integer.toString(key)), (Class) type);
    }

    /**
     * Put a date, enum or JsonMessage under the given key; null leaves the key absent
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void put(int key, Object value) throws JSONException {
        if (value instanceof Calendar) {
            putDate(key, (Calendar) value);
        } else if (value instanceof Enum) {
            putEnum(key, (Enum) value);
        } else {
            putMessage(key, (JsonMessage) value);
        }
    }

    public Calendar getCalendar(int key) throws JSONException { return getDate(key); }
    public Calendar readCalendar(int key) throws JSONException { return getDate(key); }
    public Calendar readDate(int key) throws JSONException { return getDate(key); }
    public Calendar optCalendar(int key) throws JSONException { return getDate(key); }
    public Calendar optSimpleDate(int key) throws JSONException { return getDate(key); }
    public void putCalendar(int key, Calendar date) throws JSONException { putDate(key, date); }
    public void writeCalendar(int key, Calendar date) throws JSONException { putDate(key, date); }
    public void writeDate(int key, Calendar date) throws JSONException { putDate(key, date); }
    public void putSimpleDate(int key, Calendar date) throws JSONException { putDate(key, date); }
    public List<String> readStringList(int key) { return getStringList(key); }

    public <T> T getEntity(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T getModel(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T getValue(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T getAs(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T readEnum(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T optEnum(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T readModel(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T readObject(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T readEntity(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T optObject(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T readParcelable(int key, Class<T> type) throws JSONException { return getObject(key, type); }

    public <T> T optTyped(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T readValue(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T get(int key, Class<T> type) throws JSONException { return getObject(key, type); }
    public <T> T getParcelable(int key, Class<T> type) throws JSONException { return getObject(key, type); }

    public void putEntity(int key, Object value) throws JSONException { put(key, value); }
    public void putObject(int key, Object value) throws JSONException { put(key, value); }
    public void putModel(int key, Object value) throws JSONException { put(key, value); }
    public void putValue(int key, Object value) throws JSONException { put(key, value); }
    public void putJsonObject(int key, Object value) throws JSONException { put(key, value); }
    public void putNested(int key, Object value) throws JSONException { put(key, value); }
    public void putNestedEntity(int key, Object value) throws JSONException { put(key, value); }
    public void putNestedObject(int key, Object value) throws JSONException { put(key, value); }
    public void putRecord(int key, Object value) throws JSONException { put(key, value); }
    public void setObject(int key, Object value) throws JSONException { put(key, value); }
    public void setModel(int key, Object value) throws JSONException { put(key, value); }
    public void writeEntity(int key, Object value) throws JSONException { put(key, value); }
    public void writeEnum(int key, Object value) throws JSONException { put(key, value); }
    public void writeModel(int key, Object value) throws JSONException { put(key, value); }
    public void writeObject(int key, Object value) throws JSONException { put(key, value); }
    public void writeParcelable(int key, Object value) throws JSONException { put(key, value); }
    public void setValue(int key, Object value) throws JSONException { put(key, value); }
    public void writeValue(int key, Object value) throws JSONException { put(key, value); }
    public void putTyped(int key, Object value) throws JSONException { put(key, value); }
    public void read(int key, Object value) throws JSONException { put(key, value); }

    public static <M extends JsonMessage> M fromJson(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }
    public static <M extends JsonMessage> M decode(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }
    public static <M extends JsonMessage> M decodeEntity(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }
    public static <M extends JsonMessage> M entityFromJson(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }
    public static <M extends JsonMessage> M objectFromJson(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }
    public static <M extends JsonMessage> M parseEntity(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }
    public static <M extends JsonMessage> M parseObject(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }
    public static <M extends JsonMessage> M readEntity(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }
    public static <M extends JsonMessage> M readObject(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }
    public static <M extends JsonMessage> M toRecord(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }
    public static <M extends JsonMessage> M write(JSONObject object, Class<M> type) throws JSONException { return parseMessage(object, type); }

    public static <M extends JsonMessage> List<M> parseList(JSONArray list, Class<M> type) throws JSONException { return parseMessageList(list, type); }
    public static <M extends JsonMessage> List<M> decodeList(JSONArray list, Class<M> type) throws JSONException { return parseMessageList(list, type); }
    public static <M extends JsonMessage> List<M> fromJsonList(JSONArray list, Class<M> type) throws JSONException { return parseMessageList(list, type); }
    public static <M extends JsonMessage> List<M> fromJsonArray(JSONArray list, Class<M> type) throws JSONException { return parseMessageList(list, type); }
    public static <M extends JsonMessage> List<M> getList(JSONArray list, Class<M> type) throws JSONException { return parseMessageList(list, type); }
    public static <M extends JsonMessage> List<M> listFromJson(JSONArray list, Class<M> type) throws JSONException { return parseMessageList(list, type); }
    public static <M extends JsonMessage> List<M> readList(JSONArray list, Class<M> type) throws JSONException { return parseMessageList(list, type); }
    public static <M extends JsonMessage> List<M> toList(JSONArray list, Class<M> type) throws JSONException { return parseMessageList(list, type); }

    public static <M extends JsonMessage> JSONArray encode(List<M> list) throws JSONException { return toJsonArray(list); }
    public static <M extends JsonMessage> JSONArray listToJson(List<M> list) throws JSONException { return toJsonArray(list); }
    public static <M extends JsonMessage> JSONArray toJson(List<M> list) throws JSONException { return toJsonArray(list); }
    public static <M extends JsonMessage> JSONArray write(List<M> list) throws JSONException { return toJsonArray(list); }
    public static <M extends JsonMessage> JSONArray writeList(List<M> list) throws JSONException { return toJsonArray(list); }

    /**
     * Rethrows the given throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass without
        // being declared. The return type lets callers write "throw sneakyThrow(e)" so the
        // compiler treats the path as ending.
        throw (T) thrown;
    }
}
