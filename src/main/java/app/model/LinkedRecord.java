package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * Bundles one record with its alignment, bank type, customer type and layout, kept in both JSON
 * and Parcel form.
 */
public final class LinkedRecord extends BaseJsonEntity implements Parcelable {

    public static final Parcelable.Creator<LinkedRecord> CREATOR = new Parcelable.Creator<LinkedRecord>() {
        public LinkedRecord createFromParcel(Parcel p) {
            return new LinkedRecord(p);
        }

        public LinkedRecord[] newArray(int size) {
            return new LinkedRecord[size];
        }
    };

    public ParcelableRecord2 record;
    public Alignment alignment;
    public BankType bankType;
    public CustomerType customerType;
    public Layout2 layout;

    public LinkedRecord() {
    }

    /**
     * The order must match writeToParcel. This class's loader is used to create each nested
     * Parcelable.
     */
    public LinkedRecord(Parcel p) {
        record = p.readParcelable(getClass().getClassLoader());
        alignment = p.readParcelable(getClass().getClassLoader());
        bankType = p.readParcelable(getClass().getClassLoader());
        customerType = p.readParcelable(getClass().getClassLoader());
        layout = p.readParcelable(getClass().getClassLoader());
    }

    @Override
    public final void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        // The record under key "3" is a nested JSON object decoded by fromJson, while keys 4 to 7
        // go through getEntity.
        record = JsonCodec.fromJson(p.json.optJSONObject(Integer.toString(3)), ParcelableRecord2.class);
        alignment = p.getEntity(4, Alignment.class);
        bankType = p.getEntity(5, BankType.class);
        customerType = p.getEntity(6, CustomerType.class);
        layout = p.getEntity(7, Layout2.class);
    }

    @Override
    public final void generate(JsonCodec p) throws JSONException {
        super.generate(p);
        p.putJsonObject(3, record);
        p.putEntity(4, alignment);
        p.putEntity(5, bankType);
        p.putEntity(6, customerType);
        p.putEntity(7, layout);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Flags 0 is passed down rather than the caller's flags.
        parcel.writeParcelable(record, 0);
        parcel.writeParcelable(alignment, 0);
        parcel.writeParcelable(bankType, 0);
        parcel.writeParcelable(customerType, 0);
        parcel.writeParcelable(layout, 0);
    }
}
