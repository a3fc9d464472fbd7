package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class Category$5
  implements Parcelable.Creator<Category>
{
  @Override
  public final Category createFromParcel(Parcel paramParcel)
  {
    // The parcel holds the constant's ordinal. Any index outside values() gives null instead of
    // throwing.
    int i = paramParcel.readInt();
    if ((i >= 0) && (i < Category.values().length)) {
      return Category.values()[i];
    }
    return null;
  }
  
  @Override
  public final Category[] newArray(int paramInt)
  {
    return new Category[paramInt];
  }
}
