package app.model;

import org.json.JSONException;

/**
 * One optional string on top of a TitledMessage.
 */
public final class SingleRecord extends TitledMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<app.model.SingleRecord> CREATOR;

    static {
        CREATOR = ((android.os.Parcelable.Creator<app.model.SingleRecord>) new android.os.Parcelable.Creator() {
            public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
                return (new app.model.SingleRecord(parcel));
            }

            public final java.lang.Object[] newArray(int size) {
                return new SingleRecord[size];
            }
        });
    }

    public java.lang.String value;

    public SingleRecord() {
        super();
    }

    @Override
    public final void parse(JsonWrapper jsonWrapper) throws JSONException {
        super.parse(jsonWrapper);
        // value uses key "3" here and in generate, so both must change together. An absent key
        // reads as null, matching generate leaving null out.
        this.value = jsonWrapper.json.optString(java.lang.Integer.toString(3), null);
    }

    @Override
    public final void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
        if(this.value != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(3), this.value);
        }
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        // Only value is parcelled, and the Parcel constructor reads it back.
        parcel.writeString(this.value);
    }

    public SingleRecord(android.os.Parcel parcel) {
        super();
        this.value = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
