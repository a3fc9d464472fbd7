/*
 * Rebuilds a DestroyActivityItem from a safe-parcel: field 1 is a Bundle, 2 a Feature array, 3 an
 * int and 4 a BackupAgent. Fields absent from the parcel keep null or 0, and unknown ids are
 * skipped so parcels with extra fields still read.
 */
package app.model;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResultItem implements Parcelable.Creator {
    
    @Override
    public final Object[] newArray(final int size) {
        // Arrays are typed as DestroyActivityItem to match what createFromParcel returns.
        return new DestroyActivityItem[size];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Returns the offset where this object's data ends; the loop below reads field headers
        // until it reaches that offset.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        Feature[] navigationResources = null;
        int value = 0;
        BackupAgent backupAgent = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 2: {
                    navigationResources = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    continue;
                }
                case 3: {
                    value = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    backupAgent = SafeParcelReader.createParcelable(parcel, header, BackupAgent.CREATOR);
                    continue;
                }
            }
        }
        // Throws if the read position does not equal the declared end, rejecting a malformed
        // parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DestroyActivityItem(bundle, navigationResources, value, backupAgent);
    }
}
