package app.model;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Opens the product's page once the user confirms leaving the app for it. */
public final class ApplicantOptionListener implements DialogInterface.OnClickListener {
    private final ProductInfoFragment fragment;

    public ApplicantOptionListener(ProductInfoFragment productInfoFragment) {
        this.fragment = productInfoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.openIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(this.fragment.productUrl)));
    }
}
