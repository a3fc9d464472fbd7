/*
 * A final record type with no fields of its own. parse and generate only delegate to the
 * superclass, and its Parcel form is empty, so CREATOR builds a fresh instance without reading
 * anything.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class SentinelRecord extends BaseJsonEntity implements Parcelable {

  public SentinelRecord() {
    super();
  }

  // Used by CREATOR; the parcel carries no data for this record.
  public SentinelRecord(
    final byte ignored
  ) {
  }

  private static final class ClassCreator
    implements Parcelable.Creator<SentinelRecord> {

    @Override
    public final SentinelRecord createFromParcel(
      final Parcel in
    ) {
      // Reads nothing from the Parcel, matching the empty writeToParcel below.
      return new SentinelRecord((byte) 0);
    }

    @Override
    public final SentinelRecord[] newArray(
      final int size
    ) {
      return new SentinelRecord[size];
    }
  }

  public static final Parcelable.Creator<SentinelRecord> CREATOR =
    new SentinelRecord.ClassCreator();

  @Override
  public final void parse(
    final JsonCodec jsonCodec
  ) throws JSONException {
    super.parse(jsonCodec);
  }

  @Override
  public final void generate(
    final JsonCodec jsonCodec
  ) throws JSONException {
    super.generate(jsonCodec);
  }

  // IMPLEMENTING PARCELABLE

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * With no fields of its own, nothing is written. createFromParcel reads nothing in turn, so
   * adding a field means changing both.
   */
  @Override
  public final void writeToParcel(
    final Parcel p,
    final int flags
  ) {
  }
}
