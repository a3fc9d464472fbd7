package app.model;

import org.json.JSONException;

/**
 * A BaseJsonModel whose descendants parse from and generate into a JsonData.
 */
public abstract class BaseEntity extends BaseJsonModel {

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        parse(JsonData.of(codec));
    }

    public void parse(JsonData data) throws JSONException {
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        generate(JsonData.of(codec));
    }

    public void generate(JsonData data) throws JSONException {
    }
}
