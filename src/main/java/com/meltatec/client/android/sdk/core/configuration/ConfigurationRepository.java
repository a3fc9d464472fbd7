/*
 * Stores each setting as a raw object in a concurrent map and converts it only when read, so a key
 * may hold a Boolean, Number, String or JSON value alike. The constructor first sets every
 * ConfigKeys name to true and then fixed defaults; set and update replace values key by key and
 * never remove one. Reads of one type fall back to parsing the value's text.
 */
package com.meltatec.client.android.sdk.core.configuration;

import com.meltatec.client.android.sdk.collection.ConfigKeys;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Settings read by key: the defaults below, replaced by the app's start options and by the
 * configuration the server sends. A key without a value reads as false, 0 or "".
 */
public final class ConfigurationRepository {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public ConfigurationRepository() {
        for (ConfigKeys key : ConfigKeys.values()) {
            // name() gives the constant's declared name, which is the key later reads and server
            // updates use.
            values.put(key.name(), true);
        }
        values.put("logAddress", "");
        values.put("dataHarvestInterval", 5000);
        values.put("connectionTimeout", 10000);
        values.put("responseTimeout", 10000);
        values.put("sensorsDecimalPrecisionPoints", 4);
        values.put("touchSizePrecision", 4);
        values.put("isMotionAroundTouch", true);
        values.put("accelerometerEventsThreshold", 1.0d);
        values.put("accelerometerEventsSamplePeriod", 100L);
        values.put("accelerometerEventsSensorRegistrationDelay", 20000);
        values.put("elementTagValueMaxLength", 100);
        values.put("elementValuesMaskingList", "");
    }

    public final void set(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Takes over every key of the server's configuration object.
     */
    public final void update(JSONObject configuration) {
        Iterator<String> keys = configuration.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // The key comes from keys(), so opt never returns null here; a JSON null is stored as
            // JSONObject.NULL, whose text "null" reads as false, 0 or "null".
            values.put(key, configuration.opt(key));
        }
    }

    public final boolean getBoolean(String key) {
        Object value = values.get(key);
        // Anything but a Boolean goes through its text: "true" in any case gives true; all else,
        // including an unset key read as "null", gives false.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public final int getInt(String key) {
        // Goes through the double and casts, so 2.9 reads as 2 and values beyond int range stop at
        // Integer.MAX_VALUE or MIN_VALUE.
        return (int) getDouble(key);
    }

    public final long getLong(String key) {
        return (long) getDouble(key);
    }

    public final double getDouble(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // A numeric string such as "250" parses to 250.0; a missing key or unparseable text
            // reads as 0.
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final String getString(String key) {
        Object value = values.get(key);
        // A Number reads in its toString form, so the default 5000 reads "5000" and 1.0 reads
        // "1.0".
        return value == null ? "" : value.toString();
    }
}
