/*
 * Holds a RecoveryCertPath and, when accept is called, casts its argument to
 * CustomPrinterIconCallback.Application and passes it that path; dispose does nothing.
 */
package app.model;

final class AutofillFieldClassificationService implements AppGlobals.StateListAnimator {
    final RecoveryCertPath path;

    @Override
    public final void accept(java.lang.Object o) {
        ((CustomPrinterIconCallback.Application) o).IconCompatParcelizer(this.path);
    }

    AutofillFieldClassificationService(RecoveryCertPath recoveryCertPath) {
        this.path = recoveryCertPath;
    }

    @Override
    public final void dispose() {
    }
}
