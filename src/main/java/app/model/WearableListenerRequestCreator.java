package app.model;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads back fields 2 to 5 as WearableListenerRequest writes them; other ids are skipped. */
final class WearableListenerRequestCreator implements Parcelable.Creator<WearableListenerRequest> {
    @Override
    public WearableListenerRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        IBinder binder = null;
        IntentFilter[] intentFilters = null;
        String tag = null;
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    intentFilters = ParcelReader.createTypedArray(parcel, header, IntentFilter.CREATOR);
                    break;
                case 4:
                    tag = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    token = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new WearableListenerRequest(binder, intentFilters, tag, token);
    }

    @Override
    public WearableListenerRequest[] newArray(int size) {
        return new WearableListenerRequest[size];
    }
}
