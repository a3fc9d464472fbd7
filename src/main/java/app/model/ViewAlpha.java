package app.model;

import android.content.Context;
import android.widget.TextView;

/**
 * Dims a view the way AccountListAdapter dims a disabled row: the alpha comes from the integer
 * resources for the enabled (2131427333) and the dimmed (2131427334) state, on a 0-255 scale.
 */
public final class ViewAlpha {

    private ViewAlpha() {
    }

    public static void applyTextAlpha(Context context, TextView textView, boolean applyAlpha) {
        int alpha = context.getResources().getInteger(applyAlpha ? 2131427334 : 2131427333);
        textView.setAlpha(alpha / 255f);
    }
}
