package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public class Appointment extends JsonMessage implements Parcelable {
    public ParcelableAmount amount;
    public Calendar excludedOn;
    public String counterpartyIban;
    public String counterpartyName;
    public String seriesId;
    public TransactionType2 type;

    @Override
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // Keys 1 to 6 are field numbers as strings. String fields missing from the JSON stay null.
        this.seriesId = wrapper.json.optString(Integer.toString(1), null);
        this.excludedOn = wrapper.getDate(2);
        this.counterpartyIban = wrapper.json.optString(Integer.toString(3), null);
        this.counterpartyName = wrapper.json.optString(Integer.toString(4), null);
        this.amount = JsonWrapper.parseObject(wrapper.json.optJSONObject(Integer.toString(5)), ParcelableAmount.class);
        this.type = wrapper.getObject(6, TransactionType2.class);
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // Null strings are omitted, not sent as JSON null. excludedOn, amount and type go through the
        // wrapper's put methods.
        if (this.seriesId != null) {
            wrapper.json.put(Integer.toString(1), this.seriesId);
        }
        wrapper.putDate(2, this.excludedOn);
        if (this.counterpartyIban != null) {
            wrapper.json.put(Integer.toString(3), this.counterpartyIban);
        }
        if (this.counterpartyName != null) {
            wrapper.json.put(Integer.toString(4), this.counterpartyName);
        }
        wrapper.putObject(5, this.amount);
        wrapper.putEnum(6, this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.seriesId);
        // A null excludedOn is written as 0L, the same value as the epoch instant. After the round trip
        // the two cannot be told apart.
        parcel.writeLong(this.excludedOn == null ? 0L : this.excludedOn.getTime().getTime());
        parcel.writeString(this.counterpartyIban);
        parcel.writeString(this.counterpartyName);
        parcel.writeParcelable(this.amount, 0);
        parcel.writeParcelable(this.type, 0);
    }

    public Appointment() {
    }

    /**
     * Read order must match writeToParcel: seriesId, excludedOn, counterpartyIban, counterpartyName, amount, type.
     */
    public Appointment(Parcel parcel) {
        this.seriesId = parcel.readString();
        // Gets 0L for a null excludedOn, so what comes back depends on longToCalendar's handling of 0.
        this.excludedOn = longToCalendar(parcel.readLong());
        this.counterpartyIban = parcel.readString();
        this.counterpartyName = parcel.readString();
        this.amount = ((ParcelableAmount) parcel.readParcelable(getClass().getClassLoader()));
        this.type = ((TransactionType2) parcel.readParcelable(getClass().getClassLoader()));
    }

    public static final Creator<Appointment> CREATOR = new Creator<Appointment>() {
        @Override
        public final Appointment createFromParcel(Parcel parcel) {
            return new Appointment(parcel);
        }

        @Override
        public final Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };
}
