/*
 * Wraps a Bundle of string-keyed values and exposes typed reads and its size. It iterates over the
 * keys through Credentials. The Bundle travels through a safe parcel as field 2, paired with the
 * creator in CREATOR. Reads go straight to the wrapped Bundle, while parcel writes go through a
 * copy.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class ConnectivityManager extends BackupProgress implements Iterable<String> {
    public static final Creator<ConnectivityManager> CREATOR = new ConnectivityThread();
    final Bundle bundle;

    ConnectivityManager(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so the boxed result is never null and callers
     * cannot tell absence from 0.
     */
    final Long getLong(String key) {
        return this.bundle.getLong(key);
    }

    public final int size() {
        return this.bundle.size();
    }

    /**
     * Unlike the number getters, a missing key or a non-string value gives null.
     */
    final String getString(String key) {
        return this.bundle.getString(key);
    }

    @Override
    public final Iterator<String> iterator() {
        return new Credentials(this);
    }

    /**
     * The new Bundle is a shallow copy. Changing its entries leaves this object's Bundle alone,
     * but mutable values inside stay shared.
     */
    public final Bundle copyBundle() {
        Bundle bundle = this.bundle;
        return new Bundle(bundle);
    }

    final Object get(String key) {
        return this.bundle.get(key);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    /**
     * A missing key yields 0.0, boxed.
     */
    final Double getDouble(String key) {
        return this.bundle.getDouble(key);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int readHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, copyBundle(), false);
        SafeParcelWriter.finishObjectHeader(parcel, readHeader);
    }

    public void put(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public Object getSnapshot() {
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

    public void set(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public void logEvent(String str, String str2, Bundle bundle, long j) {
        throw new AbstractMethodError();
    }
}
