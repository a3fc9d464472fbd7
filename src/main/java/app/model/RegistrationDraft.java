/*
 * Carries a sign-up form's names, phone number and consent and verification flags, parcels them
 * field by field, and scores or checks how far the form is filled in. A name or the phone number
 * counts as present only when it is non-null and non-empty.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RegistrationDraft implements Parcelable {
    public String firstName, lastName, phoneNumber;
    public boolean verifiedEmail, verifiedPhone;
    public boolean marketingOptIn, termsAccepted, privacyAccepted;

    public RegistrationDraft() {}

    /**
     * The fields must be read in exactly the order writeToParcel writes them. Booleans travel as 1
     * or 0, and any value other than 1 reads as false.
     */
    private RegistrationDraft(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.phoneNumber = in.readString();
        this.verifiedEmail = in.readInt() == 1;
        this.verifiedPhone = in.readInt() == 1;
        this.marketingOptIn = in.readInt() == 1;
        this.termsAccepted = in.readInt() == 1;
        this.privacyAccepted = in.readInt() == 1;
    }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Strings go first, then the five flags as 1 or 0; the Parcel constructor reads them back
        // in this same order.
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phoneNumber);
        dest.writeInt(verifiedEmail ? 1 : 0);
        dest.writeInt(verifiedPhone ? 1 : 0);
        dest.writeInt(marketingOptIn ? 1 : 0);
        dest.writeInt(termsAccepted ? 1 : 0);
        dest.writeInt(privacyAccepted ? 1 : 0);
    }

    /**
     * Rebuilds a draft through the private Parcel constructor, so the read order there and the
     * write order in writeToParcel form the only contract.
     */
    public static final Parcelable.Creator<RegistrationDraft> CREATOR
            = new Parcelable.Creator<RegistrationDraft>() {
        public final RegistrationDraft createFromParcel(Parcel in) {
            return new RegistrationDraft(in);
        }

        public final RegistrationDraft[] newArray(int size) {
            return new RegistrationDraft[size];
        }
    };

    // Calculates completeness score
    public final int getCompletenessScore() {
        // Each present name, the phone number, verifiedEmail and verifiedPhone add 20 each and
        // marketingOptIn adds 40, so the total runs from 0 to 140; with all three texts filled and
        // only verifiedPhone set, it is 80. termsAccepted and privacyAccepted are not scored.
        int score = 0;
        if (phoneNumber != null && !phoneNumber.isEmpty()) score += 20;
        if (lastName != null && !lastName.isEmpty()) score += 20;
        if (firstName != null && !firstName.isEmpty()) score += 20;
        if (verifiedEmail) score += 20;
        if (verifiedPhone) score += 20;
        if(marketingOptIn) score += 40;
        return score;
    }

    /**
     * True only with a first name, a phone number and verifiedPhone. It also needs either a last
     * name with verifiedEmail or marketingOptIn.
     */
    public final boolean isComplete() {
        if(null != this.firstName && !this.firstName.isEmpty()) {
            // Example: a first name, a phone number, verifiedPhone and marketingOptIn pass with no
            // last name; without marketingOptIn, the same draft also needs a last name and
            // verifiedEmail.
            if ((null != this.lastName && !this.lastName.isEmpty() && this.verifiedEmail) || this.marketingOptIn) {
                return ((null != this.phoneNumber && !this.phoneNumber.isEmpty()) && this.verifiedPhone);
            }
        }
        return false;
    }
}
