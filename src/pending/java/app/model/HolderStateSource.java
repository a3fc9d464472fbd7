/*
 * Exposes a StateHolder as a StateSource. isActive reports the holder's isReady result, and
 * getState always returns null.
 */
package app.model;

import android.os.Bundle;

final class HolderStateSource implements StateSource {
    private final StateHolder holder;

    HolderStateSource(StateHolder stateHolder) {
        this.holder = stateHolder;
    }

    @Override
    public final boolean isActive() {
        return this.holder.isReady();
    }

    @Override
    public final Bundle getState() {
        return null;
    }
}
