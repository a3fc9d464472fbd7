package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class NamedFlagPayload extends JsonMessage implements Parcelable {
    public boolean hasExtra;
    public String write;

    @Override // app.model.JsonMessage
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing write reads as null, and a missing hasExtra reads as false.
        this.write = wrapper.json.optString(Integer.toString(1), null);
        this.hasExtra = wrapper.json.optBoolean(Integer.toString(2), false);
    }

    @Override // app.model.JsonMessage
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        String str = this.write;
        if (str != null) {
            wrapper.json.put(Integer.toString(1), str);
        }
        // hasExtra is always written, but write only when it is non-null.
        boolean hasExtra = this.hasExtra;
        wrapper.json.put(Integer.toString(2), hasExtra);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The order write then hasExtra must match the reads in the Parcel constructor.
        parcel.writeString(this.write);
        // The boolean travels as an int, 1 for true, and any other value reads back as false.
        parcel.writeInt(this.hasExtra ? 1 : 0);
    }

    public NamedFlagPayload() {
    }

    public NamedFlagPayload(Parcel parcel) {
        this.write = parcel.readString();
        this.hasExtra = parcel.readInt() == 1;
    }

    public static final Parcelable.Creator<NamedFlagPayload> CREATOR = new Parcelable.Creator<NamedFlagPayload>() {
        @Override // android.os.Parcelable.Creator
        public NamedFlagPayload createFromParcel(Parcel parcel) {
            return new NamedFlagPayload(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NamedFlagPayload[] newArray(int size) {
            return new NamedFlagPayload[size];
        }
    };
}
