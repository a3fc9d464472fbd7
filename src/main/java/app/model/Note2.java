/*
 * A JSON model and parcelable with no fields of its own: parse and generate only pass the codec to
 * the base class, and parceling writes and reads nothing.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class Note2 extends BaseJsonModel implements Parcelable {

    public Note2() {
    }

    /**
     * Reads nothing, as writeToParcel writes nothing; any field added needs both sides changed in
     * the same order.
     */
    public Note2(Parcel in) {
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

    public static final Creator<Note2> CREATOR = new Creator<Note2>() {
        @Override
        public Note2 createFromParcel(Parcel in) {
            return new Note2(in);
        }

        @Override
        public Note2[] newArray(int size) {
            return new Note2[size];
        }
    };
}
