/*
 * Keeps an optional list of ComposedRecord values. parse reads the array under JSON key "3" and
 * generate writes it back, while the parcel form is a typed list that the Parcel constructor
 * rebuilds with ComposedRecord.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class GroupListPayload extends BaseJsonEntity implements Parcelable {

    public List<ComposedRecord> items;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        this.items = JsonCodec.parseList(codec.json.optJSONArray(Integer.toString(3)), ComposedRecord.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // Skipping a null list keeps the key out of the JSON instead of storing a null array.
        if (this.items != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(this.items));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
    }

    public GroupListPayload() {
        super();
    }

    public GroupListPayload(Parcel src) {
        // Must read exactly what writeToParcel wrote: a typed list, where a written null comes
        // back as null.
        this.items = src.createTypedArrayList(ComposedRecord.CREATOR);
    }

    public static final Parcelable.Creator<GroupListPayload> CREATOR = new Parcelable.Creator<GroupListPayload>() {
        @Override
        public GroupListPayload createFromParcel(Parcel in) {
            return new GroupListPayload(in);
        }

        @Override
        public GroupListPayload[] newArray(int size) {
            return new GroupListPayload[size];
        }
    };
}
