/*
 * The int read from the parcel is used as a position in ChildModel.values(), so reordering the
 * enum's constants changes which constant an already-written index restores.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** 按序号从 Parcel 还原 {@link ChildModel}，序号越界时返回 null。 */
final class ChildModelCreator
        implements Parcelable.Creator<ChildModel> {

    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public final ChildModel createFromParcel(@NonNull final Parcel parcel) {
        int index = parcel.readInt();
        // For example, -1 or values().length both fall outside the range and yield null rather
        // than throwing.
        if (index >= 0 && index < ChildModel.values().length) return ChildModel.values()[index];
        return null;
    }

    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public final ChildModel[] newArray(final int length) {
        return new ChildModel[length];
    }
}
