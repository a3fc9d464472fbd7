/*
 * A Parcelable record of three optional strings: code, label and value. It round-trips through
 * JSON under the keys "3", "4" and "8" after BaseJsonEntity's own fields, and through a Parcel
 * that holds only these three strings.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;

public final class TitledRecord extends BaseJsonEntity implements Parcelable {
    public String code;
    public String label;
    public String value;

    public final void parse(JsonCodec parse) throws JSONException {
        super.parse(parse);
        // optString with a null fallback leaves a missing key as null, which matches generate,
        // since generate omits null fields.
        this.code = parse.json.optString(Integer.toString(3), null);
        this.label = parse.json.optString(Integer.toString(4), null);
        this.value = parse.json.optString(Integer.toString(8), null);
    }

    public final void generate(JsonCodec compose) throws JSONException {
        super.generate(compose);
        String code = this.code;
        if (code != null) {
            compose.json.put(Integer.toString(3), code);
        }
        String label = this.label;
        if (label != null) {
            compose.json.put(Integer.toString(4), label);
        }
        String value = this.value;
        if (value != null) {
            compose.json.put(Integer.toString(8), value);
        }
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The order code, label, value must match the Parcel constructor's reads, or the fields
        // come back swapped.
        parcel.writeString(this.code);
        parcel.writeString(this.label);
        parcel.writeString(this.value);
    }

    public final int describeContents() {
        return 0;
    }


    public TitledRecord() {
    }

    public TitledRecord(Parcel parcel) {
        this.code = parcel.readString();
        this.label = parcel.readString();
        this.value = parcel.readString();
    }


    public static final Creator<TitledRecord> CREATOR = new Creator<TitledRecord>() {
        public final TitledRecord createFromParcel(Parcel parcel) {
            return new TitledRecord(parcel);
        }

        public final TitledRecord[] newArray(int size) {
            return new TitledRecord[size];
        }
    };


}
