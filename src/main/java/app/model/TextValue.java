/*
 * Extends AttachmentRecord with a text and a count under JSON keys "4" and "5", and appends both
 * to the parent's Parcel data. The parent runs first in every path.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class TextValue extends AttachmentRecord implements Parcelable {

    public static final Creator<TextValue> CREATOR = new Creator<TextValue>() {
        @Override
        public TextValue createFromParcel(Parcel in) {
            return new TextValue(in);
        }

        @Override
        public TextValue[] newArray(int size) {
            return new TextValue[size];
        }
    };

    public String text;
    public int count;

    @Override
    public void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        text = p.json.optString("4", null);
        count = p.json.optInt("5", 0);
    }

    @Override
    public void generate(JsonCodec g) throws JSONException {
        super.generate(g);
        if (text != null) g.json.put("4", text);
        // count is written even when 0; text is dropped when null, and a missing "5" parses back
        // as 0.
        g.json.put("5", count);
    }

    public TextValue() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        dest.writeInt(count);
    }

    public TextValue(Parcel in) {
        // super(in) must come first so the parent consumes its part of the Parcel before text and
        // count are read.
        super(in);
        text = in.readString();
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
