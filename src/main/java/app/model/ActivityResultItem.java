package app.model;

import com.google.android.gms.common.Feature;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResultItem implements Parcelable.Creator {
    
    @Override
    public final Object[] newArray(final int size) {
        return new DestroyActivityItem[size];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        Feature[] navigationResources = null;
        int value = 0;
        BackupAgent backupAgent = null;
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    bundle = ParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 2: {
                    navigationResources = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    continue;
                }
                case 3: {
                    value = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    backupAgent = ParcelReader.createParcelable(parcel, header, BackupAgent.CREATOR);
                    continue;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new DestroyActivityItem(bundle, navigationResources, value, backupAgent);
    }
}
