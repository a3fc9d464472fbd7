/*
 * Holds one int count, kept under JSON key "3" after the superclass fields and sent as a single
 * int in an Android parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ParcelableCounter extends BaseJsonEntity implements Parcelable {

    public int count;

    @Override
    public final void parse(JsonCodec parser) throws JSONException {
        super.parse(parser);
        // A missing or unreadable key "3" reads as 0.
        count = parser.json.optInt(Integer.toString(3), 0);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        int count = this.count;
        // The count is always written, so a count of 0 appears in the JSON instead of being left
        // out.
        codec.json.put(Integer.toString(3), count);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
    }

    public ParcelableCounter() {
    }

    public ParcelableCounter(Parcel in) {
        // Reads back the single int that writeToParcel wrote; nothing from the superclass is
        // restored here.
        count = in.readInt();
    }

    public static final Parcelable.Creator<ParcelableCounter> CREATOR = new Parcelable.Creator<ParcelableCounter>() {
        @Override
        public final ParcelableCounter createFromParcel(Parcel source) {
            return new ParcelableCounter(source);
        }

        @Override
        public final ParcelableCounter[] newArray(int size) {
            return new ParcelableCounter[size];
        }
    };
}
