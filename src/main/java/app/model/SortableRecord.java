package app.model;

import java.lang.Comparable;

/**
 * Simple record that is sorted and compared by its code.
 */
public final class SortableRecord implements Comparable {
    public java.lang.String extra;
    public java.lang.String value;
    public java.lang.String code;
    public java.lang.String key;
    public int rank;
    /**
     * Creates a record.
     * @param rank The rank.
     * @param key The key.
     * @param code The code, used for sorting and equality.
     * @param value The value.
     * @param extra The extra text.
     */
    public SortableRecord(int rank, java.lang.String key, java.lang.String code, java.lang.String value, java.lang.String extra) {
        this.rank = rank;
        this.key = key;
        this.code = code;
        this.value = value;
        this.extra = extra;
    }
    /**
     * Creates an empty record.
     */
    public SortableRecord() {
        super();
    }

    @Override
    public final int compareTo(Object otherObject) {
        // Only code is compared. Records built with the empty constructor have a null code, which
        // throws here and in equals and hashCode.
        return code.compareTo(((SortableRecord) otherObject).code);
    }
    /**
     * Records are equal when their codes are equal, consistent with compareTo.
     */
    @Override
    public final boolean equals(Object object) {
        if (object instanceof SortableRecord) {
            return code.equals(((SortableRecord) object).code);
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // Hashing on code alone keeps hashCode consistent with equals.
        return code.hashCode();
    }

}
