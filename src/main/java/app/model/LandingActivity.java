package app.model;

/**
 * The overview an approved QR flow lands on (AsyncQrActivity); it shows the main menu like
 * MainActivity.
 */
public class LandingActivity extends MainActivity {
}
