package app.model;

/**
 * Names the PIN step of signing (SigningFragment2) gives its parent fragment.
 */
public final class PincodeSigningFragment {

    /**
     * The parent fragment, which signs with the PIN entered in the step.
     */
    public interface Listener {
        void onSign(char[] pinCode, AuthenticatorType type);
    }
}
