/*
 * Converts four public fields between a JSON object, after the superclass's entries, and an
 * Android Parcel. parse reads each field under its numbered key with a default, and generate
 * writes it back. writeToParcel and the Parcel constructor move a string, an int and two strings,
 * in that order, and must stay in step.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * An address: postalCode under JSON key "1", houseNumber under "2", street under "3"
 * and city under "4".
 */
public class NamedCountRecord extends BaseJsonModel implements Parcelable {
  public String postalCode;
  public int houseNumber;
  public String street;
  public String city;
  @Override
  public void parse(JsonCodec jsonCodec) throws JSONException {
    super.parse(jsonCodec);

    // A missing key yields null rather than an empty string.
    this.postalCode = jsonCodec.json.optString(Integer.toString(1), null);
    // A missing houseNumber parses as 0 and is always written back. The strings, by contrast, are
    // omitted when null.
    this.houseNumber = jsonCodec.json.optInt(Integer.toString(2), 0);
    this.street = jsonCodec.json.optString(Integer.toString(3), null);
    this.city = jsonCodec.json.optString(Integer.toString(4), null);
  }

  @Override
  public void generate(JsonCodec jsonCodec) throws JSONException {
    super.generate(jsonCodec);

    if (this.postalCode != null) jsonCodec.json.put(Integer.toString(1), this.postalCode);
    jsonCodec.json.put(Integer.toString(2), this.houseNumber);
    if (this.street != null) jsonCodec.json.put(Integer.toString(3), this.street);
    if (this.city != null) jsonCodec.json.put(Integer.toString(4), this.city);

  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null string is written as such and comes back as null from readString.
    dest.writeString(this.postalCode);
    dest.writeInt(this.houseNumber);
    dest.writeString(this.street);
    dest.writeString(this.city);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android reaches this creator through CREATOR. createFromParcel delegates to the Parcel
   * constructor, and newArray allocates an array of nulls.
   */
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
    // The int must be read second, as writeToParcel writes it. Reading it in another position
    // would shift every later read onto the wrong bytes.
    this.houseNumber = in.readInt();
    this.street = in.readString();
    this.city = in.readString();
  }
}
