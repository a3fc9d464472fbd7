/*
 * Rebuilds a Settings from a Parcel in SafeParcel form. It reads fields up to the end given by the
 * header, takes the code from field 2 and a RecommendationService from field 3, and skips any
 * other id.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SettingsCreator implements Parcelable.Creator<Settings> {

    @Override
    public Settings createFromParcel(Parcel in)
    {
        // par and res keep 0 and null when their fields are missing.
        int startPos = SafeParcelReader.validateObjectHeader(in);   int par = 0    ;
        RecommendationService res = null ;
        while (in.dataPosition()<startPos) {
            int c = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(c)) {
                case 2: par = SafeParcelReader.readInt(in, c);
                    break;
                // Builds the nested service through its own CREATOR from the framed bytes of field
                // 3.
                case 3: res = SafeParcelReader.createParcelable(in, c, RecommendationService.CREATOR);
                    break;
                default:SafeParcelReader.skipUnknownField(in, c);
            }
        }
        // Checks that reading stopped exactly at the end recorded in the header.
        SafeParcelReader.ensureAtEnd(in, startPos);
        return new Settings(par,res);
    }

    @Override
    public Settings[] newArray(int i) {
        return new Settings[i];
    }
}
