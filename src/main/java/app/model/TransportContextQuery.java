/*
 * Holds two unrelated helpers on one singleton. As a CursorSupport.Function, apply lists each
 * transport context referenced by at least one event and hands the cursor to a list reader.
 * createRevealAnimator animates a RevealWidget's reveal state toward a target circle and, on
 * Lollipop and later, pairs it with a platform circular reveal.
 */
package app.model;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class TransportContextQuery implements CursorSupport.Function
{
    public static final TransportContextQuery INSTANCE;
    
    static {
        INSTANCE = new TransportContextQuery();
    }
    
    private TransportContextQuery() {
        super();
    }
    
    public static Animator createRevealAnimator(final RevealWidget revealWidget, final float centerX, final float centerY, final float endRadius) {
        final ObjectAnimator ofObject = ObjectAnimator.ofObject(revealWidget, RevealWidget.RevealProperty.CIRCULAR_REVEAL, RevealWidget.RevealEvaluator.INSTANCE, new RevealWidget.RevealState[] { new RevealWidget.RevealState(centerX, centerY, endRadius) });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final RevealWidget.RevealState revealState = revealWidget.getRevealState();
            // The platform animator starts from the current radius, so callers must set the reveal
            // state before calling.
            if (revealState == null) {
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }
            final float startRadius = revealState.radius;
            final Animator circularReveal = ViewAnimationUtils.createCircularReveal((View)revealWidget, (int)centerX, (int)centerY, startRadius, endRadius);
            final AnimatorSet set = new AnimatorSet();
            set.playTogether(new Animator[] { (Animator)ofObject, circularReveal });
            return (Animator)set;
        }
        // Before Lollipop only the property animator runs.
        return (Animator)ofObject;
    }
    
    @Override
    public final Object apply(final Object o) {
        // distinct removes the repeats that the join with events produces when a context has
        // several events.
        return CursorSupport.processCursor(((SQLiteDatabase)o).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), EventStoreFunctions.TransportContextListReader.INSTANCE);
    }
}
