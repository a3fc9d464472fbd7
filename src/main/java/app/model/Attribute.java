/*
 * Holds two lists of Selection2 entries, read from and written to JSON arrays at keys 1 and 2 and
 * copied through a Parcel as typed lists. Each Selection2 is converted by its own parse, generate
 * or CREATOR, so this class only decides where each list goes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public class Attribute extends BaseJsonModel implements Parcelable {

    public List<Selection2> primarySelections;
    public List<Selection2> secondarySelections;

    @Override
    public void parse(JsonCodec jsonCodec) throws JSONException {
        super.parse(jsonCodec);
        // JsonCodec.listFromJson turns the optional array under key 1 into Selection2 objects.
        // optJSONArray gives null when the key is absent or holds no array.
        primarySelections    = JsonCodec.listFromJson(jsonCodec.json.optJSONArray(Integer.toString(1)), Selection2.class);
        secondarySelections  = JsonCodec.listFromJson(jsonCodec.json.optJSONArray(Integer.toString(2)), Selection2.class);
    }

    @Override
    public void generate(JsonCodec jsonCodec) throws JSONException {
        super.generate(jsonCodec);
        // A null list is skipped entirely, while a non-null list, even an empty one, is passed to
        // listToJson.
        if (primarySelections != null) {
            jsonCodec.json.put(Integer.toString(1), JsonCodec.listToJson(primarySelections));
        }
        if (secondarySelections != null) {
            jsonCodec.json.put(Integer.toString(2), JsonCodec.listToJson(secondarySelections));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(primarySelections);
        dest.writeTypedList(secondarySelections);
    }

    public Attribute(){}

    public Attribute(Parcel in) {
        // Reads the lists in the order writeToParcel wrote them, and Selection2.CREATOR rebuilds
        // each one.
        primarySelections   = in.createTypedArrayList(Selection2.CREATOR);
        secondarySelections = in.createTypedArrayList(Selection2.CREATOR);
    }

    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };
}
