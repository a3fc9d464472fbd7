package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class RecordPayload extends TitledMessage implements Parcelable {
    public int recordId;
    public String text;

    @Override // app.model.TitledMessage
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing recordId reads as 0, and a missing text reads as null.
        this.recordId = wrapper.json.optInt(Integer.toString(3), 0);
        this.text = wrapper.json.optString(Integer.toString(4), null);
    }

    @Override // app.model.TitledMessage
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        int i = this.recordId;
        // recordId is always written, even when it is 0, but a null text is left out.
        wrapper.json.put(Integer.toString(3), i);
        String str = this.text;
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
        // The write order recordId then text must match the reads in the Parcel constructor.
        parcel.writeInt(this.recordId);
        parcel.writeString(this.text);
    }

    public RecordPayload() {
    }

    /**
     * Only recordId and text come back from a parcel, and inherited fields keep their defaults.
     */
    public RecordPayload(Parcel parcel) {
        this.recordId = parcel.readInt();
        this.text = parcel.readString();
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
