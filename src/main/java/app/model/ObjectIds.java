/*
 * Defines object identifier constants that are initialised in declaration order, some through
 * static helpers. The helpers create or read further identifiers but keep only the value they
 * return, and later helpers depend on constants assigned above them.
 */
package app.model;

public interface ObjectIds {
    public static final BagAttributeKey ROOT = new BagAttributeKey("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    /**
     * Must stay below ROOT because initGroupA builds children from it; if moved above, initGroupA
     * would see ROOT as null.
     */
    public static final BagAttributeKey GROUP_A = initGroupA();
    /**
     * Likewise must follow GROUP_A, which initGroupB uses as the parent.
     */
    public static final BagAttributeKey GROUP_B = initGroupB();
    public static final BagAttributeKey GROUP_C = new BagAttributeKey("1.3.6.1.4.1.8301.3.1.3.4.2");
    public static final BagAttributeKey GROUP_D = initGroupD();
    public static final BagAttributeKey GROUP_E = initGroupE();
    public static final BagAttributeKey GROUP_F = OidRegistry.ROOT_2_2;
    public static final BagAttributeKey GROUP_G = initGroupG();
    /**
     * Always true, since initFlags returns true whatever the reads before it yield.
     */
    public static final boolean INITIALIZED = initFlags();

    // Builds the child identifiers of ROOT; only the returned identifier is kept.
    static BagAttributeKey initGroupA() {
        new BagAttributeKey(ROOT, "1");
        new BagAttributeKey(ROOT, "2");
        new BagAttributeKey(ROOT, "3");
        new BagAttributeKey(ROOT, "4");
        new BagAttributeKey(ROOT, "5");
        // The returned identifier is built from a full dotted string, not from ROOT.
        return new BagAttributeKey("1.3.6.1.4.1.8301.3.1.3.3");
    }

    static BagAttributeKey initGroupB() {
        new BagAttributeKey(GROUP_A, "1");
        new BagAttributeKey(GROUP_A, "2");
        new BagAttributeKey(GROUP_A, "3");
        new BagAttributeKey(GROUP_A, "4");
        new BagAttributeKey(GROUP_A, "5");
        return new BagAttributeKey("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    /**
     * The three child identifiers are built and discarded, and only OidRegistry.ROOT_2_1 is
     * returned.
     */
    static BagAttributeKey initGroupD() {
        new BagAttributeKey("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new BagAttributeKey("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new BagAttributeKey("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return OidRegistry.ROOT_2_1;
    }

    static BagAttributeKey initGroupE() {
        // The three reads are stored in unused locals; the value assigned to GROUP_E comes from
        // OidRegistry.ROOT_3_1.
        BagAttributeKey groupEFirst = OidRegistry.ROOT_2_1_1;
        BagAttributeKey groupESecond = OidRegistry.ROOT_2_1_2;
        BagAttributeKey groupEThird = OidRegistry.ROOT_2_1_3;
        return OidRegistry.ROOT_3_1;
    }

    static BagAttributeKey initGroupG() {
        // As in initGroupE, the four reads go into unused locals and GROUP_G gets
        // OidRegistry.ROOT_2_3.
        BagAttributeKey groupGFirst = OidRegistry.ROOT_2_2_1;
        BagAttributeKey groupGSecond = OidRegistry.ROOT_2_2_2;
        BagAttributeKey groupGThird = OidRegistry.ROOT_2_2_3;
        BagAttributeKey groupGFourth = OidRegistry.ROOT_2_2_4;
        return OidRegistry.ROOT_2_3;
    }

    static boolean initFlags() {
        BagAttributeKey flagFirst = OidRegistry.ROOT_2_3_1;
        BagAttributeKey flagSecond = OidRegistry.ROOT_2_3_2;
        BagAttributeKey flagThird = OidRegistry.ROOT_2_3_3;
        BagAttributeKey flagFourth = OidRegistry.ROOT_2_3_4;
        return true;
    }
}
