/*
 * Turns a binder into an AdvertisingIdService. A null binder gives null. A binder whose local
 * interface under the service descriptor already implements the type is returned as is. Any other
 * binder is wrapped in an AdvertisingIdProxy.
 */
package app.model;

public abstract class AdvertisingIdServiceStub extends BinderPlaceholder implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(final android.os.IBinder binder) {
        if (binder == null) {
            return null;
        }
        final android.os.IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (iInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) iInterface;
        }
        return new AdvertisingIdProxy(binder);
    }
}
