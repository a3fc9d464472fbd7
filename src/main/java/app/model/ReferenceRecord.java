package app.model;

import org.json.JSONException;

/**
 * Extends StringPairRecord3 with one nested record under key 100. It is handled after the
 * superclass part in JSON and parcel.
 */
public final class ReferenceRecord extends StringPairRecord3 implements android.os.Parcelable {

    public StatusRecord2 statusRecord; // 100

    /** Populate a message instance from a JSON object. */
    @Override
    public final void parse(JsonWrapper json) throws JSONException {

        super.parse(json);

        // An absent or non-object key 100 reaches fromJson as null from optJSONObject.
        this.statusRecord = JsonWrapper.fromJson(json.jsonObject.optJSONObject("100"), StatusRecord2.class); // 100
    }


    /** Generate data in a JSON object, using values read from the message fields. */
    @Override
    public final void generate(JsonWrapper json) throws JSONException {

        super.generate(json);

        json.putObject(100, this.statusRecord); // 100
    }


    /** Write object data to the specified parcel. */
    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {

        super.writeToParcel(parcel, flags);

        // Written after the superclass fields. The parcel constructor reads it at the same
        // position.
        parcel.writeParcelable(this.statusRecord, 0); // 100
    }


    /** Required by Parcelable. */
    @Override
    public final int describeContents() {
        return 0;
    }


    /** No-argument constructor. */
    public ReferenceRecord() {
    }


    /** Constructor for creating an instance from data stored in a parcel. */
    public ReferenceRecord(android.os.Parcel parcel) {

        super(parcel);

        // Must come after super(parcel) so the read order matches writeToParcel.
        this.statusRecord = parcel.readParcelable(getClass().getClassLoader()); // 100
    }


    /** Parcel creator, required by the Parcelable interface. */
    public static final android.os.Parcelable.Creator<ReferenceRecord> CREATOR =
        new android.os.Parcelable.Creator<ReferenceRecord>() {

            @Override
            public final ReferenceRecord createFromParcel(android.os.Parcel parcel) {
                return new ReferenceRecord(parcel);
            }

            @Override
            public final ReferenceRecord[] newArray(int size) {
                return new ReferenceRecord[size];
            }
        };

}
