/*
 * Starts an activity from the given activity, using only an action string.
 */
package app.model;

import android.app.Activity;
import android.content.Intent;

final class IntentHelper {
    private IntentHelper() {
    }

    static void startAction(Activity activity, String action) {
        // Throws ActivityNotFoundException when no activity handles the action.
        activity.startActivity(new Intent(action));
    }
}
