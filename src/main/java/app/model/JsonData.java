package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JsonCodec that BaseEntity descendants parse from and generate into.
 */
public class JsonData extends JsonCodec {

    public JsonData(JSONObject json) {
        super(json);
    }

    static JsonData of(JsonWrapper wrapper) {
        return wrapper instanceof JsonData ? (JsonData) wrapper : new JsonData(wrapper.json);
    }

    public <T> T getNested(int key, Class<T> type) throws JSONException { return getObject(key, type); }
}
