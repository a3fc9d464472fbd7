/*
 * A condition that ignores its field and is true only while
 * CrsCountryFragment.isOutsideUnchecked() is true; the cast still requires the object to be an
 * EditText.
 */
package app.model;

public final class EnabledPredicate implements ValidatedField.Condition {
    private CrsCountryFragment fragment;

    public EnabledPredicate(CrsCountryFragment crsCountryFragment) {
        this.fragment = crsCountryFragment;
    }

    @Override
    public final boolean test(java.lang.Object obj) {
        CrsCountryFragment crsCountryFragment = this.fragment;
        android.widget.EditText editText = (android.widget.EditText) obj;
        return crsCountryFragment.isOutsideUnchecked();
    }
}
