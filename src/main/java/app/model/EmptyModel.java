/*
 * Adds no fields of its own: parse and generate only delegate to the superclass, and the parcel
 * form is empty.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyModel extends BaseJsonEntity implements Parcelable {

  @Override
  public final void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);

  }

  @Override
  public final void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);

  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
  }

  public static final Creator<EmptyModel> CREATOR = new Creator<EmptyModel>() {

    @Override
    public EmptyModel createFromParcel(Parcel parcel) {
      // Nothing was written, so nothing is read; the byte-argument constructor does not touch the
      // parcel.
      return new EmptyModel((byte) 0);
    }

    @Override
    public EmptyModel[] newArray(int size) {
      return new EmptyModel[size];
    }
  };

  public EmptyModel() {
  }

  public EmptyModel(byte ignored) {
  }
}
