/*
 * Wraps one boolean, stored in JSON under key "1" after the BaseJsonModel fields and in a Parcel
 * as an int.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class FlagRecord3 extends BaseJsonModel implements Parcelable {
    public static final int CODE_ENABLED = 1;

    public boolean enabled;

    public FlagRecord3() {

    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // An absent key reads as false.
        this.enabled = codec.json.optBoolean(Integer.toString(CODE_ENABLED), false);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // Always written, so a generated object always carries key "1".
        codec.json.put(Integer.toString(CODE_ENABLED), enabled);
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // true becomes 1 and false becomes 0. The Parcel constructor maps any value other than 1
        // back to false.
        dest.writeInt(enabled ? 1 : 0);
    }

    public FlagRecord3(Parcel parcel) {
        this.enabled = parcel.readInt() == 1;
    }

    public static final Creator<FlagRecord3> CREATOR = new Creator() {
        @Override
        public FlagRecord3 createFromParcel(Parcel parcel) {
            return new FlagRecord3(parcel);
        }
        @Override
        public FlagRecord3[] newArray(int size) {
            return new FlagRecord3[size];
        }
    };
}
