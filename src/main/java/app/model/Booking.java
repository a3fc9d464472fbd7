/*
 * Carries eight fields between JSON and an Android Parcel, with JSON keys "1" to "8" taken from
 * the constants. updatedAt goes through the codec's date helpers and status through its model
 * helpers. Strings are written to JSON only when non-null, while the booleans and position are
 * always written. The order in writeToParcel and the order in the Parcel constructor must match
 * field for field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Booking extends BaseJsonModel implements Parcelable {

  public java.lang.String accountId;
  public java.lang.String title;
  public boolean primary;
  public boolean hidden;
  public java.util.Calendar updatedAt;
  public Level3 status;
  public int position;
  public boolean synced;

  @Override
  public void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    // optString with a null fallback returns null for an absent key, and generate skips null
    // strings, so a null accountId or title is still null after a JSON round trip.
    this.accountId = codec.json.optString(java.lang.Integer.toString(CODE), null);
    this.title = codec.json.optString(java.lang.Integer.toString(NAME), null);
    this.primary = codec.json.optBoolean(java.lang.Integer.toString(CONFIRMED), false);
    this.hidden = codec.json.optBoolean(java.lang.Integer.toString(CANCELLED), false);
    this.updatedAt = codec.readDate(START_DATE);
    this.status = codec.readModel(LEVEL, Level3.class);
    // Absent keys give false for the three booleans and 0 for position.
    this.position = codec.json.optInt(java.lang.Integer.toString(GUESTS), 0);
    this.synced = codec.json.optBoolean(java.lang.Integer.toString(PAID), false);
  }

  @Override
  public void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    if (this.accountId != null) {
      codec.json.put(java.lang.Integer.toString(CODE), this.accountId);
    }
    if (this.title != null) {
      codec.json.put(java.lang.Integer.toString(NAME), this.title);
    }
    boolean primary = this.primary;
    codec.json.put(java.lang.Integer.toString(CONFIRMED), primary);
    boolean hidden = this.hidden;
    codec.json.put(java.lang.Integer.toString(CANCELLED), hidden);
    codec.writeDate(START_DATE, this.updatedAt);
    codec.writeModel(LEVEL, this.status);
    int position = this.position;
    codec.json.put(java.lang.Integer.toString(GUESTS), position);
    boolean synced = this.synced;
    codec.json.put(java.lang.Integer.toString(PAID), synced);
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
    dest.writeString(this.accountId);
    dest.writeString(this.title);
    // Each boolean is one int, 1 for true and 0 for false; the constructor reads any value other
    // than 1 as false.
    dest.writeInt(this.primary ? 1 : 0);
    dest.writeInt(this.hidden ? 1 : 0);
    // A null updatedAt is sent as 0, the same value as an epoch-0 date.
    dest.writeLong(this.updatedAt == null ? 0 : this.updatedAt.getTime().getTime());
    dest.writeParcelable(this.status, 0);
    dest.writeInt(this.position);
    dest.writeInt(this.synced ? 1 : 0);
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
   * Eight reads in write order: two strings, two flag ints, a long, a parcelable, then position and
   * synced.
   */
  public Booking(Parcel parcel) {
    this.accountId = parcel.readString();
    this.title = parcel.readString();
    this.primary = parcel.readInt() == 1;
    this.hidden = parcel.readInt() == 1;
    // Reads back the millisecond value that writeToParcel took from getTime().getTime();
    // longToCalendar decides what a 0 turns into.
    this.updatedAt = longToCalendar(parcel.readLong());
    // readParcelable needs a class loader that can resolve the written class, so this class's own
    // loader is passed.
    this.status = parcel.readParcelable(getClass().getClassLoader());
    this.position = parcel.readInt();
    this.synced = parcel.readInt() == 1;
  }
}
