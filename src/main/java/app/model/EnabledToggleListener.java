/*
 * Reacts to a checkbox toggle on the payment request form. Checking it disables the amount input
 * and the calculator button and tints the calculator icon; unchecking re-enables both and shows
 * the icon untinted. Either way, it then re-evaluates whether the form can be submitted and
 * updates the next button to match.
 */
package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

public final class EnabledToggleListener implements CompoundButton.OnCheckedChangeListener {

    private PaymentRequestFragment2 fragment;

    public EnabledToggleListener(PaymentRequestFragment2 paymentRequestFragment2) {
        this.fragment = paymentRequestFragment2;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PaymentRequestFragment2 fragment = this.fragment;
        // The amount input and calculator button follow the inverse of the checked state.
        boolean enabled = !checked;
        fragment.amountInput.setInputEnabled(enabled);
        fragment.calculatorButton.setEnabled(enabled);
        ImageView amountIcon = fragment.calculatorButton;
        Drawable drawable;
        if (enabled) {
            drawable = DrawableLoader.load(fragment.requireContext(), 2131231193, false);
            // Clearing the tint list makes the enabled icon show the drawable's own colours rather
            // than the disabled tint.
            drawable.setTintList(null);
        } else {
            Context context = fragment.requireContext();
            drawable = DrawableLoader.getInstance().getDrawable(context, 2131231193);
            // In the disabled branch, the drawable is fetched through the shared loader instance
            // and tinted with a colour state list from the same context.
            DrawableCompat.setTintList(drawable, ColorLoader.getColorStateList(context, 2131099830));
        }
        amountIcon.setImageDrawable(drawable);
        // Submit enablement is recomputed here because toggling the amount input can change
        // whether the form is valid. The next button is only touched when it is non-null.
        boolean formValid = fragment.isSubmitEnabled();
        Button submitButton = fragment.nextButton;
        if (submitButton != null) {
            submitButton.setEnabled(formValid);
        }
    }
}
