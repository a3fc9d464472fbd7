/*
 * On any click, reports Gender.FEMALE to the GenderFragment's listener; the clicked view itself is
 * not examined.
 */
package app.model;

public final class FemaleClickListener implements android.view.View.OnClickListener {
    private GenderFragment fragment;

    public FemaleClickListener(GenderFragment genderFragment) {
        this.fragment = genderFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.fragment.listener.onGenderSelected(Gender.FEMALE);
    }
}
