/*
 * Holds two immutable ints and writes them to a Parcel as a SafeParcel object, using field id 2
 * for first and id 3 for second. Unmarshalling goes through the static CREATOR. The other public
 * methods do nothing but throw AbstractMethodError.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntPairParcelable extends ParcelableBase {
    /**
     * Android locates the unmarshaller through a public static field named CREATOR, so this
     * field's name and modifiers must stay as they are.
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
        // start is passed back to finishObjectHeader, which closes the header around the fields written
        // between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The field ids 2 and 3 are what a reader matches values by, so renumbering them breaks
        // reading of these parcels.
        SafeParcelWriter.writeInt(parcel, 2, this.first);
        SafeParcelWriter.writeInt(parcel, 3, this.second);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    // The following members are not implemented by this class.
    public void put(java.lang.Object key, java.lang.Object value) {
        // AbstractMethodError is an Error, not an Exception, so catch (Exception) blocks around
        // calls to these stubs will not intercept it.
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
