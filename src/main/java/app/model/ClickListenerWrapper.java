package app.model;

import android.view.View;
import android.widget.EditText;

/**
 * Passes clicks on a read-only field on to the listener, with the field as the clicked view.
 */
public final class ClickListenerWrapper implements View.OnClickListener {

    private final EditText field;
    private final View.OnClickListener listener;

    public ClickListenerWrapper(EditText field, View.OnClickListener listener) {
        this.field = field;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(field);
    }
}
