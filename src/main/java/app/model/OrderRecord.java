package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

/**
 * Ten numbered fields. In JSON, null strings, amount and reference are left out, while quantity
 * and rank are always written. In the parcel, every field always takes a slot.
 */
public class OrderRecord extends JsonMessage implements Parcelable {

    public String name; // 1

    public BigDecimal amount; // 2

    public String code; // 3

    public int quantity; // 4

    private String note; // 5

    public Priority priority; // 6

    public int rank; // 7

    private Calendar createdAt; // 8

    public Calendar updatedAt; // 9

    public String reference; // 10

    /** Populate a message instance from a JSON object. */
    @Override
    public void parse(JsonWrapper json) throws JSONException {

        super.parse(json);

        this.name      = json.jsonObject.optString(Integer.toString(1), null); // 1
        // Amount is carried as a string. new BigDecimal throws NumberFormatException if the text
        // is not a number.
        String amount0 = json.jsonObject.optString(Integer.toString(2), null); // 2

        this.amount    = amount0 != null ?
            new BigDecimal(amount0) : null;

        this.code      = json.jsonObject.optString(Integer.toString(3), null); // 3
        this.quantity  = json.jsonObject.optInt(Integer.toString(4), 0); // 4
        this.note      = json.jsonObject.optString(Integer.toString(5), null); // 5
        this.priority  = json.getObject(6, Priority.class); // 6
        this.rank      = json.jsonObject.optInt(Integer.toString(7), 0); // 7
        this.createdAt = json.getDate(8); // 8
        this.updatedAt = json.getDate(9); // 9
        this.reference = json.jsonObject.optString(Integer.toString(10), null); // 10
    }


    /** Generate data in a JSON object, using values read from the message fields. */
    @Override
    public void generate(JsonWrapper json) throws JSONException {

        super.generate(json);

        if (this.name != null) { // 1
            json.jsonObject.put(Integer.toString(1), this.name); }

        if (this.amount != null) { // 2
            // toPlainString keeps exponents out of the JSON, e.g. 1E+3 is written as "1000".
            json.jsonObject.put(Integer.toString(2), this.amount.toPlainString()); }

        if (this.code != null) { // 3
            json.jsonObject.put(Integer.toString(3), this.code); }

        json.jsonObject.put(Integer.toString(4), this.quantity); // 4

        if (this.note != null) { // 5
            json.jsonObject.put(Integer.toString(5), this.note); }

        json.putValue(6, this.priority); // 6
        json.jsonObject.put(Integer.toString(7), this.rank); // 7
        json.putDate(8, this.createdAt); // 8
        json.putDate(9, this.updatedAt); // 9

        if (this.reference != null) { // 10
            json.jsonObject.put(Integer.toString(10), this.reference); }
    }


    /** Write object data to the specified parcel. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // writeToParcel and the parcel constructor must use the same order, 1 to 10. Inserting a
        // field in only one of them shifts every later read.
        parcel.writeString(this.name); // 1

        // toString may give exponent form such as "1E+3". The constructor turns the string back
        // through stringToBigDecimal.
        parcel.writeString(this.amount == null ?
            null : this.amount.toString()); // 2

        parcel.writeString(this.code); // 3
        parcel.writeInt(this.quantity); // 4
        parcel.writeString(this.note); // 5
        parcel.writeParcelable(this.priority, 0); // 6
        parcel.writeInt(this.rank); // 7

        // A null date is written as 0 millis.
        parcel.writeLong(this.createdAt == null ?
            0 : this.createdAt.getTime().getTime()); // 8

        parcel.writeLong(this.updatedAt == null ?
            0 : this.updatedAt.getTime().getTime()); // 9

        parcel.writeString(this.reference); // 10
    }


    /** Required by Parcelable. */
    @Override
    public int describeContents() {
        return 0;
    }


    /** No-argument constructor. */
    public OrderRecord() {
    }


    /** Constructor for creating an instance from data stored in a parcel. */
    public OrderRecord(Parcel parcel) {

        this.name      = parcel.readString(); // 1
        this.amount    = stringToBigDecimal(parcel.readString()); // 2
        this.code      = parcel.readString(); // 3
        this.quantity  = parcel.readInt(); // 4
        this.note      = parcel.readString(); // 5
        this.priority  = parcel.readParcelable(getClass().getClassLoader()); // 6
        this.rank      = parcel.readInt(); // 7
        this.createdAt = longToCalendar(parcel.readLong()); // 8
        this.updatedAt = longToCalendar(parcel.readLong()); // 9
        this.reference = parcel.readString(); // 10
    }


    /** Parcel creator, required by the Parcelable interface. */
    public static final Parcelable.Creator<OrderRecord> CREATOR =
        new Parcelable.Creator<OrderRecord>() {

            @Override
            public final OrderRecord createFromParcel(android.os.Parcel parcel) {
                return new OrderRecord(parcel);
            }

            @Override
            public final OrderRecord[] newArray(int size) {
                return new OrderRecord[size];
            }
        };

}
