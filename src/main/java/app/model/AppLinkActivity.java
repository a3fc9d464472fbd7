/*
 * Shows the outcome of an app-link authentication. Both success and an error code end on a
 * PaymentResultFragment for the current actionType. Either result button and the back key all
 * close the whole flow instead of returning to an earlier step.
 */
package app.model;

public class AppLinkActivity extends AuthActivityBase implements PaymentResultFragment.ResultListener {

    @Override
    public final String getLabel () {
        return "async_applink";
    }

    @Override
    protected final void finishAuthentication () {
        showFragment (PaymentResultFragment.create (actionType, false));
    }

    @Override
    protected final void handleResult (int errorCode) {
        showFragment (PaymentResultFragment.create (errorCode, actionType, false));
    }

    @Override
    public final void onFirstAction (){
        closeFlow();
    }

    @Override
    public final void onSecondAction () {
        closeFlow();
    }

    @Override
    public void onBackPressed () {
        closeFlow();
    }

    @Override
    protected boolean isBackEnabled(){
        return false;
    }

}
