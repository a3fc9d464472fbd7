/*
 * Reads a Status from a safe-parcel block by field id: 1 is an int, 2 a string, 3 a PendingIntent,
 * 4 a StatusDetail and 1000 another int, and unknown ids are skipped. Each value starts at 0 or
 * null, so absent fields keep those defaults. The loop stops at the end position from the header,
 * and finishHeader then checks it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.api.Status;

public final class StatusParcelCreator implements Creator<Status> {
  @Override
  public Status createFromParcel(Parcel parcel) {
    int validateObjectHeader = ParcelHelper.readHeader(parcel);
    int i = 0;
    android.app.PendingIntent pendingIntent = null;
    String str = null;
    StatusDetail statusDetail = null;
    int i2 = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int safeReadFullList = ParcelHelper.readFieldHeader(parcel);
      switch (ParcelHelper.getFieldId(safeReadFullList)) {
        case 1:
          i2 = ParcelHelper.readInt(parcel, safeReadFullList);
          break;
        case 2:
          str = ParcelHelper.readString(parcel, safeReadFullList);
          break;
        case 3:
          pendingIntent = (android.app.PendingIntent) ParcelHelper.readParcelable(parcel, safeReadFullList, android.app.PendingIntent.CREATOR);
          break;
        case 4:
          statusDetail = (StatusDetail) ParcelHelper.readParcelable(parcel, safeReadFullList, StatusDetail.CREATOR);
          break;
        case 1000:
          i = ParcelHelper.readInt(parcel, safeReadFullList);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, safeReadFullList);
          break;
      }
    }
    ParcelHelper.finishHeader(parcel, validateObjectHeader);
    // The constructor takes the field 1000 int first and the field 1 int second, so this argument
    // order must follow any change to either id.
    return new Status(i, i2, str, pendingIntent, statusDetail);
  }

  @Override
  public Status[] newArray(int i) {
    return new Status[i];
  }
}
