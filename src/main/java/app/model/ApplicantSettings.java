package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// An applicant's choices on the product: whether it is on, whether it was confirmed, and its entries.
public class ApplicantSettings implements Parcelable {
    public boolean enabled;
    public boolean confirmed;
    public List entries;

    public ApplicantSettings() {
    }

    protected ApplicantSettings(Parcel in) {
        enabled = in.readInt() != 0;
        confirmed = in.readInt() != 0;
        entries = new ArrayList();
        in.readList(entries, ApplicantSettings.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(confirmed ? 1 : 0);
        dest.writeList(entries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApplicantSettings> CREATOR = new Creator<ApplicantSettings>() {
        @Override
        public ApplicantSettings createFromParcel(Parcel in) {
            return new ApplicantSettings(in);
        }

        @Override
        public ApplicantSettings[] newArray(int size) {
            return new ApplicantSettings[size];
        }
    };
}
