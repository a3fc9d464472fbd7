/*
 * Forwards calls on the measurement service interface across a Binder. Each method takes a Parcel
 * from obtainData, writes its arguments in a fixed order and sends it under a numeric transaction
 * code. Methods with a result use transactForReply, read the list, string or byte array out of the
 * reply and then recycle it; the rest use transactNoReply. Argument order and codes have to match
 * what the receiving side reads, so changing either breaks the exchange.
 */
package app.model;

import android.os.Bundle;
import java.util.List;

public final class MeasurementServiceProxy extends BaseBinderProxy implements MeasurementService {
    /**
     * Package-private; it hands the binder and the interface descriptor to the base proxy, whose
     * transact helpers the methods use.
     */
    MeasurementServiceProxy(android.os.IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // app.model.MeasurementService
    public final List<DataRecord> queryRecords(String str, String str2, String str3, boolean z) {
        android.os.Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        ParcelHelper.writeBoolean(data, z);
        android.os.Parcel reply = transactForReply(15, data);
        List<DataRecord> createTypedArrayList = reply.createTypedArrayList(DataRecord.CREATOR);
        // The list is built before recycle, since a recycled parcel must not be read again.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.model.MeasurementService
    public final List<DataRecord> getRecords(ClientInfo clientInfo, boolean z) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, clientInfo);
        ParcelHelper.writeBoolean(data, z);
        android.os.Parcel reply = transactForReply(7, data);
        List<DataRecord> createTypedArrayList = reply.createTypedArrayList(DataRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.model.MeasurementService
    public final void notifyClient(ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, clientInfo);
        transactNoReply(6, data);
    }

    @Override // app.model.MeasurementService
    public final String getClientId(ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, clientInfo);
        android.os.Parcel reply = transactForReply(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // app.model.MeasurementService
    public final List<DataEntry> queryEntries(String str, String str2, String str3) {
        android.os.Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        android.os.Parcel reply = transactForReply(17, data);
        List<DataEntry> createTypedArrayList = reply.createTypedArrayList(DataEntry.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.model.MeasurementService
    public final void forwardEvent(EventParcel eventParcel, String str, String str2) {
        throw null;
    }

    @Override // app.model.MeasurementService
    public final void sendRecord(DataRecord dataRecord, ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, dataRecord);
        ParcelHelper.writeParcelable(data, clientInfo);
        transactNoReply(2, data);
    }

    @Override // app.model.MeasurementService
    public final void sendEvent(EventParcel eventParcel, ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, eventParcel);
        ParcelHelper.writeParcelable(data, clientInfo);
        transactNoReply(1, data);
    }

    @Override // app.model.MeasurementService
    public final void postEntry(DataEntry dataEntry) {
        throw null;
    }

    @Override // app.model.MeasurementService
    public final void reportClient(ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, clientInfo);
        transactNoReply(20, data);
    }

    @Override // app.model.MeasurementService
    public final byte[] encodeEvent(EventParcel eventParcel, String str) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, eventParcel);
        data.writeString(str);
        android.os.Parcel reply = transactForReply(9, data);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override // app.model.MeasurementService
    public final List<DataRecord> findRecords(String str, String str2, boolean z, ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ParcelHelper.writeBoolean(data, z);
        ParcelHelper.writeParcelable(data, clientInfo);
        android.os.Parcel reply = transactForReply(14, data);
        List<DataRecord> createTypedArrayList = reply.createTypedArrayList(DataRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.model.MeasurementService
    public final void sendValues(long j, String str, String str2, String str3) {
        android.os.Parcel data = obtainData();
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        transactNoReply(10, data);
    }

    @Override // app.model.MeasurementService
    public final void submitClient(ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, clientInfo);
        transactNoReply(4, data);
    }

    @Override // app.model.MeasurementService
    public final List<DataEntry> getEntries(String str, String str2, ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ParcelHelper.writeParcelable(data, clientInfo);
        android.os.Parcel reply = transactForReply(16, data);
        List<DataEntry> createTypedArrayList = reply.createTypedArrayList(DataEntry.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // app.model.MeasurementService
    public final void sendBundle(Bundle bundle, ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        ParcelHelper.writeParcelable(data, clientInfo);
        transactNoReply(19, data);
    }

    @Override // app.model.MeasurementService
    public final void sendEntry(DataEntry dataEntry, ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, dataEntry);
        ParcelHelper.writeParcelable(data, clientInfo);
        transactNoReply(12, data);
    }

    @Override // app.model.MeasurementService
    public final void updateClient(ClientInfo clientInfo) {
        android.os.Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, clientInfo);
        transactNoReply(18, data);
    }
}
