/*
 * Adds one boolean to TitledMessage, stored under JSON key "3" and written to a parcel as an int.
 * parse and generate let TitledMessage run first. Only the flag is parcelled, so inherited fields
 * are not carried.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class FlagSetting extends TitledMessage implements Parcelable {
    public boolean enabled;

    @Override // app.model.TitledMessage
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing key reads as false.
        this.enabled = wrapper.json.optBoolean(Integer.toString(3), false);
    }

    @Override // app.model.TitledMessage
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // The flag is always written, even when false, so key "3" is always present in the output.
        wrapper.json.put(Integer.toString(3), this.enabled);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public FlagSetting() {
    }

    public FlagSetting(Parcel parcel) {
        // Only exactly 1 reads as true, and writeToParcel only ever writes 0 or 1.
        this.enabled = parcel.readInt() == 1;
    }

    public static final Parcelable.Creator<FlagSetting> CREATOR = new Parcelable.Creator<FlagSetting>() {
        @Override // android.os.Parcelable.Creator
        public FlagSetting createFromParcel(Parcel parcel) {
            return new FlagSetting(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public FlagSetting[] newArray(int size) {
            return new FlagSetting[size];
        }
    };
}
