/*
 * Message holding a text, a repeated string list, a match type and a flag. A shared
 * DEFAULT_INSTANCE is registered at class load, dynamicMethod serves the base class's numbered
 * requests, and the has methods read bits of bitField0.
 */
package app.model;

import java.util.List;

public final class MatchRule extends ProtoMessage<MatchRule, MatchRuleBuilder> {
    static final MatchRule DEFAULT_INSTANCE= new MatchRule();
    private int bitField0;
    /**
     * Starts as ProtoMessage's empty list rather than null, so getEntriesCount is 0 on a fresh
     * rule.
     */
    private ProtoList<String> entries = ProtoMessage.emptyProtobufList();
    private boolean flag;
    private int infoIndex;
    private String text= "";

    static {
        ProtoMessage.registerDefaultInstance(MatchRule.class, DEFAULT_INSTANCE);
    }

    private MatchRule() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Method 1 gives byte 1, 3 the field table with MatchType's verifier, 4 a new rule, 5 a
        // builder and 6 the default. Anything else gives null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[6];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = MatchType.verifier();
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new MatchRule();
            case 4:
                return new MatchRuleBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final MatchType getInfo() {
        // Unmatched numbers map to UNKNOWN_MATCH_TYPE, so this never returns null.
        MatchType matchType = MatchType.forNumber(this.infoIndex);
        return matchType == null ? MatchType.UNKNOWN_MATCH_TYPE : matchType;
    }

    public static MatchRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasText() {
        return (this.bitField0 & 2) != 0;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean hasEntries() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public final boolean hasInfo() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<String> getEntries() {
        return this.entries;
    }
}
