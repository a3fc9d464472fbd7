/*
 * Message carrying a name, label, package name, comparison type and decor flag. A shared
 * DEFAULT_INSTANCE is registered when the class loads, dynamicMethod answers the base class's
 * numbered requests, and each has method tests its own bit of bitField0.
 */
package app.model;

public final class ComparisonRule extends ProtoMessage<ComparisonRule, ComparisonRuleBuilder> {
    static final ComparisonRule DEFAULT_INSTANCE= new ComparisonRule();
    private int bitField0;
    private boolean hasDecor;
    private String label= "";
    private String name= "";
    private String packageName= "";
    private int sliceIndex;

    static {
        ProtoMessage.registerDefaultInstance(ComparisonRule.class, DEFAULT_INSTANCE);
    }

    private ComparisonRule() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Shifts method down by one. Method 1 returns byte 1, 3 the field table with the type
        // verifier, 4 a new empty rule, 5 a builder and 6 the shared default. Method 2 and any
        // other value give null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[7];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = ComparisonType.verifier();
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = "";
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ComparisonRule();
            case 4:
                return new ComparisonRuleBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final ComparisonType getComparisonType() {
        // An unmatched sliceIndex, for which forNumber gives null, reads as
        // UNKNOWN_COMPARISON_TYPE.
        ComparisonType comparisonType = ComparisonType.forNumber(this.sliceIndex);
        return comparisonType == null ? ComparisonType.UNKNOWN_COMPARISON_TYPE : comparisonType;
    }

    public static ComparisonRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Presence bits are name 1, label 2, sliceIndex 4, packageName 8 and decor 16.
     */
    public final boolean hasPackageName() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasSliceIndex() {
        return (this.bitField0 & 4) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasDecorBit() {
        return (this.bitField0 & 16) != 0;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isHasDecor() {
        return this.hasDecor;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 2) != 0;
    }
}
