/*
 * Checks the client side of the install referrer call by pairing the app's proxy with an
 * in-process Binder that decodes and answers transactions itself. Store reads each request the way
 * a generated stub would (interface token, a presence flag, then the Bundle) and writes its reply
 * the same way. Both tests therefore pass only if ReferrerServiceBase.asInterface yields a proxy
 * whose marshalling matches that layout. One test reads a filled Bundle back, and the other makes
 * Store reply with the null marker.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Asks the store's install referrer service (played here by a binder) through the app's own proxy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InstallReferrerTest {
    /**
     * Interface token: the proxy must write exactly this string first, or enforceInterface in
     * onTransact throws SecurityException.
     */
    private static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    /** The store side: answers call 1 with the referrer for the package it is asked about. */
    private static final class Store extends Binder {
        /**
         * A test switches this off to force the null-result reply.
         */
        boolean answer = true;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            // Nullable Bundle: a leading int of 0 means null, and any other value means a Bundle
            // follows.
            Bundle request = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
            // The no-exception header must come before the result, because the proxy reads it
            // first.
            reply.writeNoException();
            if (!answer || code != 1) {
                reply.writeInt(0);
                return true;
            }
            Bundle result = new Bundle();
            result.putString("install_referrer", "utm_source=" + request.getString("package_name"));
            result.putLong("referrer_click_timestamp_seconds", 1700000000L);
            // Writes 1 as the non-null marker before the Bundle, mirroring how the request was
            // read.
            reply.writeInt(1);
            result.writeToParcel(reply, 0);
            return true;
        }
    }

    @Test
    public void readsTheReferrerFromTheStore() {
        Store store = new Store();
        ReferrerService service = ReferrerServiceBase.asInterface(store);
        Bundle request = new Bundle();
        request.putString("package_name", "nl.example.app");

        Bundle referrer = service.getReferrer(request);

        assertEquals("utm_source=nl.example.app", referrer.getString("install_referrer"));
        assertEquals(1700000000L, referrer.getLong("referrer_click_timestamp_seconds"));
        // asBinder must hand back the very Store object that was given to asInterface.
        assertEquals(store, service.asBinder());
    }

    @Test
    public void noReferrerGivesNull() {
        Store store = new Store();
        store.answer = false;
        // With answer off, onTransact writes 0 before touching the request, so the empty Bundle's
        // missing package name never matters, and the proxy must turn the 0 marker into null.
        assertNull(ReferrerServiceBase.asInterface(store).getReferrer(new Bundle()));
    }
}
