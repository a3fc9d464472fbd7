package app.model;

/**
 * Base of the screens whose fragments are BaseFragments with a toolbar title.
 */
public abstract class BaseActivity extends AppBaseActivity {
}
