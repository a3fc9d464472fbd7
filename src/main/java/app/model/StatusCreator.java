/*
 * Rebuilds a GoalIcon from a Parcel by using the int it reads as an index into GoalIcon.values(),
 * and returns null for any index out of range, such as -1.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StatusCreator implements Parcelable.Creator {

  @Override
  public final GoalIcon createFromParcel(Parcel source) {
    int index = source.readInt();
    if (index >= 0 && index < GoalIcon.values().length) {
      return GoalIcon.values()[index];
    } else {
      return null;
    }
  }

  @Override
  public final GoalIcon[] newArray(int size) {
    return new GoalIcon[size];
  }
}
