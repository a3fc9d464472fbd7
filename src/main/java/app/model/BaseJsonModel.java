package app.model;

import android.os.Parcelable;

import org.json.JSONException;

/**
 * Base class for models that are kept both as JSON and in a Parcel. Descendants override either
 * form of parse and generate; the JsonWrapper form passes on to the JsonCodec form.
 */
public abstract class BaseJsonModel extends JsonMessage implements Parcelable {

    @Override
    public void parse(JsonWrapper envelope) throws JSONException {
        parse(JsonCodec.of(envelope));
    }

    public void parse(JsonCodec codec) throws JSONException {
    }

    @Override
    public void generate(JsonWrapper envelope) throws JSONException {
        generate(JsonCodec.of(envelope));
    }

    public void generate(JsonCodec codec) throws JSONException {
    }
}
