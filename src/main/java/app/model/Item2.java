/*
 * Pairs an ItemStatus with a boolean flag, read and written under JSON keys "1" and "2" through
 * JsonCodec and also sent as an Android parcel. In JSON the enum goes through codec.getValue and
 * codec.setValue; in a parcel it is nested with writeParcelable, followed by the flag as an int.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class Item2 extends BaseJsonModel implements Parcelable {

    public ItemStatus status;
    public boolean flag;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        status = codec.getValue(1, ItemStatus.class);
        // A missing key "2" gives false.
        flag = codec.json.optBoolean(Integer.toString(2), false);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.setValue(1, status);
        boolean flag = this.flag;
        // The flag is written every time, including when it is false.
        codec.json.put(Integer.toString(2), flag);
    }

    public Item2() {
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
        parcel.writeParcelable(status, 0);
        parcel.writeInt(this.flag ? 1 : 0);
    }

    public Item2(Parcel parcel) {
        super();
        // Reads status before the flag, in the order writeToParcel wrote them; this class's loader
        // lets readParcelable resolve ItemStatus.
        this.status = (ItemStatus) parcel.readParcelable(this.getClass().getClassLoader());
        this.flag = (parcel.readInt() == 1);
    }

    public static final Parcelable.Creator<Item2> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Item2(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new Item2[i];
        }
    };
}
