/*
 * Turns an int ordinal read from a Parcel back into a MediaKind constant, and returns null for any
 * value outside the range of values().
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaKindCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		int ordinal = in.readInt();
		if (ordinal >= 0 && ordinal < MediaKind.values().length) {
			return MediaKind.values()[ordinal];
		}
		return null;
	}

	@Override
	public final Object[] newArray(int size) {
		return new MediaKind[size];
	}
}
