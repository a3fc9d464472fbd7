/*
 * Carries one optional text string on top of TitledMessage, stored under JSON key "3" and as a
 * single string in a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class TextRecord4 extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_TEXT = 3;

    // Properties
    public String text;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // A missing "3" loads as null because of the explicit fallback.
        this.text = wrapper.json.optString(Integer.toString(KEY_TEXT), null);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // Null text is left out of the JSON, so a later parse restores it as null.
        if (this.text != null)
            wrapper.json.put(Integer.toString(KEY_TEXT), this.text);
    }

    // Implementation of interface Parcelable
    public static final Creator<TextRecord4> CREATOR = new Creator<TextRecord4>() {
        // Creator appears without the Parcelable prefix; it resolves because the class implements
        // Parcelable, and a class inherits the member types of its interfaces.
        @Override
        public TextRecord4 createFromParcel(Parcel parcel) {
            return new TextRecord4(parcel);
        }

        @Override
        public TextRecord4[] newArray(int size) {
            return new TextRecord4[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeString stores null as null, and readString in the constructor returns it unchanged.
        dest.writeString(this.text);
    }

    // Constructor
    public TextRecord4() {
    }
    public TextRecord4(Parcel parcel) {
        this.text = parcel.readString();
    }
}
