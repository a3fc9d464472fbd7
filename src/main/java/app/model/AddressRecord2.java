/*
 * Parcelable JSON model with no fields of its own. Parse and generate defer to BaseJsonModel, and
 * parcelling writes and reads nothing.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class AddressRecord2 extends BaseJsonModel implements Parcelable {

    public AddressRecord2() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. Any field added later must be
     * written and read in the same order in both.
     */
    public AddressRecord2(Parcel in) {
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

    public static final Creator<AddressRecord2> CREATOR = new Creator<AddressRecord2>() {
        @Override
        public AddressRecord2 createFromParcel(Parcel in) {
            return new AddressRecord2(in);
        }

        @Override
        public AddressRecord2[] newArray(int size) {
            return new AddressRecord2[size];
        }
    };
}
