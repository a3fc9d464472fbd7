/*
 * Carries ten fields, three strings, two ints, a low and a high BigDecimal and three nested
 * objects, parsed from and generated to JSON after the superclass's part, and copied through a
 * parcel. Strings, amounts and nested objects are null when absent and left out of the JSON, while
 * count and ref are always written. writeToParcel and the Parcel constructor must walk the ten
 * fields in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

/**
 * Keys 1 to 10. generate writes each field under the same key parse reads it from.
 */
public class MeasurementRecord2 extends JsonMessage implements Parcelable {

    public MeasurementRecord2() {
    }

    @Override
    public void parse(JsonWrapper codec) throws JSONException {
        super.parse(codec);
        accountCode = codec.json.optString(Integer.toString(1), null);
        type = codec.readObject(2, AccountGroupType.class);
        // A missing count or ref reads as 0, and generate always writes both, so 0 cannot be told
        // apart from an absent key.
        count = codec.json.optInt(Integer.toString(3), 0);
        addressId = codec.json.optString(Integer.toString(4), null);
        item = codec.readObject(5, ItemRecord3.class);
        {
            // Bounds travel as decimal text: "0.5" parses to 0.5 and a missing key 6 or 7 leaves
            // the bound null, but non-numeric text makes the BigDecimal constructor throw
            // NumberFormatException.
            String minText = codec.json.optString(Integer.toString(6), null);
            lowAmount = minText != null ? new BigDecimal(minText) : null;
        }
        {
            String maxText = codec.json.optString(Integer.toString(7), null);
            highAmount = maxText != null ? new BigDecimal(maxText) : null;
        }
        ref = codec.json.optInt(Integer.toString(8), 0);
        transactionNumber = codec.json.optString(Integer.toString(9), null);
        addressType = codec.readObject(10, AddressType.class);
    }

    @Override
    public void generate(JsonWrapper codec) throws JSONException {
        super.generate(codec);
        String accountCodeValue = accountCode;
        if (accountCodeValue != null) {
            codec.json.put(Integer.toString(1), accountCodeValue);
        }
        codec.writeObject(2, type);
        int countValue = count;
        codec.json.put(Integer.toString(3), countValue);
        String addressIdValue = addressId;
        if (addressIdValue != null) {
            codec.json.put(Integer.toString(4), addressIdValue);
        }
        codec.writeObject(5, item);
        BigDecimal minimum = lowAmount;
        if (minimum != null) {
            // toPlainString keeps the text free of exponent form, so a bound of 2.5E+2 is written
            // as "250".
            codec.json.put(Integer.toString(6), minimum.toPlainString());
        }
        BigDecimal maximum = highAmount;
        if (maximum != null) {
            codec.json.put(Integer.toString(7), maximum.toPlainString());
        }
        // ref is put directly without a local copy and, like count, has no null case to skip.
        codec.json.put(Integer.toString(8), ref);
        String transactionNumberValue = transactionNumber;
        if (transactionNumberValue != null) {
            codec.json.put(Integer.toString(9), transactionNumberValue);
        }
        codec.writeObject(10, addressType);
    }

    public String accountCode;
    public AccountGroupType type;
    public int count;
    public String addressId;
    public ItemRecord3 item;
    public BigDecimal lowAmount;
    public BigDecimal highAmount;
    public int ref;
    public String transactionNumber;
    public AddressType addressType;

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountCode);
        dest.writeParcelable(type, 0);
        dest.writeInt(count);
        dest.writeString(addressId);
        dest.writeParcelable(item, 0);
        // The parcel uses toString, which can give exponent text such as "2.5E+2", whereas the
        // JSON always gets plain text.
        dest.writeString(lowAmount == null ? null : lowAmount.toString());
        dest.writeString(highAmount == null ? null : highAmount.toString());
        dest.writeInt(ref);
        dest.writeString(transactionNumber);
        dest.writeParcelable(addressType, 0);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; changing one side without the
     * other shifts every later value.
     */
    public MeasurementRecord2(Parcel in) {
        accountCode = in.readString();
        type = in.readParcelable(getClass().getClassLoader());
        count = in.readInt();
        addressId = in.readString();
        // The class's own loader lets readParcelable locate each nested type's CREATOR, and a null
        // written earlier reads back as null.
        item = in.readParcelable(getClass().getClassLoader());
        lowAmount = stringToBigDecimal(in.readString());
        highAmount = stringToBigDecimal(in.readString());
        ref = in.readInt();
        transactionNumber = in.readString();
        addressType = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<MeasurementRecord2> CREATOR = new Creator() {
        @Override
        public MeasurementRecord2 createFromParcel(Parcel in) {
            return new MeasurementRecord2(in);
        }

        @Override
        public MeasurementRecord2[] newArray(int size) {
            return new MeasurementRecord2[size];
        }
    };
}
