/*
 * View helpers for Android screens: recursive enabling, slide-in and slide-out visibility
 * animations, walks up the context, fragment and view hierarchies, a keyboard-open check, and a
 * Runnable that scrolls a ScrollView to a child's edge. The static helpers share no state and can
 * be called in any order. Instances made with the FirebaseApp and Context constructor act as a
 * MutableFloat whose read() builds a Spline from both.
 */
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
   * TextViews also get both focus modes toggled, so a disabled text field cannot take focus.
   * Nested ViewGroups recurse, and a null root does nothing.
   */
  public static void setEnabledRecursive(ViewGroup viewGroup, boolean enabled) {
    if (viewGroup != null) {
      viewGroup.setEnabled(enabled);
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        if (child instanceof ViewGroup) {
          setEnabledRecursive((ViewGroup) child, enabled);
        } else if (!(child instanceof TextView)) {
          child.setEnabled(enabled);
        } else {
          TextView textView = (TextView) child;
          textView.setEnabled(enabled);
          textView.setFocusable(enabled);
          textView.setFocusableInTouchMode(enabled);
        }
      }
    }
  }

  /**
   * Showing a view that is not VISIBLE runs the delayed slide-in. Hiding a view that is not GONE
   * slides it by slideOffset over 600 ms and returns any companion view to 0. Showing an already
   * visible view, or hiding a gone one, builds an empty set. The set is started in every case, so
   * the listener still sets visibility.
   */
  public static AnimatorSet animateVisibility(Context context, final View view, final boolean show, final View companionView) {
    ObjectAnimator slideIn;
    float slideOffset = context.getResources().getDimension(2131165441);
    float showStartOffset = context.getResources().getDimension(2131165274);
    AnimatorSet animatorSet = new AnimatorSet();
    if (!show || view.getVisibility() == View.VISIBLE) {
      if (!show && view.getVisibility() != View.GONE) {
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(view, "translationY", slideOffset);
        slideOut.setDuration(600L);
        animatorSet.play(slideOut);
        if (companionView != null) {
          ObjectAnimator companionDown = ObjectAnimator.ofFloat(companionView, "translationY", 0.0f);
          companionDown.setDuration(600L);
          animatorSet.play(companionDown);
        }
      }
    } else {
      // Snaps the view to showStartOffset at once, waits 2000 ms, then slides it by
      // -showStartOffset over 600 ms. Both animators start together; the delay orders them.
      ObjectAnimator snap = ObjectAnimator.ofFloat(view, "translationY", showStartOffset);
      snap.setDuration(0);
      animatorSet.play(snap);
      slideIn = ObjectAnimator.ofFloat(view, "translationY", 0.0f);
      slideIn.setStartDelay(2000L);
      slideIn.setDuration(600L);
      animatorSet.play(slideIn);
      if (companionView != null) {
        // The companion view moves up by slideOffset at the same moment the main view slides, so
        // the two stay in step.
        ObjectAnimator companionUp = ObjectAnimator.ofFloat(companionView, "translationY", -slideOffset);
        companionUp.setStartDelay(2000L);
        companionUp.setDuration(600L);
        animatorSet.play(companionUp);
      }
    }
    // For showing, visibility is set at the start, so the view appears as the snap places it. For
    // hiding, it is set only at the end, so the slide-out stays on screen.
    animatorSet.addListener(new AnimatorSet.AnimatorListener() {
      @Override
      public final void onAnimationStart(Animator animator) {
        if (show) {
          view.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public final void onAnimationEnd(Animator animator) {
        if (!show) {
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
   * Unwraps ContextWrapper layers until it finds an Activity. Returns null if the chain ends in a
   * context that is not a ContextWrapper.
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

  public static int getParentId(Comparable fragment) {
    // With orSelf set, findTopLevel never returns null here. The result is the ID of the ViewGroup
    // holding the top-level fragment's view, or View.NO_ID when there is no view or its parent is
    // not a ViewGroup.
    View view = findTopLevel(fragment, true).getView();
    if (view != null && (view.getParent() instanceof ViewGroup)) {
      return ((ViewGroup) view.getParent()).getId();
    }
    return View.NO_ID;
  }

  // Walks up to the outermost parent; without a parent, returns the argument itself only if orSelf
  // is set.
  public static Comparable findTopLevel(Comparable fragment, boolean orSelf) {
    if (fragment.getParentFragment() == null) {
      if (orSelf) {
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
   * Finds the nearest ScrollView ancestor, or null when the parent chain ends without one; the
   * view itself is not checked.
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

  /**
   * The keyboard counts as open when the root view is taller than this view by more than a
   * dimension resource. With a 1920 px root and a 1200 px view, the gap is 720 px, so the result
   * is true for any threshold below 720.
   */
  public static boolean isKeyboardOpen(View view) {
    int threshold = view.getContext().getResources().getDimensionPixelSize(2131165426);
    return view.getRootView().getHeight() - view.getHeight() > threshold;
  }

  public ViewUtils(FirebaseApp app, Context context) {
    this.app = app;
    this.context = context;
  }

  /**
   * Needs the two-argument constructor; with the no-argument one, app is null and this throws
   * NullPointerException.
   */
  @Override
  public final Object read() {
    Class key = LongSparseLongArray.class;
    return new Spline(context, app.getPersistenceKey(), app.get(key));
  }

  public static final class ScrollToViewTask implements Runnable {
    public ScrollToViewTask(int gravity, View view, ScrollView scrollView) {
      this.gravity = gravity;
      this.view = view;
      this.scrollView = scrollView;
    }

    private int gravity;
    private View view;
    private ScrollView scrollView;

    @Override
    public final void run() {
      // For BOTTOM, adds the tops of View ancestors below the ScrollView to the view's bottom,
      // then scrolls so that edge meets the viewport bottom. Example: bottom 50 in a parent at top
      // 400, with a 300 px ScrollView, scrolls to 450 - 300 = 150. TOP does the same with the
      // view's top. Other gravities do nothing. Without a ScrollView ancestor, the walk reaches a
      // null parent and throws NullPointerException.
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
