/*
 * Aggregates an id, a version, a name and six nested records, converting them to JSON keys "1" to
 * "9" and to an Android Parcel. parse reads each nested object through JsonCodec.fromJson, and
 * generate writes it back through putEntity with the matching numeric key. The Parcel form writes
 * the two ints and the name first, then the six nested records with writeParcelable, and the
 * Parcel constructor reads them back in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class ComposedRecord extends BaseJsonModel implements Parcelable {

    public static final Creator<ComposedRecord> CREATOR = new Creator<ComposedRecord>() {
        @Override
        public ComposedRecord createFromParcel(Parcel in) {
            return new ComposedRecord(in);
        }

        @Override
        public ComposedRecord[] newArray(int size) {
            return new ComposedRecord[size];
        }
    };

    public int id;
    public int version;
    public String name;
    private DateRangeModel range;
    private ListModel list;
    private PaymentLimits limits;
    private DateRecord2 dates;
    public EventRecord event;
    private FlagRecord flags;

    @Override
    public void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        id = p.json.optInt("1", 0);
        version = p.json.optInt("2", 0);
        name = p.json.optString("3", null);
        range = JsonCodec.fromJson(p.json.optJSONObject("4"), DateRangeModel.class);
        list = JsonCodec.fromJson(p.json.optJSONObject("5"), ListModel.class);
        limits = JsonCodec.fromJson(p.json.optJSONObject("6"), PaymentLimits.class);
        dates = JsonCodec.fromJson(p.json.optJSONObject("7"), DateRecord2.class);
        event = JsonCodec.fromJson(p.json.optJSONObject("8"), EventRecord.class);
        flags = JsonCodec.fromJson(p.json.optJSONObject("9"), FlagRecord.class);
    }

    @Override
    public void generate(JsonCodec g) throws JSONException {
        super.generate(g);
        // id and version are written on every call, so a record parsed from an object missing
        // these keys comes back out with 0 for each.
        g.json.put("1", id);
        g.json.put("2", version);
        if (name != null) g.json.put("3", name);
        g.putEntity(4, range);
        g.putEntity(5, list);
        g.putEntity(6, limits);
        g.putEntity(7, dates);
        g.putEntity(8, event);
        g.putEntity(9, flags);
    }

    public ComposedRecord() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(version);
        dest.writeString(name);
        dest.writeParcelable(range, 0);
        dest.writeParcelable(list, 0);
        dest.writeParcelable(limits, 0);
        dest.writeParcelable(dates, 0);
        dest.writeParcelable(event, 0);
        // The flags parameter hides the field of the same name, so this.flags is needed to write
        // the FlagRecord rather than the int.
        dest.writeParcelable(this.flags, 0);
    }

    public ComposedRecord(Parcel in) {
        id = in.readInt();
        version = in.readInt();
        name = in.readString();
        // readParcelable uses this class's loader to find the class and creator of each nested
        // record.
        range = in.readParcelable(getClass().getClassLoader());
        list = in.readParcelable(getClass().getClassLoader());
        limits = in.readParcelable(getClass().getClassLoader());
        dates = in.readParcelable(getClass().getClassLoader());
        event = in.readParcelable(getClass().getClassLoader());
        flags = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
