/*
 * Rebuilds AgendaMode constants from a Parcel by reading an int ordinal and indexing values(), so
 * reordering the enum's constants changes which constant a stored ordinal restores.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AgendaModeCreator implements Parcelable.Creator<AgendaMode> {
    // Restores the constant from its ordinal; an unknown ordinal gives null
    @Override
    public AgendaMode createFromParcel(final Parcel source) {
        final int ord = source.readInt();
        if (ord >= 0 && ord < AgendaMode.values().length) {
            return AgendaMode.values()[ord];
        } else {
            return null;
        }
    }


    @Override
    public AgendaMode[] newArray(final int size) {
        return new AgendaMode[size];
    }

}
