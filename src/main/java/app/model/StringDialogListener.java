/*
 * Dialog button handler that opens the string given at construction through the list fragment's
 * openUrl, whatever button or dialog it gets.
 */
package app.model;

import android.content.DialogInterface;

public final class StringDialogListener implements DialogInterface.OnClickListener {
    private ProductListBaseFragment fragment;
    private String value;

    public StringDialogListener(ProductListBaseFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.openUrl(this.value);
    }
}
