/*
 * Builds and shows a confirmation dialog when a view on the product info screen is clicked. The
 * title and message come from string resources, and the message is formatted with the fragment's
 * product name. The positive button hands the click to an ApplicantOptionListener for the same
 * fragment, while the negative button gets no listener. DialogHelper's wrapper may hold either of
 * two builders, so each button is set on whichever one is non-null.
 */
package app.model;

import android.app.AlertDialog;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class ApplyClickListener2 implements View.OnClickListener {
    private final ProductInfoFragment fragment;

    public ApplyClickListener2(ProductInfoFragment productInfoFragment) {
        this.fragment = productInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        ProductInfoFragment productInfoFragment = this.fragment;
        ApplicantOptionListener listener = new ApplicantOptionListener(productInfoFragment);
        FragmentActivity activity = productInfoFragment.requireActivity();
        DialogHelper.DialogBuilder builder = DialogHelper.create(activity, productInfoFragment.getString(2131887655), productInfoFragment.getString(2131887653, productInfoFragment.productName), true);
        // Either builder may back the dialog
        AlertDialog.Builder alertBuilder = builder.alertDialogBuilder;
        if (alertBuilder != null) {
            alertBuilder.setPositiveButton(2131887764, listener);
        } else {
            builder.compatBuilder.setPositiveButton(2131887764, listener);
        }
        // The same null check is repeated for the negative button, so both buttons always end up
        // on the same builder.
        AlertDialog.Builder alertBuilder2 = builder.alertDialogBuilder;
        if (alertBuilder2 != null) {
            alertBuilder2.setNegativeButton(2131887719, null);
        } else {
            builder.compatBuilder.setNegativeButton(2131887719, null);
        }
        DialogHelper.show(activity, builder);
    }
}
