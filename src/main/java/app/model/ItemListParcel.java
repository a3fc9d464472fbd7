/*
 * Holds an importance value and a list of ParcelItem objects and writes them in the SafeParcel
 * format. writeToParcel opens an object header, writes importance as field 2 and the items as
 * field 3, and then closes the header. CREATOR is the Parcelable.Creator used to rebuild
 * instances. Every other method here throws AbstractMethodError when called.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;
import java.util.List;

public final class ItemListParcel extends AbstractParcelable {
    public static final Creator<ItemListParcel> CREATOR = new ItemListParcelCreator();
    public final int importance;
    public final List<ParcelItem> items;

    /**
     * The list is stored as given, not copied, so later changes to it show up in what gets
     * written.
     */
    public ItemListParcel(int importance, List<ParcelItem> list) {
        this.importance = importance;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The offset from beginObjectHeader must be passed to finishObjectHeader so the object's length can be
        // recorded.
        int N = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, this.importance);
        // With the last argument false, a null items list leaves field 3 out of the parcel
        // entirely.
        SafeParcelWriter.writeTypedList(dest, 3, this.items, false);
        SafeParcelWriter.finishObjectHeader(dest, N);
    }

    public void put(Object key, Object value) {
        throw new AbstractMethodError();
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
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

    public void set(Object key, Object value) {
        throw new AbstractMethodError();
    }
}
