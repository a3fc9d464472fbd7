/*
 * Base record of an integer id plus a short and a full name, converted to JSON keys "1" to "3" and
 * to a Parcel in that same order. ItemList2 extends it and calls these methods first, so the
 * parent's data comes before the subclass's.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class BaseRecord2 extends BaseJsonModel implements Parcelable {

    public static final Creator<BaseRecord2> CREATOR = new Creator<BaseRecord2>() {
        @Override
        public BaseRecord2 createFromParcel(Parcel in) {
            return new BaseRecord2(in);
        }

        @Override
        public BaseRecord2[] newArray(int size) {
            return new BaseRecord2[size];
        }
    };

    public int id;
    public String shortName;
    public String name;

    @Override
    public void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        // Keys "1" to "3" belong to this class, so subclasses such as ItemList2 start at "4". A
        // missing id reads as 0.
        id = p.json.optInt("1", 0);
        shortName = p.json.optString("2", null);
        name = p.json.optString("3", null);
    }

    @Override
    public void generate(JsonCodec g) throws JSONException {
        super.generate(g);
        // id is written even when it is 0, unlike the names, which are left out when null.
        g.json.put("1", id);
        if (shortName != null) g.json.put("2", shortName);
        if (name != null) g.json.put("3", name);
    }

    public BaseRecord2() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(shortName);
        dest.writeString(name);
    }

    /**
     * Reads id, shortName and name in the order writeToParcel writes them; ItemList2's Parcel
     * constructor relies on this prefix.
     */
    public BaseRecord2(Parcel in) {
        id = in.readInt();
        shortName = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
