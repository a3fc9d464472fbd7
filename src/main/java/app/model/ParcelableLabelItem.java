package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class ParcelableLabelItem extends BaseJsonModel implements Parcelable {
    public String label;
    public String description;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // Key "1" is label and key "2" is description; generate uses the same keys.
        label = codec.json.optString(Integer.toString(1), null);
        description = codec.json.optString(Integer.toString(2), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        String label = this.label;
        // Null fields are omitted from the JSON; parse turns a missing key back into null, not an
        // empty string.
        if (label != null) {
            codec.json.put(Integer.toString(1), label);
        }
        String description = this.description;
        if (description != null) {
            codec.json.put(Integer.toString(2), description);
        }
    }

    public ParcelableLabelItem() {
    }

/*
 * parcelable stuff
 */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both strings may be null; writeString and readString keep null distinct from empty.
        // Order must match the Parcel constructor.
        parcel.writeString(this.label);
        parcel.writeString(this.description);
    }

    public ParcelableLabelItem(Parcel parcel) {
        super();
        this.label = parcel.readString();
        this.description = parcel.readString();
    }

    public static final Parcelable.Creator<ParcelableLabelItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableLabelItem(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ParcelableLabelItem[i];
        }
    };
}
