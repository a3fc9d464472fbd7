package app.model;

public final class TextColorAction implements FieldCallbacks.Callback {
    private TextViewField textViewField;

    public TextColorAction(TextViewField textViewField) {
        this.textViewField = textViewField;
    }

    @Override // app.model.FieldCallbacks.Callback
    public final void onCallback() {
        TextViewField textViewField = this.textViewField;
        textViewField.textView.setTextColor(textViewField.textColor);
    }
}
