/*
 * Opens an account screen for a URI given in the launching intent and, once that screen returns a
 * result string, opens that string as a link in another activity and closes itself. On first
 * creation, both the "uri" string extra and the "EXTRA_SCREEN_NAME_RESOURCE_ID" int extra must be
 * present, or the failure from IntentErrors is thrown; the two values are passed to the screen as
 * its arguments. Back navigation is reported as disabled.
 */
package app.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class BrowserActivity extends BottomNavActivity implements AccountsScreen.Listener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Runs only on first creation; when saved state exists, no new screen is built.
            if (savedInstanceState == null) {
                Intent intent = getIntent();
                String stringExtra = intent.getStringExtra("uri");
                if (stringExtra == null) {
                    throw (Throwable) IntentErrors.missingExtra(intent, "uri");
                }
                Intent intent2 = getIntent();
                if (!intent2.hasExtra("EXTRA_SCREEN_NAME_RESOURCE_ID")) {
                    throw (Throwable) IntentErrors.missingExtra(intent2, "EXTRA_SCREEN_NAME_RESOURCE_ID");
                }
                // The -1 default is never used, because the extra's presence was checked just
                // above.
                int intExtra = intent2.getIntExtra("EXTRA_SCREEN_NAME_RESOURCE_ID", -1);
                AccountsScreen screen = new AccountsScreen();
                Bundle arguments = new Bundle();
                arguments.putString("EXTRA_URI", stringExtra);
                arguments.putInt("EXTRA_SCREEN_NAME_RESOURCE_ID", intExtra);
                screen.setArguments(arguments);
                showScreen(screen);
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onResult(String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        intent.putExtra("com.android.browser.application_id", "com.example.app");
        startActivity(intent);
        // Finishing right after starting the view intent removes this screen from the back stack.
        finish();
    }

    @Override
    public final boolean isBackEnabled() {
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
