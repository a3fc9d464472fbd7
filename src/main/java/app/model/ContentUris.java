/*
 * Holds eight final values (two longs, a flag, four strings and a Bundle) and writes them into a
 * Parcel in the SafeParcelable layout, tagging each field with a fixed id from 1 to 8. Each of the
 * other methods shown throws AbstractMethodError.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class ContentUris extends BackupProgress {
    /**
     * Parcelable requires a static CREATOR to rebuild instances, and its reading side has to use
     * the same field ids as writeToParcel.
     */
    public static final Parcelable.Creator<ContentUris> CREATOR = new IContentProvider();
    public final long id;
    public final boolean read;
    public final Bundle tag;
    public final String title;
    public final String value;
    public final long write;
    public final String label;
    public final String source;

    public ContentUris(long id, long write, boolean read, String title, String value, String label, Bundle tag, String source) {
        this.id = id;
        this.write = write;
        this.read = read;
        this.title = title;
        this.value = value;
        this.label = label;
        this.tag = tag;
        this.source = source;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned value is handed to finishObjectHeader, which closes the object after the last
        // field is written.
        int write = SafeParcelWriter.beginObjectHeader(parcel);
        // The ids, not the write order, identify each field to a reader, so renumbering or reusing
        // one would make readers assign values to the wrong field.
        SafeParcelWriter.writeLong(parcel, 1, this.id);
        SafeParcelWriter.writeLong(parcel, 2, this.write);
        SafeParcelWriter.writeBoolean(parcel, 3, this.read);
        // Passing false means a null value is left out of the parcel rather than written as an
        // explicit null entry; the same holds for the Bundle and the other strings.
        SafeParcelWriter.writeString(parcel, 4, this.title, false);
        SafeParcelWriter.writeString(parcel, 5, this.value, false);
        SafeParcelWriter.writeString(parcel, 6, this.label, false);
        SafeParcelWriter.writeBundle(parcel, 7, this.tag, false);
        SafeParcelWriter.writeString(parcel, 8, this.source, false);
        SafeParcelWriter.finishObjectHeader(parcel, write);
    }

    /**
     * Any call to this or the following overrides fails at runtime with AbstractMethodError.
     */
    public void accept(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void logEvent(String first, String second, Bundle bundle, long time) {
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

    public void write(Object first, Object second) {
        throw new AbstractMethodError();
    }
}
