package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JSON keys are these constants as strings, so renumbering one stops data written under the old
 * key from being read.
 */
public class Attachment extends BaseJsonModel implements Parcelable {

  public boolean enabled;
  public Level3 level;
  public int count;

  @Override
  public void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    this.enabled = codec.json.optBoolean(java.lang.Integer.toString(ENABLED), false);
    this.level = codec.readModel(LEVEL, Level3.class);
    this.count = codec.json.optInt(java.lang.Integer.toString(COUNT), 0);
  }

  @Override
  public void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    boolean enabled = this.enabled;
    codec.json.put(java.lang.Integer.toString(ENABLED), enabled);
    codec.writeModel(LEVEL, this.level);
    int count = this.count;
    codec.json.put(java.lang.Integer.toString(COUNT), count);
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
    // Booleans go into the parcel as 1 or 0 and are read back with == 1, so any other int reads as
    // false.
    dest.writeInt(this.enabled ? 1 : 0);
    dest.writeParcelable(this.level, 0);
    dest.writeInt(this.count);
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
   * Must mirror writeToParcel: enabled, level, then count.
   */
  public Attachment(Parcel parcel) {
    this.enabled = parcel.readInt() == 1;
    // This class's loader is passed so the nested Level3 can be resolved when unparcelling.
    this.level = parcel.readParcelable(getClass().getClassLoader());
    this.count = parcel.readInt();
  }
}
