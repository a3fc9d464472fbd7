/*
 * An action that resets a TextViewField's text view to the colors saved in its originalColors
 * field.
 */
package app.model;

public final class TextColorAction implements ValidatedField.Action<Object> {
    private TextViewField textViewField;

    public TextColorAction(TextViewField textViewField) {
        this.textViewField = textViewField;
    }

    @Override
    public final void run() {
        TextViewField textViewField = this.textViewField;
        textViewField.textView.setTextColor(textViewField.originalColors);
    }
}
