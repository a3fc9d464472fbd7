package app.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a labelled raw JSON object.
 * <p><b>Field structure:</b></p>
 * <ul>
 *   <li>1 - Label</li>
 *   <li>2 - Payload (raw JSON)</li>
 * </ul>
 *
 */
public class JsonObjectRecord extends BaseJsonModel
		implements android.os.Parcelable {

	/** Label for the payload. */
	public String label;
	/** Raw JSON payload. */
	public JSONObject payload;

	@Override
	public void parse (final JsonCodec genericJsonParser)
			throws JSONException {
		super.parse(genericJsonParser);

		this.label = genericJsonParser.json.optString(Integer.toString(1), null);
		// optJSONObject gives null when the key is missing or its value is not a JSON object.
		this.payload = genericJsonParser.json.optJSONObject(Integer.toString(2));
	}

	@Override
	public void generate (final JsonCodec jrb) throws JSONException {
		super.generate(jrb);

		if (this.label != null) {
			jrb.json.put(Integer.toString(1), this.label);
		}

		if (this.payload != null) {
			// The payload is nested as a JSON object, not as a string.
			jrb.json.put(Integer.toString(2), this.payload);
		}
	}

	@Override
	public int describeContents () {
		return 0;
	}

	@Override
	public void writeToParcel (final Parcel dest,
	                           final int flags) {
		dest.writeString(this.label);
		// Across a parcel the object travels as its JSON text, and null is written as a null
		// string. The two strings must be written in the order the parcel constructor reads them.
		dest.writeString(this.payload != null ? this.payload.toString() : null);
	}

	/**
	 * Creator for creating instances.
	 */
	public static final Creator<JsonObjectRecord> CREATOR =
			new Creator<JsonObjectRecord>() {
			    @Override
			    public JsonObjectRecord createFromParcel (final Parcel in) {
				    return new JsonObjectRecord(in);
			    }

			    @Override
			    public JsonObjectRecord [] newArray (final int size) {
				    return new JsonObjectRecord[size];
			    }
		    };

	/**
	 * Create empty record.
	 */
	public JsonObjectRecord () {}

	/**
	 * Create record from parcel.
	 *
	 * @param in the parcel
	 */
	public JsonObjectRecord (final Parcel in) {
		this.label = in.readString();
		// Reads the label first and then the payload text, matching writeToParcel.
		this.payload = stringToJSONObject(in.readString());
	}
}
