package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairParcelable extends ParcelableBase {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<IntPairParcelable> CREATOR = new IntPairParcelableCreator();
    public final int first;
    public final int second;

    public IntPairParcelable(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start is passed back to finishHeader, which closes the header around the fields written
        // between the two calls.
        int start = ParcelWriter.beginHeader(parcel);
        // Field ids 2 and 3 must match the ids the reading side expects.
        ParcelWriter.writeInt(parcel, 2, this.first);
        ParcelWriter.writeInt(parcel, 3, this.second);
        ParcelWriter.finishHeader(parcel, start);
    }

    // The following members are not implemented by this class.
    public void put(java.lang.Object key, java.lang.Object value) {
        throw new AbstractMethodError();
    }

    public void logEvent(java.lang.String origin, java.lang.String name, Bundle bundle, long time) {
        throw new AbstractMethodError();
    }

    public java.lang.Object getValue() {
        throw new AbstractMethodError();
    }

    public java.lang.String getAlgorithm() {
        throw new AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new AbstractMethodError();
    }

    public java.lang.String getFormat() {
        throw new AbstractMethodError();
    }

    public java.util.Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void set(java.lang.Object key, java.lang.Object value) {
        throw new AbstractMethodError();
    }
}
