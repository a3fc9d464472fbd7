/*
 * Carries two lists of TransactionRecord and a flag, under JSON keys "3", "4" and "5", and in a
 * Parcel as two typed lists followed by an int. The lists are left out of the JSON when they are
 * null, while the flag is always written. Both Parcel lists use TransactionRecord.CREATOR, so only
 * their order tells primary from secondary.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class TransactionListsRecord extends BaseEntity implements Parcelable {

    public List<TransactionRecord> primaryItems;

    public List<TransactionRecord> secondaryItems;

    public boolean flagged;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        primaryItems = JsonData.parseList(data.json.optJSONArray(Integer.toString(3)), TransactionRecord.class);
        secondaryItems = JsonData.parseList(data.json.optJSONArray(Integer.toString(4)), TransactionRecord.class);
        // A missing key "5" reads as false.
        flagged = data.json.optBoolean(Integer.toString(5), false);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        if (primaryItems != null) {
            data.json.put(Integer.toString(3), JsonData.toJsonArray(primaryItems));
        }
        if (secondaryItems != null) {
            data.json.put(Integer.toString(4), JsonData.toJsonArray(secondaryItems));
        }
        data.json.put(Integer.toString(5), flagged);
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeTypedList(primaryItems);
        dest.writeTypedList(secondaryItems);
        // The flag is encoded as 1 or 0; the reader treats exactly 1 as true, so any other int
        // reads as false.
        dest.writeInt(flagged ? 1 : 0);
    }

    public TransactionListsRecord() {
    }

    public TransactionListsRecord(Parcel source) {
        // Order matters here: both lists share one CREATOR, so swapping these two reads would
        // exchange primary and secondary without any error.
        primaryItems = source.createTypedArrayList(TransactionRecord.CREATOR);
        secondaryItems = source.createTypedArrayList(TransactionRecord.CREATOR);
        flagged = source.readInt() == 1;
    }

    public static final Parcelable.Creator<TransactionListsRecord> CREATOR = new Parcelable.Creator() {
        @Override
        public TransactionListsRecord createFromParcel(Parcel source) {
            return new TransactionListsRecord(source);
        }

        @Override
        public TransactionListsRecord[] newArray(int size) {
            return new TransactionListsRecord[size];
        }
    };
}
