/*
 * Validation condition for the CRS country field that ignores the value passed in and holds
 * exactly when the fragment reports that it has countries.
 */
package app.model;

public final class TextValidator3 implements ValidatedField.Condition {
    private final CrsCountryFragment fragment;

    public TextValidator3(CrsCountryFragment crsCountryFragment) {
        this.fragment = crsCountryFragment;
    }

    @Override
    public final boolean test(Object obj) {
        boolean valid;
        valid = this.fragment.hasCountries();
        return valid;
    }
}
