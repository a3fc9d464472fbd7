/*
 * Carries an id, a date and two strings between JSON and a Parcel, with JSON keys "3", "4", "5"
 * and "9" taken from the constants. Parsing runs the superclass first, then reads each key with a
 * default. The Parcel constructor mirrors writeToParcel's order: an int, a long, then two strings.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Note extends BaseJsonEntity implements Parcelable {

  public int id;
  public java.util.Calendar date;
  public java.lang.String primaryText;
  public java.lang.String secondaryText;

  @Override
  public final void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    // An absent "3" key yields id 0, and absent "5" or "9" keys yield null strings.
    this.id = codec.json.optInt(java.lang.Integer.toString(QUANTITY), 0);
    this.date = codec.readDate(EXPIRES);
    this.primaryText = codec.json.optString(java.lang.Integer.toString(TITLE), null);
    this.secondaryText = codec.json.optString(java.lang.Integer.toString(BODY), null);
  }

  @Override
  public final void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    // id is always written, while primaryText and secondaryText are left out when null and come
    // back as null.
    int id = this.id;
    codec.json.put(java.lang.Integer.toString(QUANTITY), id);
    codec.writeDate(EXPIRES, this.date);
    if (this.primaryText != null) {
      codec.json.put(java.lang.Integer.toString(TITLE), this.primaryText);
    }
    if (this.secondaryText != null) {
      codec.json.put(java.lang.Integer.toString(BODY), this.secondaryText);
    }
  }

  public static final int QUANTITY = 3;
  public static final int EXPIRES = 4;
  public static final int TITLE = 5;
  /**
   * BODY is 9, so the key that follows "5" in the JSON is "9"; this class uses none of keys 6 to
   * 8.
   */
  public static final int BODY = 9;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    // On the parcel, a null date and an epoch-0 date are both 0.
    dest.writeLong(this.date == null ? 0 : this.date.getTime().getTime());
    dest.writeString(this.primaryText);
    dest.writeString(this.secondaryText);
  }

  public static final Creator<Note> CREATOR = new Creator<Note>() {

    @Override
    public Note createFromParcel(Parcel parcel) {
      return new Note(parcel);
    }

    @Override
    public Note[] newArray(int size) {
      return new Note[size];
    }
  };

  public Note() {
  }

  public Note(Parcel parcel) {
    this.id = parcel.readInt();
    // Reads must stay in writeToParcel's order. Swapping the two string reads would silently
    // exchange primaryText and secondaryText, because both are plain strings.
    this.date = longToCalendar(parcel.readLong());
    this.primaryText = parcel.readString();
    this.secondaryText = parcel.readString();
  }
}
