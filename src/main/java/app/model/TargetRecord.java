/*
 * Extends TitledMessage with a BankType and two strings. They are kept in JSON under keys "3", "4"
 * and "5" after the superclass part, and in a Parcel in the same order.
 */
package app.model;

import org.json.JSONException;

public class TargetRecord extends TitledMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<app.model.TargetRecord> CREATOR;

    static {
        CREATOR = ((android.os.Parcelable.Creator<app.model.TargetRecord>) new android.os.Parcelable.Creator() {
            public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
                return (new app.model.TargetRecord(parcel));
            }

            public final java.lang.Object[] newArray(int size) {
                return new app.model.TargetRecord[size];
            }
        });
    }

    public BankType bankType;
    public java.lang.String reference;
    public java.lang.String note;

    public TargetRecord() {
        super();
    }

    @Override
    public void parse(JsonWrapper jsonWrapper) throws JSONException {
        super.parse(jsonWrapper);
        // BankType goes through the wrapper's object helper. The two strings fall back to null
        // when their keys are missing.
        bankType = (BankType) jsonWrapper.optObject(3, BankType.class);
        reference = jsonWrapper.json.optString(java.lang.Integer.toString(4), null);
        note = jsonWrapper.json.optString(java.lang.Integer.toString(5), null);
    }

    @Override
    public void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
        // putObject is called even for a null bankType, while the two strings are written only
        // when non-null.
        jsonWrapper.putObject(3, bankType);
        if (reference != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(4), reference);
        }

        if (note != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(5), note);
        }

    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Flags 0 asks for no special write behavior. The Parcel constructor must read bankType,
        // reference and note back in this order.
        parcel.writeParcelable(bankType, 0);
        parcel.writeString(reference);
        parcel.writeString(note);
    }

    public TargetRecord(android.os.Parcel parcel) {
        super();
        // getClass().getClassLoader() lets readParcelable locate BankType's creator.
        bankType = (BankType) parcel.readParcelable(getClass().getClassLoader());
        reference = parcel.readString();
        note = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
