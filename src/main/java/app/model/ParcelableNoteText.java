/*
 * Holds a single text string, kept under JSON key "3" after the superclass fields and sent as one
 * string in an Android parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ParcelableNoteText extends BaseJsonEntity implements Parcelable {

    public String text;

    @Override
    public final void parse(JsonCodec parser) throws JSONException {
        super.parse(parser);
        // A missing key "3" leaves text null, and generate then skips it, so an absent value stays
        // absent.
        text = parser.json.optString(Integer.toString(3), null);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        String text = this.text;
        if (text != null) {
            codec.json.put(Integer.toString(3), text);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString in the Parcel constructor gives that null back.
        dest.writeString(text);
    }

    public ParcelableNoteText() {
    }

    public ParcelableNoteText(Parcel in) {
        text = in.readString();
    }

    public static final Parcelable.Creator<ParcelableNoteText> CREATOR = new Parcelable.Creator<ParcelableNoteText>() {
        @Override
        public final ParcelableNoteText createFromParcel(Parcel source) {
            return new ParcelableNoteText(source);
        }

        @Override
        public final ParcelableNoteText[] newArray(int size) {
            return new ParcelableNoteText[size];
        }
    };
}
