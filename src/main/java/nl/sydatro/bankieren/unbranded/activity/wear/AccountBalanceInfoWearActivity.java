/*
 * Watch screen that asks a paired node for an account balance and shows it, or hands off to an
 * error screen. On start it connects a GoogleApiClient. Once connected, it registers as a message
 * listener, finds the reachable nodes with the wear capability, picks one, and schedules a timer
 * that sends a request at once and then every ten seconds until any reply arrives. A reply's bytes
 * are split at "---" into a payload and a user type: an account-info path is parsed as JSON and
 * shown on the UI thread, and an error path becomes a WearError. Every error first switches the
 * resource configuration by user type, then starts ErrorWearActivity and finishes this one.
 */
package nl.sydatro.bankieren.unbranded.activity.wear;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import nl.sydatro.bankieren.unbranded.R;
import nl.sydatro.bankieren.unbranded.content.wear.AccountBalanceInfo;
import nl.sydatro.bankieren.unbranded.content.wear.WearError;
import nl.sydatro.bankieren.unbranded.support.Format;

import org.json.JSONException;

public class AccountBalanceInfoWearActivity extends WearActivity implements MessageApi.MessageListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Divides a reply into the payload before it and the user type after it.
     */
    private static final String MESSAGE_SEPARATOR = "---";
    /**
     * User type assumed for errors raised before any reply carries one; it also selects the
     * private resource variant.
     */
    private static final String PRIVATE_USER_TYPE = "PRIVATE";
    /**
     * Period between repeated requests; the first request has no delay.
     */
    private static final long RETRY_THRESHOLD_MILLISECONDS = 10000;

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient googleApiClient;
    private TextView textviewBalanceInfoAlias;
    private TextView textviewBalanceInfoText;
    private TextView textviewBalanceInfoAmount;
    private TextView textviewBalanceInfoCreditLimitAmount;
    private ProgressBar progressBar;
    /**
     * Non-null only while requests are being repeated; stopTimerTask cancels it and clears it.
     */
    private Timer timer;

    // CHECKSTYLE.OFF: JavadocMethod

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_balance_info);

        googleApiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.stub);
        // The view fields stay null until the stub has inflated its layout, so the display methods
        // depend on this callback having run.
        stub.setOnLayoutInflatedListener((WatchViewStub stub1) -> {
            progressBar = (ProgressBar) findViewById(R.id.wear_activity_account_progressbar);
            textviewBalanceInfoAmount = (TextView) findViewById(R.id.wear_activity_account_balance_info_amount);
            textviewBalanceInfoCreditLimitAmount = (TextView) findViewById(R.id.wear_activity_account_balance_info_creditlimit_amount);
            textviewBalanceInfoAlias = (TextView) findViewById(R.id.wear_activity_account_balance_info_alias);
            textviewBalanceInfoText = (TextView) findViewById(R.id.wear_activity_account_balance_info_account);

            showWaitingForResponse(true);
        });
    }

    // CHECKSTYLE.ON: JavadocMethod

    @Override
    protected void onStart() {
        super.onStart();

        // The outcome arrives in onConnected or onConnectionFailed.
        googleApiClient.connect();

    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // The listener is added before any request is sent, so a reply cannot arrive unheard.
        Wearable.MessageApi.addListener(googleApiClient, AccountBalanceInfoWearActivity.this);

        findNodeAndSendMessage();
    }

    private void findNodeAndSendMessage() {
        PendingResult<CapabilityApi.GetCapabilityResult> pending = Wearable.CapabilityApi.getCapability(googleApiClient,
                getString(R.string.wear_capability), CapabilityApi.FILTER_REACHABLE);

        pending.setResultCallback((CapabilityApi.GetCapabilityResult result) -> {

            // Null when no reachable node has the capability.
            String pickedNodeIp = pickNodeId(result.getCapability().getNodes());

            if (pickedNodeIp != null) {
                timer = new Timer();
                TimerTask timerTask = initializeTimerTask(pickedNodeIp);
                // With delay 0 and period 10000, requests go out at 0, 10000, 20000 ms and so on
                // until the timer is cancelled.
                timer.schedule(timerTask, 0, RETRY_THRESHOLD_MILLISECONDS);
            } else {
                showError(WearError.ERROR_NO_NODE);
            }
        });
    }

    /**
     * Walks the set and keeps the id of the node it last visited, stopping at the first nearby
     * one. For nodes A (not nearby), B (nearby), C, it returns B. If none is nearby, it returns
     * the last node visited, and for an empty set it returns null.
     */
    private String pickNodeId(Set<Node> pickNodes) {
        String bestNodeId = null;
        Iterator<Node> iterator = pickNodes.iterator();
        while (iterator.hasNext()) {
            Node node = iterator.next();
            bestNodeId = node.getId();
            if (node.isNearby()) {
                break;
            }
        }
        return bestNodeId;
    }

    /**
     * Runs on the timer's thread; synchronized so sends from different threads do not overlap. The
     * request carries no data, only the path.
     */
    private synchronized void sendRequestMessage(String nodeId) {
        Wearable.MessageApi.sendMessage(googleApiClient, nodeId, getString(R.string.wear_path_prefix), null);
    }

    @Override
    public void onMessageReceived(final MessageEvent messageEvent) {
        // Any incoming message ends the retries, whatever its path.
        stopTimerTask();

        String path = messageEvent.getPath();
        // Both parts are split out before the path is checked.
        String data = extractData(messageEvent.getData());
        String userType = extractUserType(messageEvent.getData());

        if (getString(R.string.RESP_ACCOUNT_INFO).equals(path)) {
            final AccountBalanceInfo accountBalanceInfo = deserializeAccountBalanceInfo(data);

            // View changes are posted to the UI thread.
            runOnUiThread(() -> {
                if (accountBalanceInfo != null) {
                    showAccountBalanceInfo(accountBalanceInfo);
                } else {
                    // Unparseable JSON is reported as an unknown error, still using the user type
                    // from the reply.
                    showError(WearError.ERROR_UNKNOWN, userType);
                }
            });
        } else if (getString(R.string.RESP_ERROR).equals(path)) {
            final WearError wearError = WearError.fromString(data);

            runOnUiThread(() -> showError(wearError, userType));
        }
    }

    /**
     * Decodes with the platform charset and returns the text before the first separator, e.g.
     * "{...}---PRIVATE" gives "{...}". If there is no separator, indexOf returns -1 and substring
     * throws.
     */
    private String extractData(byte[] dataWithUserType) {
        String fullData = new String(dataWithUserType);

        return fullData.substring(0, fullData.indexOf(MESSAGE_SEPARATOR));
    }

    /**
     * Returns the text after the first separator, e.g. "{...}---PRIVATE" gives "PRIVATE".
     * extractData runs first and throws when the separator is missing.
     */
    private String extractUserType(byte[] dataWithUserType) {
        String fullData = new String(dataWithUserType);

        return fullData.substring(fullData.indexOf(MESSAGE_SEPARATOR) + MESSAGE_SEPARATOR.length());
    }

    @Override
    protected void onStop() {
        // Retries stop before the client disconnects, so the timer never sends on a closed client.
        stopTimerTask();

        if (googleApiClient != null && googleApiClient.isConnected()) {
            Wearable.MessageApi.removeListener(googleApiClient, AccountBalanceInfoWearActivity.this);
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    // CHECKSTYLE.OFF: JavadocMethod

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Failed and suspended connections both lead to the same error, with the default private
        // user type.
        showError(WearError.ERROR_CONNECTION_FAILED);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        showError(WearError.ERROR_CONNECTION_FAILED);
    }

    // CHECKSTYLE.ON: JavadocMethod

    private void showWaitingForResponse(boolean showWaiting) {
        if (showWaiting) {
            progressBar.setVisibility(View.VISIBLE);

            // INVISIBLE rather than GONE keeps the views' space in the layout, so the amount view
            // has a width when it is measured later.
            textviewBalanceInfoAmount.setVisibility(View.INVISIBLE);
            textviewBalanceInfoCreditLimitAmount.setVisibility(View.INVISIBLE);
            textviewBalanceInfoAlias.setVisibility(View.INVISIBLE);
            textviewBalanceInfoText.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);

            textviewBalanceInfoAmount.setVisibility(View.VISIBLE);
            textviewBalanceInfoCreditLimitAmount.setVisibility(View.VISIBLE);
            textviewBalanceInfoAlias.setVisibility(View.VISIBLE);
            textviewBalanceInfoText.setVisibility(View.VISIBLE);
        }
    }

    private void showAccountBalanceInfo(AccountBalanceInfo accountBalanceInfo) {
        String formatedAmount = Format.formatAmount(accountBalanceInfo.balance, true);
        textviewBalanceInfoAmount.setText(formatedAmount);
        textviewBalanceInfoAmount.setTextColor(ContextCompat.getColor(this, R.color.account_balance_info_amount_text));

        // Shrinking happens after the text is set, because it measures that text.
        updateAmountTextSize(formatedAmount);

        if (accountBalanceInfo.limit != null) {
            String creditLimit = getString(R.string.AccountBalanceInfoWearScreen_credit_limit,
                    Format.formatAmount(accountBalanceInfo.limit, true));
            textviewBalanceInfoCreditLimitAmount.setText(creditLimit);
        } else {
            // Cleared when there is no limit, so no earlier value stays on screen.
            textviewBalanceInfoCreditLimitAmount.setText("");
        }
        textviewBalanceInfoAlias.setText(accountBalanceInfo.alias);
        textviewBalanceInfoText.setText(Format.formatIBANAccountNumber(accountBalanceInfo.accountNumber));

        // The values are shown only after all the texts are filled in.
        showWaitingForResponse(false);
    }

    /**
     * Lowers the size by 2sp per step until the rendered width fits the view width minus padding.
     * Example: if 42sp text measures 300px and 260px is allowed, it tries 40, then 38, and so on.
     * If the text already fits, the size set by the layout is left as it is.
     */
    private void updateAmountTextSize(String amount) {
        int allowedTextWidth = textviewBalanceInfoAmount.getWidth() -
                getResources().getDimensionPixelOffset(R.dimen.container_padding);
        int textHeight = 42;

        while (computeTextWidth(amount) > allowedTextWidth) {
            textHeight = textHeight - 2;
            textviewBalanceInfoAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, textHeight);
        }
    }

    private int computeTextWidth(String text) {
        Rect bounds = new Rect();
        // The view's own paint reflects each setTextSize call, so each loop pass measures the new
        // size.
        Paint textPaint = textviewBalanceInfoAmount.getPaint();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Width of the text's drawn bounds at the paint's current size.
        return bounds.width();
    }

    private void showError(WearError error) {
        showError(error, PRIVATE_USER_TYPE);
    }

    private void showError(WearError error, String userType) {
        // Set before the error strings are looked up, so WearError resolves them from the resource
        // variant for this user type.
        setUserTypeConfiguration(userType);

        Intent intent = new Intent(AccountBalanceInfoWearActivity.this, ErrorWearActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(ErrorWearActivity.EXTRA_ERROR_TITLE,
                WearError.toErrorTitle(this, error));
        intent.putExtra(ErrorWearActivity.EXTRA_ERROR_MESSAGE,
                WearError.toErrorMessage(this, error));
        startActivity(intent);
        // Finishing this screen keeps back navigation from returning to the waiting view.
        finish();
    }

    // MCC and MNC select the resource set for the user type
    private void setUserTypeConfiguration(String userType) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Configuration configuration = getResources().getConfiguration();

        // Rebuilt from only the language and country, so any locale variant is dropped.
        Locale createTestLocale = new Locale(configuration.locale.getLanguage(), configuration.locale.getCountry());
        configuration.locale = createTestLocale;
        configuration.mcc = 204; //dutch;

        // equals on the constant also handles a null user type, which falls to the non-private
        // branch.
        if (PRIVATE_USER_TYPE.equals(userType)) {
            configuration.mnc = 0xFFFF;
        } else {
            configuration.mnc = 1;
        }

        // Applies the change to this activity's Resources, so later getString calls use the chosen
        // variant.
        getResources().updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Returns null instead of throwing when the JSON cannot be parsed; the caller turns null into
     * an unknown error.
     */
    private AccountBalanceInfo deserializeAccountBalanceInfo(String jsonString) {
        AccountBalanceInfo accountBalanceInfo;
        try {
            accountBalanceInfo = AccountBalanceInfo.fromJsonString(jsonString);
        } catch (JSONException e) {
            accountBalanceInfo = null;
        }

        return accountBalanceInfo;
    }

    private TimerTask initializeTimerTask(final String pickedNodeIp) {
        return new TimerTask() {
            @Override
            public void run() {
                sendRequestMessage(pickedNodeIp);
            }
        };
    }

    /**
     * Cancel stops any further runs, and clearing the field makes repeated calls do nothing.
     */
    private void stopTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
