/*
 * Holds an image URL and its alternate text under JSON keys "3" and "4", and passes both through a
 * Parcel as two strings in that order. Absent keys parse to null, and generate leaves out null
 * fields, so a field that is absent stays absent across a JSON round trip.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class BaseImageRecord extends BaseEntity implements Parcelable {

    public String imageUrl;

    public String imageAlt;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        // The null fallback makes a missing key read as null rather than as an empty string.
        imageUrl = data.json.optString(Integer.toString(3), null);
        imageAlt = data.json.optString(Integer.toString(4), null);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        if (imageUrl != null) {
            data.json.put(Integer.toString(3), imageUrl);
        }
        if (imageAlt != null) {
            data.json.put(Integer.toString(4), imageAlt);
        }
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        // writeString accepts null and readString returns it, so null fields need no marker; the
        // constructor reads url then alt in this same order.
        dest.writeString(imageUrl);
        dest.writeString(imageAlt);
    }

    public BaseImageRecord() {
    }

    public BaseImageRecord(Parcel source) {
        imageUrl = source.readString();
        imageAlt = source.readString();
    }

    public static final Parcelable.Creator<BaseImageRecord> CREATOR = new Parcelable.Creator() {
        @Override
        public BaseImageRecord createFromParcel(Parcel source) {
            return new BaseImageRecord(source);
        }

        @Override
        public BaseImageRecord[] newArray(int size) {
            return new BaseImageRecord[size];
        }
    };
}
