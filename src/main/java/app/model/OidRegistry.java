/*
 * Declares a tree of object identifier constants, each built from a parent key and a relative
 * suffix, starting from one full root identifier. Interface fields are initialised in the order
 * written, and the helper methods read earlier constants while they run. Every parent must
 * therefore be declared above the fields and helpers that use it. The helpers let one field's
 * initialiser create extra keys that are not kept as constants.
 */
package app.model;

public interface OidRegistry {
    public static final BagAttributeKey ROOT = new BagAttributeKey("1.3.6.1.4.1.22554");
    public static final BagAttributeKey ARC_1 = new BagAttributeKey(ROOT, "1");
    public static final BagAttributeKey ARC_1_1 = new BagAttributeKey(ARC_1, "1");
    public static final BagAttributeKey ARC_1_2_1 = new BagAttributeKey(ARC_1, "2.1");
    public static final BagAttributeKey ARC_1_1_2 = initArc112();

    // Sibling arcs are constructed without being kept.
    static BagAttributeKey initArc112() {
        new BagAttributeKey(ARC_1, "2.2");
        new BagAttributeKey(ARC_1, "2.3");
        new BagAttributeKey(ARC_1, "2.4");
        new BagAttributeKey(ARC_1_1, "1");
        // Only this child of ARC_1_1 is kept, and ARC_1_1_2 and its three descendants below depend
        // on it.
        return new BagAttributeKey(ARC_1_1, "2");
    }

    /**
     * initArc1212 reads ARC_1_2_1, which is set only because it is declared above; moving this
     * field higher would hand the helper a null parent.
     */
    public static final BagAttributeKey ARC_1_2_1_2 = initArc1212();

    static BagAttributeKey initArc1212() {
        new BagAttributeKey(ARC_1_2_1, "1");
        return new BagAttributeKey(ARC_1_2_1, "2");
    }

    /**
     * A suffix may span more than one component, as here.
     */
    public static final BagAttributeKey ARC_1_1_2_1_2 = new BagAttributeKey(ARC_1_1_2, "1.2");
    public static final BagAttributeKey ARC_1_1_2_1_22 = new BagAttributeKey(ARC_1_1_2, "1.22");
    public static final BagAttributeKey ARC_1_1_2_1_42 = new BagAttributeKey(ARC_1_1_2, "1.42");
    public static final BagAttributeKey ARC_1_2_1_2_1_2 = new BagAttributeKey(ARC_1_2_1_2, "1.2");
    public static final BagAttributeKey ARC_1_2_1_2_1_22 = new BagAttributeKey(ARC_1_2_1_2, "1.22");
    public static final BagAttributeKey ARC_1_2_1_2_1_42 = new BagAttributeKey(ARC_1_2_1_2, "1.42");
    public static final BagAttributeKey ROOT_2 = new BagAttributeKey(ROOT, "2");
    public static final BagAttributeKey ROOT_2_1 = new BagAttributeKey(ROOT_2, "1");
    public static final BagAttributeKey ROOT_2_1_1 = new BagAttributeKey(ROOT_2_1, "1");
    public static final BagAttributeKey ROOT_2_1_2 = new BagAttributeKey(ROOT_2_1, "2");
    public static final BagAttributeKey ROOT_2_1_3 = new BagAttributeKey(ROOT_2_1, "3");
    public static final BagAttributeKey ROOT_2_2 = new BagAttributeKey(ROOT_2, "2");
    public static final BagAttributeKey ROOT_2_2_1 = new BagAttributeKey(ROOT_2_2, "1");
    public static final BagAttributeKey ROOT_2_2_2 = new BagAttributeKey(ROOT_2_2, "2");
    public static final BagAttributeKey ROOT_2_2_3 = new BagAttributeKey(ROOT_2_2, "3");
    public static final BagAttributeKey ROOT_2_2_4 = new BagAttributeKey(ROOT_2_2, "4");
    public static final BagAttributeKey ROOT_2_3 = new BagAttributeKey(ROOT_2, "3");
    public static final BagAttributeKey ROOT_2_3_1 = new BagAttributeKey(ROOT_2_3, "1");
    public static final BagAttributeKey ROOT_2_3_2 = new BagAttributeKey(ROOT_2_3, "2");
    public static final BagAttributeKey ROOT_2_3_3 = new BagAttributeKey(ROOT_2_3, "3");
    public static final BagAttributeKey ROOT_2_3_4 = new BagAttributeKey(ROOT_2_3, "4");
    public static final BagAttributeKey ROOT_3_1 = initRoot31();

    static BagAttributeKey initRoot31() {
        // This intermediate key exists only as a parent for the returned key and has no constant
        // of its own.
        BagAttributeKey root3 = new BagAttributeKey(ROOT, "3");
        return new BagAttributeKey(root3, "1");
    }
}
