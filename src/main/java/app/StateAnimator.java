/*
 * Keeps a list of pending entries, each an int array with its animator, plus the current entry and
 * the running animator. The shared listener clears the running animator when that animator ends.
 */
package app;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import java.util.ArrayList;

public final class StateAnimator {
	public final ArrayList<Entry> pending = new ArrayList();
	public Entry current = null;
	public ValueAnimator animator = null;
	public final AnimatorListener listener = new AnimatorListenerAdapter() {
		@Override
		public final void onAnimationEnd(Animator animation) {
			// The identity check keeps an older animator that finishes late from clearing a newer
			// one.
			if (animator == animation)
				animator = null;
		}
	};

	public static final class Entry {
		public final ValueAnimator animator;
		public final int[] values;

		public Entry(int[] values, ValueAnimator animator) {
			this.values = values;
			this.animator = animator;
		}
	}
}
