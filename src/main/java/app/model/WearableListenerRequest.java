/*
 * Parcelable request that carries a wearable listener binder, intent filters, a tag and an
 * optional token. It is built either from a raw binder or from a RegisteredWearableListener.
 * writeToParcel writes the fields under ids 2 to 5, and the creator must read them back under the
 * same ids.
 */
package app.model;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;
import javax.annotation.Nullable;

public final class WearableListenerRequest extends ParcelableBase {
    public final WearableListener listener;
    @Nullable public final String tag;
    @Nullable public final String token;
    public final IntentFilter[] intentFilters;
    public static final Creator<WearableListenerRequest> CREATOR = new WearableListenerRequestCreator();

    /**
     * queryLocalInterface returns the local object when the binder lives in this process;
     * otherwise calls go through a WearableListenerProxy. A null binder leaves the listener null.
     */
    WearableListenerRequest(IBinder binder, IntentFilter[] intentFilters, @Nullable String tag, @Nullable String token) {
        if (binder != null) {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");
            this.listener = queryLocalInterface instanceof WearableListener ? (WearableListener) queryLocalInterface : new WearableListenerProxy(binder);
        } else {
            this.listener = null;
        }
        this.intentFilters = intentFilters;
        this.tag = tag;
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // A null listener is written as a null binder, so the read side can rebuild a request
        // without one.
        SafeParcelWriter.writeIBinder(parcel, 2, this.listener == null ? null : this.listener.asBinder(), false);
        SafeParcelWriter.writeTypedArray(parcel, 3, this.intentFilters, i, false);
        SafeParcelWriter.writeString(parcel, 4, this.tag, false);
        SafeParcelWriter.writeString(parcel, 5, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Takes the filters and tag from the registered listener; this path always leaves the token
     * null.
     */
    public WearableListenerRequest(RegisteredWearableListener registeredListener) {
        this.listener = registeredListener;
        this.intentFilters = registeredListener.getIntentFilters();
        this.tag = registeredListener.getTag();
        this.token = null;
    }

    /**
     * This and each method below throw AbstractMethodError when called; the class supplies no
     * behaviour for them.
     */
    public void apply(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void logEvent(String origin, String name, Bundle params, long timestamp) {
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

    public void accept(Object first, Object second) {
        throw new AbstractMethodError();
    }
}
