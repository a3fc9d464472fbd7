package app.model;

// Marks the package-private builder constructors that the message runtime calls; callers pass null.
final class PackageCleanItem {
    private PackageCleanItem() {
    }
}
