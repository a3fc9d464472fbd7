/*
 * Three optional strings, stored under JSON keys "1", "2" and "3" and in a Parcel as first,
 * second, third.
 */
package app.model;

import org.json.JSONException;

public class TripleRecord extends JsonMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<app.model.TripleRecord> CREATOR;

    static {
        CREATOR = ((android.os.Parcelable.Creator<app.model.TripleRecord>) new android.os.Parcelable.Creator() {
            public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
                return (new app.model.TripleRecord(parcel));
            }

            public final java.lang.Object[] newArray(int size) {
                return new TripleRecord[size];
            }
        });
    }

    public java.lang.String first;
    public java.lang.String second;
    public java.lang.String third;

    public TripleRecord() {
        super();
    }

    @Override
    public void parse(JsonWrapper jsonWrapper) throws JSONException {
        super.parse(jsonWrapper);
        // Missing keys give null. A number such as 12 stored under "2" is read as the text "12".
        this.first = jsonWrapper.json.optString(java.lang.Integer.toString(1), null);
        this.second = jsonWrapper.json.optString(java.lang.Integer.toString(2), null);
        this.third = jsonWrapper.json.optString(java.lang.Integer.toString(3), null);
    }

    @Override
    public void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
        // Only non-null fields are written, so a record with just third set generates key "3"
        // alone.
        if(this.first != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(1), this.first);
        }

        if(this.second != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(2), this.second);
        }

        if(this.third != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(3), this.third);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // This order defines the Parcel layout and must match the Parcel constructor.
        parcel.writeString(this.first);
        parcel.writeString(this.second);
        parcel.writeString(this.third);
    }

    public TripleRecord(android.os.Parcel parcel) {
        super();
        // Reads in write order. Adding a field in one place but not the other would shift every
        // later value.
        this.first = parcel.readString();
        this.second = parcel.readString();
        this.third = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
