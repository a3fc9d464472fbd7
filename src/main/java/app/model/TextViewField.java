/*
 * A field tied to a TextView label. The label turns red while the field is invalid and gets its
 * first colours back when the field is valid.
 */
package app.model;

import android.content.res.ColorStateList;
import android.widget.TextView;

public final class TextViewField<T> extends ValidatedField<T> {

    public final TextView textView;
    ColorStateList originalColors;
    public TextViewField(final T value, final TextView view) {
        super(value);
        this.textView = view;
        // The colours are saved once, at construction, so that onValid can restore exactly the
        // state the label started in.
        this.originalColors = view.getTextColors();

        ValidatedField.Listener<T> listener = new ValidatedField.Listener<T>() {
            @Override public final void onValid(T view) {
                TextViewField.this.textView.setTextColor(TextViewField.this.originalColors);
            }
            @Override public final void onInvalid(T view) {
                int errorColor = ColorHelper.getColor(TextViewField.this.textView.getContext(), R.color.holo_red_dark);
                TextViewField.this.textView.setTextColor(errorColor);
            }
        };
        this.listeners.add(listener);
        this.actions.add(new TextColorAction(this));
    }

}
