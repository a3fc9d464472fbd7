/*
 * Groups an id, a list of TagRecord entries and a nested Amounts, mapped to JSON keys "1" to "3"
 * and to an Android Parcel in the order id, tags, amounts. The list and the nested object are
 * handed to JsonWrapper's list and object helpers rather than handled field by field here.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public class Ledger extends JsonMessage implements Parcelable {
    public Amounts amounts;
    public AccountSummary summary;
    public long id;
    public List<TagRecord> tags;

    @Override
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing id reads as 0, and generate always writes id, so a ledger without one comes
        // back with id 0.
        this.id = wrapper.json.optLong(Integer.toString(1), 0L);
        this.tags = JsonWrapper.parseList(wrapper.json.optJSONArray(Integer.toString(2)), TagRecord.class);
        this.amounts = JsonWrapper.parseObject(wrapper.json.optJSONObject(Integer.toString(3)), Amounts.class);
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        long l = this.id;
        wrapper.json.put(Integer.toString(1), l);
        if (this.tags != null) {
            wrapper.json.put(Integer.toString(2), JsonWrapper.toJsonArray(this.tags));
        }
        wrapper.putObject(3, this.amounts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        // writeTypedList writes a null list as the length -1, which createTypedArrayList in the
        // constructor turns back into null rather than an empty list.
        parcel.writeTypedList(this.tags);
        parcel.writeParcelable(this.amounts, 0);
    }

    public Ledger() {
    }

    public Ledger(Parcel parcel) {
        this.id = parcel.readLong();
        this.tags = parcel.createTypedArrayList(TagRecord.CREATOR);
        this.amounts = ((Amounts) parcel.readParcelable(getClass().getClassLoader()));
    }

    public static final Creator<Ledger> CREATOR = new Creator<Ledger>() {
        @Override
        public final Ledger createFromParcel(Parcel parcel) {
            return new Ledger(parcel);
        }

        @Override
        public final Ledger[] newArray(int size) {
            return new Ledger[size];
        }
    };
}
