/*
 * Holds four optional strings, mapped to JSON keys "3", "4", "5" and "7", and parcels them as four
 * strings in field order. The class is not final, yet CREATOR always builds a plain
 * IdentifiedModel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class IdentifiedModel
        extends BaseJsonEntity
        implements Parcelable {

    public String first;
    public String second;
    public String third;
    public String fourth;

    public IdentifiedModel() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them; any null written comes
     * back as null.
     */
    public IdentifiedModel(Parcel in) {
        first = in.readString();
        second = in.readString();
        third = in.readString();
        fourth = in.readString();
    }

    public static final Creator<IdentifiedModel> CREATOR = new Creator<IdentifiedModel>() {
        @Override
        public IdentifiedModel createFromParcel(Parcel in) {
            return new IdentifiedModel(in);
        }

        @Override
        public IdentifiedModel[] newArray(int size) {
            return new IdentifiedModel[size];
        }
    };

    @SuppressWarnings("unused")
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
        dest.writeString(third);
        dest.writeString(fourth);
    }

    @Override
    public void parse(JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        first = codec.json.optString(Integer.toString(3), null);
        second = codec.json.optString(Integer.toString(4), null);
        third = codec.json.optString(Integer.toString(5), null);
        // fourth maps to key "7", and generate writes it to the same key, so a round trip keeps
        // it.
        fourth = codec.json.optString(Integer.toString(7), null);
    }

    @Override
    public void generate(JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        // Each null string is skipped rather than written, so a later parse falls back to null for
        // it.
        if (first != null) {
            codec.json.put(Integer.toString(3), first);
        }
        if (second != null) {
            codec.json.put(Integer.toString(4), second);
        }
        if (third != null) {
            codec.json.put(Integer.toString(5), third);
        }
        if (fourth != null) {
            codec.json.put(Integer.toString(7), fourth);
        }
    }
}
