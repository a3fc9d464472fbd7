/*
 * Parcelable record of an enabled flag, an optional label and a usage-event type. The type is kept
 * only as its int code. The constructor normalises the incoming value through
 * UsageEventType.fromValue, and getUsageEvents maps the code back to the type. writeToParcel
 * writes the flag, label and code as fields 1, 2 and 3.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;
import javax.annotation.Nullable;

public final class StatsParcel extends ParcelableBase {
    public static final Creator<StatsParcel> CREATOR = new StatsParcelCreator();
    private final boolean enabled;
    @Nullable
    private final String label;
    private final int typeCode;

    StatsParcel(boolean enabled, String label, int typeValue) {
        this.enabled = enabled;
        this.label = label;
        // Stores the value of the type that fromValue maps typeValue to, so the stored code always comes
        // from a UsageEventType.
        this.typeCode = UsageEventType.fromValue(typeValue).value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    /**
     * Rebuilds the type from the stored code on each call. The class holds only that int, which is
     * also the value written to the parcel.
     */
    public final UsageEventType getUsageEvents() {
        return UsageEventType.fromValue(this.typeCode);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        // The label may be null. With the last argument false, a null label writes no field 2 at
        // all, so a reader must treat a missing field 2 as a null label.
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeInt(parcel, 3, this.typeCode);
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
