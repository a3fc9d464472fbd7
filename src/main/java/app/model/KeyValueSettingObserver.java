/*
 * Declares four setters for int, boolean, long and Object values; each takes a JsonReader, may
 * throw IOException and returns a KeyValueSettingObserver, so calls can be chained.
 */
package app.model;

import java.io.IOException;

public interface KeyValueSettingObserver {
    KeyValueSettingObserver setInt(JsonReader jsonReader, int value) throws IOException;

    KeyValueSettingObserver setBoolean(JsonReader jsonReader, boolean value) throws IOException;

    KeyValueSettingObserver setLong(JsonReader jsonReader, long value) throws IOException;

    KeyValueSettingObserver setObject(JsonReader jsonReader, Object value) throws IOException;
}
