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

  public String first;
  public String second;
  public String third;
  public String fourth;

  public ParcelableRecord2() {}

  /**
   * Must read in the same order that writeToParcel writes.
   */
  public ParcelableRecord2(Parcel parcel) {
    first = parcel.readString();
    second = parcel.readString();
    third = parcel.readString();
    fourth = parcel.readString();
  }

  @Override
  public void parse(JsonCodec encoder) throws JSONException {
    super.parse(encoder);
    // Missing keys leave the field null.
    first = encoder.json.optString("1", null);
    second = encoder.json.optString("2", null);
    third = encoder.json.optString("3", null);
    fourth = encoder.json.optString("4", null);
  }

  @Override
  public void generate(JsonCodec encoder) throws JSONException {
    super.generate(encoder);
    // Null fields are left out of the JSON, so parse reads them back as null.
    if (first != null) {
      encoder.json.put("1", first);
    }
    if (second != null) {
      encoder.json.put("2", second);
    }
    if (third != null) {
      encoder.json.put("3", third);
    }
    if (fourth != null) {
      encoder.json.put("4", fourth);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(first);
    parcel.writeString(second);
    parcel.writeString(third);
    parcel.writeString(fourth);
  }

}
