/*
 * Wraps one boolean, kept in JSON under key 1 after the superclass's entries, and in a Parcel as
 * an int.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class FlagRecord extends BaseJsonModel implements Parcelable {
  private boolean flag;

  @Override
  public void parse(JsonCodec jsonCodec) throws JSONException {
    super.parse(jsonCodec);

    // An absent key parses as false.
    this.flag = jsonCodec.json.optBoolean(Integer.toString(1), false);
  }

  @Override
  public void generate(JsonCodec jsonCodec) throws JSONException {
    super.generate(jsonCodec);

    // Always written, so a false flag appears explicitly in the output.
    jsonCodec.json.put(Integer.toString(1), this.flag);

  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Encoded as 1 or 0, because the Parcel constructor reads it back by comparing with 1.
    dest.writeInt(this.flag ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static final class ClassCreator
    implements Parcelable.Creator<FlagRecord> {

    @Override
    public final FlagRecord createFromParcel(
      final Parcel in
    ) {
      return new FlagRecord(in);
    }

    @Override
    public final FlagRecord[] newArray(
      final int size
    ) {
      return new FlagRecord[size];
    }
  }

  public static final Parcelable.Creator<FlagRecord> CREATOR =
    new FlagRecord.ClassCreator();

  public FlagRecord() {
  }

  public FlagRecord(
    final Parcel in
  ) {
    super();

    // Any value other than 1 yields false.
    this.flag = 1 == in.readInt();
  }
}
