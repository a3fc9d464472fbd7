/*
 * Holds a list of MessageRecord entries, two decimal amounts, and a start and end date. parse and
 * generate run the base-class step first, then map each field to a decimal-string key from "3" to
 * "7". writeToParcel and the Parcel constructor carry the same five fields in one shared order.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;

public final class OrderRecord3 extends BaseJsonEntity implements Parcelable {

    public static final int CODE_MESSAGES = 3;
    public static final int CODE_TOTAL = 4;
    public static final int CODE_TAX = 5;
    public static final int CODE_START_DATE = 6;
    public static final int CODE_END_DATE = 7;

    public List<MessageRecord> messages;
    public BigDecimal total;
    public BigDecimal tax;
    public Calendar startDate;
    public Calendar endDate;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // optJSONArray returns null when the key is absent or holds no array, and parseList
        // receives that null as is.
        JSONArray jsonArray = codec.json.optJSONArray(Integer.toString(CODE_MESSAGES));
        this.messages = JsonCodec.parseList(jsonArray, MessageRecord.class);
        String amountString = codec.json.optString(Integer.toString(CODE_TOTAL), null);
        // A present but malformed amount makes the BigDecimal constructor throw
        // NumberFormatException rather than JSONException.
        this.total = amountString == null ? null : new BigDecimal(amountString);
        amountString = codec.json.optString(Integer.toString(CODE_TAX), null);
        this.tax = amountString == null ? null : new BigDecimal(amountString);
        this.startDate = codec.readCalendar(CODE_START_DATE);
        this.endDate = codec.readCalendar(CODE_END_DATE);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // Null fields write no key, which parse reads back as null. Amounts use toPlainString, so
        // 2.5E+1 becomes "25".
        if (this.messages != null) {
            codec.json.put(Integer.toString(CODE_MESSAGES), JsonCodec.toJsonArray(this.messages));
        }
        if (this.total != null) {
            codec.json.put(Integer.toString(CODE_TOTAL), total.toPlainString());
        }
        if (this.tax != null) {
            codec.json.put(Integer.toString(CODE_TAX), tax.toPlainString());
        }
        // Dates are passed to writeCalendar even when null, since no null check is made here.
        codec.writeCalendar(CODE_START_DATE, startDate);
        codec.writeCalendar(CODE_END_DATE, endDate);
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The typed list, the two amount strings and the two dates as millisecond longs are
        // written in the order the constructor reads them. A null date becomes 0.
        dest.writeTypedList(messages);
        dest.writeString(total == null ? null : total.toString());
        dest.writeString(tax == null ? null : tax.toString());
        dest.writeLong(startDate == null ? 0 : startDate.getTime().getTime());
        dest.writeLong(endDate == null ? 0 : endDate.getTime().getTime());
    }

    public OrderRecord3() {
    }

    public OrderRecord3(Parcel parcel) {
        this.messages = parcel.createTypedArrayList(MessageRecord.CREATOR);
        this.total = stringToBigDecimal(parcel.readString());
        this.tax = stringToBigDecimal(parcel.readString());
        this.startDate = longToCalendar(parcel.readLong());
        this.endDate = longToCalendar(parcel.readLong());
    }

    public static final Creator<OrderRecord3> CREATOR = new Creator() {
        @Override
        public OrderRecord3 createFromParcel(Parcel parcel) {
            return new OrderRecord3(parcel);
        }
        @Override
        public OrderRecord3[] newArray(int size) {
            return new OrderRecord3[size];
        }
    };
}
