/*
 * Carries three optional strings between a JSON object, under keys 1, 2 and 3, and a Parcel, in
 * the same order for both.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class DocumentSummary extends BaseJsonModel implements Parcelable {

    public String title;
    public String subtitle;
    public String note;

    @Override
    public void parse(JsonCodec jsonCodec) throws JSONException {
        super.parse(jsonCodec);

        // Absent keys yield null through the explicit null fallback.
        title    = jsonCodec.json.optString(Integer.toString(1), null);
        subtitle = jsonCodec.json.optString(Integer.toString(2), null);
        note     = jsonCodec.json.optString(Integer.toString(3), null);
    }

    @Override
    public void generate(JsonCodec jsonCodec) throws JSONException {
        super.generate(jsonCodec);
        // Null fields are skipped rather than written, so calling parse after generate restores
        // nulls from the absent keys.
        if (title != null) {
            jsonCodec.json.put(Integer.toString(1), title);
        }
        if (subtitle != null) {
            jsonCodec.json.put(Integer.toString(2), subtitle);
        }
        if (note != null) {
            jsonCodec.json.put(Integer.toString(3), note);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike parse and generate, the Parcel path does not go through the superclass, so only
        // these three strings are parceled.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(note);
    }

    public DocumentSummary (){}

    public DocumentSummary(Parcel in) {
        // Reads the strings in the exact order writeToParcel wrote them. Reordering either side
        // would swap fields.
        title    = in.readString();
        subtitle = in.readString();
        note     = in.readString();
    }

    public static final Creator<DocumentSummary> CREATOR = new Creator<DocumentSummary>() {
        @Override
        public DocumentSummary createFromParcel(Parcel in) {
            return new DocumentSummary(in);
        }

        @Override
        public DocumentSummary[] newArray(int size) {
            return new DocumentSummary[size];
        }
    };
}
