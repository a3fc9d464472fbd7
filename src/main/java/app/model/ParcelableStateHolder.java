/*
 * Contract for objects that expose and accept a single Parcelable as their saved state.
 */
package app.model;

import android.os.Parcelable;

public interface ParcelableStateHolder {
    Parcelable getParcelable();

    void setParcelable(Parcelable parcelable);
}
