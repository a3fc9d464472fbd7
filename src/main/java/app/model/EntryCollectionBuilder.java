/*
 * Builds an EntryCollection message step by step, starting from EntryCollection.DEFAULT_INSTANCE.
 * Each setter first checks the inherited built flag: when it is set, copyInstance runs and the
 * flag is cleared, and only then is the value written. Writes go through EntryCollection's static
 * store, append, replace and clear methods. Getters read straight from the current instance. The
 * overloads that take an EntryMessageBuilder call build on it when the setter runs and store that
 * result.
 */
package app.model;

import java.util.Collections;
import java.util.List;

public final class EntryCollectionBuilder extends MessageBuilder<EntryCollection, EntryCollectionBuilder> {
    /**
     * Both constructors start from the same default instance; this one is private and the marker
     * constructor below is package-private.
     */
    private EntryCollectionBuilder() {
        super(EntryCollection.DEFAULT_INSTANCE);
    }

    public final String getText() {
        return ((EntryCollection) this.instance).text();
    }

    public final EntryCollectionBuilder setNumber(int number) {
        // This guard opens every mutator in the class, so a write after build goes through
        // copyInstance before anything is stored.
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        EntryCollection.storeNumber((EntryCollection) this.instance, number);
        return this;
    }

    /**
     * entryBuilder.build() is called once, here, and the resulting EntryMessage is appended to the
     * end of the entry list.
     */
    public final EntryCollectionBuilder addEntryFrom(EntryMessageBuilder entryBuilder) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        EntryCollection.appendEntry((EntryCollection) this.instance, (EntryMessage) entryBuilder.build());
        return this;
    }

    public final EntryCollectionBuilder clearEntries() {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        EntryCollection.clearEntryList((EntryCollection) this.instance);
        return this;
    }

    /**
     * Replaces the entry at index with entryBuilder.build(); what happens on an out-of-range index
     * is left to EntryCollection.replaceEntry.
     */
    public final EntryCollectionBuilder setEntryFrom(int index, EntryMessageBuilder entryBuilder) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        EntryCollection.replaceEntry((EntryCollection) this.instance, index, (EntryMessage) entryBuilder.build());
        return this;
    }

    public final long getLongValue() {
        return ((EntryCollection) this.instance).longValue();
    }

    public final long getSecondLongValue() {
        return ((EntryCollection) this.instance).secondLongValue();
    }

    public final int getNumber() {
        return ((EntryCollection) this.instance).number();
    }

    public final EntryCollectionBuilder setLongValue(long value) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        EntryCollection.storeLongValue((EntryCollection) this.instance, value);
        return this;
    }

    public final EntryCollectionBuilder setSecondLongValue(long value) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        EntryCollection.storeSecondLongValue((EntryCollection) this.instance, value);
        return this;
    }

    /**
     * Appends the entries in iteration order through EntryCollection.appendAllEntries after the
     * usual copy-on-built guard.
     */
    public final EntryCollectionBuilder addAllEntries(Iterable<? extends EntryMessage> iterable) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        EntryCollection.appendAllEntries((EntryCollection) this.instance, iterable);
        return this;
    }

    public final EntryMessage getEntry(int index) {
        return ((EntryCollection) this.instance).entryAt(index);
    }

    public final boolean getFlag() {
        return ((EntryCollection) this.instance).flag();
    }

    /**
     * The list is wrapped with Collections.unmodifiableList, so callers cannot add or remove
     * through it; changes must go through addEntry, setEntry, addAllEntries or clearEntries.
     */
    public final List<EntryMessage> getEntries() {
        return Collections.unmodifiableList(((EntryCollection) this.instance).entries());
    }

    /**
     * Unlike setEntryFrom, this stores the given EntryMessage as passed, with no build step.
     */
    public final EntryCollectionBuilder setEntry(int index, EntryMessage entry) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        EntryCollection.replaceEntry((EntryCollection) this.instance, index, entry);
        return this;
    }

    public final EntryCollectionBuilder setText(String str) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        EntryCollection.storeText((EntryCollection) this.instance, str);
        return this;
    }

    /**
     * Appends one entry to the end of the list; addEntryFrom does the same after building from a
     * builder.
     */
    public final EntryCollectionBuilder addEntry(EntryMessage entry) {
        if (this.built) {
            copyInstance();
            this.built = false;
        }
        EntryCollection.appendEntry((EntryCollection) this.instance, entry);
        return this;
    }

    /**
     * The marker argument is never read, so null is accepted; the message classes' dispatch
     * methods pass null to their builders' marker constructors.
     */
    EntryCollectionBuilder(CreationMarker creationMarker) {
        super(EntryCollection.DEFAULT_INSTANCE);
    }
}
