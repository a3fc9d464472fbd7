package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public class Appointment extends JsonMessage implements Parcelable {
    public ParcelableAmount amount;
    public Calendar date;
    public String location;
    public String notes;
    public String title;
    public TransactionType2 type;

    @Override
    public void parse(JsonWrapper paramJsonWrapper) throws JSONException {
        super.parse(paramJsonWrapper);
        // Keys 1 to 6 are field numbers as strings. String fields missing from the JSON stay null.
        this.title = paramJsonWrapper.json.optString(Integer.toString(1), null);
        this.date = paramJsonWrapper.getDate(2);
        this.location = paramJsonWrapper.json.optString(Integer.toString(3), null);
        this.notes = paramJsonWrapper.json.optString(Integer.toString(4), null);
        this.amount = JsonWrapper.parseObject(paramJsonWrapper.json.optJSONObject(Integer.toString(5)), ParcelableAmount.class);
        this.type = paramJsonWrapper.getObject(6, TransactionType2.class);
    }

    @Override
    public void generate(JsonWrapper paramJsonWrapper) throws JSONException {
        super.generate(paramJsonWrapper);
        // Null strings are omitted, not sent as JSON null. date, amount and type go through the
        // wrapper's put methods.
        if (this.title != null) {
            paramJsonWrapper.json.put(Integer.toString(1), this.title);
        }
        paramJsonWrapper.putDate(2, this.date);
        if (this.location != null) {
            paramJsonWrapper.json.put(Integer.toString(3), this.location);
        }
        if (this.notes != null) {
            paramJsonWrapper.json.put(Integer.toString(4), this.notes);
        }
        paramJsonWrapper.putObject(5, this.amount);
        paramJsonWrapper.putEnum(6, this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeString(this.title);
        // A null date is written as 0L, the same value as the epoch instant. After the round trip
        // the two cannot be told apart.
        paramParcel.writeLong(this.date == null ? 0L : this.date.getTime().getTime());
        paramParcel.writeString(this.location);
        paramParcel.writeString(this.notes);
        paramParcel.writeParcelable(this.amount, 0);
        paramParcel.writeParcelable(this.type, 0);
    }

    public Appointment() {
    }

    /**
     * Read order must match writeToParcel: title, date, location, notes, amount, type.
     */
    public Appointment(Parcel paramParcel) {
        this.title = paramParcel.readString();
        // Gets 0L for a null date, so what comes back depends on longToCalendar's handling of 0.
        this.date = longToCalendar(paramParcel.readLong());
        this.location = paramParcel.readString();
        this.notes = paramParcel.readString();
        this.amount = ((ParcelableAmount) paramParcel.readParcelable(getClass().getClassLoader()));
        this.type = ((TransactionType2) paramParcel.readParcelable(getClass().getClassLoader()));
    }

    public static final Creator<Appointment> CREATOR = new Creator<Appointment>() {
        @Override
        public final Appointment createFromParcel(Parcel paramAnonymousParcel) {
            return new Appointment(paramAnonymousParcel);
        }

        @Override
        public final Appointment[] newArray(int paramAnonymousInt) {
            return new Appointment[paramAnonymousInt];
        }
    };
}
