package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class RecordPayload extends TitledMessage implements Parcelable {
    public int count;
    public String label;

    @Override // app.model.TitledMessage
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing count reads as 0, and a missing label reads as null.
        this.count = wrapper.json.optInt(Integer.toString(3), 0);
        this.label = wrapper.json.optString(Integer.toString(4), null);
    }

    @Override // app.model.TitledMessage
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        int i = this.count;
        // count is always written, even when it is 0, but a null label is left out.
        wrapper.json.put(Integer.toString(3), i);
        String str = this.label;
        if (str != null) {
            wrapper.json.put(Integer.toString(4), str);
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order count then label must match the reads in the Parcel constructor.
        parcel.writeInt(this.count);
        parcel.writeString(this.label);
    }

    public RecordPayload() {
    }

    /**
     * Only count and label come back from a parcel, and inherited fields keep their defaults.
     */
    public RecordPayload(Parcel parcel) {
        this.count = parcel.readInt();
        this.label = parcel.readString();
    }

    public static final Parcelable.Creator<RecordPayload> CREATOR = new Parcelable.Creator<RecordPayload>() {
        @Override // android.os.Parcelable.Creator
        public RecordPayload createFromParcel(Parcel parcel) {
            return new RecordPayload(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public RecordPayload[] newArray(int i) {
            return new RecordPayload[i];
        }
    };
}
