/*
 * Adds no fields of its own. Every JSON and Parcel method, and the Parcel constructor, simply
 * defers to BaseParcelable, so its serialized form is exactly that of the base class. CREATOR
 * rebuilds it through the Parcel constructor, so the base class reads back what its own
 * writeToParcel wrote.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import org.json.JSONException;

public final class EmptyRecord4 extends BaseParcelable implements Parcelable {
    public static final Creator<EmptyRecord4> CREATOR = new Creator() {
        @Override
        public EmptyRecord4 createFromParcel(Parcel parcel) {
            return new EmptyRecord4(parcel);
        }

        @Override
        public EmptyRecord4[] newArray(int size) {
            return new EmptyRecord4[size];
        }
    };

    public EmptyRecord4() {
    }

    public EmptyRecord4(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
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
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }
}
