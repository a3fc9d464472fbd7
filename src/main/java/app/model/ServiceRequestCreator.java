package app.model;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

final class ServiceRequestCreator implements Parcelable.Creator<ServiceRequest> {
    @Override
    public ServiceRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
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
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    clientId = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    targetVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    packageName = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = ParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    navigationResults = ParcelReader.createTypedArray(parcel, header, ParcelItem.CREATOR);
                    break;
                case 11:
                    moreNavigationResults = ParcelReader.createTypedArray(parcel, header, ParcelItem.CREATOR);
                    break;
                case 12:
                    checked = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    accessLevel = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    extraFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    token = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ServiceRequest(versionCode, clientId, targetVersion, packageName, binder, scopes, extras, account, navigationResults, moreNavigationResults, checked, accessLevel, extraFlag, token);
    }

    @Override
    public ServiceRequest[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
