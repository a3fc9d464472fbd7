/*
 * Pairs a nested source reference with a code string, bound to JSON after the superclass's part
 * and copied through a parcel with source first and code second.
 */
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
        // source uses the codec's object helpers under key 1, while code is a plain string
        // under key 2. A missing key 2 leaves code null, and generate then omits it.
        source = codec.readObject(1, SourceRef.class);
        code = codec.json.optString(Integer.toString(2), null);
    }

    @Override
    public void generate(JsonWrapper codec) throws JSONException {
        super.generate(codec);
        // writeObject is the counterpart of readObject in parse, so source keeps key 1 on a round
        // trip.
        codec.writeObject(1, source);
        String codeValue = code;
        if (codeValue != null) {
            codec.json.put(Integer.toString(2), codeValue);
        }
    }

    /**
     * source is private with no accessor in this class, so only parse and the Parcel constructor
     * set it, while code is public.
     */
    private SourceRef source;
    public String code;

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(source, 0);
        dest.writeString(code);
    }

    public SourceRecord(Parcel in) {
        // The record's class loader is passed so readParcelable can find the nested source type's
        // CREATOR; a null source comes back as null.
        source = in.readParcelable(getClass().getClassLoader());
        code = in.readString();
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
