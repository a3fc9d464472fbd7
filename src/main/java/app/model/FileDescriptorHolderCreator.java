package app.model;

import android.os.ParcelFileDescriptor;
import android.os.Parcel;
import android.os.Parcelable;

final class FileDescriptorHolderCreator implements Parcelable.Creator<FileDescriptorHolder> {
    @Override
    public FileDescriptorHolder createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int versionCode = 0;
        ParcelFileDescriptor fileDescriptor = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    fileDescriptor = ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FileDescriptorHolder(versionCode, fileDescriptor);
    }

    @Override
    public FileDescriptorHolder[] newArray(int size) {
        return new FileDescriptorHolder[size];
    }
}
