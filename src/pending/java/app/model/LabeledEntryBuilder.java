/*
 * Builder for LabeledEntry whose getters read straight from the wrapped instance and whose
 * setLabel writes to it.
 */
package app.model;

public final class LabeledEntryBuilder extends ProtoBuilder<LabeledEntry, LabeledEntryBuilder> {
    public final boolean hasCount() {
        return ((LabeledEntry) instance).hasCount();
    }

    public final String getLabel() {
        return ((LabeledEntry) instance).getLabel();
    }

    public final boolean isEnabled() {
        return ((LabeledEntry) instance).isEnabled();
    }

    public final boolean isVisible() {
        return ((LabeledEntry) instance).isVisible();
    }

    private LabeledEntryBuilder() {
        super(LabeledEntry.DEFAULT_INSTANCE);
    }

    /**
     * Starts from LabeledEntry.DEFAULT_INSTANCE, like the private constructor.
     */
    LabeledEntryBuilder(InvokeSwitchMap marker) {
        super(LabeledEntry.DEFAULT_INSTANCE);
    }

    public final int getCount() {
        return ((LabeledEntry) instance).getCount();
    }

    public final LabeledEntryBuilder setLabel(String str) {
        // After a build, copyOnWrite runs and isBuilt is cleared before the write. Later calls
        // skip this step until isBuilt is set again.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        LabeledEntry.setLabel((LabeledEntry) this.instance, str);
        return this;
    }
}
