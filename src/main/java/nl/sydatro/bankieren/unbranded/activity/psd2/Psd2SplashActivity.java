package nl.sydatro.bankieren.unbranded.activity.psd2;

import android.content.Intent;
import android.os.Bundle;

import app.model.ErrorReporter;
import app.model.LocaleContextWrapper;
import app.model.SplashActivity;
import app.model.CipherState;
import app.model.ClassResolver;
import app.model.Psd2AuthorizationActivity;
import app.model.BottomNavActivity;
import app.model.BankInfo;
import app.model.AuthRedirect;
import app.model.ChatSettings;
import app.model.LaunchIntents;
import app.model.MarketingApplication;
import app.model.ToolbarCallbacks;
import app.model.AppFeature;

/**
 * Routes an incoming PSD2 authorization link either directly to the authorization screen or through the splash
 * screen.
 */
public class Psd2SplashActivity extends BottomNavActivity {

    private static final String TAG = Psd2SplashActivity.class.getSimpleName();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        requestAction(new SplashListener(intent));
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Listener for the data request
     */
    final class SplashListener implements MarketingApplication.ActionListener {

        private static char gridSize = '\u0005';
        private static char[] grid = {};

        private Psd2SplashActivity host = Psd2SplashActivity.this;
        private Intent intent;
        private AuthRedirect authRedirect;

        public SplashListener(final Intent intent) {
            super();

            this.intent = intent;
        }

        @Override
        public final void onAction(final ToolbarCallbacks environment) {
            try {
                if (!environment.getTransitioning().isFeatureEnabled(AppFeature.PSD2_PROPOSITIE)) {
                    final boolean isInvalidMarketing = environment.getMarketing().invalid;

                    if (!isInvalidMarketing) {
                        host.startActivity(new Intent(host, SplashActivity.class));
                    }
                    host.finish();
                    return;
                }

                // Start the authorization process if the intent is not NULL and data is provided
                if (intent == null || intent.getData() == null) {
                    throw new IllegalArgumentException("No data provided");
                }
                authRedirect = new AuthRedirect(intent.getData());

                handleIntent(environment);
            } catch (final Exception e) {
                final IllegalStateException exception =
                        new IllegalStateException("Possible malicious intent will not be handled", e);

                ErrorReporter.getInstance().report(exception);
                host.finish();
            }
        }

        /**
         * Handle the intent that would be used for this authorization link
         *
         * @param environment the loaded environment
         */
        private void handleIntent(final ToolbarCallbacks environment) {
            try {
                final Intent authredirect;

                final ChatSettings hunk = environment.getChatSettings();
                final LocaleContextWrapper store = hunk.delegate;
                final String bankKey = hunk.getAlias(false);
                final BankInfo bankInfo;
                try {
                    // The lookup method is resolved reflectively by name
                    bankInfo = (BankInfo) ((Class<?>) ClassResolver.resolve(4, 693, (char) 0))
                            .getMethod("OnBackPressedDispatcher$LifecycleOnBackPressedCancellable", String.class)
                            .invoke(store, bankKey);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (isAuthorized(environment, bankInfo)) {
                    authredirect = buildAuthIntent(authRedirect, bankInfo);
                } else {
                    authredirect = createLauncherIntent();
                }

                host.startActivity(authredirect);
                host.finish();
            } catch (final Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Check if the authorization link can be directly opened from within the application
         *
         * @param environment the loaded environment
         * @return whether the authorization link can be opened directly
         */
        private boolean isAuthorized(final ToolbarCallbacks environment, final BankInfo bankInfo) {
            return environment.isSessionActive() && bankInfo != null && bankInfo.state
                    .equals(authRedirect.state);
        }

        /**
         * Create an intent that directly opens the PSD2 authorization link
         *
         * @param authRedirect the authorization link to open
         * @return the intent that opens the authorization screen
         */
        private Intent buildAuthIntent(final AuthRedirect authRedirect, final BankInfo bankInfo) {
            final Intent intent;
            intent = new Intent(host, Psd2AuthorizationActivity.class);
            intent.putExtra("EXTRA_PSD2_AUTHORIZATION", authRedirect);
            intent.putExtra("EXTRA_PSD2_AUTHORIZATION_STATE", bankInfo);
            return intent;
        }

        /**
         * Create an intent that passes the authorization link through the splash screen
         *
         * @return the intent that starts the splash screen
         */
        private Intent createLauncherIntent() {
            final Intent intent;
            intent = new Intent(host, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final Object[] extraKey = new Object[1];
            decode((byte) 40, new char[]{}, 33, extraKey);
            intent.putExtra(((String) extraKey[0]).intern(), authRedirect);
            intent.putExtra("EXTRA_LAUNCHED_FROM_HISTORY", LaunchIntents.isLaunchedFromHistory(host.getIntent()));
            return intent;
        }

        /**
         * Decodes an obfuscated string with a grid-based pair cipher and stores it in the first slot of the result.
         */
        private static void decode(final byte offset, final char[] input, final int length, final Object[] result) {
            final String decoded;
            synchronized (CipherState.lock) {
                final char[] table = grid;
                final char size = gridSize;
                final char[] output = new char[length];
                final int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    CipherState.index = 0;
                    while (CipherState.index < pairLength) {
                        CipherState.first = input[CipherState.index];
                        CipherState.second = input[CipherState.index + 1];
                        if (CipherState.first == CipherState.second) {
                            output[CipherState.index] = (char) (CipherState.first - offset);
                            output[CipherState.index + 1] = (char) (CipherState.second - offset);
                        } else {
                            CipherState.firstRow = CipherState.first / size;
                            CipherState.firstColumn = CipherState.first % size;
                            CipherState.secondRow = CipherState.second / size;
                            CipherState.secondColumn = CipherState.second % size;
                            if (CipherState.firstColumn == CipherState.secondColumn) {
                                CipherState.firstRow = (CipherState.firstRow + size - 1) % size;
                                CipherState.secondRow = (CipherState.secondRow + size - 1) % size;
                                final int firstIndex = CipherState.firstRow * size + CipherState.firstColumn;
                                final int secondIndex = CipherState.secondRow * size + CipherState.secondColumn;
                                output[CipherState.index] = table[firstIndex];
                                output[CipherState.index + 1] = table[secondIndex];
                            } else if (CipherState.firstRow == CipherState.secondRow) {
                                CipherState.firstColumn = (CipherState.firstColumn + size - 1) % size;
                                CipherState.secondColumn = (CipherState.secondColumn + size - 1) % size;
                                final int firstIndex = CipherState.firstRow * size + CipherState.firstColumn;
                                final int secondIndex = CipherState.secondRow * size + CipherState.secondColumn;
                                output[CipherState.index] = table[firstIndex];
                                output[CipherState.index + 1] = table[secondIndex];
                            } else {
                                final int firstIndex = CipherState.firstRow * size + CipherState.secondColumn;
                                final int secondIndex = CipherState.secondRow * size + CipherState.firstColumn;
                                output[CipherState.index] = table[firstIndex];
                                output[CipherState.index + 1] = table[secondIndex];
                            }
                        }
                        CipherState.index += 2;
                    }
                }
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                decoded = new String(output);
            }
            result[0] = decoded;
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

}
