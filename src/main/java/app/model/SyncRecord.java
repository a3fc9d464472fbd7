/*
 * Message record carried both as JSON, keyed by decimal field numbers, and as an Android Parcel.
 * parse and generate let the superclass handle its part first, then map keys 1 to 10 onto the
 * public fields; key 4 is not touched here. writeToParcel and the Parcel constructor move the same
 * nine fields in one fixed order. CREATOR lets Android rebuild instances through that constructor.
 */
package app.model;

import java.util.Calendar;

import org.json.JSONException;

public class SyncRecord extends JsonMessage implements android.os.Parcelable {

    private long id;
    public String title;
    public String text;
    public MessageStatus status;
    public ProductCategory category;
    public Calendar creationDate;
    public String callToActionUrl;
    public String callToActionButtonText;
    public String uuid;

    @Override
    public void parse(JsonWrapper message) throws JSONException {
        super.parse(message);
        // Absent keys leave id at 0 and the strings at null. Status, category and creationDate
        // come from the wrapper's typed readers for keys 5 to 7.
        id = message.json.optLong(Integer.toString(1), 0L);
        title = message.json.optString(Integer.toString(2), null);
        text = message.json.optString(Integer.toString(3), null);
        status = message.getObject(5, MessageStatus.class);
        category = message.getObject(6, ProductCategory.class);
        creationDate = message.getCalendar(7);
        callToActionUrl = message.json.optString(Integer.toString(8), null);
        callToActionButtonText = message.json.optString(Integer.toString(9), null);
        uuid = message.json.optString(Integer.toString(10), null);
    }

    @Override
    public void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
        final long idValue = id;
        // id is always written, even when it is 0. The text fields below are written only when
        // non-null, so a null value round-trips as an absent key.
        jsonWrapper.json.put(Integer.toString(1), idValue);
        final String keyValue = title;
        if (keyValue != null) {
            jsonWrapper.json.put(Integer.toString(2), keyValue);
        }
        final String labelValue = text;
        if (labelValue != null) {
            jsonWrapper.json.put(Integer.toString(3), labelValue);
        }
        jsonWrapper.putObject(5, status);
        jsonWrapper.putObject(6, category);
        jsonWrapper.putCalendar(7, creationDate);
        final String noteValue = callToActionUrl;
        if (noteValue != null) {
            jsonWrapper.json.put(Integer.toString(8), noteValue);
        }
        final String ownerValue = callToActionButtonText;
        if (ownerValue != null) {
            jsonWrapper.json.put(Integer.toString(9), ownerValue);
        }
        final String str = uuid;
        // This returns early when uuid is null, so any field added later must be written
        // above this check.
        if (str == null) {
            return;
        }
        jsonWrapper.json.put(Integer.toString(10), str);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Parcels carry no field names, so the write order here must match the read order in the
        // Parcel constructor exactly. Moving one line shifts every field after it.
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeString(text);
        parcel.writeParcelable(status, 0);
        parcel.writeParcelable(category, 0);
        // A null creationDate is written as 0, so it cannot be told apart from a date at epoch 0.
        parcel.writeLong(creationDate == null ? 0 : creationDate.getTime().getTime());
        parcel.writeString(callToActionUrl);
        parcel.writeString(callToActionButtonText);
        parcel.writeString(uuid);
    }

    public SyncRecord() {
    }

    public SyncRecord(android.os.Parcel parcel) {
        id = parcel.readLong();
        title = parcel.readString();
        text = parcel.readString();
        // This class's class loader is passed so that the nested Parcelable types can be found
        // while reading.
        status = parcel.readParcelable(getClass().getClassLoader());
        category = parcel.readParcelable(getClass().getClassLoader());
        // The long read here is the millisecond value from Calendar.getTime() written by
        // writeToParcel, turned back into a Calendar by longToCalendar.
        creationDate = longToCalendar(parcel.readLong());
        callToActionUrl = parcel.readString();
        callToActionButtonText = parcel.readString();
        uuid = parcel.readString();
    }

    /**
     * Android uses this to recreate SyncRecord objects and arrays from a Parcel; single objects go
     * through the Parcel constructor above.
     */
    public static final android.os.Parcelable.Creator<SyncRecord> CREATOR = new android.os.Parcelable.Creator() {
        @Override
        public Object createFromParcel(android.os.Parcel parcel) {
            return new SyncRecord(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new SyncRecord[size];
        }
    };
}
