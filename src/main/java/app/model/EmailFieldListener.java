/*
 * When the email field passes validation, its raw text is copied into the page's email. Invalid
 * input leaves it unchanged.
 */
package app.model;

import android.widget.EditText;

final class EmailFieldListener implements ValidatedField.Listener<EditText> {
    private EmailPage page;

    EmailFieldListener(EmailPage page) {
        this.page = page;
    }

    @Override
    public void onValid(EditText view) {
        page.email = view.getText().toString();
    }

    @Override
    public void onInvalid(EditText view) {
    }
}
