/*
 * Pairs a byte array with an int tag and compares by content: equal tags and element-wise equal
 * arrays make two instances equal.
 */
package app.model;

public final class TaggedBytes {
    private byte[] data;
    private int tag;

    public TaggedBytes(byte[] data, int tag) {
        this.data = data;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TaggedBytes)) {
            return false;
        }
        TaggedBytes taggedBytes = (TaggedBytes) obj;
        if (taggedBytes.tag != this.tag) {
            return false;
        }
        return java.util.Arrays.equals(this.data, taggedBytes.data);
    }

    @Override
    public final int hashCode() {
        // XOR of the tag and the array content hash keeps hashing consistent with equals; a null
        // array hashes as 0.
        return this.tag ^ java.util.Arrays.hashCode(this.data);
    }
}
