package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Key constants start at 3 and jump from 5 to 9; they are wire keys, not positions, so only their
 * values matter.
 */
public final class Note extends BaseJsonEntity implements Parcelable {

  public int quantity;
  public java.util.Calendar expires;
  public java.lang.String title;
  public java.lang.String body;

  @Override
  public final void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    this.quantity = codec.json.optInt(java.lang.Integer.toString(QUANTITY), 0);
    this.expires = codec.readDate(EXPIRES);
    this.title = codec.json.optString(java.lang.Integer.toString(TITLE), null);
    this.body = codec.json.optString(java.lang.Integer.toString(BODY), null);
  }

  @Override
  public final void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    // quantity is always written, while title and body are left out when null and come back as
    // null.
    int quantity = this.quantity;
    codec.json.put(java.lang.Integer.toString(QUANTITY), quantity);
    codec.writeDate(EXPIRES, this.expires);
    if (this.title != null) {
      codec.json.put(java.lang.Integer.toString(TITLE), this.title);
    }
    if (this.body != null) {
      codec.json.put(java.lang.Integer.toString(BODY), this.body);
    }
  }

  public static final int QUANTITY = 3;
  public static final int EXPIRES = 4;
  public static final int TITLE = 5;
  public static final int BODY = 9;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.quantity);
    // On the parcel, a null expires and an epoch-0 expires are both 0.
    dest.writeLong(this.expires == null ? 0 : this.expires.getTime().getTime());
    dest.writeString(this.title);
    dest.writeString(this.body);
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

  /**
   * Reads int, long, string, string, in the order writeToParcel wrote them.
   */
  public Note(Parcel parcel) {
    this.quantity = parcel.readInt();
    this.expires = longToCalendar(parcel.readLong());
    this.title = parcel.readString();
    this.body = parcel.readString();
  }
}
