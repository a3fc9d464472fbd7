/*
 * Rebuilds a ResolvableResult from a parcel in the safe-parcel layout. The object header gives the
 * end position, and the loop reads one field header at a time, dispatching on field ids 1 to 4.
 * Any other id is skipped, and any absent field keeps its default of 0 or null. After the loop,
 * the reader checks that it stopped exactly at the end position.
 */
package app.model;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolvableResultCreator implements Parcelable.Creator<ResolvableResult> {
  @Override
  public ResolvableResult[] newArray(int i) {
    return new ResolvableResult[i];
  }

  @Override
  public ResolvableResult createFromParcel(Parcel in) {
    int maxCacheSize = 0;
    int animDur = 0;
    PendingIntent icon = null;
    String CertificationPath = null;

    // Returns the position where this object's data ends, which bounds the loop below.
    int STATUS_CODE_SEE_FULL_TEXT = SafeParcelReader.validateObjectHeader(in);

    while (in.dataPosition() < STATUS_CODE_SEE_FULL_TEXT) {
      int read = SafeParcelReader.readHeader(in);

      switch (SafeParcelReader.getFieldId(read)) {
        case 1:
          maxCacheSize = SafeParcelReader.readInt(in, read);
          break;
        case 2:
          animDur = SafeParcelReader.readInt(in, read);
          break;
        case 3:
          icon = SafeParcelReader.createParcelable(in, read, PendingIntent.CREATOR);
          break;
        case 4:
          CertificationPath = SafeParcelReader.createString(in, read);
          break;
        default:
          // An unknown id is skipped by its recorded size, so the fields after it can still be
          // read.
          SafeParcelReader.skipUnknownField(in, read);
      }
    }

    // Fails if the reads did not finish exactly at the object's end.
    SafeParcelReader.ensureAtEnd(in, STATUS_CODE_SEE_FULL_TEXT);
    return new ResolvableResult(maxCacheSize, animDur, icon, CertificationPath);
  }
}
