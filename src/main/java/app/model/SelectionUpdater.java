/*
 * Binder that restores the selected titulature option in a SingleChoiceGroup from the fragment's
 * stored code type.
 */
package app.model;

public final class SelectionUpdater implements ValidatedField.Binder {
    private final TitulatureFragment fragment;

    public SelectionUpdater(TitulatureFragment titulatureFragment) {
        this.fragment = titulatureFragment;
    }

    @Override
    public final void bind(Object field) {
        TitulatureFragment titulatureFragment = this.fragment;
        SingleChoiceGroup group = (SingleChoiceGroup) field;
        // When no value is stored, or the stored value is the surname value, the group is left
        // untouched.
        if (titulatureFragment.titulatureCodeType != null) {
            // Select the option that belongs to the stored choice, except for the surname
            if (!SurnameFormat.SURNAME.equals(titulatureFragment.titulatureCodeType)) {
                // The static map goes from view id to code type. This reverse lookup finds the
                // index of the stored value, and keyAt turns that index back into the view id to
                // select.
                int index = TitulatureFragment.titulatureByViewId.indexOfValue(titulatureFragment.titulatureCodeType);
                group.select(TitulatureFragment.titulatureByViewId.keyAt(index));
            }
        }
    }
}
