package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Locale;

/**
 * A button of a screen footer.
 */
public class Condition extends Button {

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
