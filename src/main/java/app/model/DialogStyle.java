package app.model;

import android.content.DialogInterface;

// A dialog button that only closes the dialog.
public final class DialogStyle implements DialogInterface.OnClickListener {
    public static final DialogStyle INSTANCE = new DialogStyle();

    private DialogStyle() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
