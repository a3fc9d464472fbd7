/*
 * Parcelable JSON entity whose parse and generate defer entirely to BaseJsonEntity. writeToParcel
 * writes nothing, and CREATOR returns a new instance through the byte constructor without reading
 * the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;

public final class ParcelableResult extends BaseJsonEntity implements Parcelable {

  public static final Parcelable.Creator<ParcelableResult> CREATOR =
      new Parcelable.Creator<ParcelableResult>() {

        @Override
        public ParcelableResult createFromParcel(Parcel in) {
          // The byte constructor, like the no-argument one, has an empty body.
          return new ParcelableResult((byte) 0);
        }

        @Override
        public ParcelableResult[] newArray(int size) {
          return new ParcelableResult[size];
        }
      };

  @Override
  public void parse(JsonCodec node) throws JSONException {
    super.parse(node);
  }

  @Override
  public void generate(JsonCodec node) throws JSONException {
    super.generate(node);
  }

  public ParcelableResult() {}

  public ParcelableResult(byte b) {}

  @Override
  public int describeContents() {
    // Zero reports no file descriptors in the parcel contents.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
