/*
 * Condition that ignores its argument and holds only while the partner switch's checkbox is
 * unchecked.
 */
package app.model;

public final class VisibilityPredicate implements ValidatedField.Condition {
    private final NameRegistrationFragment fragment;

    public VisibilityPredicate(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    @Override
    public final boolean test(Object obj) {
        boolean isChecked;
        isChecked = this.fragment.partnerSwitch.checkBox.isChecked();
        // XOR with true negates the flag: checked gives false, unchecked gives true.
        return isChecked ^ true;
    }
}
