/*
 * Holds display attributes on top of the TitledMessage base: an alignment, header, subheader and
 * footer text, a note, bank and customer types, and enabled, visible and locked flags. JSON keys
 * are the decimal strings of the KEY_ constants; for example KEY_NOTE 8 becomes "8". Entity-typed
 * fields go through the wrapper's getEntity and putEntity, and plain values go straight through
 * its JSONObject. writeToParcel and the Parcel constructor walk the ten fields in one fixed order,
 * so a new field has to be placed at the same position in both.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class DetailedRecord extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_ALIGNMENT = 3;
    private static final int KEY_HEADER = 4;
    private static final int KEY_SUBHEADER = 5;
    private static final int KEY_FOOTER = 6;
    private static final int KEY_ENABLED = 7;
    private static final int KEY_NOTE = 8;
    private static final int KEY_BANK_TYPE = 9;
    private static final int KEY_CUSTOMER_TYPE = 10;
    private static final int KEY_VISIBLE = 12;
    private static final int KEY_LOCKED = 13;

    // Properties
    public Alignment alignment;
    public String header, subheader, footer;
    public boolean enabled;
    public String note;
    public BankType bankType;
    public CustomerType customerType;
    public boolean visible, locked;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        // The base class reads from the same wrapper first, then this class reads its own keys.
        super.parse(wrapper);
        this.alignment = wrapper.getEntity(KEY_ALIGNMENT, Alignment.class);
        // The explicit null fallback makes a missing text key load as null rather than an empty
        // string, which matches the null checks in generate.
        this.header = wrapper.json.optString(Integer.toString(KEY_HEADER), null);
        this.subheader = wrapper.json.optString(Integer.toString(KEY_SUBHEADER), null);
        this.footer = wrapper.json.optString(Integer.toString(KEY_FOOTER), null);
        // A missing flag reads as false, so enabled, visible and locked are off unless the JSON
        // sets them.
        this.enabled = wrapper.json.optBoolean(Integer.toString(KEY_ENABLED), false);
        this.note = wrapper.json.optString(Integer.toString(KEY_NOTE), null);
        this.bankType = wrapper.getEntity(KEY_BANK_TYPE, BankType.class);
        this.customerType = wrapper.getEntity(KEY_CUSTOMER_TYPE, CustomerType.class);
        this.visible = wrapper.json.optBoolean(Integer.toString(KEY_VISIBLE), false);
        this.locked = wrapper.json.optBoolean(Integer.toString(KEY_LOCKED), false);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        // JSONObject.put replaces any value already stored, so a KEY_ constant equal to a key the
        // base class writes would overwrite that key.
        super.generate(wrapper);
        wrapper.putEntity(KEY_ALIGNMENT, this.alignment);
        // Null strings are skipped rather than written, so a later parse of this output restores
        // them as null.
        if (this.header != null)
            wrapper.json.put(Integer.toString(KEY_HEADER), this.header);
        if (this.subheader != null)
            wrapper.json.put(Integer.toString(KEY_SUBHEADER), this.subheader);
        if (this.footer != null)
            wrapper.json.put(Integer.toString(KEY_FOOTER), this.footer);
        // The three booleans are always written, so the output always carries keys "7", "12" and
        // "13".
        wrapper.json.put(Integer.toString(KEY_ENABLED), this.enabled);
        if (this.note != null)
            wrapper.json.put(Integer.toString(KEY_NOTE), this.note);
        wrapper.putEntity(KEY_BANK_TYPE, this.bankType);
        wrapper.putEntity(KEY_CUSTOMER_TYPE, this.customerType);
        wrapper.json.put(Integer.toString(KEY_VISIBLE), this.visible);
        wrapper.json.put(Integer.toString(KEY_LOCKED), this.locked);
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<DetailedRecord> CREATOR = new Parcelable.Creator<DetailedRecord>() {
        @Override
        public DetailedRecord createFromParcel(Parcel parcel) {
            return new DetailedRecord(parcel);
        }

        @Override
        public DetailedRecord[] newArray(int size) {
            return new DetailedRecord[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Nested Parcelables are written with flags 0, and the constructor rebuilds them with
        // readParcelable.
        dest.writeParcelable(this.alignment, 0);
        dest.writeString(this.header);
        dest.writeString(this.subheader);
        dest.writeString(this.footer);
        // Booleans are written as the ints 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(this.enabled ? 1:0);
        dest.writeString(this.note);
        dest.writeParcelable(this.bankType, 0);
        dest.writeParcelable(this.customerType, 0);
        dest.writeInt(this.visible ? 1:0);
        dest.writeInt(this.locked ? 1:0);
    }

    // Constructor
    public DetailedRecord() {
    }
    public DetailedRecord(Parcel parcel) {
        // The class loader of this class is the one readParcelable uses to find the class of the
        // stored Alignment, BankType and CustomerType values.
        this.alignment = parcel.readParcelable(getClass().getClassLoader());
        this.header = parcel.readString();
        this.subheader = parcel.readString();
        this.footer = parcel.readString();
        this.enabled = parcel.readInt() == 1;
        this.note = parcel.readString();
        this.bankType = parcel.readParcelable(getClass().getClassLoader());
        this.customerType = parcel.readParcelable(getClass().getClassLoader());
        this.visible = parcel.readInt() == 1;
        this.locked = parcel.readInt() == 1;
    }
}
