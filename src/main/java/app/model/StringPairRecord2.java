/*
 * Holds two strings, first and second, stored under JSON keys 3 and 4 on top of what TitledMessage
 * handles, and copied through a parcel in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class StringPairRecord2 extends TitledMessage implements Parcelable {

    public StringPairRecord2() {
    }

    @Override
    public final void parse(JsonWrapper codec) throws JSONException {
        // The superclass parses the same codec first; this class then takes keys 3 and 4, each
        // left null when its key is missing.
        super.parse(codec);
        first = codec.json.optString(Integer.toString(3), null);
        second = codec.json.optString(Integer.toString(4), null);
    }

    @Override
    public final void generate(JsonWrapper codec) throws JSONException {
        super.generate(codec);
        String firstValue = first;
        // A null string is not put, so an unset field is absent from the JSON and parse restores
        // it as null.
        if (firstValue != null) {
            codec.json.put(Integer.toString(3), firstValue);
        }
        String secondValue = second;
        if (secondValue != null) {
            codec.json.put(Integer.toString(4), secondValue);
        }
    }

    public String first;
    public String second;

    /**
     * Parcelable implementation
     */

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    /**
     * Reads first and then second, the order writeToParcel used; swapping either side would
     * exchange the two values.
     */
    public StringPairRecord2(Parcel in) {
        first = in.readString();
        second = in.readString();
    }

    public static final Creator<StringPairRecord2> CREATOR = new Creator() {
        @Override
        public StringPairRecord2 createFromParcel(Parcel in) {
            return new StringPairRecord2(in);
        }

        @Override
        public StringPairRecord2[] newArray(int size) {
            return new StringPairRecord2[size];
        }
    };
}
