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
    public void parse(JsonWrapper paramJsonWrapper) throws JSONException {
        super.parse(paramJsonWrapper);
        // A missing key gives id 0, and generate always writes id, so absence turns into an
        // explicit 0.
        this.id = paramJsonWrapper.json.optLong(Integer.toString(1), 0L);
        // Tags and amounts stay null when their key is missing or holds a different JSON type.
        this.tags = JsonWrapper.parseList(paramJsonWrapper.json.optJSONArray(Integer.toString(2)), TagRecord.class);
        this.amounts = JsonWrapper.parseObject(paramJsonWrapper.json.optJSONObject(Integer.toString(3)), Amounts.class);
    }

    @Override
    public void generate(JsonWrapper paramJsonWrapper) throws JSONException {
        super.generate(paramJsonWrapper);
        long l = this.id;
        paramJsonWrapper.json.put(Integer.toString(1), l);
        // Only tags is guarded here. amounts goes to putObject even when null.
        if (this.tags != null) {
            paramJsonWrapper.json.put(Integer.toString(2), JsonWrapper.toJsonArray(this.tags));
        }
        paramJsonWrapper.putObject(3, this.amounts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeLong(this.id);
        // A null list is written as a -1 length, and createTypedArrayList then returns null, so
        // null survives the round trip.
        paramParcel.writeTypedList(this.tags);
        paramParcel.writeParcelable(this.amounts, 0);
    }

    public Ledger() {
    }

    /**
     * Must read id, tags, amounts in the order writeToParcel wrote them.
     */
    public Ledger(Parcel paramParcel) {
        this.id = paramParcel.readLong();
        this.tags = paramParcel.createTypedArrayList(TagRecord.CREATOR);
        this.amounts = ((Amounts) paramParcel.readParcelable(getClass().getClassLoader()));
    }

    public static final Creator<Ledger> CREATOR = new Creator<Ledger>() {
        @Override
        public final Ledger createFromParcel(Parcel paramAnonymousParcel) {
            return new Ledger(paramAnonymousParcel);
        }

        @Override
        public final Ledger[] newArray(int paramAnonymousInt) {
            return new Ledger[paramAnonymousInt];
        }
    };
}
