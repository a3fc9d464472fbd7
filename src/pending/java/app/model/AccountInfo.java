package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AccountInfo implements Parcelable {
    public enum CardType implements Parcelable {
        /**
         * Only the ordinal is parcelled, not code. Reordering the constants changes how existing
         * parcels read back.
         */
        STANDARD_CARD(0x00), PERSONAL_CARD(0x01), NO_CARD(0x02);

        private int code;

        private CardType(int code) {
            this.code = code;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            out.writeInt(ordinal());
        }

        public static final Creator<CardType> CREATOR = new Creator<CardType>() {
            @Override
            public CardType createFromParcel(Parcel parcel) {
                int ordinal = parcel.readInt();
                // An out-of-range ordinal yields null instead of throwing.
                return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
            }

            @Override
            public CardType[] newArray(int size) {
                return new CardType[size];
            }
        };
    }

    /**
     * New instances start as NOT_RESOLVED.
     */
    public AccountInfo() {
        resolutionState = ResolutionState.NOT_RESOLVED;
    }

    /**
     * Reads in the same order writeToParcel writes. The two methods must change together, or later
     * fields are misread.
     */
    public AccountInfo(Parcel in) {
        this();
        firstName = in.readString();
        lastName = in.readString();
        displayName = in.readString();
        personalData = in.createTypedArrayList(PersonalDataField.CREATOR);
        // Overwrites the NOT_RESOLVED default from this(), including with null if null was
        // written.
        resolutionState = in.readParcelable(ResolutionState.class.getClassLoader());
        confirmed = in.readByte() == 1;
        cardType = in.readParcelable(CardType.class.getClassLoader());
        rect = in.readParcelable(RectParcel.class.getClassLoader());
    }

    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(displayName);
        // Read back with createTypedArrayList, so the list returned is a fresh ArrayList.
        out.writeTypedList(personalData);
        out.writeParcelable(resolutionState, flags);
        out.writeByte((byte) (confirmed ? 1 : 0));
        out.writeParcelable(cardType, flags);
        out.writeParcelable(rect, flags);

    }

    public String firstName;
    public String lastName;
    public String displayName;
    public List<PersonalDataField> personalData;
    public ResolutionState resolutionState;
    public boolean confirmed;
    public CardType cardType;
    public RectParcel rect;
}
