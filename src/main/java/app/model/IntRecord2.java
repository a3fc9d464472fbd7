/*
 * Wraps one int under JSON key "3", alongside whatever BaseEntity handles, and sends it as a
 * single int in a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class IntRecord2 extends BaseEntity implements Parcelable {

    public int value;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        // A missing or non-numeric key reads as 0, and generate always writes the value, so a
        // round trip cannot tell 0 from absent.
        value = data.json.optInt(Integer.toString(3), 0);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        data.json.put(Integer.toString(3), value);
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        // This is the only Parcel content; the constructor reads exactly this one int.
        dest.writeInt(value);
    }

    public IntRecord2() {
    }

    public IntRecord2(Parcel source) {
        value = source.readInt();
    }

    public static final Parcelable.Creator<IntRecord2> CREATOR = new Parcelable.Creator() {
        @Override
        public IntRecord2 createFromParcel(Parcel source) {
            return new IntRecord2(source);
        }

        @Override
        public IntRecord2[] newArray(int size) {
            return new IntRecord2[size];
        }
    };
}
