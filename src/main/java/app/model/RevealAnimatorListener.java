/*
 * Brackets a reveal animation: the widget's prepareReveal runs when the animator starts and
 * finishReveal when it ends, so the widget can set up and clear its reveal state.
 */
package app.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter
{
    private RevealWidget service;
    
    public RevealAnimatorListener(final RevealWidget service) {
        super();
        this.service = service;
    }
    
    public final void onAnimationEnd(final Animator animator) {
        this.service.finishReveal();
    }
    
    public final void onAnimationStart(final Animator animator) {
        this.service.prepareReveal();
    }
}
