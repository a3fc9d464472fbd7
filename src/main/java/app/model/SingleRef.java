package app.model;

import org.json.JSONException;

/**
 * Extends CountRecord2 with one extra field under key 100. Serialised after the superclass fields
 * in both JSON and parcel form.
 */
public final class SingleRef extends CountRecord2 implements android.os.Parcelable {

    public BankType bankType; // 100

    /** Populate a message instance from a JSON object. */
    @Override
    public final void parse(JsonWrapper json) throws JSONException {

        super.parse(json);

        this.bankType = json.getObject(100, BankType.class); // 100
    }


    /** Generate data in a JSON object, using values read from the message fields. */
    @Override
    public final void generate(JsonWrapper json) throws JSONException {

        super.generate(json);

        json.putValue(100, this.bankType); // 100
    }


    /** Write object data to the specified parcel. */
    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {

        super.writeToParcel(parcel, flags);

        // Written after the superclass fields. The parcel constructor reads it back at the same
        // position.
        parcel.writeParcelable(this.bankType, 0); // 100
    }


    /** Required by Parcelable. */
    @Override
    public final int describeContents() {
        return 0;
    }


    /** No-argument constructor. */
    public SingleRef() {
    }


    /** Constructor for creating an instance from data stored in a parcel. */
    public SingleRef(android.os.Parcel parcel) {

        super(parcel);

        // Must follow super(parcel) so the read position matches the write order in writeToParcel.
        this.bankType = parcel.readParcelable(getClass().getClassLoader()); // 100
    }


    /** Parcel creator, required by the Parcelable interface. */
    public static final android.os.Parcelable.Creator<SingleRef> CREATOR =
        new android.os.Parcelable.Creator<SingleRef>() {

            @Override
            public final SingleRef createFromParcel(android.os.Parcel parcel) {
                return new SingleRef(parcel);
            }

            @Override
            public final SingleRef[] newArray(int size) {
                return new SingleRef[size];
            }
        };

}
