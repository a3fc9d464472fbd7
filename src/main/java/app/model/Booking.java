package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Field order in writeToParcel and the Parcel constructor must stay identical; JSON key numbers
 * are independent of that order.
 */
public class Booking extends BaseJsonModel implements Parcelable {

  public java.lang.String code;
  public java.lang.String name;
  public boolean confirmed;
  public boolean cancelled;
  public java.util.Calendar startDate;
  public Level3 level;
  public int guests;
  public boolean paid;

  @Override
  public void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    this.code = codec.json.optString(java.lang.Integer.toString(CODE), null);
    this.name = codec.json.optString(java.lang.Integer.toString(NAME), null);
    this.confirmed = codec.json.optBoolean(java.lang.Integer.toString(CONFIRMED), false);
    this.cancelled = codec.json.optBoolean(java.lang.Integer.toString(CANCELLED), false);
    this.startDate = codec.readDate(START_DATE);
    this.level = codec.readModel(LEVEL, Level3.class);
    this.guests = codec.json.optInt(java.lang.Integer.toString(GUESTS), 0);
    this.paid = codec.json.optBoolean(java.lang.Integer.toString(PAID), false);
  }

  @Override
  public void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    // Strings are written only when non-null, and parse restores an absent key as null. Ints and
    // booleans are always written, so a round trip keeps 0 and false as explicit values.
    if (this.code != null) {
      codec.json.put(java.lang.Integer.toString(CODE), this.code);
    }
    if (this.name != null) {
      codec.json.put(java.lang.Integer.toString(NAME), this.name);
    }
    boolean confirmed = this.confirmed;
    codec.json.put(java.lang.Integer.toString(CONFIRMED), confirmed);
    boolean cancelled = this.cancelled;
    codec.json.put(java.lang.Integer.toString(CANCELLED), cancelled);
    codec.writeDate(START_DATE, this.startDate);
    codec.writeModel(LEVEL, this.level);
    int guests = this.guests;
    codec.json.put(java.lang.Integer.toString(GUESTS), guests);
    boolean paid = this.paid;
    codec.json.put(java.lang.Integer.toString(PAID), paid);
  }

  public static final int CODE = 1;
  public static final int NAME = 2;
  public static final int CONFIRMED = 3;
  public static final int CANCELLED = 4;
  public static final int START_DATE = 5;
  public static final int LEVEL = 6;
  public static final int GUESTS = 7;
  public static final int PAID = 8;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.code);
    dest.writeString(this.name);
    dest.writeInt(this.confirmed ? 1 : 0);
    dest.writeInt(this.cancelled ? 1 : 0);
    // A null startDate is sent as 0, the same value as an epoch-0 date.
    dest.writeLong(this.startDate == null ? 0 : this.startDate.getTime().getTime());
    dest.writeParcelable(this.level, 0);
    dest.writeInt(this.guests);
    dest.writeInt(this.paid ? 1 : 0);
  }

  public static final Creator<Booking> CREATOR = new Creator<Booking>() {

    @Override
    public Booking createFromParcel(Parcel parcel) {
      return new Booking(parcel);
    }

    @Override
    public Booking[] newArray(int size) {
      return new Booking[size];
    }
  };

  public Booking() {
  }

  /**
   * Eight reads in write order: two strings, two flag ints, a long, a parcelable, then guests and
   * paid.
   */
  public Booking(Parcel parcel) {
    this.code = parcel.readString();
    this.name = parcel.readString();
    this.confirmed = parcel.readInt() == 1;
    this.cancelled = parcel.readInt() == 1;
    this.startDate = longToCalendar(parcel.readLong());
    this.level = parcel.readParcelable(getClass().getClassLoader());
    this.guests = parcel.readInt();
    this.paid = parcel.readInt() == 1;
  }
}
