package app.model;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text input view of the layouts that the screens cast their input fields to.
 */
public class TtsEngines extends AppCompatEditText {
    public TtsEngines(Context context) {
        super(context);
    }

    public TtsEngines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TtsEngines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
