/*
 * Message type holding a label, a level, flags, several booleans and a ChangedPackages value. A
 * single DEFAULT instance is created and registered with ProtoMessage when the class loads.
 * Builders come from DEFAULT through newBuilderForType, and the message runtime reaches
 * construction and metadata through dynamicMethod.
 */
package app.model;

public final class FeatureInfo extends ProtoMessage<FeatureInfo, FeatureGroupInfo> {
    private FeatureInfo() {
        // label starts empty rather than null, so getLabel returns a string on a fresh instance.
        label = "";
    }

    static final FeatureInfo DEFAULT;
    static {
        DEFAULT = new FeatureInfo();
        ProtoMessage.registerDefaultInstance(FeatureInfo.class, DEFAULT);
    }

    public static FeatureGroupInfo newBuilder() {
        return (FeatureGroupInfo) DEFAULT.newBuilderForType();
    }

    // Message runtime dispatch: 0 initialized flag, 2 message info, 3 new instance, 4 new builder, 5 default instance
    @Override
    protected final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Codes are shifted by one. Method 1 returns the byte 1, 3 returns message info, 4 a new
        // instance, 5 a new builder and 6 DEFAULT. Code 2 and any unknown code return null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 1: break;
            case 2: {
                Object[] objects = new Object[] {"", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT, "", objects);
            }
            case 3: return new FeatureInfo();
            case 4: return new FeatureGroupInfo(null);
            case 5: return DEFAULT;
        }
        return null;
    }

    int flags;
    private int level;
    private boolean retained;
    private boolean active;
    private boolean decor;
    private ChangedPackages packages;
     java.lang.String label;

    public final ChangedPackages getPackages() {
        // Never returns null: when packages is unset it falls back to the ChangedPackages default
        // instance.
        return packages == null ? ChangedPackages.getDefaultInstance() : packages;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean hasLevel() {
        // Flag bit 1 marks level as present, bit 32 marks packages, and the builder's setLabel
        // sets bit 2.
        return (flags & 1) != 0;
    }

    public final boolean isRetained() {
        return retained;
    }

    public final boolean hasPackages() {
        return (flags & 32) != 0;
    }

    public final java.lang.String getLabel() {
        return label;
    }

    public final int getLevel() {
        return level;
    }

    public final boolean isDecor() {
        return this.decor;
    }
}
