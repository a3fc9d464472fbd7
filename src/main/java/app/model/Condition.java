package app.model;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * A button of a screen footer.
 */
public class Condition extends FooterButton {

    public Condition(Context context) {
        this(context, null);
    }

    public Condition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A list of locales, read by index.
     */
    public interface Application {
        Locale get(int index);
    }
}
