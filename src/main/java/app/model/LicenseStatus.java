/*
 * Lists license states that can pass through an Android Parcel. Each constant is written as its
 * ordinal and read back by position.
 */
package app.model;

import android.os.Parcel;

public enum LicenseStatus
    implements android.os.Parcelable
{
        INVALID("INVALID"),
        REVOKED("REVOKED"),
        EXPIRED("EXPIRED"),
        INITIALIZING("INITIALIZING"),
        UPDATE_FAILED("UPDATE_FAILED"),
        OUTDATED("OUTDATED"),
        NORMAL("NORMAL"),
        NOT_SUPPORTED_BY_APP("NOT_SUPPORTED_BY_APP");

        public static final android.os.Parcelable.Creator<LicenseStatus> CREATOR = new android.os.Parcelable.Creator()
        {
            public final Object createFromParcel(final Parcel p)
            {
                final int i = p.readInt();
                // An ordinal outside 0..7 gives null rather than an exception: 6 reads as NORMAL
                // and 8 reads as null. Only the position is stored, so reordering the constants
                // changes what a stored int means.
                return ((i >= 0) && (i < values().length)) ? values()[i] : null;
            }
            public final Object[] newArray(final int i)
            {
                return new LicenseStatus[i];
            }
        };

    
    public final java.lang.String value;

    
    LicenseStatus(java.lang.String v)
    {
        value = v;
    }

        @Override
        public final void writeToParcel(Parcel pOut, final int nFlags)
        {
            pOut.writeInt(ordinal());
        }

        @Override
        public final int describeContents()
        {
            return 0;
        }
}
