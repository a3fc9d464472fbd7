/*
 * Parcelable value that pairs an int code with a boolean flag, both fixed at construction.
 * writeToParcel serializes them in the SafeParcel format inside an object header, tagging code as
 * field 2 and flag as field 3. The static CREATOR supplies the reading side that Android looks up
 * when it rebuilds the object from a Parcel.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class CodeFlag extends AbstractParcelable {

    public static final Parcelable.Creator<CodeFlag> CREATOR = new FlagResultCreator();

    public final int code;

    public final boolean flag;

    public CodeFlag(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start offset returned here must go to finishObjectHeader, which closes the header around
        // the fields written in between.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // In the SafeParcel format each value is identified by its field id rather than by write
        // order, so the reading side has to use the same ids 2 and 3.
        SafeParcelWriter.writeInt(dest, 2, this.code);
        SafeParcelWriter.writeBoolean(dest, 3, this.flag);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public void put(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public void log(String str, String str2, Bundle bundle, long j) {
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

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void store(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }
}
