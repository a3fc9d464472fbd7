/*
 * Holds a protobuf-style message with a number, a text, a flag, two longs and a list of
 * EntryMessage. The static store and append helpers change it in place, and dynamicMethod gives
 * the runtime its default instance, its field layout, new instances and builders.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A numbered, titled collection of entry messages with two long values and a flag.
 */
public final class EntryCollection extends ProtoMessage<EntryCollection, EntryCollectionBuilder> {
    static final EntryCollection DEFAULT_INSTANCE = new EntryCollection();

    static {
        // The default instance is registered when the class loads, so the message runtime can look
        // it up by class.
        registerDefaultInstance(EntryCollection.class, DEFAULT_INSTANCE);
    }

    private int number;
    private String text = "";
    private boolean flag;
    private long longValue;
    private long secondLongValue;
    private List<EntryMessage> entries = new ArrayList<>();

    private EntryCollection() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The runtime picks an action by its code. Codes without a case give null, and case 6
        // returns the shared default.
        switch (method) {
            case 1:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                // The field names are listed in declaration order for the runtime's message info.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"number", "text", "flag", "longValue", "secondLongValue", "entries"});
            case NEW_MUTABLE_INSTANCE:
                return new EntryCollection();
            case NEW_BUILDER:
                return new EntryCollectionBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public int number() {
        return number;
    }

    public String text() {
        return text;
    }

    public boolean flag() {
        return flag;
    }

    public long longValue() {
        return longValue;
    }

    public long secondLongValue() {
        return secondLongValue;
    }

    public List<EntryMessage> entries() {
        return entries;
    }

    public EntryMessage entryAt(int index) {
        return entries.get(index);
    }

    static void storeNumber(EntryCollection collection, int number) {
        collection.number = number;
    }

    static void storeText(EntryCollection collection, String text) {
        // Calling getClass on a null text throws NullPointerException, so the stored text is never
        // null.
        text.getClass();
        collection.text = text;
    }

    static void storeLongValue(EntryCollection collection, long value) {
        collection.longValue = value;
    }

    static void storeSecondLongValue(EntryCollection collection, long value) {
        collection.secondLongValue = value;
    }

    /** The entries are copied before each change, so a built collection keeps its own list. */
    static void appendEntry(EntryCollection collection, EntryMessage entry) {
        entry.getClass();
        // Assigning a fresh copy before adding means a list handed out earlier by entries() does
        // not change afterwards.
        collection.entries = new ArrayList<>(collection.entries);
        collection.entries.add(entry);
    }

    static void appendAllEntries(EntryCollection collection, Iterable<? extends EntryMessage> entries) {
        // The elements are added without a null check, unlike appendEntry and replaceEntry.
        collection.entries = new ArrayList<>(collection.entries);
        for (EntryMessage entry : entries) {
            collection.entries.add(entry);
        }
    }

    static void replaceEntry(EntryCollection collection, int index, EntryMessage entry) {
        entry.getClass();
        collection.entries = new ArrayList<>(collection.entries);
        // set keeps the list length and throws IndexOutOfBoundsException when index lies outside
        // the current entries.
        collection.entries.set(index, entry);
    }

    static void clearEntryList(EntryCollection collection) {
        // Assigns a new empty list in place of clearing the old one, so lists handed out earlier
        // keep their entries.
        collection.entries = new ArrayList<>();
    }
}
