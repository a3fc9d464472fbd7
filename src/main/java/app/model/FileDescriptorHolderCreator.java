/*
 * Rebuilds a FileDescriptorHolder from a SafeParcel-format parcel holding a version code and an
 * optional ParcelFileDescriptor.
 */
package app.model;

import android.os.ParcelFileDescriptor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class FileDescriptorHolderCreator implements Parcelable.Creator<FileDescriptorHolder> {
    @Override
    public FileDescriptorHolder createFromParcel(Parcel parcel) {
        // end marks where this object's data stops, and the loop reads field headers until it
        // reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep version 0 and a null descriptor.
        int versionCode = 0;
        ParcelFileDescriptor fileDescriptor = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    fileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    // Ids other than 2 and 3 are skipped by their stored length.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Rejects the parcel if the reads did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FileDescriptorHolder(versionCode, fileDescriptor);
    }

    @Override
    public FileDescriptorHolder[] newArray(int size) {
        return new FileDescriptorHolder[size];
    }
}
