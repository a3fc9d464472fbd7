/*
 * Handles messages on a given looper for a state manager. Code 1 applies a StateTransition to the
 * manager, code 2 rethrows a RuntimeException on the looper thread, and other codes only log a
 * warning.
 */
package app.model;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class FragmentMessageHandler extends LooperHandler {
    private final ApiClientStateManager transaction;

    FragmentMessageHandler(ApiClientStateManager stateManager, Looper looper) {
        super(looper);
        this.transaction = stateManager;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            ((StateTransition) message.obj).applyTo(this.transaction);
        } else if (message.what == 2) {
            throw ((RuntimeException) message.obj);
        } else {
            // Unknown codes are logged, not thrown, so the looper keeps running.
            int i = message.what;
            StringBuilder stringBuilder = new StringBuilder(31);
            stringBuilder.append("Unknown message id: ");
            stringBuilder.append(i);
            Log.w("GACStateManager", stringBuilder.toString());
        }
    }
}
