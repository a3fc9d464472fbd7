/*
 * Click handler that checks the radio button of its account row; repeated clicks keep it checked
 * because true is passed every time.
 */
package app.model;

import android.view.View;

public final class RadioCheckClickListener implements View.OnClickListener {
    private AccountRowView2 accountRow;

    @Override
    public void onClick(View view) {
        this.accountRow.setRadioButtonChecked(true);
    }

    public RadioCheckClickListener(AccountRowView2 accountRow) {
        this.accountRow = accountRow;
    }
}
