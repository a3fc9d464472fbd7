/*
 * Carries the settings for one account product and moves them between Android components as a
 * Parcel. The Parcel constructor and writeToParcel must read and write the fields in the same
 * order and with the same types. CREATOR rebuilds instances through that constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AccountDetails implements Parcelable {
    public ProductType productType;
    public String productName;
    public boolean hasImplementedFeatures;
    public ArrayList<AccountRole> roles;
    /**
     * Starts at -1 instead of the int default 0; a Parcel round trip keeps whatever value was set.
     */
    public int minAge = -1;
    public boolean personalCardAllowed;
    public boolean debitCardAllowed;
    public boolean selected;
    public AccountInfo.CardType cardType;
    public boolean crsRequired;
    private int primaryLimit;
    private int secondaryLimit;
    private boolean hidden;
    private boolean locked;

    public AccountDetails() {
        roles = new ArrayList<>();
    }

    /**
     * Calls this() first so that roles already exists before readTypedList fills it. Reads follow
     * writeToParcel's order exactly, which puts productName before productType, unlike the field
     * declarations.
     */
    public AccountDetails(Parcel in) {
        this();
        productName = in.readString();
        productType = in.readParcelable(ProductType.class.getClassLoader());
        hasImplementedFeatures = in.readByte() == 1;
        minAge = in.readInt();
        primaryLimit = in.readInt();
        secondaryLimit = in.readInt();
        // readTypedList fills the list created by this() instead of allocating a new one.
        in.readTypedList(roles, AccountRole.CREATOR);
        personalCardAllowed = in.readByte() == 1;
        debitCardAllowed = in.readByte() == 1;
        selected = in.readByte() == 1;
        cardType = in.readParcelable(AccountInfo.CardType.class.getClassLoader());
        crsRequired = in.readByte() == 1;
        hidden = in.readByte() == 1;
        locked = in.readByte() == 1;
    }

    public static final Creator<AccountDetails> CREATOR = new Creator<AccountDetails>() {
        @Override
        public AccountDetails createFromParcel(Parcel in) {
            return new AccountDetails(in);
        }

        @Override
        public AccountDetails[] newArray(int size) {
            return new AccountDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(productName);
        out.writeParcelable(productType, flags);
        out.writeByte((byte) (hasImplementedFeatures ? 1 : 0));
        out.writeInt(minAge);
        out.writeInt(primaryLimit);
        out.writeInt(secondaryLimit);
        out.writeTypedList(roles);
        out.writeByte((byte) (personalCardAllowed ? 1 : 0));
        out.writeByte((byte) (debitCardAllowed ? 1 : 0));
        out.writeByte((byte) (selected ? 1 : 0));
        out.writeParcelable(cardType, flags);
        out.writeByte((byte) (crsRequired ? 1 : 0));
        out.writeByte((byte) (hidden ? 1 : 0));
        out.writeByte((byte) (locked ? 1 : 0));
    }
}
