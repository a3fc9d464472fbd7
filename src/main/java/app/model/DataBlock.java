/*
 * Holds an id, a data string and a fail-if-unknown flag, mapped to JSON keys "1", "2" and "3"
 * through JsonCodec and also written to Android parcels. parse fills the fields through the
 * setters after the superclass has read its part, and generate writes them after the superclass,
 * leaving out null strings. The Parcel constructor must read id, data and then the flag, matching
 * the order writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class DataBlock extends BaseJsonModel implements Parcelable {

    String myId;
    String myData;
    boolean myFail_if_unknown;

    public void setId(String value) {
        myId = value;
    }

    public void setData(String value) {
        myData = value;
    }

    public void setFail_if_unknown(boolean value) {
        myFail_if_unknown = value;
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        setId(codec.json.optString(Integer.toString(1), null));
        setData(codec.json.optString(Integer.toString(2), null));
        // A missing key "3" leaves the flag false.
        setFail_if_unknown(codec.json.optBoolean(Integer.toString(3), false));
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        if (myId != null) {
            codec.json.put(Integer.toString(1), myId);
        }
        if (myData != null) {
            codec.json.put(Integer.toString(2), myData);
        }
        boolean failIfUnknown = myFail_if_unknown;
        // Unlike the two strings, the flag is always written, even when it is false.
        codec.json.put(Integer.toString(3), failIfUnknown);
    }

    public DataBlock() {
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
        parcel.writeString(myId);
        parcel.writeString(myData);
        // The flag travels as the int 1 or 0, and the Parcel constructor treats only 1 as true.
        parcel.writeInt(myFail_if_unknown ? 1 : 0);
    }

    public DataBlock(Parcel parcel) {
        super();
        myId = parcel.readString();
        myData = parcel.readString();
        myFail_if_unknown = (parcel.readInt() == 1);
    }

    public static final Parcelable.Creator<DataBlock> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new DataBlock(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new DataBlock[i];
        }
    };
}
