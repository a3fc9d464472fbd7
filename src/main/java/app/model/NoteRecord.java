/*
 * Carries a single note string, read from and written to JSON key "3" after the parent's own
 * parsing and generation, and sent through a Parcel as one string.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class NoteRecord extends BaseJsonEntity implements Parcelable {

    public static final Creator<NoteRecord> CREATOR = new Creator<NoteRecord>() {
        @Override
        public NoteRecord createFromParcel(Parcel in) {
            return new NoteRecord(in);
        }

        @Override
        public NoteRecord[] newArray(int size) {
            return new NoteRecord[size];
        }
    };

    public String note;

    @Override
    public final void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        note = p.json.optString("3", null);
    }

    @Override
    public final void generate(JsonCodec g) throws JSONException {
        super.generate(g);
        // A null note leaves key "3" out, so parsing the result gives null again.
        if (note != null) g.json.put("3", note);

    }

    public NoteRecord() {

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(note);
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    public NoteRecord(Parcel in) {
        note = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
