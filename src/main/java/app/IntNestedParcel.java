/*
 * Carries an int and a nested parcelable through an Android Parcel. writeToParcel writes them with
 * SafeParcelWriter as fields 2 and 3 inside one object header, and the CREATOR rebuilds the object
 * from that layout. Every other public method throws AbstractMethodError when called.
 */
package app;

import app.model.*;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntNestedParcel extends ParcelableBase {
    public static final android.os.Parcelable.Creator<IntNestedParcel> CREATOR = new IntNestedParcelCreator();
    public final int intValue;
    public final NestedParcel nested;

    public IntNestedParcel(final int intValue, final NestedParcel nested) {
        this.intValue = intValue;
        this.nested = nested;
    }

    @Override
    public final void writeToParcel(final android.os.Parcel parcel, final int flags) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.intValue);
        // The false writeNull flag means a null nested value is left out of the parcel instead of
        // being written as an explicit null field.
        SafeParcelWriter.writeParcelable(parcel, 3, this.nested, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public void accept(final Object first, final Object second) {
        // None of the methods from here on has a body that returns; each throws
        // AbstractMethodError.
        throw new AbstractMethodError();
    }

    public void onEvent(final String source, final String name, final android.os.Bundle extras, final long time) {
        throw new AbstractMethodError();
    }

    public Object get() {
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

    public java.util.Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void put(final Object first, final Object second) {
        throw new AbstractMethodError();
    }
}
