/*
 * Subclasses TargetingRules and adds only its own Parcelable CREATOR, so parcels of this type
 * unpack as AcceptedAuthenticators.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The authenticator policy of a route: TargetingRules under the name the routes use.
 */
public class AcceptedAuthenticators extends TargetingRules {
    /**
     * Each parcel is read through the Parcel constructor, and newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<AcceptedAuthenticators> CREATOR = new Parcelable.Creator<AcceptedAuthenticators>() {
        @Override
        public AcceptedAuthenticators createFromParcel(Parcel parcel) {
            return new AcceptedAuthenticators(parcel);
        }

        @Override
        public AcceptedAuthenticators[] newArray(int size) {
            return new AcceptedAuthenticators[size];
        }
    };

    public AcceptedAuthenticators() {
    }

    public AcceptedAuthenticators(Parcel parcel) {
        // Reading is left entirely to the parcel constructor of TargetingRules.
        super(parcel);
    }
}
