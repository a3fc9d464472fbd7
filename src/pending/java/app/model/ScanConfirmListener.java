/*
 * Dialog button handler that, for any button index, reaches the repository through the scan
 * callback and hands its pending scan result to its result listener.
 */
package app.model;

import android.content.DialogInterface;

public final class ScanConfirmListener implements DialogInterface.OnClickListener {
    private final RegistrationRepository.ScanCallback scanCallback;

    public ScanConfirmListener(RegistrationRepository.ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RegistrationRepository.ScanCallback callback = this.scanCallback;
        callback.repository.resultListener.onResult(callback.repository.pendingResult);
    }
}
