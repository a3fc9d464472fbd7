package nl.sydatro.bankieren.unbranded.activity.nfc;

import android.content.Intent;
import android.os.Bundle;

import app.model.BottomNavActivity;
import app.model.SplashActivity;

/**
 * Entry point for a create-card link. It starts the splash with the link's data and extras; the
 * splash accepts its create-card flag only from this activity, so it is started for a result,
 * which makes this activity its caller.
 */
public class CreateCardSplashActivity extends BottomNavActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setData(getIntent().getData());
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivityForResult(intent, 0);
        finish();
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }
}
