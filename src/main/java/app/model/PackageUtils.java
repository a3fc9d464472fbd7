package app.model;

/**
 * Contract for supplying a MultiSelectListPreference of strings through getPages.
 */
public interface PackageUtils {
	MultiSelectListPreference<String> getPages();
}
