package app.model;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.firebase.FirebaseApp;

public final class ViewUtils implements MutableFloat {
  private FirebaseApp app;
  private Context context;

  public ViewUtils() {
  }

  /**
   * A null group is ignored. Nested groups are handled by recursion, so every descendant gets the
   * same state.
   */
  public static void setEnabledRecursive(ViewGroup viewGroup, boolean z) {
    if (viewGroup != null) {
      viewGroup.setEnabled(z);
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View childAt = viewGroup.getChildAt(i);
        if (childAt instanceof ViewGroup) {
          setEnabledRecursive((ViewGroup) childAt, z);
        } else if (!(childAt instanceof TextView)) {
          childAt.setEnabled(z);
        } else {
          // Text views also get focusability toggled, so a disabled field cannot take focus.
          // Re-enabling makes them focusable even if they were not before.
          TextView textView = (TextView) childAt;
          textView.setEnabled(z);
          textView.setFocusable(z);
          textView.setFocusableInTouchMode(z);
        }
      }
    }
  }

  /**
   * Showing runs only when the view is not already VISIBLE, and hiding only when it is not already
   * GONE. Otherwise the set starts with no animators.
   */
  public static AnimatorSet animateVisibility(Context context, final View view, final boolean z, final View view2) {
    ObjectAnimator objectAnimator;
    float dimension = context.getResources().getDimension(2131165441);
    float dimension2 = context.getResources().getDimension(2131165274);
    AnimatorSet animatorSet = new AnimatorSet();
    if (!z || view.getVisibility() == View.VISIBLE) {
      if (!z && view.getVisibility() != View.GONE) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", dimension);
        ofFloat.setDuration(600L);
        animatorSet.play(ofFloat);
        if (view2 != null) {
          ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view2, "translationY", 0.0f);
          ofFloat2.setDuration(600L);
          animatorSet.play(ofFloat2);
        }
      }
    } else {
      // Snaps the view to dimension2 at once, waits 2000 ms, then slides it by -dimension2 over
      // 600 ms. Both animators start together; the delay orders them.
      ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, "translationY", dimension2);
      ofFloat3.setDuration(0);
      animatorSet.play(ofFloat3);
      objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f);
      objectAnimator.setStartDelay(2000L);
      objectAnimator.setDuration(600L);
      animatorSet.play(objectAnimator);
      if (view2 != null) {
        // The companion view moves up by dimension at the same moment the main view slides, so the
        // two stay in step.
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(view2, "translationY", -dimension);
        ofFloat4.setStartDelay(2000L);
        ofFloat4.setDuration(600L);
        animatorSet.play(ofFloat4);
      }
    }
    // Visibility changes at start when showing and at end when hiding. Either way the view stays
    // visible for the whole slide.
    animatorSet.addListener(new AnimatorSet.AnimatorListener() {
      @Override
      public final void onAnimationStart(Animator animator) {
        if (z) {
          view.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public final void onAnimationEnd(Animator animator) {
        if (!z) {
          view.setVisibility(View.GONE);
          view.clearAnimation();
        }
      }

      @Override
      public final void onAnimationCancel(Animator animator) {
      }

      @Override
      public final void onAnimationRepeat(Animator animator) {
      }
    });
    animatorSet.start();
    return animatorSet;
  }

  /**
   * Unwraps nested ContextWrappers until an Activity is found. Returns null if the chain holds
   * none.
   */
  public static Activity getActivity(View view) {
    Context context = view.getContext();
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  /**
   * Gives View.NO_ID when the top-level fragment has no view or its parent is not a ViewGroup.
   */
  public static int getParentId(Comparable fragment) {
    View view = findTopLevel(fragment, true).getView();
    if (view != null && (view.getParent() instanceof ViewGroup)) {
      return ((ViewGroup) view.getParent()).getId();
    }
    return View.NO_ID;
  }

  // Walks up to the outermost parent; without a parent, returns the argument itself only if z is set.
  public static Comparable findTopLevel(Comparable fragment, boolean z) {
    if (fragment.getParentFragment() == null) {
      if (z) {
        return fragment;
      }
      return null;
    }
    while (fragment.getParentFragment() != null) {
      fragment = (Comparable) fragment.getParentFragment();
    }
    return fragment;
  }

  /**
   * Returns the nearest ScrollView ancestor, or null if there is none.
   */
  public static ScrollView findScrollView(View view) {
    ViewParent parent = view.getParent();
    while (true) {
      if (parent instanceof ScrollView) {
        break;
      } else if (parent == null) {
        break;
      } else {
        parent = parent.getParent();
      }
    }
    if (parent != null) {
      return (ScrollView) parent;
    }
    return null;
  }

  public static boolean isKeyboardOpen(View view) {
    // Heuristic: the root being taller than this view by more than the threshold counts as open.
    // Root 2000 px, view 1300 px, threshold 200 px gives 700 > 200, so true.
    int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(2131165426);
    return view.getRootView().getHeight() - view.getHeight() > dimensionPixelSize;
  }

  public ViewUtils(FirebaseApp app, Context context) {
    this.app = app;
    this.context = context;
  }

  @Override
  public final Object read() {
    Class key = LongSparseLongArray.class;
    // Builds a new instance on every call; nothing is cached.
    return new Spline(context, app.getPersistenceKey(), app.get(key));
  }

  public static final class ScrollToViewTask implements Runnable {
    public ScrollToViewTask(int i, View view, ScrollView scrollView) {
      this.gravity = i;
      this.view = view;
      this.scrollView = scrollView;
    }

    private int gravity;
    private View view;
    private ScrollView scrollView;

    /**
     * The view must lie inside a ScrollView, since the loop climbs parents until it reaches one.
     * Ancestor tops are summed into an offset. BOTTOM aligns the view's bottom with the scroll
     * view's bottom, TOP scrolls to its top, and other gravities do nothing.
     */
    @Override
    public final void run() {
      if (this.gravity == Gravity.BOTTOM) {
        ViewParent parent = this.view.getParent();
        int bottom = this.view.getBottom();
        while (!(parent instanceof ScrollView)) {
          if (parent instanceof View) {
            bottom += ((View) parent).getTop();
          }
          parent = parent.getParent();
        }
        this.scrollView.smoothScrollTo(0, bottom - this.scrollView.getHeight());
      } else if (this.gravity == Gravity.TOP) {
        ViewParent parent = this.view.getParent();
        int top = this.view.getTop();
        while (!(parent instanceof ScrollView)) {
          if (parent instanceof View) {
            top += ((View) parent).getTop();
          }
          parent = parent.getParent();
        }
        this.scrollView.smoothScrollTo(0, top);
      }
    }
  }
}
