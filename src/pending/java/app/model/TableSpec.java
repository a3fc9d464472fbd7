/*
 * Bundles the parameters of a binary-field structure: row and column counts, field, polynomial,
 * two index permutations and a matrix. The constructor derives a second matrix and a row set from
 * the field and polynomial.
 */
package app.model;

public final class TableSpec extends RequestConfig {
    public int columns;
    private FieldPolynomial[] keys;
    private BinaryMatrix derived;
    public BinaryMatrix extra;
    public IndexPermutation first;
    public FieldPolynomial key;
    public IndexPermutation second;
    public BinaryField config;
    public int rowCount;

    public TableSpec(int rowCount, int columns, BinaryField field, FieldPolynomial polynomial, IndexPermutation firstPermutation, IndexPermutation secondPermutation, BinaryMatrix matrix) {
        // Passes a true flag and no CacheSizer to RequestConfig.
        super(true, null);
        this.columns = columns;
        this.rowCount = rowCount;
        this.config = field;
        this.key = polynomial;
        this.extra = matrix;
        this.first = firstPermutation;
        this.second = secondPermutation;
        // Must run after config and key are assigned, because it reads those fields; moving it
        // earlier would pass nulls.
        this.derived = Util.deriveMatrix(this.config, this.key);
        // Uses the constructor arguments directly, so its result matches the fields just set.
        this.keys = new PolynomialRing(field, polynomial).rows;
    }
}
