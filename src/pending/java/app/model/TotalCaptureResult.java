/*
 * A Map.Entry with a Comparable key, ordered by key, whose equals and hashCode follow the
 * Map.Entry contract, so it equals any entry with the same key and value. setValue calls
 * checkMutable on the owning CaptureRequest before replacing the value.
 */
package app.model;

import java.lang.Comparable;

import java.util.Map;

final class TotalCaptureResult implements Map.Entry, Comparable {
    final CaptureRequest request;
    private final Comparable key;
    private Object value;
    
    /**
     * Null-aware equality: two nulls match, and null never matches a non-null value.
     */
    private static final boolean objectsEqual(Object a, Object b) {
        boolean z;
        if (a == null) {
            if (b == null) {
                return true;
            }
            z = false;
        } else {
            z = a.equals(b);
        }
        return z;
    }
    
    @Override
    public final int compareTo(Object obj) {
        // Throws ClassCastException for other types and NullPointerException when this entry's key
        // is null.
        TotalCaptureResult entry = (TotalCaptureResult) obj;
        return this.key.compareTo(entry.key);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Map.Entry, not only this class, so it can equal entries from standard maps.
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object key = getKey();
        Object key2 = entry.getKey();
        if (!objectsEqual(key, key2)) {
            return false;
        }
        Object value = getValue();
        Object value2 = entry.getValue();
        return objectsEqual(value, value2);
    }
    
    @Override
    public final Object getKey() {
        return key;
    }
    
    @Override
    public final Object getValue() {
        return value;
    }
    
    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        // Key hash XOR value hash, with 0 for null; an entry with a null key and a null value
        // hashes to 0.
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        return hashCode ^ (obj != null ? obj.hashCode() : 0);
    }
    
    @Override
    public final Object setValue(Object obj) {
        // The check runs before the swap, so if it throws, the value stays unchanged.
        this.request.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }
    
    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // The builder is sized for key, "=" and value; null parts print as "null" through
        // String.valueOf.
        return new StringBuilder(valueOf.length() + 1 + valueOf2.length()).append(valueOf).append("=").append(valueOf2).toString();
    }
    
    public final Comparable getComparableKey() {
        return this.key;
    }
    
    TotalCaptureResult(CaptureRequest request2, Comparable comparable, Object obj) {
        request = request2;
        key = comparable;
        value = obj;
    }
}
