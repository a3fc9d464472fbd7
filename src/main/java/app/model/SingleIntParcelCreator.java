/*
 * Rebuilds a SingleIntParcel from a parcel in the safe-parcel layout. It reads only field id 2 as
 * an int and skips every other field. If field 2 is absent the value stays 0, and the reader
 * checks that it ended exactly where the object's header said.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.SingleIntParcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleIntParcelCreator implements Parcelable.Creator<SingleIntParcel> {

  @Override
  public SingleIntParcel[] newArray(int i) {
    return new SingleIntParcel[i];
  }

  @Override
  public SingleIntParcel createFromParcel(Parcel in) {
    int onReTap = 0;

    int STATUS_CODE_SEE_FULL_TEXT = SafeParcelReader.validateObjectHeader(in);

    while (in.dataPosition() < STATUS_CODE_SEE_FULL_TEXT) {
      int read = SafeParcelReader.readHeader(in);

      switch (SafeParcelReader.getFieldId(read)) {
        case 2:
          onReTap = SafeParcelReader.readInt(in, read);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, read);
      }
    }

    SafeParcelReader.ensureAtEnd(in, STATUS_CODE_SEE_FULL_TEXT);
    return new SingleIntParcel(onReTap);
  }
}
