/*
 * Rebuilds a ResolutionResult from a parcel in SafeParcelable format. It reads the object header
 * to learn where the object ends. Then it loops over the tagged fields, taking the version code
 * from id 1, the status code from id 2 and an Intent from id 3, and skipping any other id.
 */
package app.model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class ResolutionResultCreator implements Parcelable.Creator<ResolutionResult> {
    @Override
    public ResolutionResult createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends, so the loop
        // stops there even if the parcel holds more after it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int statusCode = 0;
        // A field absent from the parcel keeps its default here: a zero code or a null intent.
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when the last field read ran past the declared end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolutionResult(versionCode, statusCode, intent);
    }

    @Override
    public ResolutionResult[] newArray(int size) {
        return new ResolutionResult[size];
    }
}
