package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class NamedFlagPayload extends JsonMessage implements Parcelable {
    public boolean flag;
    public String name;

    @Override // app.model.JsonMessage
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing name reads as null, and a missing flag reads as false.
        this.name = wrapper.json.optString(Integer.toString(1), null);
        this.flag = wrapper.json.optBoolean(Integer.toString(2), false);
    }

    @Override // app.model.JsonMessage
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        String str = this.name;
        if (str != null) {
            wrapper.json.put(Integer.toString(1), str);
        }
        // flag is always written, but name only when it is non-null.
        boolean z = this.flag;
        wrapper.json.put(Integer.toString(2), z);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The order name then flag must match the reads in the Parcel constructor.
        parcel.writeString(this.name);
        // The boolean travels as an int, 1 for true, and any other value reads back as false.
        parcel.writeInt(this.flag ? 1 : 0);
    }

    public NamedFlagPayload() {
    }

    public NamedFlagPayload(Parcel parcel) {
        this.name = parcel.readString();
        this.flag = parcel.readInt() == 1;
    }

    public static final Parcelable.Creator<NamedFlagPayload> CREATOR = new Parcelable.Creator<NamedFlagPayload>() {
        @Override // android.os.Parcelable.Creator
        public NamedFlagPayload createFromParcel(Parcel parcel) {
            return new NamedFlagPayload(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NamedFlagPayload[] newArray(int i) {
            return new NamedFlagPayload[i];
        }
    };
}
