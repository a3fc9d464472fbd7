package app.model;

/**
 * Shows the payment result of an app-link authentication. Close, done and back all end the flow
 * through closeFlow.
 */
public class AppLinkActivity extends AuthActivityBase implements PaymentResultFragment.Listener {

    @Override
    public final String getLinkType () {
        // The same "async_applink" key is used by AuthenticationActivity when looking up error
        // messages.
        return "async_applink";
    }

    @Override
    protected final void onAuthenticationSucceeded () {
        showFragment (PaymentResultFragment.read (authRequest, false));
    }

    @Override
    protected final void read (int errorCode) {
        showFragment (PaymentResultFragment.write (errorCode, authRequest, false));
    }

    @Override
    public final void onCloseClicked (){
        closeFlow();
    }

    @Override
    public final void onDoneClicked () {
        closeFlow();
    }

    @Override
    public void onBackPressed () {
        closeFlow();
    }

    @Override
    protected boolean isBackAllowed(){
        return false;
    }

}
