/*
 * Wraps one text string, kept in JSON under key "3" after the base-class fields and in a Parcel as
 * one string.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class TextRecord5 extends BaseJsonEntity implements Parcelable {

    public static final int CODE_TEXT = 3;

    public String text;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // A missing key leaves text null.
        this.text = codec.json.optString(Integer.toString(CODE_TEXT), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // A null text writes no key, so parse restores it as null.
        if (this.text != null) {
            codec.json.put(Integer.toString(CODE_TEXT), this.text);
        }
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The constructor must read this single string back, and adding fields means extending
        // both sides in the same order.
        dest.writeString(this.text);
    }

    public TextRecord5() {
    }

    public TextRecord5(Parcel parcel) {
        this.text = parcel.readString();
    }

    public static final Creator<TextRecord5> CREATOR = new Creator() {
        @Override
        public TextRecord5 createFromParcel(Parcel parcel) {
            return new TextRecord5(parcel);
        }
        @Override
        public TextRecord5[] newArray(int size) {
            return new TextRecord5[size];
        }
    };
}
