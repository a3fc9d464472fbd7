/*
 * Holds an immutable int type and a name, and writes them as a safe-parcel object with the type as
 * field 2 and the name as field 3. TypedNameCreator serves as its CREATOR.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class TypedName extends AbstractParcelable {
    public static final Creator<TypedName> CREATOR = new TypedNameCreator();

    public final int type;

    public final String name;

    public TypedName(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * This method and every other stub down to store throw AbstractMethodError when called. Only
     * the fields and writeToParcel work on this class.
     */
    public void logEvent(String first, String second, Bundle extras, long value) {
        throw new AbstractMethodError();
    }

    public Object snapshot() {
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

    public void put(Object key, Object value) {
        throw new AbstractMethodError();
    }

    public void store(Object key, Object value) {
        throw new AbstractMethodError();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be handed to finishObjectHeader, which closes the object
        // around the fields written in between.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.type);
        // Passing false means a null name is left out, not written as an explicit null field, so a
        // reader gets its default for field 3.
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
