package app.model;

public interface OidRegistry {
    public static final HZ ROOT = new HZ("1.3.6.1.4.1.22554");
    public static final HZ ARC_1 = new HZ(ROOT, "1");
    public static final HZ ARC_1_1 = new HZ(ARC_1, "1");
    public static final HZ ARC_1_2_1 = new HZ(ARC_1, "2.1");
    /**
     * Interface constants initialise in textual order. Each parent, such as ARC_1 and ARC_1_1,
     * must be declared above any constant built from it, or the child would see null.
     */
    public static final HZ ARC_1_1_2 = initArc112();

    // Sibling arcs are constructed without being kept.
    static HZ initArc112() {
        new HZ(ARC_1, "2.2");
        new HZ(ARC_1, "2.3");
        new HZ(ARC_1, "2.4");
        new HZ(ARC_1_1, "1");
        return new HZ(ARC_1_1, "2");
    }

    /**
     * This depends on ARC_1_2_1, so it must stay below that declaration.
     */
    public static final HZ ARC_1_2_1_2 = initArc1212();

    static HZ initArc1212() {
        new HZ(ARC_1_2_1, "1");
        return new HZ(ARC_1_2_1, "2");
    }

    /**
     * The same leaves 1.2, 1.22 and 1.42 appear under both ARC_1_1_2 and ARC_1_2_1_2.
     */
    public static final HZ ARC_1_1_2_1_2 = new HZ(ARC_1_1_2, "1.2");
    public static final HZ ARC_1_1_2_1_22 = new HZ(ARC_1_1_2, "1.22");
    public static final HZ ARC_1_1_2_1_42 = new HZ(ARC_1_1_2, "1.42");
    public static final HZ ARC_1_2_1_2_1_2 = new HZ(ARC_1_2_1_2, "1.2");
    public static final HZ ARC_1_2_1_2_1_22 = new HZ(ARC_1_2_1_2, "1.22");
    public static final HZ ARC_1_2_1_2_1_42 = new HZ(ARC_1_2_1_2, "1.42");
    public static final HZ ROOT_2 = new HZ(ROOT, "2");
    public static final HZ ROOT_2_1 = new HZ(ROOT_2, "1");
    public static final HZ ROOT_2_1_1 = new HZ(ROOT_2_1, "1");
    public static final HZ ROOT_2_1_2 = new HZ(ROOT_2_1, "2");
    public static final HZ ROOT_2_1_3 = new HZ(ROOT_2_1, "3");
    public static final HZ ROOT_2_2 = new HZ(ROOT_2, "2");
    public static final HZ ROOT_2_2_1 = new HZ(ROOT_2_2, "1");
    public static final HZ ROOT_2_2_2 = new HZ(ROOT_2_2, "2");
    public static final HZ ROOT_2_2_3 = new HZ(ROOT_2_2, "3");
    public static final HZ ROOT_2_2_4 = new HZ(ROOT_2_2, "4");
    public static final HZ ROOT_2_3 = new HZ(ROOT_2, "3");
    public static final HZ ROOT_2_3_1 = new HZ(ROOT_2_3, "1");
    public static final HZ ROOT_2_3_2 = new HZ(ROOT_2_3, "2");
    public static final HZ ROOT_2_3_3 = new HZ(ROOT_2_3, "3");
    public static final HZ ROOT_2_3_4 = new HZ(ROOT_2_3, "4");
    public static final HZ ROOT_3_1 = initRoot31();

    static HZ initRoot31() {
        // The intermediate "3" node is local only. No constant exposes it.
        HZ root3 = new HZ(ROOT, "3");
        return new HZ(root3, "1");
    }
}
