/*
 * Checks the app's advertising id proxy against an in-process binder that plays the advertising id
 * service. The binder answers code 1 with a fixed id and every other code with an int flag, and
 * the test reads the id and both flags through the proxy.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Asks Play services' advertising id service (played here by a binder) through the app's own proxy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdvertisingIdTest {
    @Test
    public void readsTheIdAndTheTrackingFlag() throws Exception {
        Binder gms = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the proxy wrote a different interface token, so a
                // wrong descriptor fails the call instead of being answered.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Written first on every reply so that the proxy's exception check passes before
                // it reads the value.
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d");
                } else {
                    // 2: limited ad tracking, asked with a flag; 6: the other flag, off
                    reply.writeInt(code == 2 && data.readInt() != 0 ? 1 : 0);
                }
                return true;
            }
        };
        AdvertisingIdService service = AdvertisingIdServiceStub.asInterface(gms);
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", service.getId());
        // The binder replies 1 only for code 2 with a nonzero int argument, so true here means
        // setFlag(false) reached it as code 2 with a nonzero value.
        assertTrue(service.setFlag(false));
        assertFalse(service.getFlag());
    }
}
