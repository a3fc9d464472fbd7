/*
 * A condition that is true only while the fragment's partner switch checkbox is unchecked; the
 * object must be a TextView for the cast, but its content is not used.
 */
package app.model;

public final class UncheckedPredicate implements ValidatedField.Condition {
    private NameRegistrationFragment fragment;

    public UncheckedPredicate(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    @Override
    public final boolean test(java.lang.Object view) {
        NameRegistrationFragment nameRegistrationFragment = this.fragment;
        android.widget.TextView textView = (android.widget.TextView) view;
        return !nameRegistrationFragment.partnerSwitch.checkBox.isChecked();
    }
}
