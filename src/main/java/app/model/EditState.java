package app.model;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

// A card photo in the making: the picked image and the file of its crop.
public class EditState implements Parcelable {
    public String imageName;
    public String fileName;
    // The crop: its frame in view coordinates, the same in bitmap pixels, the quarter turns and
    // the sample size the bitmap was loaded with.
    public RectF edges;
    public RectF bitmapRect;
    public int rotation;
    public int sampleSize;

    public EditState() {
    }

    protected EditState(Parcel in) {
        imageName = in.readString();
        fileName = in.readString();
        edges = in.readParcelable(RectF.class.getClassLoader());
        bitmapRect = in.readParcelable(RectF.class.getClassLoader());
        rotation = in.readInt();
        sampleSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageName);
        dest.writeString(fileName);
        dest.writeParcelable(edges, flags);
        dest.writeParcelable(bitmapRect, flags);
        dest.writeInt(rotation);
        dest.writeInt(sampleSize);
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
