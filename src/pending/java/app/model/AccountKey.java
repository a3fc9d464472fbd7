package app.model;

import android.content.Context;

import java.util.List;

public class AccountKey {
    public PaymentDetails details;
    public boolean enabled;
    public int position;
    public boolean editing;
    public AuthComponent authComponent;
    public SigningRequest myHeader;
    public String myFcParams;
    public List<Assertion> myAssertions;

    // A context configured for the current account mode (LocaleContextWrapper).
    public static Context updateContext(Context context) {
        return LocaleContextWrapper.wrap(context);
    }

    public static Context update(Context context) {
        return updateContext(context);
    }

    public static Context wrap(Context context) {
        return updateContext(context);
    }

    public static Context resolve(Context context) {
        return updateContext(context);
    }

    public static Context resolveContext(Context context) {
        return updateContext(context);
    }

    public static Context localize(Context context) {
        return updateContext(context);
    }

    public static Context read(Context context) {
        return updateContext(context);
    }

    public static Context restore(Context context) {
        return updateContext(context);
    }
}
