/*
 * Holds a listener interface for being told when an animator pauses and resumes.
 */
package app.model;

public final class AnimatorSupport {

    interface PauseListener {
        void onAnimationPause(android.animation.Animator animator);

        void onAnimationResume(android.animation.Animator animator);
    }
}
