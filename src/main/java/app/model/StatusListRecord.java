/*
 * Holds a list of StatusRecord entries, read from and written to a JSON array under key "3", and
 * sent through a Parcel as a typed list. generate leaves out the key when the list is null, and
 * parse leaves a missing array to JsonData.parseList.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class StatusListRecord extends BaseEntity implements Parcelable {

    public List<StatusRecord> value;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        value = JsonData.parseList(data.json.optJSONArray(Integer.toString(3)), StatusRecord.class);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        if (value != null) {
            data.json.put(Integer.toString(3), JsonData.toJsonArray(value));
        }
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeTypedList(value);
    }

    public StatusListRecord() {
    }

    public StatusListRecord(Parcel source) {
        // StatusRecord.CREATOR builds each element; the element count comes from the header that
        // writeTypedList wrote, and a list written as null comes back as null.
        value = source.createTypedArrayList(StatusRecord.CREATOR);
    }

    public static final Parcelable.Creator<StatusListRecord> CREATOR = new Parcelable.Creator() {
        @Override
        public StatusListRecord createFromParcel(Parcel source) {
            return new StatusListRecord(source);
        }

        @Override
        public StatusListRecord[] newArray(int size) {
            return new StatusListRecord[size];
        }
    };
}
