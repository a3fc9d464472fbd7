/*
 * A JSON model with no fields of its own: parse and generate only pass on to BaseJsonModel. The
 * parcel form is empty both ways, so a parcel round trip yields a fresh instance that keeps
 * nothing of the written object.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class ParcelableMetadata extends BaseJsonModel implements Parcelable {

    public ParcelableMetadata() {
    }

    /**
     * Reads nothing, to match writeToParcel, which writes nothing.
     */
    public ParcelableMetadata(Parcel in) {
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ParcelableMetadata> CREATOR = new Creator<ParcelableMetadata>() {
        @Override
        public ParcelableMetadata createFromParcel(Parcel in) {
            return new ParcelableMetadata(in);
        }

        @Override
        public ParcelableMetadata[] newArray(int size) {
            return new ParcelableMetadata[size];
        }
    };
}
