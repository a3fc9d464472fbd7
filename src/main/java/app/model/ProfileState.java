package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of an account application: per role the applicant and the data shown for it, and the
 * role being edited.
 */
public final class ProfileState implements Parcelable {

    public AccountRole currentRole;
    private final HashMap<AccountRole, Applicant> applicants = new HashMap<>();
    private final HashMap<AccountRole, AccountInfo> metadata = new HashMap<>();

    public ProfileState() {
    }

    private ProfileState(Parcel in) {
        currentRole = in.readParcelable(AccountRole.class.getClassLoader());
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            AccountRole role = in.readParcelable(AccountRole.class.getClassLoader());
            applicants.put(role, in.readParcelable(Applicant.class.getClassLoader()));
            metadata.put(role, in.readParcelable(AccountInfo.class.getClassLoader()));
        }
    }

    public boolean hasApplicant(AccountRole role) {
        return applicants.containsKey(role);
    }

    /**
     * The applicant in the role; one is created on first use.
     */
    public Applicant applicant(AccountRole role) {
        Applicant applicant = applicants.get(role);
        if (applicant == null) {
            applicant = new Applicant();
            applicant.role = role;
            applicants.put(role, applicant);
        }
        return applicant;
    }

    /**
     * The data shown for the role; created on first use.
     */
    public AccountInfo metadata(AccountRole role) {
        AccountInfo info = metadata.get(role);
        if (info == null) {
            info = new AccountInfo();
            metadata.put(role, info);
        }
        return info;
    }

    public void saveApplicant(Applicant applicant, AccountInfo info) {
        applicants.put(applicant.role, applicant);
        metadata.put(applicant.role, info);
    }

    public void removeApplicant(AccountRole role) {
        applicants.remove(role);
        metadata.remove(role);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(currentRole, flags);
        dest.writeInt(applicants.size());
        for (Map.Entry<AccountRole, Applicant> entry : applicants.entrySet()) {
            dest.writeParcelable(entry.getKey(), flags);
            dest.writeParcelable(entry.getValue(), flags);
            dest.writeParcelable(metadata.get(entry.getKey()), flags);
        }
    }

    public static final Parcelable.Creator<ProfileState> CREATOR = new Parcelable.Creator<ProfileState>() {
        @Override
        public ProfileState createFromParcel(Parcel source) {
            return new ProfileState(source);
        }

        @Override
        public ProfileState[] newArray(int size) {
            return new ProfileState[size];
        }
    };
}
