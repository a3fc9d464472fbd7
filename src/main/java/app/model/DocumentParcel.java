/*
 * Copies an MRZ reading, with the fields it inherits from MrzReader, into an Android Parcel and
 * rebuilds it from one, so it can pass between components. writeToParcel and the private
 * constructor must use the same order: text, sequence, auxText, the document strings, bytes, the
 * format ordinal, then a field count and an array of field ordinals. Both enums travel as
 * ordinals, so reordering DocumentFormat or MrzField constants changes what earlier parcels decode
 * to. Android calls CREATOR to rebuild instances.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public final class DocumentParcel extends MrzReader implements Parcelable {
    public static final Parcelable.Creator<DocumentParcel> CREATOR = new Parcelable.Creator<DocumentParcel>() {
        @Override
        public final DocumentParcel createFromParcel(Parcel parcel) {
            return new DocumentParcel(parcel);
        }

        @Override
        public final DocumentParcel[] newArray(int size) {
            return new DocumentParcel[size];
        }
    };
    public byte[] bytes;

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public DocumentParcel() {
    }

    /**
     * Each read must match the position of its write in writeToParcel, or every later value
     * shifts.
     */
    private DocumentParcel(Parcel parcel) {
        setText(parcel.readString());
        setSequence(parcel.readLong());
        setAuxText(parcel.readString());
        setDocumentType(parcel.readString());
        setIssuingState(parcel.readString());
        setName(parcel.readString());
        setFirstNames(parcel.readString());
        setDocumentNumber(parcel.readString());
        setNationality(parcel.readString());
        setBirthday(parcel.readString());
        setExpirationDate(parcel.readString());
        setSex(parcel.readString());
        setOptionalData(parcel.readString());
        this.bytes = parcel.createByteArray();
        int readInt = parcel.readInt();
        // Any out-of-range ordinal, including the -1 written for a missing format, becomes a null
        // format instead of throwing.
        if (readInt < 0 || readInt >= DocumentFormat.values().length) {
            setDocumentFormat((DocumentFormat) null);
        } else {
            setDocumentFormat(DocumentFormat.values()[readInt]);
        }
        // Fields always start as a fresh empty list, even when no array follows.
        setFields(new ArrayList());
        int readInt2 = parcel.readInt();
        int[] iArr = parcel.createIntArray();
        if (iArr != null) {
            MrzField[] mrzFields = MrzField.values();
            // With a count of 5 and a 3-element array, 3 entries are read; a negative count reads
            // none. Invalid ordinals are skipped.
            int count = Math.min(Math.max(readInt2, 0), iArr.length);
            for (int i = 0; i < count; i++) {
                if (iArr[i] >= 0 && iArr[i] < mrzFields.length) {
                    getFields().add(mrzFields[iArr[i]]);
                }
            }
        }
    }

    public final boolean hasItems() {
        return !getFields().isEmpty();
    }

    // The frame of this reading was saved at path, encrypted with bytes; auxText carries the path.
    public final void finish(String path) {
        setAuxText(path);
    }

    /**
     * Returns whatever auxText holds, normally the path given to finish.
     */
    public final String getPhotoPath() {
        return getAuxText();
    }

    public final String getFullName() {
        // With first names "ANNA" and name "SMITH" this gives "ANNA SMITH"; null first names give
        // the name alone.
        return getFirstNames() == null ? getName() : getFirstNames() + " " + getName();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getText());
        parcel.writeLong(getSequence());
        parcel.writeString(getAuxText());
        parcel.writeString(getDocumentType());
        parcel.writeString(getIssuingState());
        parcel.writeString(getName());
        parcel.writeString(getFirstNames());
        parcel.writeString(getDocumentNumber());
        parcel.writeString(getNationality());
        parcel.writeString(getBirthday());
        parcel.writeString(getExpirationDate());
        parcel.writeString(getSex());
        parcel.writeString(getOptionalData());
        parcel.writeByteArray(this.bytes);
        // -1 marks a missing document format
        parcel.writeInt(getDocumentFormat() != null ? getDocumentFormat().ordinal() : -1);
        int[] iArr = new int[getFields().size()];
        // The count goes ahead of the array, and the reader uses the smaller of the two.
        parcel.writeInt(getFields().size());
        for (int i2 = 0; i2 < getFields().size(); i2++) {
            iArr[i2] = ((MrzField) getFields().get(i2)).ordinal();
        }
        parcel.writeIntArray(iArr);
    }
}
