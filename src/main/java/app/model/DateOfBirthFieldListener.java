/*
 * When the date field passes validation, its text is parsed with DateUtils.parseDashDate into the
 * page's dateOfBirth. Invalid input changes nothing.
 */
package app.model;

import android.widget.EditText;

final class DateOfBirthFieldListener implements ValidatedField.Listener<EditText> {
    private DateOfBirthPage page;

    DateOfBirthFieldListener(DateOfBirthPage page) {
        this.page = page;
    }

    @Override
    public void onValid(EditText view) {
        page.dateOfBirth = DateUtils.parseDashDate(view.getText().toString());
    }

    @Override
    public void onInvalid(EditText view) {
    }
}
