/*
 * A shared singleton Adobe callback whose call ignores its argument and passes an empty string to
 * MobileCore.ComponentActivity$2.
 */
package app.model;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.MobileCore;

public final class EmptyAdobeCallback implements AdobeCallback {
    /**
     * The constructor is private, so this instance is the only one; it is passed to
     * MobileCore.write during start-up.
     */
    public static final EmptyAdobeCallback instance = new EmptyAdobeCallback();

    private EmptyAdobeCallback() {
    }

    @Override
    public final void call(Object obj) {
        MobileCore.ComponentActivity$2("");
    }
}
