/*
 * Rebuilds an ExportResult from a parcel written in the SafeParcelable field layout, reading an
 * int from field 2 and a list of WrappedApplicationKey from field 3, and creates typed arrays for
 * the Parcelable machinery.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

public final class ExportResultCreator implements Creator {

   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Defaults used when a field is absent: 0 for the int and a null list.
      int value = 0;
      ArrayList keys = null;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 2:
               value = SafeParcelReader.readInt(parcel, header);
               break;
            case 3:
               keys = SafeParcelReader.createTypedList(parcel, header, WrappedApplicationKey.CREATOR);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Fails if reading did not stop exactly at the object's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ExportResult(value, keys);
   }

   public final Object[] newArray(int size) {
      return new ExportResult[size];
   }
}
