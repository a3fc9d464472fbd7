/*
 * Holds a list of PackageEntry values and a name as a message of the ProtoMessage runtime,
 * registered with its shared default instance. dynamicMethod answers the runtime by method number,
 * and the access$ setters let a builder change a field. The element setter copies the list before
 * writing, so any earlier holder keeps its own list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A named list of package entries.
 */
public final class PackageListMessage extends ProtoMessage<PackageListMessage, PackageListMessageBuilder> {
    static final PackageListMessage DEFAULT_INSTANCE = new PackageListMessage();

    static {
        registerDefaultInstance(PackageListMessage.class, DEFAULT_INSTANCE);
    }

    private List<PackageEntry> packages = new ArrayList<>();
    /**
     * The name starts as an empty string rather than null, so a new message's getName gives an
     * empty string.
     */
    private String name = "";

    private PackageListMessage() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"packages", "name"});
            case NEW_MUTABLE_INSTANCE:
                return new PackageListMessage();
            case NEW_BUILDER:
                return new PackageListMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public int getPackagesCount() {
        return packages.size();
    }

    public PackageEntry getPackages(int index) {
        return packages.get(index);
    }

    public String getName() {
        return name;
    }

    /** Sets the package at index; the list is copied so a built message keeps its own. */
    static void access$300(PackageListMessage message, int index, PackageEntry entry) {
        message.packages = new ArrayList<>(message.packages);
        message.packages.set(index, entry);
    }

    /**
     * Stores the name as given, with no null check, so null can be stored here.
     */
    static void access$400(PackageListMessage message, String name) {
        message.name = name;
    }
}
