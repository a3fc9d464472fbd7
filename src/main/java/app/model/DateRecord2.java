/*
 * Holds a flag, a Kind and a date, stored in JSON under keys "1", "2" and "3" and in a Parcel in
 * the same order. In the Parcel the flag is an int, the Kind a nested Parcelable and the date
 * epoch milliseconds.
 */
package app.model;

import java.util.Calendar;

import org.json.JSONException;

public class DateRecord2 extends JsonMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<app.model.DateRecord2> CREATOR;

    static {
        CREATOR = ((android.os.Parcelable.Creator<app.model.DateRecord2>) new android.os.Parcelable.Creator() {
            public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
                return (new app.model.DateRecord2(parcel));
            }

            public final java.lang.Object[] newArray(int size) {
                return new DateRecord2[size];
            }
        });
    }

    private boolean flag;
    private Calendar date;
    private Kind kind;

    public DateRecord2() { super(); }

    @Override
    public void parse(JsonWrapper jsonWrapper) throws JSONException {
        super.parse(jsonWrapper);
        // A missing key "1" reads as false.
        this.flag = jsonWrapper.json.optBoolean(Integer.toString(1), false);
        this.kind = ((Kind) (jsonWrapper.optObject(2, Kind.class)));
        this.date = jsonWrapper.optCalendar(3);
    }

    @Override
    public void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
        // The flag is always written. Kind and date go through the wrapper's put helpers even when
        // they are null.
        jsonWrapper.json.put(Integer.toString(1), this.flag);
        jsonWrapper.putObject(2, this.kind);
        jsonWrapper.putCalendar(3, this.date);
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeInt(this.flag ? 1 : 0);
        parcel.writeParcelable(this.kind, 0);
        Calendar current = this.date;
        // A null date is written as 0, the same long as the epoch instant itself, so the reader
        // gets 0 in both cases.
        long millis = current == null ? 0 : current.getTime().getTime();
        parcel.writeLong(millis);
    }

    public DateRecord2(android.os.Parcel parcel) {
        super();
        // Only 1 means true. writeToParcel writes 1 or 0, and any other int read back also gives
        // false.
        boolean flagValue = parcel.readInt() == 1;
        this.flag = flagValue;
        // This class's loader lets readParcelable find Kind's creator. Reads must stay in the
        // order flag, kind, date.
        this.kind = (Kind) parcel.readParcelable(this.getClass().getClassLoader());
        this.date = longToCalendar(parcel.readLong());
    }

    public int describeContents() {
        return 0;
    }
}
