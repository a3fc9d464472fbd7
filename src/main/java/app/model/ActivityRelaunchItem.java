/*
 * Parcelable record of a reason, a count, a status and start and end times. writeToParcel emits
 * them in safe-parcel form under field ids 1 to 5. CREATOR, set in the static block, is the
 * ActivityRelaunchItemCreator instance Android uses to rebuild the object from a parcel.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class ActivityRelaunchItem extends BackupProgress {
    private final int reason;
    private final int count;
    private final int status;
    private final long startTime;
    private final long endTime;
    public static final Parcelable.Creator<ActivityRelaunchItem> CREATOR;
    
    public ActivityRelaunchItem(final int reason, final int count, final int status, final long startTime, final long endTime) {
        this.reason = reason;
        this.count = count;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The header holds a length placeholder that finishObjectHeader fills in after all fields
        // are written, so every write must sit between these two calls.
        final int header = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids are the contract with the reader; renumbering or reusing one breaks parcels
        // read by the other side.
        SafeParcelWriter.writeInt(dest, 1, this.reason);
        SafeParcelWriter.writeInt(dest, 2, this.count);
        SafeParcelWriter.writeInt(dest, 3, this.status);
        SafeParcelWriter.writeLong(dest, 4, this.startTime);
        SafeParcelWriter.writeLong(dest, 5, this.endTime);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    /**
     * This method and each method below it throw AbstractMethodError whenever called.
     */
    public void apply(final Object first, final Object second) {
        throw new AbstractMethodError();
    }

    public void logEvent(final String first, final String second, final Bundle extras, final long time) {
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

    public void accept(final Object first, final Object second) {
        throw new AbstractMethodError();
    }
    
    static {
        CREATOR = new ActivityRelaunchItemCreator();
    }
}
