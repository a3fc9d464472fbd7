/*
 * Holds an int id and a string name and writes them to a Parcel in SafeParcel format as fields 2
 * and 3, to be read back through CREATOR. Its other public methods have no body and throw
 * AbstractMethodError when called.
 */
package app.model;

public final class KeyAttestationApplicationId
		extends BackupProgress {
	public static final android.os.Parcelable.Creator<KeyAttestationApplicationId> CREATOR = new KeymasterArgument();

	public final int id;
	public final java.lang.String name;

	public KeyAttestationApplicationId(int id, java.lang.String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public final void writeToParcel(final android.os.Parcel parcel, final int n) {
		// finishObjectHeader needs the returned header position to fill in the object's length after the
		// fields are written.
		final int write = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.id);
		// With writeNull set to false, a null name is left out of the parcel rather than written,
		// so a reader sees that field as absent.
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, this.name, false);
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, write);
	}

	public void update(final Object o, final Object o2) {
		throw new AbstractMethodError();
	}

	public void report(final String s, final String s2, final android.os.Bundle bundle, final long n) {
		throw new AbstractMethodError();
	}

	public Object unwrap() {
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

	public java.util.Iterator iterator() {
		throw new AbstractMethodError();
	}

	public void write(final Object o, final Object o2) {
		throw new AbstractMethodError();
	}
}
