package app.model;

import android.os.Parcel;
import android.os.Parcelable;

// A row of the account-sharing list: an applicant type and the name of who fills it in.
public final class ApplicantRow implements Parcelable {
    public ApplicantType type;
    public String displayName;
    public Status status;

    public ApplicantRow() {
    }

    private ApplicantRow(Parcel in) {
        type = in.readParcelable(ApplicantType.class.getClassLoader());
        displayName = in.readString();
        status = in.readParcelable(Status.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeString(displayName);
        dest.writeParcelable(status, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApplicantRow> CREATOR = new Creator<ApplicantRow>() {
        @Override
        public ApplicantRow createFromParcel(Parcel in) {
            return new ApplicantRow(in);
        }

        @Override
        public ApplicantRow[] newArray(int size) {
            return new ApplicantRow[size];
        }
    };

    public enum Status implements Parcelable {
        NONE;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Status> CREATOR = new Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel in) {
                return values()[in.readInt()];
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };
    }
}
