package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card with information for the user, such as the fingerprint hint of the PIN screen.
 */
public class InfoCardView extends FrameLayout {
    public InfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
