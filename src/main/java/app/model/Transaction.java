/*
 * Converts a savings goal to and from JSON, where each field sits under a numeric key "1" to "10",
 * and to and from a Parcel. parse and generate handle the JSON and call the JsonMessage versions
 * first. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * CREATOR rebuilds goals from parcels.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

/**
 * A savings goal: the amount to reach on an account, how far it is, its icon and end date. data is
 * the goal's picture, sent with a single goal only.
 */
public class Transaction extends JsonMessage implements Parcelable {
    public int id;
    public String name;
    public String accountNumber;
    public BigDecimal goalAmount;
    public BigDecimal currentAmount;
    public Calendar endDate;
    public GoalIcon icon;
    public boolean complete;
    public boolean hideBadge;
    public byte[] data;

    @Override
    public void parse(JsonWrapper wrapper) throws JSONException {
        // The base fields are read before this class's own keys.
        super.parse(wrapper);
        // Keys are numbers turned into strings. A missing id reads as 0 and a missing flag as
        // false.
        this.id = wrapper.json.optInt(Integer.toString(1));
        this.name = wrapper.json.optString(Integer.toString(2), null);
        this.accountNumber = wrapper.json.optString(Integer.toString(3), null);
        String goal = wrapper.json.optString(Integer.toString(4), null);
        // Amounts come as strings so no precision is lost. Text that is not a number makes the
        // BigDecimal constructor throw NumberFormatException.
        this.goalAmount = goal != null ? new BigDecimal(goal) : null;
        String current = wrapper.json.optString(Integer.toString(5), null);
        this.currentAmount = current != null ? new BigDecimal(current) : null;
        this.endDate = wrapper.getDate(6);
        this.icon = wrapper.getEnum(7, GoalIcon.class);
        this.complete = wrapper.json.optBoolean(Integer.toString(8));
        this.hideBadge = wrapper.json.optBoolean(Integer.toString(9));
        String picture = wrapper.json.optString(Integer.toString(10), null);
        // The picture is Base64 without line breaks, and it is null when key 10 is absent.
        this.data = picture != null ? android.util.Base64.decode(picture, android.util.Base64.NO_WRAP) : null;
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // id is always written. putOpt leaves out a key whose value is null.
        wrapper.json.put(Integer.toString(1), this.id);
        wrapper.json.putOpt(Integer.toString(2), this.name);
        wrapper.json.putOpt(Integer.toString(3), this.accountNumber);
        // toPlainString avoids exponent notation, so an amount of 1E+3 is sent as "1000".
        wrapper.json.putOpt(Integer.toString(4), this.goalAmount != null ? this.goalAmount.toPlainString() : null);
        wrapper.json.putOpt(Integer.toString(5), this.currentAmount != null ? this.currentAmount.toPlainString() : null);
        if (this.endDate != null) {
            wrapper.putDate(6, this.endDate);
        }
        if (this.icon != null) {
            wrapper.put(7, this.icon);
        }
        // Both flags are always written, false included.
        wrapper.json.put(Integer.toString(8), this.complete);
        wrapper.json.put(Integer.toString(9), this.hideBadge);
        if (this.data != null) {
            wrapper.json.put(Integer.toString(10), android.util.Base64.encodeToString(this.data, android.util.Base64.NO_WRAP));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field must be read back in the Parcel constructor in exactly this order and with
        // the matching type.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.accountNumber);
        dest.writeSerializable(this.goalAmount);
        dest.writeSerializable(this.currentAmount);
        dest.writeSerializable(this.endDate);
        dest.writeParcelable(this.icon, flags);
        // Booleans travel as bytes 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.complete ? 1 : 0));
        dest.writeByte((byte) (this.hideBadge ? 1 : 0));
        // A null array is written as a marker, and createByteArray then gives null back.
        dest.writeByteArray(this.data);
    }

    public Transaction() {
    }

    protected Transaction(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.accountNumber = in.readString();
        this.goalAmount = (BigDecimal) in.readSerializable();
        this.currentAmount = (BigDecimal) in.readSerializable();
        this.endDate = (Calendar) in.readSerializable();
        // GoalIcon's class loader lets the parcel find that class when it rebuilds the icon.
        this.icon = in.readParcelable(GoalIcon.class.getClassLoader());
        this.complete = in.readByte() != 0;
        this.hideBadge = in.readByte() != 0;
        this.data = in.createByteArray();
    }

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel source) {
            return new Transaction(source);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
