/*
 * Rebuilds a ServiceRequest from a safe-parcel. It reads field headers until the object's end,
 * stores each known id's value in a local and skips unknown ids, then passes all the locals to the
 * constructor. Any field the parcel leaves out keeps its Java default of 0, false or null, so a
 * parcel that holds only some fields still gives a request.
 */
package app.model;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class ServiceRequestCreator implements Parcelable.Creator<ServiceRequest> {
    @Override
    public ServiceRequest createFromParcel(Parcel parcel) {
        // Returns this object's end offset, so the loop stops there and does not consume data that
        // follows the object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int clientId = 0;
        int targetVersion = 0;
        String packageName = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        ParcelItem[] navigationResults = null;
        ParcelItem[] moreNavigationResults = null;
        boolean checked = false;
        int accessLevel = 0;
        boolean extraFlag = false;
        String token = null;
        while (parcel.dataPosition() < end) {
            // Each header packs a field id and a size, and the readers use the size to consume
            // exactly that field.
            int header = SafeParcelReader.readHeader(parcel);
            // Id 9 has no case, so like any unknown id it falls to the default branch and is
            // skipped.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    clientId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    targetVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    // Arrays are rebuilt through the element type's CREATOR, and a field that is
                    // left out stays null rather than becoming an empty array.
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    navigationResults = SafeParcelReader.createTypedArray(parcel, header, ParcelItem.CREATOR);
                    break;
                case 11:
                    moreNavigationResults = SafeParcelReader.createTypedArray(parcel, header, ParcelItem.CREATOR);
                    break;
                case 12:
                    checked = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    accessLevel = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    extraFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping by the header's size keeps the parcel aligned on the next header,
                    // so ids unknown here do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the read position differs from the declared end, which marks a malformed
        // parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ServiceRequest(versionCode, clientId, targetVersion, packageName, binder, scopes, extras, account, navigationResults, moreNavigationResults, checked, accessLevel, extraFlag, token);
    }

    @Override
    public ServiceRequest[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
