/*
 * Models a schedule entry with counters, a date range, an owner, text fields, attached TextRecord
 * items and a DetailInfo block. parse and generate map each field to a numeric JSON key after the
 * parent's fields, while writeToParcel and the Parcel constructor move the same fields in one
 * shared order. Nested objects go through JsonCodec helpers in JSON, and as Parcelables or a typed
 * list in the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

public final class ScheduleRecord extends BaseJsonEntity implements Parcelable
{
    public int sequence;

    public int repeatCount;

    /**
     * スケジュールの開始日付
     */
    public Calendar startDate;

    /**
     * スケジュールの終了日付.
     */
    public Calendar endDate;

    /**
     * 所有者
     */
    public Account owner;

    /**
     * スケジュールの表題
     */
    public String title;

    /**
     * 付属テキスト.
     */
    public List<TextRecord> texts;

    /**
     * スケジュールの題目
     */
    public String subtitle;

    /**
     * スケジュールの場所.
     */
    public String location;

    /**
     * スケジュールのメモ.
     */
    public String notes;

    /**
     * 詳細情報.
     */
    public DetailInfo details;

    // implementations

    @Override
    public final void parse(JsonCodec json) throws JSONException {
        super.parse(json);

        // Keys 3 to 6 hold the counters and dates, 8 the owner, 9 to 12 the title, texts, subtitle
        // and location, 15 the notes and 16 the details. Missing int keys give 0 and missing
        // string keys give null.
        sequence = json.jsonObject.optInt(Integer.toString(3), 0);

        repeatCount = json.jsonObject.optInt(Integer.toString(4), 0);

        startDate = json.getDate(5);

        endDate = json.getDate(6);

        owner = json.get(8, Account.class);

        title = json.jsonObject.optString(Integer.toString(9), null);

        texts = JsonCodec.getList(json.jsonObject.optJSONArray(Integer.toString(10)), TextRecord.class);

        subtitle = json.jsonObject.optString(Integer.toString(11), null);

        location = json.jsonObject.optString(Integer.toString(12), null);

        notes = json.jsonObject.optString(Integer.toString(15), null);

        details = json.get(16, DetailInfo.class);
    }

    @Override
    public final void generate(JsonCodec json) throws JSONException {

        super.generate(json);

        int value = sequence;

        json.jsonObject.put(Integer.toString(3), value);

        value = repeatCount;

        json.jsonObject.put(Integer.toString(4), value);

        json.putDate(5, this.startDate);

        json.putDate(6, this.endDate);

        json.putObject(8, this.owner);

        // Null strings and a null texts list are left out entirely, so parse yields null for them
        // again.
        if (title != null)
            json.jsonObject.put(Integer.toString(9), this.title);

        if (texts != null)
            json.jsonObject.put(Integer.toString(10), JsonCodec.toJsonArray(texts));

        if (subtitle != null)
            json.jsonObject.put(Integer.toString(11), this.subtitle);

        if (location != null)
            json.jsonObject.put(Integer.toString(12), this.location);

        if (notes != null)
            json.jsonObject.put(Integer.toString(15), this.notes);

        json.putObject(16, this.details);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {

        // Any change in this sequence must be mirrored in the Parcel constructor, which reads
        // fields strictly by position.
        out.writeInt(sequence);

        out.writeInt(repeatCount);

        // A null date is written as 0, which the reader hands to longToCalendar.
        out.writeLong(startDate == null ? 0 : startDate.getTime().getTime());

        out.writeLong(endDate == null ? 0 : endDate.getTime().getTime());

        // writeParcelable records the concrete class name ahead of the data, so the reader needs a
        // class loader to resolve it. A null owner or details is allowed.
        out.writeParcelable(owner, 0);

        out.writeString(title);

        // writeTypedList writes -1 for a null list and createTypedArrayList turns that back into
        // null, so null survives the round trip.
        out.writeTypedList(texts);

        out.writeString(subtitle);

        out.writeString(location);

        out.writeString(notes);

        out.writeParcelable(details, 0);
    }

    // Creator<ScheduleRecord>

    public ScheduleRecord() {
        super();
    }

    public ScheduleRecord(Parcel in) {
        this();

        sequence = in.readInt();

        repeatCount = in.readInt();

        startDate = longToCalendar(in.readLong());

        endDate = longToCalendar(in.readLong());

        // The class loader of this class is used to look up the class whose name writeParcelable
        // stored.
        owner = in.readParcelable(getClass().getClassLoader());

        title = in.readString();

        texts = in.createTypedArrayList(TextRecord.CREATOR);

        subtitle = in.readString();

        location = in.readString();

        notes = in.readString();

        details = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<ScheduleRecord> CREATOR = new Creator<ScheduleRecord>() {

        @Override
        public final ScheduleRecord createFromParcel(Parcel in) {
            return new ScheduleRecord(in);
        }

        @Override
        public final ScheduleRecord[] newArray(int size) {
            return new ScheduleRecord[size];
        }
    };
}
