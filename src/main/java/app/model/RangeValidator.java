package app.model;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;

/**
 * Checks that the text, read by the converter, lies between min and max (both included). Empty
 * text passes: RequiredValidator checks for it.
 */
public final class RangeValidator<T extends java.lang.Comparable<? super T>> extends Validator2<TextView, String> {
    private final StringConverter<T> converter;
    private final T min;
    private final T max;

    public RangeValidator(StringConverter<T> converter, T min, T max) {
        this.converter = converter;
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean validateView(TextView view) {
        return validateValue(view.getText().toString());
    }

    @Override
    public boolean validateValue(String text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        try {
            T value = converter.parse(text);
            return value != null && value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
