/*
 * Wraps a FragmentActivity as a HostFragment whose method returns that activity.
 */
package app.model;

import androidx.fragment.app.FragmentActivity;

final class FragmentActivityHost {

    static HostFragment obtain(FragmentActivity activity) {
        return () -> activity;
    }
}
