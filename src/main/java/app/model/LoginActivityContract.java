/*
 * Declares what the settings screens may ask of their hosting activity: opening other screens
 * (some optionally as modals), refreshing account data and the title, and reacting to data or
 * settings changes. It also holds a screen enum and an empty listener type.
 */
package app.model;

/**
 * What the settings screens ask of the activity that hosts them.
 */
public final class LoginActivityContract {

    public enum Screen {
        PRIVACY,
        ABOUT
    }

    /**
     * Declares no methods; it is only handed along with a PIN change request through
     * onChangePinRequested.
     */
    public interface Listener {
    }

    public interface Callback {
        void onChangePinRequested(Listener listener);

        void resetCurrentDialog();

        void refreshAccount();

        void openConfirmationMessageScreen();

        void openTransactionListScreen();

        void openSettingsOverviewScreen();

        void openAccountListScreen();

        void openBaseTabScreen();

        void openListScreen();

        void showAccountInfo(AccountInfo2 data);

        void openTutorial();

        void openSettings(boolean openAsModal);

        void openSettingsOverview(boolean openAsModal);

        void openSettings2(boolean openAsModal);

        void openMenu();

        void openAlertSettings();

        void refresh();

        void updateTitle();

        void onSettingsChanged();

        void onDataChanged();

        void openDialog(String accountId);
    }
}
