/*
 * Holds a label, a boolean flag and a hint. It maps them to JSON keys "4", "5" and "6" after the
 * base class's fields, and parcels them in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class LabelledFlag extends BaseJsonEntity implements Parcelable {
    public static final Parcelable.Creator<LabelledFlag> CREATOR = new Parcelable.Creator<LabelledFlag>() {
        @Override
        public LabelledFlag createFromParcel(final Parcel in) {
            return new LabelledFlag(in);
        }

        @Override
        public LabelledFlag[] newArray(final int size) {
            return new LabelledFlag[size];
        }
    };

    public String label;

    public boolean flag;

    public String hint;


    @Override
    public void parse(final JsonWrapper jwr) throws JSONException {
        super.parse(jwr);
        label = jwr.json.optString(Integer.toString(4), null);
        // An absent key reads as false, so a missing flag and an explicit false look the same
        // after parsing.
        flag = jwr.json.optBoolean(Integer.toString(5), false);
        hint = jwr.json.optString(Integer.toString(6), null);
    }


    @Override
    public void generate(final JsonWrapper jwr) throws JSONException {
        super.generate(jwr);
        if (label != null) {
            jwr.json.put(Integer.toString(4), label);
        }
        // The flag is written every time, unlike the two strings, which are skipped when null.
        jwr.json.put(Integer.toString(5), flag);
        if (hint != null) {
            jwr.json.put(Integer.toString(6), hint);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(label);
        // Stored as an int, 1 for true and 0 for false; the constructor treats only 1 as true.
        dest.writeInt(flag ? 1 : 0);
        dest.writeString(hint);
    }


    public LabelledFlag() {}


    /**
     * Reads in exactly the order writeToParcel wrote; swapping the label and hint reads would
     * silently exchange them, since both are plain strings.
     */
    public LabelledFlag(final Parcel parcel) {
        label = parcel.readString();
        flag = parcel.readInt() == 1;
        hint = parcel.readString();
    }

}
