/*
 * Wraps a single nullable string and converts it to and from JSON and Android Parcel forms. parse
 * reads it under key "1" after the superclass parse. generate writes it there only when it is
 * non-null. The Parcel constructor and writeToParcel carry just this one string.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class StringValueModel
        extends BaseJsonModel
        implements Parcelable {

    // region Parcelable

    public static final Parcelable.Creator<StringValueModel> CREATOR = new Parcelable.Creator<StringValueModel>() {

        public StringValueModel createFromParcel(Parcel p) {
            return new StringValueModel(p);
        }

        public StringValueModel[] newArray(int size) {
            return new StringValueModel[size];
        }

    };

    private static final int JSON_VALUE = 1;

    // endregion

    // region Fields

    public String value;

    // endregion

    // region Constructors

    public StringValueModel() {
        super();
    }

    public StringValueModel(Parcel p) {
        // BEGIN READ ...
        value = p.readString();
        // ... END READ
    }

    // endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void parse(JsonCodec codec)
            throws JSONException {
        super.parse(codec);

        // An absent key leaves value null, which matches generate omitting the key for a null
        // value.
        value = codec.json.optString(Integer.toString(JSON_VALUE), null);
    }

    @Override
    public void generate(JsonCodec codec)
            throws JSONException {
        super.generate(codec);

        String valueValue = value;
        if (valueValue != null) {
            codec.json.put(Integer.toString(JSON_VALUE), valueValue);
        }
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // BEGIN WRITE ...
        p.writeString(value);
        // ... END WRITE
    }

}
