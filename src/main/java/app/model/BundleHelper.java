package app.model;

public class BundleHelper {
}
