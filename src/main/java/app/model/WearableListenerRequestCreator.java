/*
 * Turns a safe-parcel back into a WearableListenerRequest: after the header check it loops over
 * field headers up to the object's end, filling a binder, intent filters, tag and token, each null
 * when absent, then builds the request from those four.
 */
package app.model;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads back fields 2 to 5 as WearableListenerRequest writes them; other ids are skipped. */
final class WearableListenerRequestCreator implements Parcelable.Creator<WearableListenerRequest> {
    @Override
    public WearableListenerRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        IntentFilter[] intentFilters = null;
        String tag = null;
        String token = null;
        // dataPosition grows as each field is read or skipped, so the loop ends once end is
        // reached; a field id seen twice keeps the later value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    // Each filter is created by IntentFilter.CREATOR, the platform's parcel reader
                    // for filters.
                    intentFilters = SafeParcelReader.createTypedArray(parcel, header, IntentFilter.CREATOR);
                    break;
                case 4:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WearableListenerRequest(binder, intentFilters, tag, token);
    }

    @Override
    public WearableListenerRequest[] newArray(int size) {
        return new WearableListenerRequest[size];
    }
}
