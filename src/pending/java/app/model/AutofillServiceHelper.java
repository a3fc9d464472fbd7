/*
 * Wraps a SystemUpdatePolicy for a listener. On accept it passes the cast argument a
 * PrinterDiscoverySession built over the policy, then closes the policy.
 */
package app.model;

final class AutofillServiceHelper implements AppGlobals.StateListAnimator {
    final SystemUpdatePolicy policy;

    @Override
    public final void accept(java.lang.Object obj) {
        PrinterCapabilitiesInfo.ActionBar actionBar = (PrinterCapabilitiesInfo.ActionBar) obj;
        try {
            actionBar.IconCompatParcelizer(new PrinterDiscoverySession(this.policy));
        } finally {
            // Runs even when the callback throws, so the policy is closed on every accept.
            this.policy.close();
        }
    }

    @Override
    public final void dispose() {
        // Closes the same policy that accept closes.
        this.policy.close();
    }

    AutofillServiceHelper(SystemUpdatePolicy systemUpdatePolicy) {
        this.policy = systemUpdatePolicy;
    }
}
