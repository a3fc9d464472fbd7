package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * Holds one int, stored in JSON under key "3" and in the parcel as a single int.
 */
public final class Counter extends TitledMessage implements Parcelable {

    public int value;

    public Counter() {}

    public Counter(Parcel in) {
        value = in.readInt();
    }

    // IDs of the fields in the JSON blob.
    private static class F {
        static final int COUNT = 3;
    }

    @Override
    public final void parse(JsonWrapper json) throws JSONException {
        super.parse(json);
        // A missing or non-numeric entry reads as 0. generate always writes value, so a zero value
        // is stored explicitly rather than omitted.
        value = json.json.optInt(Integer.toString(F.COUNT), 0);
    }

    @Override
    public final void generate(JsonWrapper json) throws JSONException {
        super.generate(json);
        json.json.put(Integer.toString(F.COUNT), value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }

    public static final Creator<Counter> CREATOR = new Creator<Counter>() {

        @Override
        public Counter createFromParcel(Parcel in) {
            return new Counter(in);
        }

        @Override
        public Counter[] newArray(int size) {
            return new Counter[size];
        }
    };
}
