/*
 * Carries the fields of a service request and writes them to a Parcel in the SafeParcel layout: a
 * header, then each field tagged with a numeric id, then a backpatched length. It is built either
 * with the public constructor, which sets the version to 6 and the target version from
 * PlayServicesHelper, or with the full constructor, which takes every field. The version code
 * decides how the account is kept: below 2 it is looked up through a binder, otherwise binder and
 * account are stored side by side. Several fields are package-visible and not final, so they can
 * be set after construction.
 */
package app.model;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

@SuppressWarnings("unused")
public final class ServiceRequest extends ParcelableBase {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
    /**
     * Written as field 1. In the full constructor, a value below 2 changes how the account is
     * read.
     */
    private final int versionCode;
    private final int clientId;
    private final String token;
    String packageName;
    private int targetVersion;
    Scope[] scopes;
    private boolean checked;
    boolean extraFlag;
    Account account;
    IBinder accountBinder;
    private int accessLevel;
    Bundle extras;
    ParcelItem[] navigationResults;
    ParcelItem[] moreNavigationResults;

    /**
     * Every field other than the five set here keeps its Java default of null, 0 or false.
     */
    public ServiceRequest(int clientId, String token) {
        this.versionCode = 6;
        this.targetVersion = PlayServicesHelper.CLIENT_VERSION_CODE;
        this.clientId = clientId;
        this.checked = true;
        this.token = token;
    }

    ServiceRequest(int versionCode, int clientId, int targetVersion, String packageName, IBinder bindData, Scope[] scopes, Bundle bundle, Account account, ParcelItem[] navigationResults, ParcelItem[] moreNavigationResults, boolean checked, int accessLevel, boolean extraFlag, String token) {
        this.versionCode = versionCode;
        this.clientId = clientId;
        this.targetVersion = targetVersion;
        // An equal name is swapped for the literal, so the stored reference is the interned string
        // constant.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }
        if (versionCode < 2) {
            // older versions carry the account only as a binder
            Account found;
            // In this branch accountBinder stays null, and a null binder gives a null account.
            if (bindData != null) {
                found = AccountSource.Stub.accountOf(AccountSource.Stub.asInterface(bindData));
            } else {
                found = null;
            }
            this.account = found;
        } else {
            this.accountBinder = bindData;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = bundle;
        this.navigationResults = navigationResults;
        this.moreNavigationResults = moreNavigationResults;
        this.checked = checked;
        this.accessLevel = accessLevel;
        this.extraFlag = extraFlag;
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // object header: magic value, then a length placeholder filled in at the end
        parcel.writeInt(-45243);
        // start is taken after this placeholder, so start - 4 points back at it when the length is
        // patched.
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        int value = this.versionCode;
        // Readers match fields by id, so each id here must stay fixed; the ids run from 1 to 15
        // without 9. A false last argument skips a null value rather than writing an empty field.
        SafeParcelWriter.writeInt(parcel, 1, value);
        value = this.clientId;
        SafeParcelWriter.writeInt(parcel, 2, value);
        value = this.targetVersion;
        SafeParcelWriter.writeInt(parcel, 3, value);
        SafeParcelWriter.writeString(parcel, 4, this.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, this.accountBinder, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, this.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, this.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.account, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, this.navigationResults, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, this.moreNavigationResults, flags, false);
        boolean flag = this.checked;
        // Booleans are written as ints: 1 for true, 0 for false.
        SafeParcelWriter.writeInt(parcel, 12, flag ? 1 : 0);
        value = this.accessLevel;
        SafeParcelWriter.writeInt(parcel, 13, value);
        flag = this.extraFlag;
        SafeParcelWriter.writeInt(parcel, 14, flag ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 15, this.token, false);
        int end = parcel.dataPosition();
        // Patch in the number of bytes written after the placeholder: with start 108 and end 208,
        // 100 is written at 104. Returning to end afterwards makes later writes append.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public void set(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void logEvent(String origin, String name, Bundle params, long timestamp) {
        throw new AbstractMethodError();
    }

    public Object currentValue() {
        throw new AbstractMethodError();
    }

    public String getAlgorithm() {
        throw new AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new AbstractMethodError();
    }

    public String getFormat() {
        throw new AbstractMethodError();
    }

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void store(Object first, Object second) {
        throw new AbstractMethodError();
    }
}
