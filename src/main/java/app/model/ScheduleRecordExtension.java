/*
 * Subclasses ScheduleRecord3 without adding any fields: parse, generate and writeToParcel each
 * just call the parent, and the Parcel constructor hands the Parcel to the parent's reader. Its
 * own CREATOR builds ScheduleRecordExtension instances from the parent's Parcel layout.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ScheduleRecordExtension extends ScheduleRecord3 implements Parcelable {

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        super.writeToParcel(dest, ignored);
    }

    public ScheduleRecordExtension() {
    }

    public ScheduleRecordExtension(Parcel source) {
        // Delegating keeps a single reader; any field added here would have to be read after
        // super(source) and written after super.writeToParcel.
        super(source);
    }

    public static final Parcelable.Creator<ScheduleRecordExtension> CREATOR = new Parcelable.Creator() {
        @Override
        public ScheduleRecordExtension createFromParcel(Parcel source) {
            return new ScheduleRecordExtension(source);
        }

        @Override
        public ScheduleRecordExtension[] newArray(int size) {
            return new ScheduleRecordExtension[size];
        }
    };
}
