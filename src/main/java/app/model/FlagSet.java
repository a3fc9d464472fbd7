/*
 * Holds two booleans, an integer level and a text label, converted to JSON keys "1" to "4" and to
 * a Parcel. In both forms enabled comes before visible, even though visible is declared first.
 * Missing JSON keys read back as false, false, 0 and null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class FlagSet extends BaseJsonModel implements Parcelable {

    public static final Creator<FlagSet> CREATOR = new Creator<FlagSet>() {
        @Override
        public FlagSet createFromParcel(Parcel in) {
            return new FlagSet(in);
        }

        @Override
        public FlagSet[] newArray(int size) {
            return new FlagSet[size];
        }
    };

    public boolean visible;
    private boolean enabled;
    private int level;
    private String label;

    @Override
    public void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        enabled = p.json.optBoolean("1", false);
        visible = p.json.optBoolean("2", false);
        level = p.json.optInt("3", 0);
        label = p.json.optString("4", null);
    }

    @Override
    public void generate(JsonCodec g) throws JSONException {
        super.generate(g);
        g.json.put("1", enabled);
        g.json.put("2", visible);
        g.json.put("3", level);
        if (label != null) g.json.put("4", label);
    }

    public FlagSet() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as the int 1 or 0, and the constructor counts only 1 as true, so
        // any other int reads as false.
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(visible ? 1 : 0);
        dest.writeInt(level);
        dest.writeString(label);
    }

    public FlagSet(Parcel in) {
        enabled = in.readInt() == 1;
        visible = in.readInt() == 1;
        level = in.readInt();
        label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
