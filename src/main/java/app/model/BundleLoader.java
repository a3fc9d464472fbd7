package app.model;

public abstract class BundleLoader {
}
