package app.model;

import android.app.Activity;

/** What an activity lifecycle callback is attached to: it gives the activity. */
public interface HostFragment {
    Activity getActivity();
}
