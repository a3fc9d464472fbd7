/*
 * Holds one nested Event, read from and written to JSON key "3" after BaseEntity's own parse and
 * generate run, and sent through a Parcel as a single nested Parcelable. writeToParcel writes only
 * the event, so nothing set by super.parse travels in the Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class BannerHolderRecord extends BaseEntity implements Parcelable {

    public Event event;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        event = JsonData.parseObject(data.json.optJSONObject(Integer.toString(3)), Event.class);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        data.putObject(3, event);
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeParcelable(event, 0);
    }

    public BannerHolderRecord() {
    }

    public BannerHolderRecord(Parcel source) {
        // Must mirror writeToParcel exactly; a null event written there comes back as null here.
        event = source.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<BannerHolderRecord> CREATOR = new Creator() {
        @Override
        public BannerHolderRecord createFromParcel(Parcel source) {
            return new BannerHolderRecord(source);
        }

        @Override
        public BannerHolderRecord[] newArray(int size) {
            return new BannerHolderRecord[size];
        }
    };
}
