package app.model;

/**
 * Validation logic: valid while the standard card row is not checked.
 */
public final class ActiveCardPredicate implements ValidatedField.Condition<SettingRowView> {

    private ProductFeatureCardFragment2 fragment;

    public ActiveCardPredicate(final ProductFeatureCardFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(final SettingRowView editView) {
        // The row passed in is ignored: the personal card row is valid only while the standard
        // card row is unchecked.
        return fragment.isStandardCardUnchecked();
    }
}
