package app.model;

/**
 * Parcelable value with an int code, a data item and an optional extra entry, rebuilt through
 * CREATOR.
 */
public final class FileUriExposedViolation extends BackupProgress {
    public static final android.os.Parcelable.Creator<FileUriExposedViolation> CREATOR = new NonSdkApiUsedViolation();
    private final int code;
    private final com.google.android.gms.common.ConnectionResult data;
    private final ClientTransactionItem extra;

    FileUriExposedViolation(int i, com.google.android.gms.common.ConnectionResult interpolatorRes, ClientTransactionItem parcelEntry) {
        this.code = i;
        this.data = interpolatorRes;
        this.extra = parcelEntry;
    }

    /**
     * The argument is not used: every instance made here has code 1, a fresh com.google.android.gms.common.ConnectionResult(8,
     * null) and a null extra entry.
     */
    public FileUriExposedViolation(int i) {
        this(new com.google.android.gms.common.ConnectionResult(8, null), null);
    }

    // The given item is not used; the extra entry always starts out null.
    private FileUriExposedViolation(com.google.android.gms.common.ConnectionResult interpolatorRes, ClientTransactionItem parcelEntry) {
        this(1, interpolatorRes, null);
    }

    public final com.google.android.gms.common.ConnectionResult getData() {
        return this.data;
    }

    public final ClientTransactionItem read() {
        return this.extra;
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        // Fields go out as ids 1 to 3 inside one header; finishObjectHeader closes what write opened, so
        // it must stay last, and CREATOR has to read the same ids.
        int write = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, this.code);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, this.data, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 3, this.extra, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, write);
    }

    public void put(java.lang.Object obj, java.lang.Object obj2) {
        throw new java.lang.AbstractMethodError();
    }

    public void schedule(java.lang.String str, java.lang.String str2, android.os.Bundle bundle, long j) {
        throw new java.lang.AbstractMethodError();
    }

    public java.lang.Object getValue() {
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

    public void write(java.lang.Object obj, java.lang.Object obj2) {
        throw new java.lang.AbstractMethodError();
    }
}
