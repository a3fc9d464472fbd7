/*
 * Sizes a square share-button image from its container's width once the container has been laid
 * out. The image gets a quarter of the container width minus two margins, capped at a maximum size
 * from resources. Nothing changes if the fragment is no longer added when this runs.
 */
package app.model;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import nl.snsbank.snsbankieren.R;

public final class ButtonSizer implements Runnable {

    private PaymentRequestShareFragment fragment;
    private android.view.ViewGroup container;
    private android.widget.ImageView imageView;

    @Override
    public void run() {
        PaymentRequestShareFragment fragment = this.fragment;
        android.view.ViewGroup viewGroup = this.container;
        android.widget.ImageView imageView = this.imageView;
        // Skips resizing once the fragment is no longer added, so a run that arrives after removal
        // leaves the view alone.
        if (fragment.isAdded()) {
            int dimensionPixelSize2 = fragment.getHostResources().getDimensionPixelSize(R.dimen.split_activity_margin);
            // The left shift doubles the margin, giving one margin per side. For example, a 1080
            // px container with a 16 px margin gives 1080 / 4 - 32 = 238 px.
            int width = (viewGroup.getWidth() / 4) - (dimensionPixelSize2 << 1);
            int dimension = (int) fragment.getHostResources().getDimension(R.dimen.social_button_size_max);
            // The smaller value wins, so 238 px against a 200 px maximum becomes 200. Width and
            // height are both set to it, which keeps the image square.
            int size = width < dimension ? width : dimension;
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        }
    }

    public ButtonSizer(PaymentRequestShareFragment paymentRequestShareFragment, ViewGroup viewGroup, ImageView imageView) {
        this.fragment = paymentRequestShareFragment;
        this.container = viewGroup;
        this.imageView = imageView;
    }
}
