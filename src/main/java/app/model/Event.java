/*
 * Holds an int id, a date and a name, which move to and from JSON under keys "1", "2" and "3", and
 * to and from a Parcel in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Event extends BaseJsonModel implements Parcelable {

  public int id;
  public java.util.Calendar date;
  public java.lang.String name;

  @Override
  public void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    // An absent "1" key gives id 0 and an absent "3" key gives a null name; readDate decides how
    // an absent date is handled.
    this.id = codec.json.optInt(java.lang.Integer.toString(NUMBER), 0);
    this.date = codec.readDate(DATE);
    this.name = codec.json.optString(java.lang.Integer.toString(LABEL), null);
  }

  @Override
  public void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    int id = this.id;
    codec.json.put(java.lang.Integer.toString(NUMBER), id);
    codec.writeDate(DATE, this.date);
    if (this.name != null) {
      codec.json.put(java.lang.Integer.toString(LABEL), this.name);
    }
  }

  public static final int NUMBER = 1;
  public static final int DATE = 2;
  public static final int LABEL = 3;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    // A null date is written as 0 millis, the same value as a date at the epoch.
    dest.writeLong(this.date == null ? 0 : this.date.getTime().getTime());
    dest.writeString(this.name);
  }

  public static final Creator<Event> CREATOR = new Creator<Event>() {

    @Override
    public Event createFromParcel(Parcel parcel) {
      return new Event(parcel);
    }

    @Override
    public Event[] newArray(int size) {
      return new Event[size];
    }
  };

  public Event() {
  }

  public Event(Parcel parcel) {
    this.id = parcel.readInt();
    this.date = longToCalendar(parcel.readLong());
    this.name = parcel.readString();
  }
}
