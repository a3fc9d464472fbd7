/*
 * Maps an audit entry between a JSON object keyed by decimal-string codes and an Android Parcel.
 * parse and generate let the base class act first, then handle the title, two dates, owner, status
 * and count. writeToParcel and the Parcel constructor carry the same six fields in one fixed
 * order, and both sides must keep that order in step.
 */
package app.model;

import java.util.Calendar;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class AuditRecord extends BaseJsonEntity implements Parcelable {
    /**
     * Each code becomes a JSON key through Integer.toString, so CODE_TITLE is stored under the key
     * "4".
     */
    public static final int CODE_TITLE = 4;
    public static final int CODE_CREATEDAT = 5;
    public static final int CODE_UPDATEDAT = 6;
    public static final int CODE_OWNER = 7;
    public static final int CODE_STATUS = 8;
    public static final int CODE_COUNT = 9;

    public String title;
    public Calendar createdAt;
    public Calendar updatedAt;
    public String owner;
    public String status;
    public int count;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // A missing title key leaves title null rather than an empty string.
        this.title = codec.json.optString(Integer.toString(CODE_TITLE), null);
        this.createdAt = codec.readCalendar(CODE_CREATEDAT);
        this.updatedAt = codec.readCalendar(CODE_UPDATEDAT);
        this.owner = codec.json.optString(Integer.toString(CODE_OWNER), null);
        this.status = codec.json.optString(Integer.toString(CODE_STATUS), null);
        // An absent or non-numeric count reads as 0, so a stored 0 cannot be told apart from a
        // missing key.
        this.count = codec.json.optInt(Integer.toString(CODE_COUNT), 0);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // Null strings are skipped, so parse later sees the key as absent and restores null.
        // count, by contrast, is always written.
        if (this.title != null) {
            codec.json.put(Integer.toString(CODE_TITLE), this.title);
        }
        codec.writeCalendar(CODE_CREATEDAT, this.createdAt);
        codec.writeCalendar(CODE_UPDATEDAT, this.updatedAt);
        if (this.owner != null) {
            codec.json.put(Integer.toString(CODE_OWNER), this.owner);
        }
        if (this.status != null) {
            codec.json.put(Integer.toString(CODE_STATUS), this.status);
        }
        codec.json.put(Integer.toString(CODE_COUNT), this.count);
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // A null date is written as 0. The matching read in the Parcel constructor goes through
        // longToCalendar.
        dest.writeLong(this.createdAt == null ? 0 : this.createdAt.getTime().getTime());
        dest.writeLong(this.updatedAt == null ? 0 : this.updatedAt.getTime().getTime());
        dest.writeString(this.owner);
        dest.writeString(this.status);
        dest.writeInt(this.count);
    }

    public AuditRecord() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reordering either side shifts
     * every later value.
     */
    public AuditRecord(Parcel parcel) {
        this.title = parcel.readString();
        this.createdAt = longToCalendar(parcel.readLong());
        this.updatedAt = longToCalendar(parcel.readLong());
        this.owner = parcel.readString();
        this.status = parcel.readString();
        this.count = parcel.readInt();
    }

    public static final Creator<AuditRecord> CREATOR = new Creator() {
        @Override
        public AuditRecord createFromParcel(Parcel parcel) {
            return new AuditRecord(parcel);
        }
        @Override
        public AuditRecord[] newArray(int size) {
            return new AuditRecord[size];
        }
    };
}
