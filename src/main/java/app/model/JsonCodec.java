package app.model;

import org.json.JSONObject;

/**
 * The JsonWrapper that BaseJsonModel descendants parse from and generate into.
 */
public class JsonCodec extends JsonWrapper {

    public JsonCodec(JSONObject json) {
        super(json);
    }

    static JsonCodec of(JsonWrapper wrapper) {
        return wrapper instanceof JsonCodec ? (JsonCodec) wrapper : new JsonCodec(wrapper.json);
    }
}
