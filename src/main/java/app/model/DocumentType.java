/*
 * Lists the document kinds, each with a string value equal to its name, and makes them Parcelable
 * by writing the constant's ordinal as an int.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum DocumentType
  implements Parcelable
{
  GENERATED_AGREEMENT("GENERATED_AGREEMENT"),
  CONDITION("CONDITION"),
  DOCUMENT("DOCUMENT"),
  NOT_SUPPORTED_BY_APP("NOT_SUPPORTED_BY_APP");
  
  public static final Parcelable.Creator<DocumentType> CREATOR = new Parcelable.Creator<DocumentType>()
  {
    @Override
    public final DocumentType createFromParcel(Parcel parcel)
    {
      int i = parcel.readInt();
      // The index is the declaration position, so GENERATED_AGREEMENT is 0 and
      // NOT_SUPPORTED_BY_APP is 3; any other int, such as 4 or -1, returns null. Reordering the
      // constants changes what already written ints mean.
      if ((i >= 0) && (i < DocumentType.values().length)) {
        return DocumentType.values()[i];
      }
      return null;
    }
    
    @Override
    public final DocumentType[] newArray(int size)
    {
      return new DocumentType[size];
    }
  };
  
  public final String value;
  
  private DocumentType(String value)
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
      int intValue;
      // the ordinal is looked up reflectively; failures surface as their cause
      try {
        intValue = ((Integer)DocumentType.class.getMethod("ordinal", new Class[0]).invoke(this, new Object[0])).intValue();
      } catch (Throwable e) {
        // A reflective invoke wraps a failure in InvocationTargetException, so the wrapped cause
        // is thrown instead when there is one.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      parcel.writeInt(intValue);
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
