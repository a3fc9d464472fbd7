/*
 * Holds the four resource ids of one tutorial slide, compares slides by value over all four ids,
 * and carries them between Android components as a Parcelable. writeToParcel and createFromParcel
 * must agree on the field order: image, title, description, screen.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class TutorialSlide implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SlideCreator();
    public int descriptionId;
    public int imageId;
    public int screenResourceId;
    public int titleId;

    public static final class SlideCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new TutorialSlide[size];
        }

        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // A null parcel throws NullPointerException here.
            Intrinsics.checkNotNull(parcel, "");
            // Java evaluates arguments left to right, so the four reads fill imageId, titleId,
            // descriptionId and screenResourceId in the order writeToParcel wrote them.
            return new TutorialSlide(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }
    }

    public TutorialSlide(int imageId, int titleId, int descriptionId, int screenResourceId) {
        this.imageId = imageId;
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.screenResourceId = screenResourceId;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TutorialSlide) {
                TutorialSlide tutorialSlide = (TutorialSlide) obj;
                // Two slides are equal only when all four ids match.
                if (this.imageId != tutorialSlide.imageId || this.titleId != tutorialSlide.titleId || this.descriptionId != tutorialSlide.descriptionId || this.screenResourceId != tutorialSlide.screenResourceId) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the ids with multiplier 31 in int arithmetic, so large ids wrap around. For
        // example, four ids of 1 give ((1*31+1)*31+1)*31+1 = 30784.
        return (((((this.imageId * 31) + this.titleId) * 31) + this.descriptionId) * 31) + this.screenResourceId;
    }

    public final String toString() {
        return "TutorialSlide(imageId=" + this.imageId + ", titleId=" + this.titleId + ", descriptionId=" + this.descriptionId + ", screenResourceId=" + this.screenResourceId + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "");
        parcel.writeInt(this.imageId);
        parcel.writeInt(this.titleId);
        parcel.writeInt(this.descriptionId);
        parcel.writeInt(this.screenResourceId);
    }
}
