/*
 * Message with no fields of its own. JSON parsing and generation defer entirely to TitledMessage,
 * and the Parcel form is empty.
 */
package app.model;

import org.json.JSONException;

public final class BareRecord extends TitledMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<app.model.BareRecord> CREATOR;

    static {
        CREATOR = ((android.os.Parcelable.Creator<app.model.BareRecord>) new android.os.Parcelable.Creator() {
            public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
                // Nothing is read from the parcel, which matches writeToParcel writing nothing.
                // The byte constructor gives a fresh instance.
                return (new app.model.BareRecord(((byte) 0)));
            }

            public final java.lang.Object[] newArray(int size) {
                return new app.model.BareRecord[size];
            }
        });
    }

    public BareRecord() {
        super();
    }

    @Override
    public final void parse(JsonWrapper jsonWrapper) throws JSONException {
        super.parse(jsonWrapper);
    }

    @Override
    public final void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
    }

    /**
     * Called by CREATOR; the marker argument is not read.
     */
    public BareRecord(byte marker) {
        super();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
