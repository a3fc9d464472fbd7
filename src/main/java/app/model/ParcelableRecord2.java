/*
 * Holds four optional strings, source, name, version and mode, which travel two ways: as a JSON
 * object under keys "1" to "4" through parse and generate on top of BaseJsonModel, and as an
 * Android Parcel through writeToParcel and the Parcel constructor that CREATOR calls. Both paths
 * handle the fields in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;

public class ParcelableRecord2 extends BaseJsonModel implements Parcelable {
  public static final Creator<ParcelableRecord2> CREATOR = new Creator<ParcelableRecord2>() {
    @Override
    public final ParcelableRecord2 createFromParcel(Parcel parcel) {
      return new ParcelableRecord2(parcel);
    }

    @Override
    public final ParcelableRecord2[] newArray(int i) {
      return new ParcelableRecord2[i];
    }
  };

  public String source;
  public String name;
  public String version;
  public String mode;

  public ParcelableRecord2() {}

  public ParcelableRecord2(Parcel parcel) {
    // Reads must follow writeToParcel's order exactly, because parcel strings carry no names.
    source = parcel.readString();
    name = parcel.readString();
    version = parcel.readString();
    mode = parcel.readString();
  }

  @Override
  public void parse(JsonCodec encoder) throws JSONException {
    super.parse(encoder);
    // A missing key leaves its field null through the null fallback.
    source = encoder.json.optString("1", null);
    name = encoder.json.optString("2", null);
    version = encoder.json.optString("3", null);
    mode = encoder.json.optString("4", null);
  }

  @Override
  public void generate(JsonCodec encoder) throws JSONException {
    super.generate(encoder);
    // Null fields are omitted, so parse reads them back as null.
    if (source != null) {
      encoder.json.put("1", source);
    }
    if (name != null) {
      encoder.json.put("2", name);
    }
    if (version != null) {
      encoder.json.put("3", version);
    }
    if (mode != null) {
      encoder.json.put("4", mode);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(source);
    parcel.writeString(name);
    parcel.writeString(version);
    parcel.writeString(mode);
  }

}
