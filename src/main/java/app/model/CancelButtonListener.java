/*
 * Dialog button handler for the document scan screen: any click, whatever the button index, makes
 * the host activity run its back navigation as if back were pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class CancelButtonListener implements DialogInterface.OnClickListener {
    private final DocumentScanFragment fragment;

    public CancelButtonListener(DocumentScanFragment documentScanFragment) {
        this.fragment = documentScanFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.requireActivity().onBackPressed();
    }
}
