/*
 * Rebuilds a PlatformKind constant from the ordinal stored as an int in a Parcel, and yields null
 * when that ordinal falls outside the range of values().
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ColorModeCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		int ordinal = in.readInt();
		if (ordinal >= 0 && ordinal < PlatformKind.values().length) {
			return PlatformKind.values()[ordinal];
		}
		return null;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PlatformKind[size];
	}
}
