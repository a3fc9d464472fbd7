/*
 * For every ItemStatus constant, sends one tracking record whose FEATURESWITCH value names the
 * constant and whether the shared TransitionState reports it as enabled.
 */
package app.model;

import android.content.Context;

public final class FeatureSwitchWriter implements Runnable {
    private TransitionState transitionState;

    public FeatureSwitchWriter(TransitionState transitionState2) {
        this.transitionState = transitionState2;
    }

    @Override
    public final void run() {
        for (ItemStatus next : ItemStatus.values()) {
            TransitionState transitionState2 = this.transitionState;
            // The wrapped context is written back to the shared state, so each pass wraps the
            // context that the previous pass stored.
            Context context = AccountKey.wrap(transitionState2.context);
            transitionState2.context = context;
            Context context2 = context;
            ItemStatus itemStatus = next;
            // Picks one of two string resources by the enabled check, then appends a colon and the
            // constant name, giving "<resource text>:NAME".
            String lowerCase = context2.getResources().getString(!transitionState2.isEnabled(itemStatus) ? 2131887802 : 2131887803).intern().concat(":".intern()).concat(itemStatus.name().intern());
            android.content.ContentValues IconCompatParcelizer = Tracker.PageTracker.buildValues();
            IconCompatParcelizer.put("FEATURESWITCH".intern(), lowerCase);
            Tracker.PageTracker.send(context, IconCompatParcelizer);
        }
    }
}
