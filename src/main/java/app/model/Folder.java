/*
 * Holds a label and a list of LabelPairRecord entries alongside the TitledMessage fields, and
 * converts them to and from a JSON object keyed by numeric field IDs and an Android Parcel. parse
 * and generate run the superclass step first and then handle label and items. The Parcel
 * constructor must read the same fields in the same order that writeToParcel writes them.
 */
package app.model;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class Folder extends TitledMessage implements Parcelable {

    public String label;
    public List<LabelPairRecord> items;

    public Folder() {}

    public Folder(Parcel in) {
        label = in.readString();
        items = in.createTypedArrayList(LabelPairRecord.CREATOR);
    }

    // IDs of the fields in the JSON blob.
    private static class F {
        static final int LABEL = 5;
        static final int ITEMS = 8;
    }

    @Override
    public void parse(JsonWrapper json) throws JSONException {
        super.parse(json);
        // A missing label reads as null, which matches generate: it leaves the key out when label
        // is null.
        label = json.json.optString(Integer.toString(F.LABEL), null);
        items = JsonWrapper.parseList(json.json.optJSONArray(Integer.toString(F.ITEMS)),
                LabelPairRecord.class);
    }

    @Override
    public void generate(JsonWrapper json) throws JSONException {
        super.generate(json);
        if (label != null) {
            json.json.put(Integer.toString(F.LABEL), label);
        }
        if (items != null) {
            json.json.put(Integer.toString(F.ITEMS), JsonWrapper.toJsonArray(items));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        // This pairs with createTypedArrayList in the constructor. A null list is written as
        // length -1 and read back as null.
        dest.writeTypedList(items);
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {

        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };
}
