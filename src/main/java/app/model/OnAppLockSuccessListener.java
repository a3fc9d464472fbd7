package app.model;

/**
 * A host on which the months of the spending insight pager can be swiped.
 */
public interface OnAppLockSuccessListener {
}
