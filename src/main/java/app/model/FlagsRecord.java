/*
 * Extends Record with two flags and a count, stored under JSON keys "100" to "102" and in an
 * Android Parcel. Each of the four conversions runs the parent's step first, so the parent's data
 * comes before these three values in the parcel.
 */
package app.model;

import org.json.JSONException;

public final class FlagsRecord extends Record implements android.os.Parcelable {

    public boolean active; // 100

    public int count; // 101

    public boolean checked; // 102

    @Override
    public final void parse(JsonWrapper json) throws JSONException {

        super.parse(json);

        this.active  = json.jsonObject.optBoolean("100", false); // 100
        // optInt falls back to 0 when the key is missing or its value cannot be read as a number.
        this.count   = json.jsonObject.optInt("101", 0); // 101
        this.checked = json.jsonObject.optBoolean("102", false); // 102
    }


    @Override
    public final void generate(JsonWrapper json) throws JSONException {

        super.generate(json);

        json.jsonObject.put("100", this.active); // 100
        json.jsonObject.put("101", this.count); // 101
        json.jsonObject.put("102", this.checked); // 102
    }


    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {

        super.writeToParcel(parcel, flags);

        // Flags go out as 1 or 0; on reading, any int other than 1 counts as false.
        parcel.writeInt(this.active ? 1 : 0); // 100
        parcel.writeInt(this.count); // 101
        parcel.writeInt(this.checked ? 1 : 0); // 102
    }


    @Override
    public final int describeContents() {
        return 0;
    }


    /** No-argument constructor for creating a new instance and parsing data from Json. */
    public FlagsRecord() {
    }


    /** Constructor for creating an instance from data stored in a parcel. */
    public FlagsRecord(android.os.Parcel parcel) {

        // Must run first, because the parent's values sit ahead of these three in the parcel.
        super(parcel);

        this.active  = parcel.readInt() == 1; // 100
        this.count   = parcel.readInt(); // 101
        this.checked = parcel.readInt() == 1; // 102
    }


    /** Creator, required by the Parcelable interface. */
    public static final android.os.Parcelable.Creator<FlagsRecord> CREATOR =
        new android.os.Parcelable.Creator<FlagsRecord>() {

            @Override
            public final FlagsRecord createFromParcel(android.os.Parcel parcel) {
                return new FlagsRecord(parcel);
            }

            @Override
            public final FlagsRecord[] newArray(int size) {
                return new FlagsRecord[size];
            }
        };

}
