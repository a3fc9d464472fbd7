/*
 * Takes the link from the launch intent and checks it with AppLinks.isValid. It passes the
 * actionid query parameter and the extracted challenge to AuthenticationActivity as extras, then
 * finishes. A missing intent, missing data or rejected link throws inside the try block, so it
 * ends in the same report-and-finish path.
 */
package nl.sydatro.bankieren.unbranded.activity.shared;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.model.AppLinks;
import app.model.AuthenticationActivity;
import app.model.BottomNavActivity;
import app.model.ErrorReporter;

public class AppLinkSigningSplashActivity extends BottomNavActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Intent appLinkIntent = getIntent();
            if (appLinkIntent != null && appLinkIntent.getData() != null) {
                String intentData = appLinkIntent.getData().toString();
                if (AppLinks.isValid(intentData)) {
                    Uri appLinkData = Uri.parse(intentData);
                    // getQueryParameter returns null when the link has no actionid, and that null
                    // is put into the extra unchanged.
                    String actionId = appLinkData.getQueryParameter("actionid");
                    String challenge = AppLinks.extractChallenge(intentData);

                    Intent intent = new Intent(this, AuthenticationActivity.class);
                    intent.putExtra("ACTION_ID_EXTRA", actionId);
                    intent.putExtra("CHALLENGE_EXTRA", challenge);
                    // NEW_TASK together with CLEAR_TASK starts AuthenticationActivity in a cleared
                    // task, so the back button does not return to this screen or earlier ones.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    throw new IllegalArgumentException("No data provided");
                }
            } else {
                throw new IllegalArgumentException("No data provided");
            }
        } catch (Exception e) {
            // Every failure here, including one thrown while parsing the link, is reported and the
            // screen closes.
            // The user sees no error from this screen.
            ErrorReporter.getInstance().report(new IllegalStateException("Possible malicious intent will not be handled", e));
            finish();
        }
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }
}
