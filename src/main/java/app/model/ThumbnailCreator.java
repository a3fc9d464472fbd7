/*
 * Turns a Parcel int into a Thumbnail by ordinal; any out-of-range value, such as -1, yields null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

final class ThumbnailCreator implements Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int ordinal = parcel.readInt();
      return ordinal >= 0 && ordinal < Thumbnail.values().length?Thumbnail.values()[ordinal]:null;
   }

   @Override
   public final Object[] newArray(int size) {
      return new Thumbnail[size];
   }
}
