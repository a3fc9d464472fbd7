/*
 * Carries an account role, a label and an Action through an Android Parcel so the three fields can
 * pass between components. CREATOR rebuilds an object by reading the fields in the order
 * writeToParcel wrote them: role, label, action. The nested Action enum parcels itself as its
 * ordinal, and its own CREATOR maps that int back to a constant.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionInfo implements Parcelable {

    public static final Creator<ActionInfo> CREATOR =
            new Creator<ActionInfo>() {

                @SuppressWarnings("unused")
                public final ActionInfo createFromParcel(Parcel parcel) {
                    return new ActionInfo(parcel, (byte) 0);
                }

                @SuppressWarnings("unused")
                public final ActionInfo[] newArray(int i) {
                    return new ActionInfo[i];
                }
            };
    public AccountRole role;

    public String label;

    public Action action;

    /**
     * Package-private bridge that lets CREATOR reach the private Parcel constructor; the byte
     * argument is ignored.
     */
    ActionInfo(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Reads must keep the order writeToParcel writes, or each field picks up another field's data.
     */
    private ActionInfo(Parcel parcel) {
        this.role = (AccountRole) parcel.readParcelable(AccountRole.class.getClassLoader());
        this.label = parcel.readString();
        this.action = (Action) parcel.readParcelable(Action.class.getClassLoader());
    }


    public ActionInfo() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.role, i);
        parcel.writeString(this.label);
        parcel.writeParcelable(this.action, i);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public enum Action implements Parcelable {
        NONE(0), EDIT(1), REMOVE(2), REMOVE_OR_EDIT(3);

        public static final Creator<Action> CREATOR = new Creator<Action>() {

            @SuppressWarnings("unused")
            public final Action createFromParcel(Parcel parcel) {
                // Out-of-range ints yield null instead of throwing; with four constants, 4 or -1
                // both give null.
                int i = parcel.readInt();
                if (i >= 0 && i < Action.values().length) {
                    return Action.values()[i];
                }
                return null;
            }

            @SuppressWarnings("unused")
            public final Action[] newArray(int i) {
                return new Action[i];
            }
        };

        private int value;

        Action(int i) {
            this.value = i;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // Writes ordinal(), not value; for all four constants the two match (NONE 0 up to
            // REMOVE_OR_EDIT 3), and reordering the constants changes which constant an int maps
            // to.
            parcel.writeInt(ordinal());
        }

        @Override
        public final int describeContents() {
            return 0;
        }
    }
}
