/*
 * Maps three values to and from JSON objects whose keys are the decimal strings of the int
 * constants ("1", "2" and "3"), and packs the same three values into an Android Parcel. parse and
 * generate each run the superclass first, then handle flag, level and kind. The Parcel constructor
 * must read in the order that writeToParcel writes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Attachment extends BaseJsonModel implements Parcelable {

  public boolean flag;
  public Level3 level;
  public int kind;

  @Override
  public void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    // An absent key "1" yields false and an absent key "3" yields 0, so a default object and an
    // empty JSON object parse to the same values.
    this.flag = codec.json.optBoolean(java.lang.Integer.toString(ENABLED), false);
    this.level = codec.readModel(LEVEL, Level3.class);
    this.kind = codec.json.optInt(java.lang.Integer.toString(COUNT), 0);
  }

  @Override
  public void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    boolean flag = this.flag;
    codec.json.put(java.lang.Integer.toString(ENABLED), flag);
    codec.writeModel(LEVEL, this.level);
    int kind = this.kind;
    codec.json.put(java.lang.Integer.toString(COUNT), kind);
  }

  public static final int ENABLED = 1;
  public static final int LEVEL = 2;
  public static final int COUNT = 3;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Booleans travel as ints, and the constructor reads only 1 as true.
    dest.writeInt(this.flag ? 1 : 0);
    dest.writeParcelable(this.level, 0);
    dest.writeInt(this.kind);
  }

  public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {

    @Override
    public Attachment createFromParcel(Parcel parcel) {
      return new Attachment(parcel);
    }

    @Override
    public Attachment[] newArray(int size) {
      return new Attachment[size];
    }
  };

  public Attachment() {
  }

  /**
   * Must mirror writeToParcel: flag, level, then kind.
   */
  public Attachment(Parcel parcel) {
    this.flag = parcel.readInt() == 1;
    this.level = parcel.readParcelable(getClass().getClassLoader());
    this.kind = parcel.readInt();
  }
}
