/*
 * Wraps one activity reference, so callers can test whether it is set or is a FragmentActivity
 * before taking it as that type.
 */
package app.model;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

/** Holds an activity, a FragmentActivity or a plain Activity. */
public class ActivityHolder {
    private final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public boolean isFragmentActivity() {
        return activity instanceof FragmentActivity;
    }

    public boolean isActivity() {
        return activity != null;
    }

    public FragmentActivity asFragmentActivity() {
        // Throws ClassCastException unless isFragmentActivity holds; a null activity casts to
        // null.
        return (FragmentActivity) activity;
    }

    public Activity asActivity() {
        return activity;
    }
}
