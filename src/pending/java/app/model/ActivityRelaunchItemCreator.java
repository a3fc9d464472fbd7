package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityRelaunchItemCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ActivityRelaunchItem[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop stops at end, so this object never reads past its own data.
        int end = FileBackupHelper.IconCompatParcelizer(parcel);
        // Any field id missing from the parcel leaves that value at zero.
        int firstInt = 0;
        long firstLong = 0;
        long secondLong = 0;
        int thirdInt = 0;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int header = FileBackupHelper.RemoteActionCompatParcelizer(parcel);
            switch (FileBackupHelper.ComponentActivity$2(header)) {
                case 1:
                    firstInt = FileBackupHelper.setBackgroundResource(parcel, header);
                    break;
                case 2:
                    secondInt = FileBackupHelper.setBackgroundResource(parcel, header);
                    break;
                case 3:
                    thirdInt = FileBackupHelper.setBackgroundResource(parcel, header);
                    break;
                case 4:
                    firstLong = FileBackupHelper.setItemInvoker(parcel, header);
                    break;
                case 5:
                    secondLong = FileBackupHelper.setItemInvoker(parcel, header);
                    break;
                // Ids other than 1 to 5 go to setPadding, so they do not abort the read.
                default:
                    FileBackupHelper.setPadding(parcel, header);
                    break;
            }
        }
        // This runs after the loop with the same end offset, once all fields are consumed.
        FileBackupHelper.OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(parcel, end);
        // The constructor order is the three ints by field id, then the longs for ids 4 and 5.
        return new ActivityRelaunchItem(firstInt, secondInt, thirdInt, firstLong, secondLong);
    }
}
