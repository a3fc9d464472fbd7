/*
 * A Parcelable record of a title, a LoadMode and a description. It round-trips through JSON under
 * the keys "3", "4" and "5", after whatever BaseJsonEntity reads and writes. The parcel form
 * carries only these three fields, so writeToParcel writes none of BaseJsonEntity's state.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;

public final class SerializableRecord extends BaseJsonEntity implements Parcelable {
    public String title;
    public LoadMode mode;
    public String description;

    public final void parse(JsonCodec parse) throws JSONException {
        super.parse(parse);
        // A missing key gives null rather than an empty string, because the fallback passed is
        // null.
        this.title = parse.json.optString(Integer.toString(3), null);
        LoadMode loadMode = parse.getObject(4, LoadMode.class);
        this.mode = loadMode;
        String defaultDescription = null;

        String intToString = Integer.toString(5);
        String description = parse.json.optString(intToString, defaultDescription);
        this.description = description;

    }

    public final void generate(JsonCodec compose) throws JSONException {
        super.generate(compose);

        String title = this.title;
        // Null fields are left out of the JSON, so parse reads them back as null.
        if (title != null) {
            String intToString = Integer.toString(3);
            compose.json.put(intToString, title);
        }

        compose.putObject(4, this.mode);

        String description = this.description;
        if (description != null) {
            String intToString2 = Integer.toString(5);
            compose.json.put(intToString2, description);
        }
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeParcelable(this.mode, 0);
        parcel.writeString(this.description);
    }

    public final int describeContents() {
        return 0;
    }


    public SerializableRecord() {
    }

    public SerializableRecord(Parcel parcel) {
        this.title = parcel.readString();
        // Fields must be read in the same order writeToParcel writes them (title, mode,
        // description), or they come back swapped.
        this.mode = parcel.readParcelable(SerializableRecord.class.getClassLoader());
        this.description = parcel.readString();
    }


    public static final Creator<SerializableRecord> CREATOR = new Creator<SerializableRecord>() {
        public final SerializableRecord createFromParcel(Parcel parcel) {
            return new SerializableRecord(parcel);
        }

        public final SerializableRecord[] newArray(int size) {
            return new SerializableRecord[size];
        }
    };


}
