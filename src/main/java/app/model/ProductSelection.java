/*
 * A parcelable record of the chosen product id, two address flags, an external address reference
 * and a contra account. writeToParcel and the private parcel constructor must keep one field
 * order, since a parcel carries no field names.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product an application is for and the features chosen on its feature screen
 * (ProductFeatureFragment.ActionBar.write).
 */
public final class ProductSelection implements Parcelable {
    public int id;
    public boolean useOwnAddress;
    public boolean shareExternalAddress;
    public String externalAddressRef;
    public ContactInfo contraAccount;

    public ProductSelection() {
    }

    private ProductSelection(Parcel in) {
        id = in.readInt();
        // Booleans travel as one byte each; only the byte 1 reads back as true.
        useOwnAddress = in.readByte() == 1;
        shareExternalAddress = in.readByte() == 1;
        externalAddressRef = in.readString();
        // The ContactInfo class loader lets the nested parcelable be rebuilt; a null contra
        // account is written and read back as null.
        contraAccount = in.readParcelable(ContactInfo.class.getClassLoader());
    }

    public static final Creator<ProductSelection> CREATOR = new Creator<ProductSelection>() {
        @Override
        public ProductSelection createFromParcel(Parcel in) {
            return new ProductSelection(in);
        }

        @Override
        public ProductSelection[] newArray(int size) {
            return new ProductSelection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeByte((byte) (useOwnAddress ? 1 : 0));
        out.writeByte((byte) (shareExternalAddress ? 1 : 0));
        out.writeString(externalAddressRef);
        out.writeParcelable(contraAccount, flags);
    }
}
