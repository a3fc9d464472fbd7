/*
 * Builds a TextTriple from a SafeParcel-formatted Parcel. Field ids 2, 3 and 4 map to the first,
 * second and third string, and any other id is skipped. A missing id leaves its string null, and a
 * repeated id keeps the last value read. The three strings go to the constructor in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextTripleCreator implements Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String first = null;
      String second = null;
      String third = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if(fieldId != 2) {
            if(fieldId != 3) {
               if(fieldId != 4) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  third = SafeParcelReader.createString(parcel, header);
               }
            } else {
               second = SafeParcelReader.createString(parcel, header);
            }
         } else {
            first = SafeParcelReader.createString(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new TextTriple(first, second, third);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TextTriple[size];
   }
}
