/*
 * Pop-up that inflates its layout into itself and keeps handles to the amount text and two
 * triangle images. Every constructor goes through the three-argument one, so the inflation and
 * lookups happen once whichever constructor is used.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

/**
 * Pop-up that is anchored on the selected {@link SafeDayView} to show remaining budget for current day.
 */
public final class SelectedDayPopUp extends LinearLayout {

    /**
     * Holds the simple class name, "SelectedDayPopUp".
     */
    private String tag = getClass().getSimpleName();

    TextView amountText;
    float amount;

    ImageView triangle, triangleRotated;

    public SelectedDayPopUp(Context context) {
        this(context, null);
    }

    public SelectedDayPopUp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedDayPopUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be attached as children before the findViewById calls below can find the
        // views.
        inflate(getContext(), 2131558679, this);

        amountText = findViewById(R.id.safe_to_spend_day_selected_pop_up_amount);
        triangle = findViewById(R.id.safe_to_spend_day_selected_pop_up_triangle);
        triangleRotated = findViewById(R.id.safe_to_spend_day_selected_pop_up_triangle_rotated);
    }
}
