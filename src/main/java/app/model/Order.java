/*
 * Moves twelve values between JSON and a Parcel: three ints, three dates, three strings, two
 * BigDecimals and a boolean. JSON keys run from "3" to "14". The decimals travel as strings in
 * both forms, while dates use the codec's date format in JSON and epoch millis on the parcel. The
 * Parcel constructor must follow writeToParcel field by field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Order extends BaseJsonEntity implements Parcelable {

  public int id;
  public java.util.Calendar note;
  public java.util.Calendar reference;
  public int pageSize;
  public int count;
  public java.lang.String title;
  public java.lang.String name;
  public java.math.BigDecimal amount;
  public java.math.BigDecimal limit;
  public boolean active;
  public java.util.Calendar date;
  public java.lang.String label;

  @Override
  public final void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    // Absent keys give 0 for the int fields, null for the strings and false for active.
    this.id = codec.json.optInt(java.lang.Integer.toString(NUMBER), 0);
    this.note = codec.readDate(CREATED_AT);
    this.reference = codec.readDate(UPDATED_AT);
    this.pageSize = codec.json.optInt(java.lang.Integer.toString(STATUS), 0);
    this.count = codec.json.optInt(java.lang.Integer.toString(PRIORITY), 0);
    this.title = codec.json.optString(java.lang.Integer.toString(CUSTOMER), null);
    this.name = codec.json.optString(java.lang.Integer.toString(NOTES), null);
    // A decimal is read as a string; for example, key "10" holding "12.50" becomes a BigDecimal of
    // 12.50 with scale 2. A string that is not a valid number makes the BigDecimal constructor
    // throw a NumberFormatException, and that exception leaves parse.
    java.lang.String amount = codec.json.optString(java.lang.Integer.toString(TOTAL), null);
    this.amount = amount != null ? new java.math.BigDecimal(amount) : null;
    java.lang.String limit = codec.json.optString(java.lang.Integer.toString(TAX), null);
    this.limit = limit != null ? new java.math.BigDecimal(limit) : null;
    this.active = codec.json.optBoolean(java.lang.Integer.toString(URGENT), false);
    this.date = codec.readDate(DELIVERED_AT);
    this.label = codec.json.optString(java.lang.Integer.toString(CODE), null);
  }

  @Override
  public final void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    int id = this.id;
    codec.json.put(java.lang.Integer.toString(NUMBER), id);
    codec.writeDate(CREATED_AT, this.note);
    codec.writeDate(UPDATED_AT, this.reference);
    int pageSize = this.pageSize;
    codec.json.put(java.lang.Integer.toString(STATUS), pageSize);
    int count = this.count;
    codec.json.put(java.lang.Integer.toString(PRIORITY), count);
    if (this.title != null) {
      codec.json.put(java.lang.Integer.toString(CUSTOMER), this.title);
    }
    if (this.name != null) {
      codec.json.put(java.lang.Integer.toString(NOTES), this.name);
    }
    if (this.amount != null) {
      // toPlainString avoids exponent notation; for example, a value of 1E+3 is written as "1000".
      codec.json.put(java.lang.Integer.toString(TOTAL), this.amount.toPlainString());
    }
    if (this.limit != null) {
      codec.json.put(java.lang.Integer.toString(TAX), this.limit.toPlainString());
    }
    boolean active = this.active;
    codec.json.put(java.lang.Integer.toString(URGENT), active);
    codec.writeDate(DELIVERED_AT, this.date);
    if (this.label != null) {
      codec.json.put(java.lang.Integer.toString(CODE), this.label);
    }
  }

  public static final int NUMBER = 3;
  public static final int CREATED_AT = 4;
  public static final int UPDATED_AT = 5;
  public static final int STATUS = 6;
  public static final int PRIORITY = 7;
  public static final int CUSTOMER = 8;
  public static final int NOTES = 9;
  public static final int TOTAL = 10;
  public static final int TAX = 11;
  public static final int URGENT = 12;
  public static final int DELIVERED_AT = 13;
  public static final int CODE = 14;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    // Each date goes out as epoch millis, and a null date and the epoch instant both become 0.
    dest.writeLong(this.note == null ? 0 : this.note.getTime().getTime());
    dest.writeLong(this.reference == null ? 0 : this.reference.getTime().getTime());
    dest.writeInt(this.pageSize);
    dest.writeInt(this.count);
    dest.writeString(this.title);
    dest.writeString(this.name);
    // The parcel uses toString instead, so 1E+3 travels as "1E+3"; a null decimal is written as a
    // null string.
    dest.writeString(this.amount == null ? null : this.amount.toString());
    dest.writeString(this.limit == null ? null : this.limit.toString());
    // active is written as 1 or 0, and the constructor reads only 1 as true.
    dest.writeInt(this.active ? 1 : 0);
    dest.writeLong(this.date == null ? 0 : this.date.getTime().getTime());
    dest.writeString(this.label);
  }

  public static final Creator<Order> CREATOR = new Creator<Order>() {

    @Override
    public Order createFromParcel(Parcel parcel) {
      return new Order(parcel);
    }

    @Override
    public Order[] newArray(int size) {
      return new Order[size];
    }
  };

  public Order() {
  }

  public Order(Parcel parcel) {
    this.id = parcel.readInt();
    this.note = longToCalendar(parcel.readLong());
    this.reference = longToCalendar(parcel.readLong());
    this.pageSize = parcel.readInt();
    this.count = parcel.readInt();
    this.title = parcel.readString();
    this.name = parcel.readString();
    // Both decimals come back through stringToBigDecimal, which receives null when the field was
    // null at write time.
    this.amount = stringToBigDecimal(parcel.readString());
    this.limit = stringToBigDecimal(parcel.readString());
    this.active = parcel.readInt() == 1;
    this.date = longToCalendar(parcel.readLong());
    this.label = parcel.readString();
  }
}
