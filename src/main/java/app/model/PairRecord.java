/*
 * Two optional strings, stored in JSON under keys "1" and "2" and in a Parcel as first, then
 * second.
 */
package app.model;

import org.json.JSONException;

public class PairRecord extends JsonMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<app.model.PairRecord> CREATOR;

    static {
        CREATOR = ((android.os.Parcelable.Creator<app.model.PairRecord>) new android.os.Parcelable.Creator() {
            public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
                return (new app.model.PairRecord(parcel));
            }

            public final java.lang.Object[] newArray(int size) {
                return new PairRecord[size];
            }
        });
    }

    public java.lang.String first;
    public java.lang.String second;

    public PairRecord() {
        super();
    }

    @Override
    public void parse(JsonWrapper jsonWrapper) throws JSONException {
        super.parse(jsonWrapper);
        // Absent keys leave the field null.
        this.first = jsonWrapper.json.optString(java.lang.Integer.toString(1), null);
        this.second = jsonWrapper.json.optString(java.lang.Integer.toString(2), null);
    }

    @Override
    public void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
        // Null strings are omitted. An object with only first set produces just key "1", and
        // parsing that output leaves second null.
        if(this.first != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(1), this.first);
        }

        if(this.second != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(2), this.second);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Parcel strings may be null and come back as null from readString. The Parcel constructor
        // must read them in this same order.
        parcel.writeString(this.first);
        parcel.writeString(this.second);
    }

    public PairRecord(android.os.Parcel parcel) {
        super();
        this.first = parcel.readString();
        this.second = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
