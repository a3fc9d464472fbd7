/*
 * Pairs a code string with a name string on top of the TitledMessage base, stored in JSON under
 * keys "3" and "4" and as two strings in a Parcel. A missing JSON key loads as null and a null
 * field is left out on generate, so null survives a JSON round trip; Parcel strings carry null as
 * well.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class NamedCode extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_CODE = 3;
    private static final int KEY_NAME = 4;

    // Properties
    public String code;
    public String name;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // The null fallback makes a missing key come back as null rather than an empty string.
        this.code = wrapper.json.optString(Integer.toString(KEY_CODE), null);
        this.name = wrapper.json.optString(Integer.toString(KEY_NAME), null);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // Each string is written only when it is non-null, so the output has no key for an unset
        // value.
        if (this.code != null)
            wrapper.json.put(Integer.toString(KEY_CODE), this.code);
        if (this.name != null)
            wrapper.json.put(Integer.toString(KEY_NAME), this.name);
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<NamedCode> CREATOR = new Parcelable.Creator<NamedCode>() {
        @Override
        public NamedCode createFromParcel(Parcel parcel) {
            return new NamedCode(parcel);
        }

        @Override
        public NamedCode[] newArray(int size) {
            return new NamedCode[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null; code must stay before
        // name on both sides.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    // Constructor
    public NamedCode() {
    }
    public NamedCode(Parcel parcel) {
        this.code = parcel.readString();
        this.name = parcel.readString();
    }
}
