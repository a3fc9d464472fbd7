package app.model;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public abstract class FormButtonFragment<T extends ValidatedField<?>> extends NestedItemsFragment<T> {
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findContinueButton must return the same view on each call, since it is looked up twice.
        findContinueButton(view).setOnClickListener(new ContinueClickListener());
        String buttonText = getArguments().getString("EXTRA_FORM_CONTINUE_BUTTON_TEXT");
        // A null or empty extra keeps the layout's own button text.
        if(buttonText != null && !buttonText.isEmpty()) {
            findContinueButton(view).setText(buttonText);
        }
    }

    protected abstract Button findContinueButton(View v);

    /** Shows the continue button ready for use, before its text changes with the form's state. */
    protected void prepareNextButton() {
        Button button = findContinueButton(getView());
        button.setVisibility(View.VISIBLE);
        button.setEnabled(true);
    }

    /** Validates the form; the error presenter goes on from there. */
    final class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            validateFields();
        }
    }
}
