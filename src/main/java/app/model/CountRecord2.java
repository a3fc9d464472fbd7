/*
 * Carries one int count under JSON key "3" and as a single int in a parcel. The class and its
 * methods are not final, so a subclass may override them; a subclass that adds fields must call
 * these methods and keep its parcel read order matching its write order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class CountRecord2 extends BaseJsonEntity implements Parcelable {

    public int count;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // A missing key yields 0, so an absent count and a count of 0 parse the same.
        this.count = codec.json.optInt(Integer.toString(3), 0);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.json.put(Integer.toString(3), this.count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    public CountRecord2() {
        super();
    }

    public CountRecord2(Parcel src) {
        this.count = src.readInt();
    }

    public static final Parcelable.Creator<CountRecord2> CREATOR = new Parcelable.Creator<CountRecord2>() {
        @Override
        public CountRecord2 createFromParcel(Parcel in) {
            return new CountRecord2(in);
        }

        @Override
        public CountRecord2[] newArray(int size) {
            return new CountRecord2[size];
        }
    };
}
