/*
 * Rebuilds a LoadMode from an int read from a Parcel by using it as an index into
 * LoadMode.values(); an index outside that array gives null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

/**
 * Creator to recreate LoadMode from parcels.
 *
 */
final class LoadModeCreator implements Creator<LoadMode> {
	@Override
	public LoadMode createFromParcel (final Parcel source) {
		int pos = source.readInt();
		LoadMode [] cases = LoadMode.values();
		if (pos < 0 || pos >= cases.length) {
			return null;
		}

		return cases[pos];
	}

	@Override
	public LoadMode [] newArray (final int size) {
		return new LoadMode[size];
	}
}
