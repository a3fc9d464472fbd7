package app.model;

import android.os.Parcel;

public final class WrappedApplicationKeyCreator implements android.os.Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String firstString = null;
    // end bounds this object's data; the loop below reads fields only while the position is before
    // it.
    int end = FileBackupHelper.IconCompatParcelizer(parcel);
    String secondString = null;
    boolean flag = false;
    int number = 0;
    // Fields may arrive in any order; ids other than 2 to 5 assign nothing.
    while (parcel.dataPosition() < end) {
      int header = FileBackupHelper.RemoteActionCompatParcelizer(parcel);
      // Dispatch on the field id read from the header.
      switch (FileBackupHelper.ComponentActivity$2(header)) {
        default:
          FileBackupHelper.setPadding(parcel, header);
          break;
        case 5:
          flag = FileBackupHelper.ImmLeaksCleaner(parcel, header);
          break;
        case 4:
          number = FileBackupHelper.setBackgroundResource(parcel, header);
          break;
        case 3:
          secondString = FileBackupHelper.write(parcel, header);
          break;
        case 2:
          firstString = FileBackupHelper.write(parcel, header);
          break;
      } 
    } 
    FileBackupHelper.OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(parcel, end);
    // Fields absent from the parcel keep their defaults: null, null, 0 and false.
    return new WrappedApplicationKey(firstString, secondString, number, flag);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return new WrappedApplicationKey[size];
  }
}
