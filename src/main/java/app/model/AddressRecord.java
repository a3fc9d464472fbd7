/*
 * Holds five optional text lines and moves them between a JSON object and an Android Parcel. parse
 * and generate run the parent first, then use keys "3" to "7", one per line in order. generate
 * leaves out any line that is null, and parse reads a missing key back as null. The Parcel form
 * carries only the five strings, written and read in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class AddressRecord extends BaseJsonEntity implements Parcelable {

    public static final Creator<AddressRecord> CREATOR = new Creator<AddressRecord>() {
        @Override
        public AddressRecord createFromParcel(Parcel in) {
            return new AddressRecord(in);
        }

        @Override
        public AddressRecord[] newArray(int size) {
            return new AddressRecord[size];
        }
    };

    public String line1;
    public String line2;
    public String line3;
    public String line4;
    public String line5;

    @Override
    public final void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        line1 = p.json.optString("3", null);
        line2 = p.json.optString("4", null);
        line3 = p.json.optString("5", null);
        line4 = p.json.optString("6", null);
        line5 = p.json.optString("7", null);
    }

    @Override
    public final void generate(JsonCodec g) throws JSONException {
        super.generate(g);
        // Skipping a null line keeps its key out of the object entirely, so a later parse finds it
        // missing and restores null.
        if (line1 != null) g.json.put("3", line1);
        if (line2 != null) g.json.put("4", line2);
        if (line3 != null) g.json.put("5", line3);
        if (line4 != null) g.json.put("6", line4);
        if (line5 != null) g.json.put("7", line5);
    }

    public AddressRecord() {

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(line3);
        dest.writeString(line4);
        dest.writeString(line5);
    }

    /**
     * Must read the strings in exactly the order writeToParcel writes them, or the lines come back
     * swapped.
     */
    public AddressRecord(Parcel in) {
        line1 = in.readString();
        line2 = in.readString();
        line3 = in.readString();
        line4 = in.readString();
        line5 = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
