/*
 * Dialog button listener that sends the photo-crop screen back, as if back had been pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class DismissClickListener4 implements DialogInterface.OnClickListener {
    private PhotoCropActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onBackPressed();
    }

    public DismissClickListener4(PhotoCropActivity photoCropActivity) {
        this.activity = photoCropActivity;
    }
}
