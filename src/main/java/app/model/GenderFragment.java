/*
 * Shows two image buttons, one per gender, and makes each one square once the view exists. The
 * hosting activity must implement GenderSelectionListener: onAttach casts the context to it and
 * onDetach clears it. Both click listeners receive this fragment, so they can reach the
 * package-private listener field. The layout comes from getLayoutRes, and updateTitle replaces the
 * base title with the selection-options label.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import nl.snsbank.snsbankieren.R;

public final class GenderFragment extends BaseFragment {

    /**
     * Holds the host activity between onAttach and onDetach and is null outside that window, so
     * clicks can only be handled while the fragment is attached.
     */
    GenderSelectionListener listener;

    public static GenderFragment newInstance() {
        return new GenderFragment();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // GenderSelectionListener.
        this.listener = (GenderSelectionListener) context;
    }

    @Override
    public final void onDetach() {
        // Cleared before the base detach so the fragment keeps no reference to the departing
        // activity.
        this.listener = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ImageButton maleButton = view.findViewById(R.id.view_signup_registration_gender_male_normal_next_button);
        final ImageButton femaleButton = view.findViewById(R.id.view_signup_registration_gender_female_normal_next_button);

        maleButton.setOnClickListener(new MaleClickListener(this));
        femaleButton.setOnClickListener(new FemaleClickListener(this));

        final ViewGroup.LayoutParams clientButtonLayoutParams;
        clientButtonLayoutParams = maleButton.getLayoutParams();
        // The width is set to the button's height, so each button is as wide as it is tall. The
        // same rule applies to the female button below.
        clientButtonLayoutParams.width = clientButtonLayoutParams.height;

        final ViewGroup.LayoutParams employeeButtonLayoutParams;
        employeeButtonLayoutParams = femaleButton.getLayoutParams();
        employeeButtonLayoutParams.width = employeeButtonLayoutParams.height;

    }

    @Override
    public final int getLayoutRes() {
        return R.layout.content_gender_selection_registration;
    }

    @Override
    public final void updateTitle() {
        // The base title is set first and then overwritten, so the label shown here differs from
        // the one getTitleRes reports.
        super.updateTitle();
        setTitle(R.string.showcase_signup_gender_selection_options_label);
    }

    @Override
    public final int getTitleRes() {
        return R.string.showcase_signup_gender_title;
    }

    public interface GenderSelectionListener {

        /**
         * Called with the gender that belongs to the button that was clicked.
         */
        void onGenderSelected(Gender gender);

    }

}
