package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AccountDetails implements Parcelable {
    public ProductType productType;
    public String name;
    public boolean active;
    public ArrayList<AccountRole> roles;
    /**
     * Stays -1 unless assigned or read from a parcel.
     */
    public int rank = -1;
    public boolean blocked;
    public boolean closed;
    public boolean verified;
    public AccountInfo.CardType cardType;
    public boolean frozen;
    private int primaryLimit;
    private int secondaryLimit;
    private boolean hidden;
    private boolean locked;

    public AccountDetails() {
        roles = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in one must be mirrored in the other, or every later field is misread.
     */
    public AccountDetails(Parcel in) {
        this();
        name = in.readString();
        productType = in.readParcelable(ProductType.class.getClassLoader());
        // Booleans travel as one byte, and only 1 reads as true.
        active = in.readByte() == 1;
        rank = in.readInt();
        primaryLimit = in.readInt();
        secondaryLimit = in.readInt();
        // Fills the empty list created by this() rather than replacing it.
        in.readTypedList(roles, AccountRole.CREATOR);
        blocked = in.readByte() == 1;
        closed = in.readByte() == 1;
        verified = in.readByte() == 1;
        cardType = in.readParcelable(AccountInfo.CardType.class.getClassLoader());
        frozen = in.readByte() == 1;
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

    /**
     * The order here defines the parcel layout the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeParcelable(productType, flags);
        out.writeByte((byte) (active ? 1 : 0));
        out.writeInt(rank);
        out.writeInt(primaryLimit);
        out.writeInt(secondaryLimit);
        out.writeTypedList(roles);
        out.writeByte((byte) (blocked ? 1 : 0));
        out.writeByte((byte) (closed ? 1 : 0));
        out.writeByte((byte) (verified ? 1 : 0));
        out.writeParcelable(cardType, flags);
        out.writeByte((byte) (frozen ? 1 : 0));
        out.writeByte((byte) (hidden ? 1 : 0));
        out.writeByte((byte) (locked ? 1 : 0));
    }
}
