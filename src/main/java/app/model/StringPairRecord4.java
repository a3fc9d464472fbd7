/*
 * Holds two optional strings, first and subtitle, under JSON keys "3" and "4", and sends them as
 * two Parcel strings in that order. Missing keys parse to null and null fields are not written, so
 * a field's absence is kept across a JSON round trip.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class StringPairRecord4 extends BaseEntity implements Parcelable {

    public String first;

    public String subtitle;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        // The explicit null fallback keeps a missing key from becoming an empty string.
        first = data.json.optString(Integer.toString(3), null);
        subtitle = data.json.optString(Integer.toString(4), null);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        if (first != null) {
            data.json.put(Integer.toString(3), first);
        }
        if (subtitle != null) {
            data.json.put(Integer.toString(4), subtitle);
        }
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeString(first);
        dest.writeString(subtitle);
    }

    public StringPairRecord4() {
    }

    public StringPairRecord4(Parcel source) {
        // Must read first and then subtitle, as writeToParcel writes them; readString returns null
        // for a null written there.
        first = source.readString();
        subtitle = source.readString();
    }

    public static final Creator<StringPairRecord4> CREATOR = new Creator() {
        @Override
        public StringPairRecord4 createFromParcel(Parcel source) {
            return new StringPairRecord4(source);
        }

        @Override
        public StringPairRecord4[] newArray(int size) {
            return new StringPairRecord4[size];
        }
    };
}
