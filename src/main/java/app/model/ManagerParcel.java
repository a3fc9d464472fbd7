/*
 * Holds a name, three boolean flags and an Android Context for SafeParcel transport. A Context
 * cannot go into a parcel directly. The constructor therefore unwraps it from an incoming binder,
 * and writeToParcel wraps it back into a binder as field 4. The name goes in field 1 and the
 * booleans in fields 2, 3 and 5.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class ManagerParcel extends ParcelableBase {
    public static final Creator<ManagerParcel> CREATOR = new ManagerParcelCreator();
    private final boolean active;
    private final Context context;
    private final String name;
    private final boolean remember;
    private final boolean visible;

    ManagerParcel(String name, boolean active, boolean visible, IBinder iBinder, boolean remember) {
        this.name = name;
        this.active = active;
        this.visible = visible;
        // The binder is first turned into a RemoteHandle interface. HandleWrapper.unwrap then
        // yields the object it carries, which is cast to Context, so any other object type fails
        // here with ClassCastException.
        this.context = (Context) HandleWrapper.unwrap(RemoteHandle.Stub.asInterface(iBinder));
        this.remember = remember;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.active);
        SafeParcelWriter.writeBoolean(parcel, 3, this.visible);
        // This reverses the constructor's unwrap: the Context is wrapped and the wrapper's binder
        // is written. With false, a null binder writes no field 4.
        SafeParcelWriter.writeIBinder(parcel, 4, HandleWrapper.wrap(this.context).asBinder(), false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.remember);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public void dispatch(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }

    public void logEvent(String str, String str2, Bundle bundle, long j) {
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

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void store(Object obj, Object obj2) {
        throw new AbstractMethodError();
    }
}
