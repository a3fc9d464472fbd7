package app.model;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import nl.snsbank.snsbankieren.R;

public final class TextStyles {

    private TextStyles() {
    }

    /**
     * Shows the text in the error colour while warning is true, else in the base text colour.
     */
    public static void applyWarning(Context context, TextView textView, boolean warning) {
        textView.setTextColor(ContextCompat.getColor(context, warning ? R.color.errorColor : R.color.textBaseColor));
    }
}
