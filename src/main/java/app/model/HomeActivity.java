package app.model;

/**
 * The overview reached after login or registration when the account's stored settings are out of
 * date (LocaleContextWrapper's "outdated" flag); it shows the main menu like MainActivity.
 */
public class HomeActivity extends MainActivity {
}
