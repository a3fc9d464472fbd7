package app.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The flow a screen runs in: its host activity, which the flow ends with a result.
 */
public final class FlowController {
    private final Activity activity;

    FlowController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ends the flow: the host activity returns RESULT_OK with the values as extras.
     */
    public void finishWithResult(Bundle result) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtras(result));
        activity.finish();
    }

    /**
     * The navigation session the flow returns to; no screen of the app opens one, so none.
     */
    public NavigationSession getSession() {
        return null;
    }
}
