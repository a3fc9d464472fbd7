/*
 * Rebuilds a TinRequirement from the int read off a Parcel by using that int as an index into
 * values(), returning null for any index out of range.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TinRequirementCreator
  implements Parcelable.Creator<TinRequirement>
{
  @Override
  public final TinRequirement createFromParcel(Parcel parcel)
  {
    int i = parcel.readInt();
    if ((i >= 0) && (i < TinRequirement.values().length)) {
      return TinRequirement.values()[i];
    }
    return null;
  }
  
  @Override
  public final TinRequirement[] newArray(int size)
  {
    return new TinRequirement[size];
  }
}
