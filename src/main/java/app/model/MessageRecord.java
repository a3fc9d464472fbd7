/*
 * A message entry holding a label, an appointment, an amount, two dates, counterparty details and
 * a type, mapped both to a JSON object and to a Parcel. It uses JSON keys "1" to "3" and "6" to
 * "10"; this class neither reads nor writes keys "4" and "5". parse and generate pair each field
 * with the same key, using JsonWrapper helpers for dates and nested models. writeToParcel and the
 * Parcel constructor follow one fixed field order, and the two must change together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public class MessageRecord extends BaseJsonModel implements Parcelable {
    public String label;
    public Appointment appointment;
    public ParcelableAmount amount;
    public Calendar excludedOn;
    public String counterpartyIban;
    public String counterpartyName;
    public Calendar date;
    public TransactionType2 type;

    @Override
    public void parse(final JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.label = wrapper.json.optString(Integer.toString(1), null);
        this.appointment = JsonWrapper.fromJson(wrapper.json.optJSONObject(Integer.toString(2)), Appointment.class);
        this.amount = JsonWrapper.fromJson(wrapper.json.optJSONObject(Integer.toString(3)), ParcelableAmount.class);
        this.excludedOn = wrapper.getDate(6);
        this.counterpartyIban = wrapper.json.optString(Integer.toString(7), null);
        this.counterpartyName = wrapper.json.optString(Integer.toString(8), null);
        this.date = wrapper.getDate(9);
        this.type = wrapper.getModel(10, TransactionType2.class);
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // A string is put only when it is non-null, so a null label leaves key "1" out, and parse
        // then reads it back as null.
        if (this.label != null) wrapper.json.put(Integer.toString(1), this.label);
        wrapper.putObject(2, this.appointment);
        wrapper.putObject(3, this.amount);
        wrapper.putDate(6, this.excludedOn);
        if (this.counterpartyIban != null) wrapper.json.put(Integer.toString(7), this.counterpartyIban);
        if (this.counterpartyName != null) wrapper.json.put(Integer.toString(8), this.counterpartyName);
        wrapper.putDate(9, this.date);
        wrapper.putModel(10, this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(this.label);
        out.writeParcelable(this.appointment, 0);
        out.writeParcelable(this.amount, 0);
        // A null date is written as 0L, so a null date and a date at the epoch instant produce the
        // same long in the Parcel.
        out.writeLong(this.excludedOn == null ? 0L : this.excludedOn.getTime().getTime());
        out.writeString(this.counterpartyIban);
        out.writeString(this.counterpartyName);
        out.writeLong(this.date == null ? 0L : this.date.getTime().getTime());
        out.writeParcelable(this.type, 0);
    }

    public static final Creator<MessageRecord> CREATOR = new Creator<MessageRecord>() {
        @Override
        public MessageRecord createFromParcel(final Parcel in) {
            return new MessageRecord(in);
        }

        @Override
        public MessageRecord[] newArray(final int size) {
            return new MessageRecord[size];
        }
    };

    public MessageRecord(final Parcel in) {
        this.label = in.readString();
        // Nested Parcelables are read with this class's class loader. The order is appointment and
        // amount, then excludedOn as a long, the two counterparty strings, date as a long, and
        // finally type.
        this.appointment = in.readParcelable(getClass().getClassLoader());
        this.amount = in.readParcelable(getClass().getClassLoader());
        this.excludedOn = longToCalendar(in.readLong());
        this.counterpartyIban = in.readString();
        this.counterpartyName = in.readString();
        this.date = longToCalendar(in.readLong());
        this.type = (TransactionType2) in.readParcelable(getClass().getClassLoader());
    }

    public MessageRecord() {
    }
}
