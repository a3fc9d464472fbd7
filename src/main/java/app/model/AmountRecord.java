/*
 * Holds a monetary record and converts it both ways between a JSON object and an Android Parcel.
 * parse and generate first delegate to the superclass, then read or write each field under its own
 * numeric key, 3 through 9. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Both amounts travel as strings rather than JSON numbers or doubles,
 * so their decimal digits are carried as text.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

public final class AmountRecord extends BaseJsonEntity implements Parcelable {
    public AccountGroupType accountGroupType;
    public int sequenceNumber;
    public String title;
    public AddressType addressType;
    public BigDecimal amount;
    public BigDecimal secondaryAmount;
    public String description;

    @Override
    public final void parse(
      final JsonCodec jsonCodec
    ) throws JSONException {
        super.parse(jsonCodec);

        // The group type goes through the codec's own helper under key 3 rather than through the
        // raw json object, as does the address type under key 6.
        this.accountGroupType = jsonCodec.getParcelable(3, AccountGroupType.class);

        // A missing key 4 yields 0, so an absent sequence number and an explicit 0 look the same
        // after parsing.
        this.sequenceNumber = jsonCodec.json.optInt(Integer.toString(4), 0);
        this.title = jsonCodec.json.optString(Integer.toString(5), null);
        this.addressType = jsonCodec.getParcelable(6, AddressType.class);

        String amount = jsonCodec.json.optString(Integer.toString(7), null);
        // Null only when key 7 is missing. A present string that isn't a valid decimal makes the
        // BigDecimal constructor throw NumberFormatException, which escapes parse because it is
        // not a JSONException.
        this.amount = amount == null ? null : new BigDecimal(amount);

        String secondaryAmount = jsonCodec.json.optString(Integer.toString(8), null);
        this.secondaryAmount = secondaryAmount == null ? null : new BigDecimal(secondaryAmount);

        this.description = jsonCodec.json.optString(Integer.toString(9), null);
    }

    @Override
    public final void generate(
      final JsonCodec jsonCodec
    ) throws JSONException {
        super.generate(jsonCodec);
        jsonCodec.writeValue(3, this.accountGroupType);
        // The sequence number is written even when 0, while null strings and amounts are simply
        // omitted.
        jsonCodec.json.put(Integer.toString(4), this.sequenceNumber);
        if (this.title != null) jsonCodec.json.put(Integer.toString(5), this.title);
        jsonCodec.writeValue(6, this.addressType);
        // toPlainString avoids exponent notation, so a value built from "1E+3" is written as
        // "1000" and parses back to a numerically equal amount.
        if (this.amount != null) jsonCodec.json.put(Integer.toString(7), this.amount.toPlainString());
        if (this.secondaryAmount != null) jsonCodec.json.put(Integer.toString(8), this.secondaryAmount.toPlainString());
        if (this.description != null) jsonCodec.json.put(Integer.toString(9), this.description);
    }

    @Override
    public final void writeToParcel(
            final Parcel dest,
            final int flags
    ) {
        // Writes group, sequence number, title, address type, both amounts and description, and the
        // Parcel constructor reads the same sequence.
        dest.writeParcelable(this.accountGroupType, 0);
        dest.writeInt(this.sequenceNumber);
        dest.writeString(this.title);
        dest.writeParcelable(this.addressType, 0);
        // A null amount is written as a null string, and the Parcel constructor hands each string
        // it reads to stringToBigDecimal.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(secondaryAmount == null ? null : secondaryAmount.toString());
        dest.writeString(this.description);

    }

    @Override
    public final int describeContents() {
        return 0;
    }

  private static final class ClassCreator
    implements Parcelable.Creator<AmountRecord> {

    @Override
    public final AmountRecord createFromParcel(
            final Parcel p
    ) {
      return new AmountRecord(p);
    }

    @Override
    public final AmountRecord[] newArray(
            final int size
    ) {
      return new AmountRecord[size];
    }
  }

  /**
   * Android looks up this static CREATOR field to rebuild an AmountRecord from a Parcel through
   * the Parcel constructor.
   */
  public static final Parcelable.Creator<AmountRecord> CREATOR =
          new AmountRecord.ClassCreator();


    public AmountRecord() {
        super();
    }

    public AmountRecord(
            final Parcel in
    ) {
        // This class's loader resolves the Parcelable types of the group and address fields.
        this.accountGroupType = in.readParcelable(this.getClass().getClassLoader());
        this.sequenceNumber = in.readInt();
        this.title = in.readString();
        this.addressType = in.readParcelable( this.getClass().getClassLoader());
        this.amount = stringToBigDecimal(in.readString());
        this.secondaryAmount = stringToBigDecimal(in.readString());
        this.description = in.readString();
    }

}
