package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * An address: postalCode under JSON key "1", houseNumber under "2", houseNumberSuffix under "3"
 * and street under "4".
 */
public class NamedCountRecord extends BaseJsonModel implements Parcelable {
  public String postalCode;
  public int houseNumber;
  public String houseNumberSuffix;
  public String street;
  @Override
  public void parse(JsonCodec jsonCodec) throws JSONException {
    super.parse(jsonCodec);

    this.postalCode = jsonCodec.json.optString(Integer.toString(1), null);
    // A missing houseNumber parses as 0 and is always written back. The strings, by contrast, are
    // omitted when null.
    this.houseNumber = jsonCodec.json.optInt(Integer.toString(2), 0);
    this.houseNumberSuffix = jsonCodec.json.optString(Integer.toString(3), null);
    this.street = jsonCodec.json.optString(Integer.toString(4), null);
  }

  @Override
  public void generate(JsonCodec jsonCodec) throws JSONException {
    super.generate(jsonCodec);

    if (this.postalCode != null) jsonCodec.json.put(Integer.toString(1), this.postalCode);
    jsonCodec.json.put(Integer.toString(2), this.houseNumber);
    if (this.houseNumberSuffix != null) jsonCodec.json.put(Integer.toString(3), this.houseNumberSuffix);
    if (this.street != null) jsonCodec.json.put(Integer.toString(4), this.street);

  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel order is string, int, string, string, and the Parcel constructor reads in the
    // same order. Swapping a writeString with the writeInt would misread every later field.
    dest.writeString(this.postalCode);
    dest.writeInt(this.houseNumber);
    dest.writeString(this.houseNumberSuffix);
    dest.writeString(this.street);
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

    this.postalCode = in.readString();
    this.houseNumber = in.readInt();
    this.houseNumberSuffix = in.readString();
    this.street = in.readString();
  }
}
