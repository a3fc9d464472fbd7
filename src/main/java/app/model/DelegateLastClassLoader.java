/*
 * Value type keyed on a string id: equality and hashing use only id, so two objects with the same
 * id are equal even when their LocusId fields differ, and toString shows the id's length rather
 * than its text.
 */
package app.model;

import android.content.LocusId;

public final class DelegateLastClassLoader {
    private java.lang.String id;
    private LocusId locusId;

    private java.lang.String describe() {
        // For id "abc" this yields "3_chars"; a null id yields the text "null".
        return this.id == null ? "null" : this.id.length() + "_chars";
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result;
        if (this.id == null) {
            result = 0;
        } else {
            result = this.id.hashCode();
        }
        // Offsets the id hash by 31, so a null id hashes to 31 and equal ids always hash alike.
        result += 31;
        return result;
    }

    @Override // java.lang.Object
    public boolean equals(java.lang.Object obj) {
        boolean equals;
        equals = true;
        if (this == obj) {
            return equals;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DelegateLastClassLoader other = (DelegateLastClassLoader) obj;
        // Two null ids count as equal; a null id is not equal to a non-null one.
        if (this.id == null) {
            if (other.id != null) {
                equals = false;
            }
            return equals;
        }
        return this.id.equals(other.id);
    }

    @Override // java.lang.Object
    public java.lang.String toString() {
        return "LocusIdCompat[" + describe() + "]";
    }

    public LocusId getLocusId() {
        return this.locusId;
    }
}
