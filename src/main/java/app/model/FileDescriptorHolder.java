/*
 * Parcelable value pairing a version code with an optional ParcelFileDescriptor. writeToParcel
 * encodes both as numbered SafeParcel fields, and CREATOR, a FileDescriptorHolderCreator, is the
 * Creator Android uses to rebuild holders from a parcel.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FileDescriptorHolder
  extends BaseParcelable
{
  public static final Parcelable.Creator<FileDescriptorHolder> CREATOR = new FileDescriptorHolderCreator();
  public final int versionCode;
  @javax.annotation.Nullable
  public final ParcelFileDescriptor fileDescriptor;
  public FileDescriptorHolder(int versionCode, ParcelFileDescriptor fileDescriptor)
  {
    this.versionCode = versionCode;
    this.fileDescriptor = fileDescriptor;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // The start position returned here goes to finishObjectHeader, so the object's total length
    // can be filled in once all fields are written.
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    // Field ids 2 and 3 identify the values in the parcel, so the reading side must use the same
    // ids.
    SafeParcelWriter.writeInt(parcel, 2, versionCode);
    SafeParcelWriter.writeParcelable(parcel, 3, fileDescriptor, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  // The following members have no implementation and always fail.
  public void accept(Object first, Object second)
  {
    throw new AbstractMethodError();
  }

  public void onEvent(String origin, String name, Bundle params, long timestamp)
  {
    throw new AbstractMethodError();
  }

  public Object get()
  {
    throw new AbstractMethodError();
  }

  public String getAlgorithm()
  {
    throw new AbstractMethodError();
  }

  public byte[] getEncoded()
  {
    throw new AbstractMethodError();
  }

  public String getFormat()
  {
    throw new AbstractMethodError();
  }

  public java.util.Iterator iterator()
  {
    throw new AbstractMethodError();
  }

  public void put(Object key, Object value)
  {
    throw new AbstractMethodError();
  }
}
