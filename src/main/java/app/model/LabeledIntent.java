/*
 * Message with a label, two booleans and a count; its one default instance is registered with the
 * base class when the class loads. setLabel stores a label and marks it present in flags, and
 * dynamicMethod answers the base class's numbered requests.
 */
package app.model;

public final class LabeledIntent extends DdmHandleExit<LabeledIntent, InstrumentationInfo> {
    static final LabeledIntent DEFAULT_INSTANCE;
    private boolean enabled;
    private int count;
    private boolean visible;
    /**
     * Presence bits: setLabel sets value 1, and hasEnabled tests value 8.
     */
    int flags;
    java.lang.String label = "";

    static {
        LabeledIntent labeledIntent = new LabeledIntent();
        DEFAULT_INSTANCE = labeledIntent;
        DdmHandleExit.registerDefaultInstance(LabeledIntent.class, labeledIntent);
    }

    private LabeledIntent() {
    }

    static void setLabel(LabeledIntent labeledIntent, java.lang.String label) {
        // Throws NullPointerException on a null label before anything changes.
        label.getClass();
        labeledIntent.flags |= 1;
        labeledIntent.label = label;
    }

    public final java.lang.String getLabel() {
        return this.label;
    }

    public final boolean hasEnabled() {
        return (this.flags & 8) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    protected final java.lang.Object dynamicMethod(int method, java.lang.Object first, java.lang.Object second) {
        // Codes are shifted by one: 1 gives byte 1, 3 the field layout, 4 a new instance, 5 a
        // builder and 6 the default; 2 and any other code give null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new java.lang.Object[]{"", "", "", "", ""});
        }
        if (index == 3) {
            return new LabeledIntent();
        }
        if (index == 4) {
            return new InstrumentationInfo(null);
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
