package app.model;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;

/**
 * The application of the start command and the tests: the app itself, begun behind the start-up check in
 * {@link MarketingApplication#onCreate()}, whose deciding class is hidden in the code and cannot be resolved. It does
 * what onCreate does once the check has let start-up go on.
 */
public class BehindCheckApplication extends MarketingApplication {
    @Override
    public void onCreate() {
        getApplicationContext();
        DataProvider.initialize();
        getApplicationContext();
        SessionProvider.initialize();
        MobileCore.setApplication(this);
        try {
            Analytics.RemoteActionCompatParcelizer();
            Identity.read();
            Lifecycle.IconCompatParcelizer();
            Signal.read();
            UserProfile.IconCompatParcelizer();
            MobileCore.write(EmptyAdobeCallback.instance);
        } catch (InvalidInitException e) {
            ErrorReporter.getInstance().report(e);
        }
    }
}
