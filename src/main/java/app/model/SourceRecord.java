package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class SourceRecord extends JsonMessage implements Parcelable {

    public SourceRecord() {
    }

    @Override
    public void parse(JsonWrapper codec) throws JSONException {
        super.parse(codec);
        // source uses the codec's object helpers under key 1, while sourceId is a plain string
        // under key 2. A missing key 2 leaves sourceId null, and generate then omits it.
        source = codec.readObject(1, SourceRef.class);
        sourceId = codec.json.optString(Integer.toString(2), null);
    }

    @Override
    public void generate(JsonWrapper codec) throws JSONException {
        super.generate(codec);
        codec.writeObject(1, source);
        String sourceIdValue = sourceId;
        if (sourceIdValue != null) {
            codec.json.put(Integer.toString(2), sourceIdValue);
        }
    }

    private SourceRef source;
    public String sourceId;

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores the class name so the constructor can rebuild source with this
     * class's loader. Both fields must be read in the order written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(source, 0);
        dest.writeString(sourceId);
    }

    public SourceRecord(Parcel in) {
        source = in.readParcelable(getClass().getClassLoader());
        sourceId = in.readString();
    }

    public static final Creator<SourceRecord> CREATOR = new Creator() {
        @Override
        public SourceRecord createFromParcel(Parcel in) {
            return new SourceRecord(in);
        }

        @Override
        public SourceRecord[] newArray(int size) {
            return new SourceRecord[size];
        }
    };
}
