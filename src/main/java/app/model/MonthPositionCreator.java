/*
 * Turns an int read from a Parcel back into a MonthPosition by indexing MonthPosition.values(),
 * returning null for an out-of-range index such as -1 or values().length.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

/**
 * Creator to recreate MonthPosition from parcels.
 *
 */
final class MonthPositionCreator implements Creator<MonthPosition> {
	@Override
	public MonthPosition createFromParcel (final Parcel source) {
		int pos = source.readInt();
		MonthPosition [] cases = MonthPosition.values();
		if (pos < 0 || pos >= cases.length) {
			return null;
		}

		return cases[pos];
	}

	@Override
	public MonthPosition [] newArray (final int size) {
		return new MonthPosition[size];
	}
}
