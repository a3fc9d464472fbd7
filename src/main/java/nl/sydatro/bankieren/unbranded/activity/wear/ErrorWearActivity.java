/*
 * Watch screen that shows an error title and message passed in as intent extras, for example by
 * the balance screen. It fills both texts only after the WatchViewStub inflates its layout. If an
 * extra is missing, the matching text is set to null.
 */
package nl.sydatro.bankieren.unbranded.activity.wear;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.widget.TextView;

import nl.sydatro.bankieren.unbranded.R;

public class ErrorWearActivity extends WearActivity {
    /**
     * Intent extra keys that callers must use when they start this screen.
     */
    public static final String EXTRA_ERROR_TITLE = "errorTitle";
    public static final String EXTRA_ERROR_MESSAGE = "errorMessage";

    private TextView textviewTitle;
    private TextView textviewMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.stub);
        stub.setOnLayoutInflatedListener((WatchViewStub stub1) -> {
            final Intent intent = getIntent();

            textviewTitle = (TextView) findViewById(R.id.wear_activity_error_title);
            textviewTitle.setText(intent.getStringExtra(EXTRA_ERROR_TITLE));

            textviewMessage = (TextView) findViewById(R.id.wear_activity_error_message);
            textviewMessage.setText(intent.getStringExtra(EXTRA_ERROR_MESSAGE));
        });
    }
}
