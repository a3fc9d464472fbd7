/*
 * Builder for PackageEntry, started from its shared default instance; the marker argument is
 * ignored.
 */
package app.model;

public final class PackageEntryBuilder extends MessageBuilder<PackageEntry, PackageEntryBuilder> {
    PackageEntryBuilder(CreationMarker marker) {
        super(PackageEntry.DEFAULT_INSTANCE);
    }
}
