/*
 * Lists the surname orderings, each tagged with an int value, and makes them Parcelable by writing
 * the constant's ordinal as an int.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum SurnameFormat
  implements Parcelable
{
  SURNAME(1),
  SURNAME_PARTNER_SURNAME(2),
  PARTNER_SURNAME_SURNAME(4),
  NOT_SUPPORTED_BY_APP(-2147483648);
  
  public static final Parcelable.Creator<SurnameFormat> CREATOR = new Parcelable.Creator<SurnameFormat>()
  {
    @Override
    public final SurnameFormat createFromParcel(Parcel parcel)
    {
      // The parcel carries the ordinal, not the value field. PARTNER_SURNAME_SURNAME has value 4
      // but travels as 2, and a read of 3 gives NOT_SUPPORTED_BY_APP. Ints outside 0 to 3 return
      // null.
      int ordinal = parcel.readInt();
      if ((ordinal >= 0) && (ordinal < SurnameFormat.values().length)) {
        return SurnameFormat.values()[ordinal];
      }
      return null;
    }
    
    @Override
    public final SurnameFormat[] newArray(int size)
    {
      return new SurnameFormat[size];
    }
  };
  
  public final int value;
  
  private SurnameFormat(int value)
  {
    this.value = value;
  }
  
  @Override
  public final int describeContents()
  {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    try {
      int ordinal;
      // the ordinal is looked up reflectively; failures surface as their cause
      try {
        ordinal = ((Integer)SurnameFormat.class.getMethod("ordinal", new Class[0]).invoke(this, new Object[0])).intValue();
      } catch (Throwable e) {
        // A failure inside the reflective call arrives wrapped in InvocationTargetException, and
        // its cause is thrown in its place.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      parcel.writeInt(ordinal);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
