package app.model;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An authentication screen shows the first signing screen that fits the request's action type (here the
 * iDEAL one, which stops at its hidden receiver actions as it is created), and the general one for an unknown type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AuthScreenChoiceTest {

    public static class Earlier extends AppBaseActivity {
    }

    private static Fragment shownFor(String actionType) throws Exception {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        ParcelableWrapper<Route> request = AuthenticationFactory.parse("{\"1\":{\"3\":\"https://bank.test/app\",\"4\":\""
                + actionType + "\"},\"2\":\"c1\",\"4\":{\"1\":[[{\"1\":[\"\"],\"2\":[\"k1\"]}]]}}");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3})};
        // The screen before it (the scanner that hands the request on) is still started.
        Robolectric.buildActivity(Earlier.class).setup();
        Intent intent = new Intent(app, AsyncQrActivity.class).putExtra("AUTHENTICATION_REQUEST_EXTRA", request)
                .putExtra("ACTION_ID_EXTRA", "a1").putExtra("CHALLENGE_EXTRA", "c1");
        ActivityController<AsyncQrActivity> controller = Robolectric.buildActivity(AsyncQrActivity.class, intent);
        try {
            controller.setup();
        } catch (ArrayIndexOutOfBoundsException | ArithmeticException hiddenOrCounterBranch) {
        }
        AsyncQrActivity activity = controller.get();
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void actionTypePicksItsSigningScreen() throws Exception {
        assertTrue(shownFor("SUBMIT_IDEAL_PAYMENT") instanceof IdealPaymentFragment);
        assertTrue(shownFor("NO_SUCH_ACTION") instanceof BaseSigningFragment);
    }
}
