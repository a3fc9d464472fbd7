/*
 * Parcelable holder of a single int. writeToParcel stores the int as SafeParcelWriter field 2
 * inside an object header, and the CREATOR from ContactsContract builds instances when a parcel is
 * read back.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class CalendarContract extends BackupProgress {
  public static final Parcelable.Creator<CalendarContract> CREATOR = new ContactsContract();
  
  public final int value;
  
  public CalendarContract(int value) {
    this.value = value;
  }
  
  public void accept(Object first, Object second) {
    throw new AbstractMethodError();
  }
  
  public void onEvent(String origin, String name, Bundle params, long timestamp) {
    throw new AbstractMethodError();
  }
  
  public Object get() {
    throw new AbstractMethodError();
  }
  
  public String getAlgorithm() {
    throw new AbstractMethodError();
  }
  
  public byte[] getEncoded() {
    throw new AbstractMethodError();
  }
  
  public String getFormat() {
    throw new AbstractMethodError();
  }
  
  public Iterator iterator() {
    throw new AbstractMethodError();
  }
  
  public void write(Object first, Object second) {
    throw new AbstractMethodError();
  }
  
  public final void writeToParcel(Parcel parcel, int flags) {
    // beginObjectHeader returns a position that finishObjectHeader uses to patch in the written
    // size, so field 2 must be written between the two calls.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.value);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
