package app.model;

public final class VisibilityPredicate implements ValidatedField.Predicate {
    private final NameRegistrationFragment fragment;

    public VisibilityPredicate(NameRegistrationFragment nameRegistrationFragment) {
        this.fragment = nameRegistrationFragment;
    }

    @Override
    public final boolean test(Object obj) {
        boolean isChecked;
        isChecked = this.fragment.sharingSettings.keepCheckBox.isChecked();
        // True exactly when the keep check box is not ticked.
        return isChecked ^ true;
    }
}
