package app.model;

import android.view.View;

// Passes focus changes of the amount's text field on to the amount view.
public final class AmountFocusListener implements View.OnFocusChangeListener {
    private final AmountInputView view;

    public AmountFocusListener(AmountInputView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        view.onFocusChanged(hasFocus);
    }
}
