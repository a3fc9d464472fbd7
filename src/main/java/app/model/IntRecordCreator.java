package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

public final class IntRecordCreator implements Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);

      int next;
      int value;
      // Only field 2 is read. Other fields are skipped, a missing field leaves the value at 0, and
      // if field 2 repeats the last value wins.
      for(value = 0; parcel.dataPosition() < end; value = next) {
         int header = ParcelReader.readHeader(parcel);
         if(ParcelReader.getFieldId(header) != 2) {
            ParcelReader.skipField(parcel, header);
            next = value;
         } else {
            next = ParcelReader.readInt(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new IntRecord(value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new IntRecord[size];
   }
}
