/*
 * Rebuilds a WrappedApplicationKey from a Parcel in the SafeParcel layout. It reads field headers
 * up to the object's end position, keeps the four known fields and skips the others. It then
 * checks that reading stopped exactly at that end.
 */
package app.model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WrappedApplicationKeyCreator implements android.os.Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields absent from the parcel keep these defaults: null strings, false and zero.
    String firstString = null;
    // validateObjectHeader returns the end position of this object's data, which bounds the loop
    // below.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String secondString = null;
    boolean flag = false;
    int number = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // Dispatch on the field id read from the header.
      switch (SafeParcelReader.getFieldId(header)) {
        // Unknown field ids are skipped, so parcels carrying extra fields still parse.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 5:
          flag = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          number = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          secondString = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          firstString = SafeParcelReader.createString(parcel, header);
          break;
      } 
    } 
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Field ids 2, 3, 4 and 5 map to the constructor's first string, second string, int and
    // boolean arguments.
    return new WrappedApplicationKey(firstString, secondString, number, flag);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return new WrappedApplicationKey[size];
  }
}
