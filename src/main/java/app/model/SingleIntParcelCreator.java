package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.SingleIntParcel;

public final class SingleIntParcelCreator implements Parcelable.Creator<SingleIntParcel> {

  @Override
  public SingleIntParcel[] newArray(int i) {
    return new SingleIntParcel[i];
  }

  @Override
  public SingleIntParcel createFromParcel(Parcel in) {
    // Stays 0 when the parcel holds no field with id 2.
    int onReTap = 0;

    int STATUS_CODE_SEE_FULL_TEXT = ParcelReader.readObjectHeader(in);

    while (in.dataPosition() < STATUS_CODE_SEE_FULL_TEXT) {
      int read = ParcelReader.readHeader(in);

      switch (ParcelReader.getFieldId(read)) {
        // Only field id 2 is read; every other id is skipped.
        case 2:
          onReTap = ParcelReader.readInt(in, read);
          break;
        default:
          ParcelReader.skipField(in, read);
      }
    }

    ParcelReader.ensureAtEnd(in, STATUS_CODE_SEE_FULL_TEXT);
    return new SingleIntParcel(onReTap);
  }
}
