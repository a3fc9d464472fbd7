package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

/**
 * Parcels only version, as field 2 inside a header-framed block. ContractCreator reads it back.
 */
public final class VersionContract extends ParcelableBase {

    public static final Creator<VersionContract> CREATOR = new ContractCreator();
    public final         int                    version;

    public VersionContract(int version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginObjectHeader is passed to finishObjectHeader to close this object's
        // block. Field ids must stay in step with ContractCreator.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.version);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    // The methods below have no implementation; every call fails.
    public void put(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public void send(String str, String str2, Bundle bundle, long j) {
        throw new AbstractMethodError();
    }

    public Object getCount() {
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

    public void store(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }
}
