/*
 * Carries a single int through an Android Parcel. writeToParcel stores it as SafeParcelWriter
 * field 2 inside one object header, and the CREATOR rebuilds the object from that layout. The
 * other public methods throw AbstractMethodError when called.
 */
package app;

import app.model.*;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SingleIntParcel extends ParcelableBase {
    public static final android.os.Parcelable.Creator<SingleIntParcel> CREATOR = new SingleIntParcelCreator();
    public final int value;

    public SingleIntParcel(final int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(final android.os.Parcel parcel, final int flags) {
        // Every field write must sit between beginObjectHeader and finishObjectHeader. finishObjectHeader takes the
        // position returned by beginObjectHeader to close the block.
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 2 is the key a reader uses to find this value in the parcel.
        SafeParcelWriter.writeInt(parcel, 2, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public void accept(final Object first, final Object second) {
        // This and every method below it throws AbstractMethodError instead of returning.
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
