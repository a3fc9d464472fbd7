/*
 * Wraps one nested NamedCountRecord, stored under JSON key "3" after the superclass's fields, and
 * as a single parcelable on a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Receipt extends BaseJsonEntity implements Parcelable {

  public NamedCountRecord summary;

  @Override
  public final void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    // optJSONObject passes null to readObject when key "3" is absent or is not an object, so the
    // result then depends on how readObject handles null.
    this.summary = JsonCodec.readObject(codec.json.optJSONObject(java.lang.Integer.toString(SUMMARY)), NamedCountRecord.class);
  }

  @Override
  public final void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    codec.writeObject(SUMMARY, this.summary);
  }

  public static final int SUMMARY = 3;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.summary, 0);
  }

  public static final Creator<Receipt> CREATOR = new Creator<Receipt>() {

    @Override
    public Receipt createFromParcel(Parcel parcel) {
      return new Receipt(parcel);
    }

    @Override
    public Receipt[] newArray(int size) {
      return new Receipt[size];
    }
  };

  public Receipt() {
  }

  public Receipt(Parcel parcel) {
    // Reads the single parcelable written by writeToParcel, using this class's loader to resolve
    // its class.
    this.summary = parcel.readParcelable(getClass().getClassLoader());
  }
}
