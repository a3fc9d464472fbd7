package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class Account$1
  implements Parcelable.Creator<Account>
{
  @Override
  public final Account createFromParcel(Parcel paramParcel)
  {
    // The parcel holds the constant's ordinal. Any index outside values() gives null instead of
    // throwing.
    int i = paramParcel.readInt();
    if ((i >= 0) && (i < Account.values().length)) {
      return Account.values()[i];
    }
    return null;
  }
  
  @Override
  public final Account[] newArray(int paramInt)
  {
    return new Account[paramInt];
  }
}
