/*
 * Base for a referrer service binder. asInterface returns the in-process object when one is
 * registered under the service descriptor, and otherwise wraps the binder in a TruncatedFilter.
 */
package app.model;

public abstract class ReferrerServiceBase extends BinderStub implements ReferrerService {
    public static ReferrerService asInterface(final android.os.IBinder binder) {
        final android.os.IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        if (localInterface instanceof ReferrerService) {
            return (ReferrerService) localInterface;
        }
        return new TruncatedFilter(binder);
    }

    protected ReferrerServiceBase() {
        super(null);
    }
}
