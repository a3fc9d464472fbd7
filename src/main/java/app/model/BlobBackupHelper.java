/*
 * Immutable Parcelable value whose five fields (version, enabled, sticky, mode and size) are set
 * once in the constructor. writeToParcel writes them as a length-prefixed object in which each
 * field carries its own id, so the reading side can locate fields by id. The length is only known
 * after the fields are written, so it is patched in afterwards.
 */
package app.model;

public final class BlobBackupHelper extends BackupProgress {
    /**
     * Reading side for writeToParcel; it has to agree with the field ids 1 to 5 written below.
     */
    public static final android.os.Parcelable.Creator<BlobBackupHelper> CREATOR = new SliceManager();
    final int version;
    public final boolean enabled;
    private final boolean sticky;
    private final int mode;
    private final int size;

    public BlobBackupHelper(int version, boolean enabled, boolean sticky, int mode, int size) {
        this.version = version;
        this.enabled = enabled;
        this.sticky = sticky;
        this.mode = mode;
        this.size = size;
    }

    public final int getVersion() {
        return version;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isSticky() {
        return sticky;
    }

    public final int getMode() {
        return mode;
    }

    public final int getSize() {
        return size;
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        // Object header with a length placeholder that is filled in once all fields are written.
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // start points just past the length placeholder, so end - start counts only the field
        // bytes and not the two header ints.
        int start = parcel.dataPosition();
        int value = version;
        // Each field gets a header from SafeParcelWriter.writeInt with field id 1 to 5 and payload size 4.
        // The ids must stay in step with whatever reads them back.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, value);
        // Booleans are stored as the int 0 or 1.
        value = enabled ? 1 : 0;
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, value);
        value = sticky ? 1 : 0;
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 3, value);
        value = mode;
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 4, value);
        value = size;
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 5, value);
        // With five fields of 8 bytes each (a 4-byte header plus a 4-byte value), end - start
        // comes to 40.
        int end = parcel.dataPosition();
        // Steps back 4 bytes onto the placeholder and overwrites it with the length. It then
        // returns to end so that later writes append after this object instead of overwriting it.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public void put(java.lang.Object key, java.lang.Object value) {
        throw new java.lang.AbstractMethodError();
    }

    public void logEvent(java.lang.String source, java.lang.String name, android.os.Bundle extras, long time) {
        throw new java.lang.AbstractMethodError();
    }

    public java.lang.Object createValue() {
        throw new java.lang.AbstractMethodError();
    }

    public java.lang.String getAlgorithm() {
        throw new java.lang.AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new java.lang.AbstractMethodError();
    }

    public java.lang.String getFormat() {
        throw new java.lang.AbstractMethodError();
    }

    public java.util.Iterator iterator() {
        throw new java.lang.AbstractMethodError();
    }

    public void store(java.lang.Object key, java.lang.Object value) {
        throw new java.lang.AbstractMethodError();
    }
}
