package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Twelve fields with JSON keys 3 to 14; the Parcel layout follows field order and does not depend
 * on the key numbers.
 */
public final class Order extends BaseJsonEntity implements Parcelable {

  public int number;
  public java.util.Calendar createdAt;
  public java.util.Calendar updatedAt;
  public int status;
  public int priority;
  public java.lang.String customer;
  public java.lang.String notes;
  public java.math.BigDecimal total;
  public java.math.BigDecimal tax;
  public boolean urgent;
  public java.util.Calendar deliveredAt;
  public java.lang.String code;

  @Override
  public final void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    this.number = codec.json.optInt(java.lang.Integer.toString(NUMBER), 0);
    this.createdAt = codec.readDate(CREATED_AT);
    this.updatedAt = codec.readDate(UPDATED_AT);
    this.status = codec.json.optInt(java.lang.Integer.toString(STATUS), 0);
    this.priority = codec.json.optInt(java.lang.Integer.toString(PRIORITY), 0);
    this.customer = codec.json.optString(java.lang.Integer.toString(CUSTOMER), null);
    this.notes = codec.json.optString(java.lang.Integer.toString(NOTES), null);
    // Amounts are carried as strings so no precision is lost through doubles; a non-numeric string
    // makes new BigDecimal throw NumberFormatException out of parse.
    java.lang.String total = codec.json.optString(java.lang.Integer.toString(TOTAL), null);
    this.total = total != null ? new java.math.BigDecimal(total) : null;
    java.lang.String tax = codec.json.optString(java.lang.Integer.toString(TAX), null);
    this.tax = tax != null ? new java.math.BigDecimal(tax) : null;
    this.urgent = codec.json.optBoolean(java.lang.Integer.toString(URGENT), false);
    this.deliveredAt = codec.readDate(DELIVERED_AT);
    this.code = codec.json.optString(java.lang.Integer.toString(CODE), null);
  }

  @Override
  public final void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    int number = this.number;
    codec.json.put(java.lang.Integer.toString(NUMBER), number);
    codec.writeDate(CREATED_AT, this.createdAt);
    codec.writeDate(UPDATED_AT, this.updatedAt);
    int status = this.status;
    codec.json.put(java.lang.Integer.toString(STATUS), status);
    int priority = this.priority;
    codec.json.put(java.lang.Integer.toString(PRIORITY), priority);
    if (this.customer != null) {
      codec.json.put(java.lang.Integer.toString(CUSTOMER), this.customer);
    }
    if (this.notes != null) {
      codec.json.put(java.lang.Integer.toString(NOTES), this.notes);
    }
    if (this.total != null) {
      // toPlainString never uses exponent form: an amount of 1E+3 is written as "1000".
      codec.json.put(java.lang.Integer.toString(TOTAL), this.total.toPlainString());
    }
    if (this.tax != null) {
      codec.json.put(java.lang.Integer.toString(TAX), this.tax.toPlainString());
    }
    boolean urgent = this.urgent;
    codec.json.put(java.lang.Integer.toString(URGENT), urgent);
    codec.writeDate(DELIVERED_AT, this.deliveredAt);
    if (this.code != null) {
      codec.json.put(java.lang.Integer.toString(CODE), this.code);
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
    dest.writeInt(this.number);
    // Each null date is written as 0, the same value as an epoch-0 instant.
    dest.writeLong(this.createdAt == null ? 0 : this.createdAt.getTime().getTime());
    dest.writeLong(this.updatedAt == null ? 0 : this.updatedAt.getTime().getTime());
    dest.writeInt(this.status);
    dest.writeInt(this.priority);
    dest.writeString(this.customer);
    dest.writeString(this.notes);
    // The parcel uses toString, which may use exponent form, for example "1E+3", so
    // stringToBigDecimal receives that form; a null amount is written as a null string.
    dest.writeString(this.total == null ? null : this.total.toString());
    dest.writeString(this.tax == null ? null : this.tax.toString());
    dest.writeInt(this.urgent ? 1 : 0);
    dest.writeLong(this.deliveredAt == null ? 0 : this.deliveredAt.getTime().getTime());
    dest.writeString(this.code);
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

  /**
   * Twelve reads in exactly write order; changing the type or position of any one of them misreads
   * every field after it.
   */
  public Order(Parcel parcel) {
    this.number = parcel.readInt();
    this.createdAt = longToCalendar(parcel.readLong());
    this.updatedAt = longToCalendar(parcel.readLong());
    this.status = parcel.readInt();
    this.priority = parcel.readInt();
    this.customer = parcel.readString();
    this.notes = parcel.readString();
    this.total = stringToBigDecimal(parcel.readString());
    this.tax = stringToBigDecimal(parcel.readString());
    this.urgent = parcel.readInt() == 1;
    this.deliveredAt = longToCalendar(parcel.readLong());
    this.code = parcel.readString();
  }
}
