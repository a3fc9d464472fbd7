/*
 * Builder for a package-list message that starts from the default instance. Getters read the
 * current message. When needsCopy is set, each setter first calls ensureMutable and clears the
 * flag, so only the first write pays for it and later writes edit the same message. Setters return
 * this for chaining.
 */
package app.model;

public final class PackageListMessageBuilder extends MessageBuilder<PackageListMessage, PackageListMessageBuilder> {

    private PackageListMessageBuilder() {
        super(PackageListMessage.DEFAULT_INSTANCE);
    }

    public final int count() {
        return message.getPackagesCount();
    }

    public final PackageListMessageBuilder setPackage(int index, PackageEntry value) {
        if (needsCopy) {
            ensureMutable();
            needsCopy = false;
        }
        PackageListMessage.access$300(message, index, value);
        return this;
    }

    public final PackageEntry getPackage(int index) {
        return message.getPackages(index);
    }

    public final String getName() {
        return message.getName();
    }

    public final PackageListMessageBuilder setName(java.lang.String value) {
        if (needsCopy) {
            ensureMutable();
            needsCopy = false;
        }
        PackageListMessage.access$400(message, value);
        return this;
    }

    PackageListMessageBuilder(ConstructorMarker marker) {
        super(PackageListMessage.DEFAULT_INSTANCE);
    }
}
