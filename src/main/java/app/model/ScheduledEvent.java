package app.model;

import java.util.Calendar;

import org.json.JSONException;

/**
 * Adds keys 100 to 102 after whatever the superclass parses and generates. The superclass part is
 * always handled first in all four paths.
 */
public final class ScheduledEvent extends Folder implements android.os.Parcelable {

    public StatusRecord2 statusRecord; // 100

    public PaymentRoute paymentRoute; // 101

    public Calendar date; // 102

    /** Populate a message instance from a JSON object. */
    @Override
    public final void parse(JsonWrapper json) throws JSONException {

        super.parse(json);

        // Key 100 is read as a nested JSON object and written back with putObject. Key 101 goes
        // through getObject and putValue, so each read must stay paired with its matching write.
        this.statusRecord = JsonWrapper.fromJson(json.jsonObject.optJSONObject("100"), StatusRecord2.class); // 100
        this.paymentRoute = json.getObject(101, PaymentRoute.class); // 101
        this.date         = json.getDate(102); // 102
    }


    /** Generate data in a JSON object, using values read from the message fields. */
    @Override
    public final void generate(JsonWrapper json) throws JSONException {

        super.generate(json);

        json.putObject(100, this.statusRecord); // 100
        json.putValue(101, this.paymentRoute); // 101
        json.putDate(102, this.date); // 102
    }


    /** Write object data to the specified parcel. */
    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {

        super.writeToParcel(parcel, flags);

        // Parcel order is superclass fields, then 100, 101, 102. The parcel constructor reads in
        // this same order, so both must change together.
        parcel.writeParcelable(this.statusRecord, 0); // 100
        parcel.writeParcelable(this.paymentRoute, 0); // 101
        // A null date is written as 0 millis. The constructor hands that 0 to longToCalendar.
        parcel.writeLong(this.date == null ? 0 :
            this.date.getTime().getTime()); // 102
    }


    /** Required by Parcelable. */
    @Override
    public final int describeContents() {
        return 0;
    }


    /** No-argument constructor. */
    public ScheduledEvent() {
    }


    /** Constructor for creating an instance from data stored in a parcel. */
    public ScheduledEvent(android.os.Parcel parcel) {

        super(parcel);

        this.statusRecord = parcel.readParcelable(getClass().getClassLoader()); // 100
        this.paymentRoute = parcel.readParcelable(getClass().getClassLoader()); // 101
        this.date = longToCalendar(parcel.readLong()); // 102
    }


    /** Parcel creator, required by the Parcelable interface. */
    public static final android.os.Parcelable.Creator<ScheduledEvent> CREATOR =
        new android.os.Parcelable.Creator<ScheduledEvent>() {

            @Override
            public final ScheduledEvent createFromParcel(android.os.Parcel parcel) {
                return new ScheduledEvent(parcel);
            }

            @Override
            public final ScheduledEvent[] newArray(int size) {
                return new ScheduledEvent[size];
            }
        };

}
