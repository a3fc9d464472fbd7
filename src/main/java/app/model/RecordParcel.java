/*
 * Holds one record's values as immutable public fields and writes them to a Parcel in the
 * safe-parcel format, each value under its own numeric field id. Instances are rebuilt through the
 * creator held in CREATOR. One constructor validates its input and the other assigns every
 * argument as given. The remaining methods all throw AbstractMethodError.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;
import java.util.List;

public final class RecordParcel extends BaseParcelable {
    /**
     * Android finds this static field by its name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<RecordParcel> CREATOR = new RecordParcelCreator();
    public final String name;
    public final String displayName;
    public final String email;
    public final long expiry;
    public final String token;
    public final long size;
    public final long duration;
    public final String url;
    public final boolean enabled;
    public final boolean active;
    public final String label;
    public final long startTime;
    public final long endTime;
    public final int count;
    public final boolean visible;
    public final boolean locked;
    public final String region;
    public final Boolean verified;
    public final long sequence;
    public final List<String> tags;
    public final String details;
    public final String code;

    /**
     * Validating constructor; note that expiry is its fourth parameter.
     */
    RecordParcel(String name, String displayName, String email, long expiry, String token, long size, long duration, String url, boolean enabled, boolean active, String label, long startTime, long endTime, int count, boolean visible, boolean locked, String region, Boolean verified, long sequence, List<String> tags, String details, String code) {
        // Throws if name is null or empty, so an object built here always has a non-empty name.
        Preconditions.checkNotEmpty(name);
        this.name = name;
        // An empty display name is stored as null
        this.displayName = true == TextUtils.isEmpty(displayName) ? null : displayName;
        this.email = email;
        this.expiry = expiry;
        this.token = token;
        this.size = size;
        this.duration = duration;
        this.url = url;
        this.enabled = enabled;
        this.active = active;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.visible = visible;
        this.locked = locked;
        this.region = region;
        this.verified = verified;
        this.sequence = sequence;
        this.tags = tags;
        this.details = details;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader once every field has been
        // written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null value is not written at all, so a reader finds that
        // field absent. For example, a null displayName means field 3 is missing.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 4, this.email, false);
        SafeParcelWriter.writeString(parcel, 5, this.token, false);
        SafeParcelWriter.writeLong(parcel, 6, this.size);
        SafeParcelWriter.writeLong(parcel, 7, this.duration);
        SafeParcelWriter.writeString(parcel, 8, this.url, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.enabled);
        SafeParcelWriter.writeBoolean(parcel, 10, this.active);
        SafeParcelWriter.writeLong(parcel, 11, this.expiry);
        SafeParcelWriter.writeString(parcel, 12, this.label, false);
        SafeParcelWriter.writeLong(parcel, 13, this.startTime);
        SafeParcelWriter.writeLong(parcel, 14, this.endTime);
        SafeParcelWriter.writeInt(parcel, 15, this.count);
        SafeParcelWriter.writeBoolean(parcel, 16, this.visible);
        SafeParcelWriter.writeBoolean(parcel, 18, this.locked);
        SafeParcelWriter.writeString(parcel, 19, this.region, false);
        // verified is a Boolean object and may be null. Under the same false flag, a null leaves
        // field 21 out.
        SafeParcelWriter.writeBooleanObject(parcel, 21, this.verified, false);
        SafeParcelWriter.writeLong(parcel, 22, this.sequence);
        // A null tags list is likewise omitted under id 23 rather than written as empty.
        SafeParcelWriter.writeStringList(parcel, 23, this.tags, false);
        SafeParcelWriter.writeString(parcel, 24, this.details, false);
        SafeParcelWriter.writeString(parcel, 25, this.code, false);
        // Goes back to start and records the object's total size, which readers use to find where
        // the object ends.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Assigning constructor whose parameter order follows the field ids in writeToParcel, with
     * expiry after active as field 11. It checks nothing: name may be null or empty, and an empty
     * displayName is kept rather than turned into null.
     */
    RecordParcel(String name, String displayName, String email, String token, long size, long duration, String url, boolean enabled, boolean active, long expiry, String label, long startTime, long endTime, int count, boolean visible, boolean locked, String region, Boolean verified, long sequence, List<String> tags, String details, String code) {
        this.name = name;
        this.displayName = displayName;
        this.email = email;
        this.expiry = expiry;
        this.token = token;
        this.size = size;
        this.duration = duration;
        this.url = url;
        this.enabled = enabled;
        this.active = active;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.visible = visible;
        this.locked = locked;
        this.region = region;
        this.verified = verified;
        this.sequence = sequence;
        this.tags = tags;
        this.details = details;
        this.code = code;
    }

    /**
     * This method and every one below it throw AbstractMethodError on any call, whatever the
     * arguments.
     */
    public void add(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void start(String first, String second, Bundle bundle, long value) {
        throw new AbstractMethodError();
    }

    public Object getValue() {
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
}
