package app.model;

/**
 * Base of the screens that show the bottom navigation bar.
 */
public abstract class BottomNavActivity extends AppBaseActivity {
}
