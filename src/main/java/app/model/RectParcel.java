/*
 * Carries a title, two RectF areas and a row and column count through a Parcel, written and read
 * back in that same order.
 */
package app.model;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class RectParcel implements Parcelable {
    public String title;

    public RectF innerRect;
    public RectF outerRect;

    public int rowCount;
    public int colCount;

    /**
     * Leaves both rects null and both counts zero until the caller sets them.
     */
    public RectParcel() {}

    public RectParcel(Parcel in) {
        title = in.readString();

        // Each RectF is read with its own class loader; a null rect written by writeParcelable
        // reads back as null.
        innerRect = in.readParcelable(RectF.class.getClassLoader());
        outerRect = in.readParcelable(RectF.class.getClassLoader());

        rowCount = in.readInt();
        colCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);

        // Passes the caller's flags on to the nested RectF writes.
        dest.writeParcelable(innerRect, flags);
        dest.writeParcelable(outerRect, flags);

        dest.writeInt(rowCount);
        dest.writeInt(colCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RectParcel> CREATOR = new Creator<RectParcel>() {
        @Override
        public RectParcel createFromParcel(Parcel in) {
            return new RectParcel(in);
        }

        @Override
        public RectParcel[] newArray(int size) {
            return new RectParcel[size];
        }
    };
}
