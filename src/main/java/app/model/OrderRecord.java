/*
 * Holds ten values (strings, a decimal amount, two ints, a Priority and two dates) and converts
 * them between numbered JSON keys and an Android Parcel. parse and generate run the parent's step
 * first. writeToParcel and the parcel constructor handle these ten fields in one fixed order that
 * both must keep. Dates travel in the parcel as epoch milliseconds.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

/**
 * Ten numbered fields. In JSON, null strings, amount and secureParameter are left out, while
 * accountRef and transactionCount are always written. In the parcel, every field always takes a slot.
 */
public class OrderRecord extends JsonMessage implements Parcelable {

    public String id; // 1

    public BigDecimal amount; // 2

    public String description; // 3

    public int accountRef; // 4

    private String note; // 5

    public Priority status; // 6

    public int transactionCount; // 7

    private Calendar createdAt; // 8

    public Calendar expirationDate; // 9

    public String secureParameter; // 10

    /** Populate a message instance from a JSON object. */
    @Override
    public void parse(JsonWrapper json) throws JSONException {

        // The parent reads its keys from the same wrapper before these are read.
        super.parse(json);

        this.id      = json.jsonObject.optString(Integer.toString(1), null); // 1
        // A present but non-numeric amount string makes new BigDecimal throw
        // NumberFormatException, which parse does not catch.
        String amount0 = json.jsonObject.optString(Integer.toString(2), null); // 2

        this.amount    = amount0 != null ?
            new BigDecimal(amount0) : null;

        this.description      = json.jsonObject.optString(Integer.toString(3), null); // 3
        // A missing reference or count reads as 0, and generate always writes both ints. So input
        // without keys "4" and "7" gains them, as 0, after a parse and then a generate.
        this.accountRef  = json.jsonObject.optInt(Integer.toString(4), 0); // 4
        this.note      = json.jsonObject.optString(Integer.toString(5), null); // 5
        // getObject maps key 6 to a Priority; putValue in generate writes it back.
        this.status  = json.getObject(6, Priority.class); // 6
        this.transactionCount      = json.jsonObject.optInt(Integer.toString(7), 0); // 7
        // Both dates go through getDate and putDate, so JsonWrapper decides their JSON form.
        this.createdAt = json.getDate(8); // 8
        this.expirationDate = json.getDate(9); // 9
        this.secureParameter = json.jsonObject.optString(Integer.toString(10), null); // 10
    }


    /** Generate data in a JSON object, using values read from the message fields. */
    @Override
    public void generate(JsonWrapper json) throws JSONException {

        super.generate(json);

        if (this.id != null) { // 1
            json.jsonObject.put(Integer.toString(1), this.id); }

        if (this.amount != null) { // 2
            // toPlainString keeps the JSON amount out of exponent form, giving "1000" rather than
            // "1E+3".
            json.jsonObject.put(Integer.toString(2), this.amount.toPlainString()); }

        if (this.description != null) { // 3
            json.jsonObject.put(Integer.toString(3), this.description); }

        json.jsonObject.put(Integer.toString(4), this.accountRef); // 4

        if (this.note != null) { // 5
            json.jsonObject.put(Integer.toString(5), this.note); }

        json.putValue(6, this.status); // 6
        json.jsonObject.put(Integer.toString(7), this.transactionCount); // 7
        json.putDate(8, this.createdAt); // 8
        json.putDate(9, this.expirationDate); // 9

        if (this.secureParameter != null) { // 10
            json.jsonObject.put(Integer.toString(10), this.secureParameter); }
    }


    /** Write object data to the specified parcel. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // These writes must stay in step with the reads in the parcel constructor; changing one
        // list without the other shifts every later field.
        parcel.writeString(this.id); // 1

        // Unlike JSON, the parcel stores toString output, which may use exponent form;
        // stringToBigDecimal parses it back.
        parcel.writeString(this.amount == null ?
            null : this.amount.toString()); // 2

        parcel.writeString(this.description); // 3
        parcel.writeInt(this.accountRef); // 4
        parcel.writeString(this.note); // 5
        // Priority is written as a Parcelable with flags 0 and read back with this class's loader.
        parcel.writeParcelable(this.status, 0); // 6
        parcel.writeInt(this.transactionCount); // 7

        // A null date is written as 0, the same long as the epoch instant, so the two share one
        // encoding; longToCalendar decides what 0 becomes.
        parcel.writeLong(this.createdAt == null ?
            0 : this.createdAt.getTime().getTime()); // 8

        parcel.writeLong(this.expirationDate == null ?
            0 : this.expirationDate.getTime().getTime()); // 9

        parcel.writeString(this.secureParameter); // 10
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

        this.id      = parcel.readString(); // 1
        this.amount    = stringToBigDecimal(parcel.readString()); // 2
        this.description      = parcel.readString(); // 3
        this.accountRef  = parcel.readInt(); // 4
        this.note      = parcel.readString(); // 5
        // The class loader lets readParcelable find the stored Priority class and its creator.
        this.status  = parcel.readParcelable(getClass().getClassLoader()); // 6
        this.transactionCount      = parcel.readInt(); // 7
        this.createdAt = longToCalendar(parcel.readLong()); // 8
        this.expirationDate = longToCalendar(parcel.readLong()); // 9
        this.secureParameter = parcel.readString(); // 10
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
