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
    public void parse(JsonWrapper paramJsonWrapper) throws JSONException {
        super.parse(paramJsonWrapper);
        // Keys 1 to 6 are field numbers as strings. String fields missing from the JSON stay null.
        this.seriesId = paramJsonWrapper.json.optString(Integer.toString(1), null);
        this.excludedOn = paramJsonWrapper.getDate(2);
        this.counterpartyIban = paramJsonWrapper.json.optString(Integer.toString(3), null);
        this.counterpartyName = paramJsonWrapper.json.optString(Integer.toString(4), null);
        this.amount = JsonWrapper.parseObject(paramJsonWrapper.json.optJSONObject(Integer.toString(5)), ParcelableAmount.class);
        this.type = paramJsonWrapper.getObject(6, TransactionType2.class);
    }

    @Override
    public void generate(JsonWrapper paramJsonWrapper) throws JSONException {
        super.generate(paramJsonWrapper);
        // Null strings are omitted, not sent as JSON null. excludedOn, amount and type go through the
        // wrapper's put methods.
        if (this.seriesId != null) {
            paramJsonWrapper.json.put(Integer.toString(1), this.seriesId);
        }
        paramJsonWrapper.putDate(2, this.excludedOn);
        if (this.counterpartyIban != null) {
            paramJsonWrapper.json.put(Integer.toString(3), this.counterpartyIban);
        }
        if (this.counterpartyName != null) {
            paramJsonWrapper.json.put(Integer.toString(4), this.counterpartyName);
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
        paramParcel.writeString(this.seriesId);
        // A null excludedOn is written as 0L, the same value as the epoch instant. After the round trip
        // the two cannot be told apart.
        paramParcel.writeLong(this.excludedOn == null ? 0L : this.excludedOn.getTime().getTime());
        paramParcel.writeString(this.counterpartyIban);
        paramParcel.writeString(this.counterpartyName);
        paramParcel.writeParcelable(this.amount, 0);
        paramParcel.writeParcelable(this.type, 0);
    }

    public Appointment() {
    }

    /**
     * Read order must match writeToParcel: seriesId, excludedOn, counterpartyIban, counterpartyName, amount, type.
     */
    public Appointment(Parcel paramParcel) {
        this.seriesId = paramParcel.readString();
        // Gets 0L for a null excludedOn, so what comes back depends on longToCalendar's handling of 0.
        this.excludedOn = longToCalendar(paramParcel.readLong());
        this.counterpartyIban = paramParcel.readString();
        this.counterpartyName = paramParcel.readString();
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
