package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * Holds three optional strings and a count: keyGenerator under JSON key "1", count under "2",
 * chartScale under "3" and text4 under "4".
 */
public class NamedCountRecord extends BaseJsonModel implements Parcelable {
  public String keyGenerator;
  public int count;
  public String chartScale;
  public String text4;
  @Override
  public void parse(JsonCodec jsonCodec) throws JSONException {
    super.parse(jsonCodec);

    this.keyGenerator = jsonCodec.json.optString(Integer.toString(1), null);
    // A missing count parses as 0 and is always written back. The strings, by contrast, are
    // omitted when null.
    this.count = jsonCodec.json.optInt(Integer.toString(2), 0);
    this.chartScale = jsonCodec.json.optString(Integer.toString(3), null);
    this.text4 = jsonCodec.json.optString(Integer.toString(4), null);
  }

  @Override
  public void generate(JsonCodec jsonCodec) throws JSONException {
    super.generate(jsonCodec);

    if (this.keyGenerator != null) jsonCodec.json.put(Integer.toString(1), this.keyGenerator);
    jsonCodec.json.put(Integer.toString(2), this.count);
    if (this.chartScale != null) jsonCodec.json.put(Integer.toString(3), this.chartScale);
    if (this.text4 != null) jsonCodec.json.put(Integer.toString(4), this.text4);

  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel order is string, int, string, string, and the Parcel constructor reads in the
    // same order. Swapping a writeString with the writeInt would misread every later field.
    dest.writeString(this.keyGenerator);
    dest.writeInt(this.count);
    dest.writeString(this.chartScale);
    dest.writeString(this.text4);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static final class ClassCreator
    implements Parcelable.Creator<NamedCountRecord> {

    @Override
    public final NamedCountRecord createFromParcel(
      final Parcel in
    ) {
      return new NamedCountRecord(in);
    }

    @Override
    public final NamedCountRecord[] newArray(
      final int size
    ) {
      return new NamedCountRecord[size];
    }
  }

  public static final Parcelable.Creator<NamedCountRecord> CREATOR =
    new NamedCountRecord.ClassCreator();

  public NamedCountRecord() {
  }

  public NamedCountRecord(
    final Parcel in
  ) {
    super();

    this.keyGenerator = in.readString();
    this.count = in.readInt();
    this.chartScale = in.readString();
    this.text4 = in.readString();
  }
}
