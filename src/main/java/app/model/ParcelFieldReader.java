package app.model;

import android.os.Parcel;

/**
 * ParcelReader under the names some creators use.
 */
public final class ParcelFieldReader extends ParcelReader {

    public static int fieldId(int header) { return getFieldId(header); }
    public static int readHeaderEnd(Parcel parcel) { return validateObjectHeader(parcel); }
    public static void checkAtEnd(Parcel parcel, int end) { ensureAtEnd(parcel, end); }
}
