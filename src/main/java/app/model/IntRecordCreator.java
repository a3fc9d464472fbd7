/*
 * Reads an IntRecord from a SafeParcel-formatted Parcel. Only field id 2 is read, as an int, and
 * every other field is skipped. If id 2 is missing the value stays 0, and if it repeats the last
 * copy wins.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntRecordCreator implements Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);

      int next;
      int value;
      for(value = 0; parcel.dataPosition() < end; value = next) {
         int header = SafeParcelReader.readHeader(parcel);
         if(SafeParcelReader.getFieldId(header) != 2) {
            SafeParcelReader.skipUnknownField(parcel, header);
            next = value;
         } else {
            next = SafeParcelReader.readInt(parcel, header);
         }
      }

      // Checks that reading stopped exactly at the object's end position.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new IntRecord(value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new IntRecord[size];
   }
}
