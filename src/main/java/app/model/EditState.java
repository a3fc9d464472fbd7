package app.model;

import android.os.Parcel;
import android.os.Parcelable;

// A card photo in the making: the picked image and the file of its crop.
public class EditState implements Parcelable {
    public String imageName;
    public String fileName;

    public EditState() {
    }

    protected EditState(Parcel in) {
        imageName = in.readString();
        fileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageName);
        dest.writeString(fileName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditState> CREATOR = new Creator<EditState>() {
        @Override
        public EditState createFromParcel(Parcel in) {
            return new EditState(in);
        }

        @Override
        public EditState[] newArray(int size) {
            return new EditState[size];
        }
    };
}
