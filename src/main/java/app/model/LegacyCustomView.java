/*
 * Deprecated view that adds nothing to CustomViewBase; the one-argument form passes null
 * attributes for creation from code.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public final class LegacyCustomView extends CustomViewBase {
    public LegacyCustomView(Context context) {
        this(context, null);
    }

    public LegacyCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
