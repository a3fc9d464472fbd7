/*
 * Holds a count and one string. In JSON they are stored under keys 3 and 4, after the superclass's
 * own entries, and in a Parcel as an int followed by a string. The Parcel constructor must read
 * the two values in the order writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class CounterRecord extends BaseJsonEntity implements Parcelable {
  int count;
  String keyGenerator;

  public CounterRecord(){
  }

  @Override
  public void parse(JsonCodec jsonCodec) throws JSONException {
    super.parse(jsonCodec);
    // A missing key 3 gives 0, and a missing key 4 gives null.
    this.count = jsonCodec.json.optInt(Integer.toString(3), 0);
    this.keyGenerator = jsonCodec.json.optString(Integer.toString(4), null);
  }
  @Override
  public void generate(JsonCodec jsonCodec) throws JSONException {
    super.generate(jsonCodec);

    jsonCodec.json.put(Integer.toString(3), this.count);
    // Only the string is conditional; the count is written even when 0.
    if (null != this.keyGenerator)
    jsonCodec.json.put(Integer.toString(4), this.keyGenerator);

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(
          final Parcel dest,
          final int flags
  ) {
    dest.writeInt(this.count);
    dest.writeString(this.keyGenerator);
  }

  private static final class ClassCreator
    implements Parcelable.Creator<CounterRecord> {

  @Override
  public final CounterRecord createFromParcel(
          final Parcel in
  ) {
    return new CounterRecord(in);
  }

  @Override
  public final CounterRecord[] newArray(
          final int size
  ) {
    return new CounterRecord[size];
  }
}

  public static final Parcelable.Creator<CounterRecord> CREATOR =
          new CounterRecord.ClassCreator();


  public CounterRecord(
          final Parcel in
  ) {
    super();
    // The int comes first, matching writeToParcel.
    this.count = in.readInt();
    this.keyGenerator = in.readString();

  }
}
