package app.model;

/**
 * The screen an iDEAL QR code scanned after login opens (YearPickerView); its payment comes under
 * an extra whose name is a hidden string.
 */
public class ToggleButton extends BottomNavActivity {
}
