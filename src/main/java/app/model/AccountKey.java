package app.model;

import android.content.Context;

import java.util.List;

/**
 * The signed-in key of the session (its implementation class is resolved at runtime), also sent
 * as the body of key requests. The static helpers give a context in the app's mode configuration.
 */
public class AccountKey {
    public AuthComponent authComponent;
    public PaymentDetails details;
    public boolean enabled;
    public boolean editing;
    public int position;
    public List<Assertion> myAssertions;
    public String myFcParams;
    public SigningRequest myHeader;

    public AccountKey() {
    }

    public static Context wrap(Context context) {
        return LocaleContextWrapper.wrap(context);
    }
}
