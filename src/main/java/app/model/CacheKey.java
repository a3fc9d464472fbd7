package app.model;

/**
 * Refers to one row of a TableHolder. All reads pass both the row index and that row's offset, which
 * is taken from the table.
 */
public class CacheKey {
    protected int index;
    private int offset;
    protected final TableHolder policy;

    public CacheKey(TableHolder table, int row) {
        policy = com.google.android.gms.common.internal.Preconditions.checkNotNull(table);
        setIndex(row);
    }

    /**
     * Subclasses can move the key to another row. The offset is fetched again, so it always
     * matches the current index.
     */
    protected final void setIndex(int row) {
        // the row has to lie inside the table
        boolean inRange = true;
        // Valid rows are 0 to getCount() - 1. For 3 rows, only 0, 1 and 2 pass.
        if (row < 0 || row >= policy.getCount()) {
            inRange = false;
        }
        com.google.android.gms.common.internal.Preconditions.checkState(inRange);
        index = row;
        offset = policy.getOffset(index);
    }

    protected int lookup(String column) {
        return policy.getInt(column, index, offset);
    }

    public String transform(String column) {
        return policy.getString(column, index, offset);
    }

    protected byte[] toBytes(String column) {
        return policy.getBytes(column, index, offset);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(Integer.valueOf(index), Integer.valueOf(offset), policy);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            CacheKey generalEntry = (CacheKey) obj;
            // Tables are compared by identity, so the same row in two distinct table objects is
            // not equal.
            if ((Equality.equal(Integer.valueOf(generalEntry.index), Integer.valueOf(index)) && Equality.equal(Integer.valueOf(generalEntry.offset), Integer.valueOf(offset))) && generalEntry.policy == policy) {
                return true;
            }
        }
        return false;
    }
}
