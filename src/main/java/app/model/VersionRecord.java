/*
 * Holds a major and a minor int. They are stored as JSON keys "1" and "2" and as two consecutive
 * ints in a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class VersionRecord extends BaseJsonModel implements Parcelable {

    /**
     * Package-visible so that parse, generate and the parcel methods can use it directly. Set from
     * outside through setMajor.
     */
    int myMajor;
    public void setMajor(int value) { myMajor = value; }

    int myMinor;
    public void setMinor(int value) { myMinor = value; }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        setMajor(codec.json.optInt(Integer.toString(1), 0));
        setMinor(codec.json.optInt(Integer.toString(2), 0));
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.json.put(Integer.toString(1), myMajor);
        codec.json.put(Integer.toString(2), myMinor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(myMajor);
        parcel.writeInt(myMinor);
    }

    public static final Creator<VersionRecord> CREATOR = new Creator<VersionRecord>() {
        @Override
        public VersionRecord createFromParcel(Parcel parcel) {
            return new VersionRecord(parcel);
        }

        @Override
        public VersionRecord[] newArray(int i) {
            return new VersionRecord[i];
        }
    };

    public VersionRecord() { }

    /**
     * Assigns the fields directly and does not call the setters.
     */
    public VersionRecord(Parcel in) {
        myMajor = in.readInt();
        myMinor = in.readInt();
    }
}
