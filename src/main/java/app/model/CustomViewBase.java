package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view that LegacyCustomView keeps under its old name.
 */
public class CustomViewBase extends View {
    public CustomViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
